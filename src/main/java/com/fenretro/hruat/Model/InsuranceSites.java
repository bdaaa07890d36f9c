/*
 * Links an insurance record to a site by holding an insert id, the int insuranceId, and the site's
 * id and name; it has setters only and no getters.
 */
package com.fenretro.hruat.Model;

public class InsuranceSites {

    private String insertId;
    private int insuranceId;
    private String siteId;
    private String siteName;

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
