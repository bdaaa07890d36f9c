/*
 * Carries one plot's details between callers as strings: name, area, alert, sowing data, machinery
 * use, yield expectation, soil and drainage, the previous season and harvest, plus a server
 * identifier and a sync marker. Callers create it empty, fill it through setters and read it
 * through getters. No method validates, converts or relates the fields, so each value stays
 * exactly as given, and any unset field that has a getter reads as null.
 */
package com.fenretro.hruat.Model;

public class Plot_Pojo {

    /**
     * Plot identifier; it has a setter but no getter in this class.
     */
    private String plotid;
    /**
     * Has a getter but no setter here, so an object filled only through this class's setters
     * returns null from getDetail_user_ID_Plot.
     */
    private String detail_user_ID_Plot;
    private String plot_name;
    /**
     * Area kept as text; nothing here parses it, so decimal format and units are up to callers.
     */
    private String plot_acres;
    /**
     * Readable only: like detail_user_ID_Plot, it has no setter in this class.
     */
    private String productSelected;
    private String plot_alert;
    /**
     * Date stored as a raw string in whatever format the caller supplies; no parsing or ordering
     * happens here.
     */
    private String sowingdate;
    private String sowedseed;
    private String sowingqty;
    /**
     * Held as a String rather than a boolean, so callers test it by comparing text, and null means
     * it was never set.
     */
    private String isMachineryUsed;
    private String machineryUsage;
    private String yieldExpectation;
    private String plotStatus;
    private String walkingDistance;
    private String soiltype;
    private String drainagetype;
    private String croplastseason;
    private String lastharvest;
    private String lastresidue;
    private String productivityRabi;
    /**
     * serverID and isSynch have no default; a fresh object returns null from both until
     * setServerID and setIsSynch are called.
     */
    private String serverID;
    private String isSynch;

    public void setPlotid(String plotid) {
        this.plotid = plotid;
    }

    public String getDetail_user_ID_Plot() {
        return detail_user_ID_Plot;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getPlot_acres() {
        return plot_acres;
    }

    public void setPlot_acres(String plot_acres) {
        this.plot_acres = plot_acres;
    }

    public String getProductSelected() {
        return productSelected;
    }

    public String getPlot_alert() {
        return plot_alert;
    }

    public void setPlot_alert(String plot_alert) {
        this.plot_alert = plot_alert;
    }

    public String getSowingdate() {
        return sowingdate;
    }

    public void setSowingdate(String sowingdate) {
        this.sowingdate = sowingdate;
    }

    public String getSowedseed() {
        return sowedseed;
    }

    public void setSowedseed(String sowedseed) {
        this.sowedseed = sowedseed;
    }

    public String getSowingqty() {
        return sowingqty;
    }

    public void setSowingqty(String sowingqty) {
        this.sowingqty = sowingqty;
    }

    public String getIsMachineryUsed() {
        return isMachineryUsed;
    }

    public void setIsMachineryUsed(String isMachineryUsed) {
        this.isMachineryUsed = isMachineryUsed;
    }

    public String getMachineryUsage() {
        return machineryUsage;
    }

    public void setMachineryUsage(String machineryUsage) {
        this.machineryUsage = machineryUsage;
    }

    public String getYieldExpectation() {
        return yieldExpectation;
    }

    public void setYieldExpectation(String yieldExpectation) {
        this.yieldExpectation = yieldExpectation;
    }

    public String getPlotStatus() {
        return plotStatus;
    }

    public void setPlotStatus(String plotStatus) {
        this.plotStatus = plotStatus;
    }

    public String getWalkingDistance() {
        return walkingDistance;
    }

    public void setWalkingDistance(String walkingDistance) {
        this.walkingDistance = walkingDistance;
    }

    public String getSoiltype() {
        return soiltype;
    }

    public void setSoiltype(String soiltype) {
        this.soiltype = soiltype;
    }

    public String getDrainagetype() {
        return drainagetype;
    }

    public void setDrainagetype(String drainagetype) {
        this.drainagetype = drainagetype;
    }

    public String getCroplastseason() {
        return croplastseason;
    }

    public void setCroplastseason(String croplastseason) {
        this.croplastseason = croplastseason;
    }

    public String getLastharvest() {
        return lastharvest;
    }

    public void setLastharvest(String lastharvest) {
        this.lastharvest = lastharvest;
    }

    public String getLastresidue() {
        return lastresidue;
    }

    public void setLastresidue(String lastresidue) {
        this.lastresidue = lastresidue;
    }

    public String getProductivityRabi() {
        return productivityRabi;
    }

    public void setProductivityRabi(String productivityRabi) {
        this.productivityRabi = productivityRabi;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }
}
