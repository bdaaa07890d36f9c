/*
 * Holds a site id, an image path and two flag strings for one image to take again, each with a
 * getter and setter and no checks, so null or blank values pass through unchanged.
 */
package com.fenretro.hruat.Model;

public class RetakeIntialImage {

    private String siteId;
    private String imagePath;
    private String flag1;
    private String flag2;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFlag1() {
        return flag1;
    }

    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }
}
