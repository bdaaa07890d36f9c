/*
 * Holds one farmer row for local storage. It covers identity and family details, age and
 * education, a photograph path, and a location from country down through regionID, zoneID,
 * woredaID and kebeleID. It also holds phone numbers, language, device and app identifiers, login
 * credentials, land and crop details, a promo code, agent and weather station, two timestamps, an
 * active marker and two flags. Each of the thirty fields is a string with its own getter and
 * setter. No setter checks or converts its input, so a row holds exactly what was written, null
 * included.
 */
package com.fenretro.hruat.Model;

public class FarmerTableOffline {

    private String uniqueId;
    private String firstName;
    private String fatherName;
    private String gender;
    /**
     * age is text, so "9" compares greater than "10" as strings; Integer.parseInt is needed before
     * any numeric comparison, and it throws on blank input.
     */
    private String age;
    private String educationId;
    private String farmer_photographPath;
    private String country;
    /**
     * The four location ids are independent strings; nothing here checks that a zone belongs to
     * its region or that the lower levels were set.
     */
    private String regionID;
    private String zoneID;
    private String woredaID;
    private String kebeleID;
    /**
     * There are two separate phone fields, and this class does not require them to differ or to be
     * filled.
     */
    private String mainPhoneNumber;
    private String contactNumber;
    private String languageId;
    /**
     * JavaBeans naming derives the property IMEI from getIMEI, while the field is named imei, so
     * mapping by field and mapping by property produce different keys.
     */
    private String imei;
    private String apkVersion;
    private String username;
    private String password;
    /**
     * totalHectares is a string: 2.5 hectares is stored as "2.5" and must go through
     * Double.parseDouble before any area sum.
     */
    private String totalHectares;
    /**
     * crop and insuredCrop are kept apart, so this class lets the insured crop differ from the
     * grown one.
     */
    private String crop;
    private String insuredCrop;
    private String promoCode;
    private String agentID;
    private String weatherStation;
    /**
     * Neither timestamp is set automatically; a caller must write both the created and the
     * modified value as text.
     */
    private String createdDateTime;
    private String modifiedDateTime;
    /**
     * isActive is text rather than a boolean, so its active and inactive values are whatever
     * writers put here.
     */
    private String isActive;
    private String flag;
    private String flag1;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getFarmer_photographPath() {
        return farmer_photographPath;
    }

    public void setFarmer_photographPath(String farmer_photographPath) {
        this.farmer_photographPath = farmer_photographPath;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public String getWoredaID() {
        return woredaID;
    }

    public void setWoredaID(String woredaID) {
        this.woredaID = woredaID;
    }

    public String getKebeleID() {
        return kebeleID;
    }

    public void setKebeleID(String kebeleID) {
        this.kebeleID = kebeleID;
    }

    public String getMainPhoneNumber() {
        return mainPhoneNumber;
    }

    public void setMainPhoneNumber(String mainPhoneNumber) {
        this.mainPhoneNumber = mainPhoneNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getIMEI() {
        return imei;
    }

    public void setIMEI(String imei) {
        this.imei = imei;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTotalHectares() {
        return totalHectares;
    }

    public void setTotalHectares(String totalHectares) {
        this.totalHectares = totalHectares;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getInsuredCrop() {
        return insuredCrop;
    }

    public void setInsuredCrop(String insuredCrop) {
        this.insuredCrop = insuredCrop;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getAgentID() {
        return agentID;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public String getWeatherStation() {
        return weatherStation;
    }

    public void setWeatherStation(String weatherStation) {
        this.weatherStation = weatherStation;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag1() {
        return flag1;
    }

    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }
}
