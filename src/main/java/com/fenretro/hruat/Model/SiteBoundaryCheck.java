/*
 * Read-only record of whether a site boundary has been taken for one farmer and site, plus a flag;
 * all four strings come from the constructor in the order farmerId, siteId, isSiteBoundaryTaken,
 * flag, and only getters follow.
 */
package com.fenretro.hruat.Model;

public class SiteBoundaryCheck {

    private String farmerId;
    private String siteId;
    private String isSiteBoundaryTaken;
    private String flag;

    public SiteBoundaryCheck(String farmerId, String siteId, String isSiteBoundaryTaken, String flag) {
        this.farmerId = farmerId;
        this.siteId = siteId;
        this.isSiteBoundaryTaken = isSiteBoundaryTaken;
        this.flag = flag;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getIsSiteBoundaryTaken() {
        return isSiteBoundaryTaken;
    }

    public String getFlag() {
        return flag;
    }
}
