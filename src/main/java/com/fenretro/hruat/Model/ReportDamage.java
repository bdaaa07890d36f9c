/*
 * Holds one damage report for a site and user: a status, an image path, the answers given and a
 * yield range, all as strings, plus a numeric id. Callers fill it through setters; the fields are
 * independent and unchecked.
 */
package com.fenretro.hruat.Model;

public class ReportDamage {

    /**
     * Defaults to 0 and has a setter but no getter in this class.
     */
    private int damageid;
    private String siteId;
    private String userid;
    private String damagestatus;
    private String damageimagepath;
    private String damageanswers;
    /**
     * Held as one string; this class does not split it into lower and upper bounds.
     */
    private String yieldrange;

    public void setDamageid(int damageid) {
        this.damageid = damageid;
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

    public String getDamagestatus() {
        return damagestatus;
    }

    public void setDamagestatus(String damagestatus) {
        this.damagestatus = damagestatus;
    }

    public String getDamageimagepath() {
        return damageimagepath;
    }

    public void setDamageimagepath(String damageimagepath) {
        this.damageimagepath = damageimagepath;
    }

    public String getDamageanswers() {
        return damageanswers;
    }

    public void setDamageanswers(String damageanswers) {
        this.damageanswers = damageanswers;
    }

    public String getYieldrange() {
        return yieldrange;
    }

    public void setYieldrange(String yieldrange) {
        this.yieldrange = yieldrange;
    }
}
