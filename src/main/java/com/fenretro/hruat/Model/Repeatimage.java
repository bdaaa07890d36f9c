/*
 * Links one image reference to a site and plot with a sync marker, all strings with a getter and
 * setter each; nothing checks that the reference names an existing image.
 */
package com.fenretro.hruat.Model;

public class Repeatimage {

    private String siteId;
    private String plotid;
    private String imageurl;
    private String isSync;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPlotid() {
        return plotid;
    }

    public void setPlotid(String plotid) {
        this.plotid = plotid;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }
}
