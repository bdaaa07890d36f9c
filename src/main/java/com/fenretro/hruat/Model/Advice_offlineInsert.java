/*
 * Collects one farmer advice record for a site and repeat: a received audio path and comment, five
 * damage image slots, latitude and longitude, created and modified dates, and a sync marker. Every
 * field except adviceId is a string with a getter and setter; adviceId has only a setter.
 */
package com.fenretro.hruat.Model;

public class Advice_offlineInsert {

    /**
     * Stays 0 until setAdviceId is called, and nothing in this class reads it back.
     */
    private int adviceId;
    private String farmerId;
    private String siteId;
    private String repeatId;
    private String receivedAudioPath;
    private String recievedComment;
    private String createdDate;
    private String modifiedDate;
    /**
     * These are five fixed slots rather than a list: a sixth image has no place here, and any slot
     * that is never set stays null.
     */
    private String damageImage1;
    private String damageImage2;
    private String damageImage3;
    private String damageImage4;
    private String damageImage5;
    /**
     * isSynch is text, and this class does not limit its values.
     */
    private String isSynch;
    /**
     * Coordinates are strings, so using them means parsing: Double.parseDouble("9.03") gives 9.03,
     * while a blank value throws NumberFormatException.
     */
    private String latitude;
    private String longitude;

    public void setAdviceId(int adviceId) {
        this.adviceId = adviceId;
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

    public String getRepeatId() {
        return repeatId;
    }

    public void setRepeatId(String repeatId) {
        this.repeatId = repeatId;
    }

    public String getReceivedAudioPath() {
        return receivedAudioPath;
    }

    public void setReceivedAudioPath(String receivedAudioPath) {
        this.receivedAudioPath = receivedAudioPath;
    }

    public String getRecievedComment() {
        return recievedComment;
    }

    public void setRecievedComment(String recievedComment) {
        this.recievedComment = recievedComment;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getDamageImage1() {
        return damageImage1;
    }

    public void setDamageImage1(String damageImage1) {
        this.damageImage1 = damageImage1;
    }

    public String getDamageImage2() {
        return damageImage2;
    }

    public void setDamageImage2(String damageImage2) {
        this.damageImage2 = damageImage2;
    }

    public String getDamageImage3() {
        return damageImage3;
    }

    public void setDamageImage3(String damageImage3) {
        this.damageImage3 = damageImage3;
    }

    public String getDamageImage4() {
        return damageImage4;
    }

    public void setDamageImage4(String damageImage4) {
        this.damageImage4 = damageImage4;
    }

    public String getDamageImage5() {
        return damageImage5;
    }

    public void setDamageImage5(String damageImage5) {
        this.damageImage5 = damageImage5;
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
