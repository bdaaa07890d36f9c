/*
 * Holds one entry tied to a site and plot, all as strings except a numeric local id: its date,
 * growth stage, yield expectation, crop damage details with an image path, activity, harvest and
 * fertilizer figures, work hours and labour counts, a problem image, three sync markers and a
 * server-side id. Callers build it empty and fill it with setters. Nothing here converts, checks
 * or relates the values, so numbers and dates stay text and unset fields read as null.
 */
package com.fenretro.hruat.Model;

public class RepeatQue_Pojo {

    /**
     * Local numeric id; it defaults to 0 rather than null and has a setter but no getter in this
     * class.
     */
    private int queId;
    private String siteId;
    private String plotid;
    /**
     * Date as free text; no format is enforced.
     */
    private String queDate;
    private String growthstage;
    private String yieldExpectation;
    private String damagedCrop;
    private String damageVisibility;
    /**
     * damageQty, harvestQty and fertilizerQty are strings, so a caller doing arithmetic must parse
     * them and handle empty or non-numeric text itself.
     */
    private String damageQty;
    private String damageReason;
    private String damageImagePath;
    private String queActivity;
    private String harvestQty;
    private String harvestResidue;
    private String fertilizerUsed;
    private String fertilizerQty;
    /**
     * workHours and the four labour counts that follow are likewise strings with no range check;
     * zero, negative or blank values pass through unchanged.
     */
    private String workHours;
    private String maleLabour;
    private String femaleLabout;
    private String maleUnpaid;
    private String femaleUnpaid;
    private String specificProblemImage;
    /**
     * isSync, isSyncD and isSyncP are separate markers; only isSync has a setter here, so the
     * other two can be read but not changed through this class.
     */
    private String isSync;
    private String isSyncD;
    private String isSyncP;
    /**
     * A string, unlike the int queId, so the local and server ids cannot be compared without
     * converting one of them.
     */
    private String serverQueId;

    public void setQueId(int queId) {
        this.queId = queId;
    }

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

    public String getQueDate() {
        return queDate;
    }

    public void setQueDate(String queDate) {
        this.queDate = queDate;
    }

    public String getGrowthstage() {
        return growthstage;
    }

    public void setGrowthstage(String growthstage) {
        this.growthstage = growthstage;
    }

    public String getYieldExpectation() {
        return yieldExpectation;
    }

    public void setYieldExpectation(String yieldExpectation) {
        this.yieldExpectation = yieldExpectation;
    }

    public String getDamagedCrop() {
        return damagedCrop;
    }

    public void setDamagedCrop(String damagedCrop) {
        this.damagedCrop = damagedCrop;
    }

    public String getDamageVisibility() {
        return damageVisibility;
    }

    public void setDamageVisibility(String damageVisibility) {
        this.damageVisibility = damageVisibility;
    }

    public String getDamageQty() {
        return damageQty;
    }

    public void setDamageQty(String damageQty) {
        this.damageQty = damageQty;
    }

    public String getDamageReason() {
        return damageReason;
    }

    public void setDamageReason(String damageReason) {
        this.damageReason = damageReason;
    }

    public String getDamageImagePath() {
        return damageImagePath;
    }

    public void setDamageImagePath(String damageImagePath) {
        this.damageImagePath = damageImagePath;
    }

    public String getQueActivity() {
        return queActivity;
    }

    public void setQueActivity(String queActivity) {
        this.queActivity = queActivity;
    }

    public String getHarvestQty() {
        return harvestQty;
    }

    public void setHarvestQty(String harvestQty) {
        this.harvestQty = harvestQty;
    }

    public String getHarvestResidue() {
        return harvestResidue;
    }

    public void setHarvestResidue(String harvestResidue) {
        this.harvestResidue = harvestResidue;
    }

    public String getFertilizerUsed() {
        return fertilizerUsed;
    }

    public void setFertilizerUsed(String fertilizerUsed) {
        this.fertilizerUsed = fertilizerUsed;
    }

    public String getFertilizerQty() {
        return fertilizerQty;
    }

    public void setFertilizerQty(String fertilizerQty) {
        this.fertilizerQty = fertilizerQty;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getMaleLabour() {
        return maleLabour;
    }

    public void setMaleLabour(String maleLabour) {
        this.maleLabour = maleLabour;
    }

    public String getFemaleLabout() {
        return femaleLabout;
    }

    public void setFemaleLabout(String femaleLabout) {
        this.femaleLabout = femaleLabout;
    }

    public String getMaleUnpaid() {
        return maleUnpaid;
    }

    public void setMaleUnpaid(String maleUnpaid) {
        this.maleUnpaid = maleUnpaid;
    }

    public String getFemaleUnpaid() {
        return femaleUnpaid;
    }

    public void setFemaleUnpaid(String femaleUnpaid) {
        this.femaleUnpaid = femaleUnpaid;
    }

    public String getSpecificProblemImage() {
        return specificProblemImage;
    }

    public void setSpecificProblemImage(String specificProblemImage) {
        this.specificProblemImage = specificProblemImage;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getIsSyncD() {
        return isSyncD;
    }

    public String getIsSyncP() {
        return isSyncP;
    }

    public String getServerQueId() {
        return serverQueId;
    }

    public void setServerQueId(String serverQueId) {
        this.serverQueId = serverQueId;
    }
}
