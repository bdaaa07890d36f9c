/*
 * Records one input report for a site and user: a status, an image path, the answers and a total
 * amount, each a string with a getter and setter, plus an int inputid that only has a setter.
 */
package com.fenretro.hruat.Model;

public class InputReport {

    private int inputid;
    private String siteId;
    private String userid;
    private String inputstatus;
    private String inputimagepath;
    /**
     * All answers share one string, so whatever separates them is a convention between the writer
     * and the reader; this class does not enforce it.
     */
    private String inputanswers;
    /**
     * totalamount is text, so "150.50" has to be parsed, for example with new BigDecimal, before
     * it can be summed.
     */
    private String totalamount;

    public void setInputid(int inputid) {
        this.inputid = inputid;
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

    public String getInputstatus() {
        return inputstatus;
    }

    public void setInputstatus(String inputstatus) {
        this.inputstatus = inputstatus;
    }

    public String getInputimagepath() {
        return inputimagepath;
    }

    public void setInputimagepath(String inputimagepath) {
        this.inputimagepath = inputimagepath;
    }

    public String getInputanswers() {
        return inputanswers;
    }

    public void setInputanswers(String inputanswers) {
        this.inputanswers = inputanswers;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }
}
