/*
 * Holds one insurance product option for a site: site id and name, the text for its radio button
 * and two flags, as strings with getters and setters, plus an int productId that only has a
 * setter.
 */
package com.fenretro.hruat.Model;

public class InsuranceProduct {

    private int productId;
    private String siteId;
    private String siteName;
    /**
     * radioButtonText is stored as given, so the label is exactly what the writer set, null
     * included.
     */
    private String radioButtonText;
    private String flag1;
    private String flag2;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getRadioButtonText() {
        return radioButtonText;
    }

    public void setRadioButtonText(String radioButtonText) {
        this.radioButtonText = radioButtonText;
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
