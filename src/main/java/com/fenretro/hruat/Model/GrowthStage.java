/*
 * Records a growth status and answer for one site and user as strings with getters and setters,
 * plus an int growthid that only has a setter.
 */
package com.fenretro.hruat.Model;

public class GrowthStage {

    /**
     * Defaults to 0 until set; with no getter, it can only be read through direct field access.
     */
    private int growthid;
    private String siteId;
    private String userid;
    private String growthstatus;
    private String growthanswer;

    public void setGrowthid(int growthid) {
        this.growthid = growthid;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGrowthstatus() {
        return growthstatus;
    }

    public void setGrowthstatus(String growthstatus) {
        this.growthstatus = growthstatus;
    }

    public String getGrowthanswer() {
        return growthanswer;
    }

    public void setGrowthanswer(String growthanswer) {
        this.growthanswer = growthanswer;
    }
}
