/*
 * Collects one repeat record for a farmer's site as strings: the site name, a growth answer, two
 * input answers and two damage answers, created, modified and next-due times, six image paths, an
 * agent id, a sync marker and a latitude and longitude. Callers fill it through setters and read
 * it through getters. Nothing here checks or relates the values, so times and coordinates stay
 * text and any field not set reads as null.
 */
package com.fenretro.hruat.Model;

public class Repeat_Sync {

    /**
     * Numeric id with a setter but no getter in this class; it defaults to 0.
     */
    private int repeatId;
    private String farmerId;
    private String siteId;
    private String siteName;
    /**
     * Each answer field holds whatever string the caller sets; no list of allowed values is kept
     * here.
     */
    private String growthAnswer1;
    private String inputAnswer1;
    private String inputAnswer2;
    private String damageAnswer1;
    private String damageAnswer2;
    /**
     * The three date fields are strings with no fixed format, so comparing them, for instance
     * nextDueOn against createdDateTime, requires callers to parse them with one agreed format.
     */
    private String createdDateTime;
    private String lastModifiedDate;
    private String nextDueOn;
    /**
     * Six fixed image slots rather than a list: a record with fewer images leaves the later paths
     * null, and a seventh image has no slot.
     */
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;
    private String imagePath4;
    private String imagePath5;
    private String imagePath6;
    private String agentId;
    /**
     * Sync marker kept as a string, so its states are whatever text callers agree on.
     */
    private String isSynch;
    /**
     * Coordinates are strings; Double.parseDouble throws on null or blank text, so callers must
     * check before converting.
     */
    private String latitude;
    private String longitude;

    public void setRepeatId(int repeatId) {
        this.repeatId = repeatId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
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

    public String getGrowthAnswer1() {
        return growthAnswer1;
    }

    public void setGrowthAnswer1(String growthAnswer1) {
        this.growthAnswer1 = growthAnswer1;
    }

    public String getInputAnswer1() {
        return inputAnswer1;
    }

    public void setInputAnswer1(String inputAnswer1) {
        this.inputAnswer1 = inputAnswer1;
    }

    public String getInputAnswer2() {
        return inputAnswer2;
    }

    public void setInputAnswer2(String inputAnswer2) {
        this.inputAnswer2 = inputAnswer2;
    }

    public String getDamageAnswer1() {
        return damageAnswer1;
    }

    public void setDamageAnswer1(String damageAnswer1) {
        this.damageAnswer1 = damageAnswer1;
    }

    public String getDamageAnswer2() {
        return damageAnswer2;
    }

    public void setDamageAnswer2(String damageAnswer2) {
        this.damageAnswer2 = damageAnswer2;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getNextDueOn() {
        return nextDueOn;
    }

    public void setNextDueOn(String nextDueOn) {
        this.nextDueOn = nextDueOn;
    }

    public String getImagePath1() {
        return imagePath1;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public String getImagePath3() {
        return imagePath3;
    }

    public void setImagePath3(String imagePath3) {
        this.imagePath3 = imagePath3;
    }

    public String getImagePath4() {
        return imagePath4;
    }

    public void setImagePath4(String imagePath4) {
        this.imagePath4 = imagePath4;
    }

    public String getImagePath5() {
        return imagePath5;
    }

    public void setImagePath5(String imagePath5) {
        this.imagePath5 = imagePath5;
    }

    public String getImagePath6() {
        return imagePath6;
    }

    public void setImagePath6(String imagePath6) {
        this.imagePath6 = imagePath6;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
