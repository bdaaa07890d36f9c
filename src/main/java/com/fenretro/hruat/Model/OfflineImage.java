/*
 * Holds one stored image record in plain mutable fields filled through setters; callers read back
 * the unique ID, site id, path and flag, while the numeric id can be set but has no getter here.
 * Nothing checks or links the values.
 */
package com.fenretro.hruat.Model;

public class OfflineImage {

    private int id;
    private String uniqueID;
    private String siteId;
    private String imagePath;
    private String flag;

    public void setId(int id) {
        this.id = id;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
