/*
 * A flat record of a farmer's personal, location, account and season details, held entirely as
 * String fields, each with a plain getter and setter. No value is parsed, validated or defaulted
 * here, so a key absent from the source leaves its field null. Callers must convert numbers, dates
 * and yes-or-no values themselves. Paired id and name fields, such as StateID and StateName, are
 * stored independently, and nothing keeps them consistent.
 */
package com.fenretro.hruat.Pojo;

public class LoginResponse {

    /**
     * Spelling differs across fields (FarmerID, LanguageId, SeasonId). If values are mapped by
     * field name, these exact spellings are the keys, so renaming any field breaks that mapping.
     */
    private String FarmerID;
    private String FirstName;
    private String LastName;
    private String FatherFirstName;
    private String FatherLastName;
    private String Gender;
    /**
     * Age is text, so comparisons are lexical: "9".compareTo("10") is positive because '9' sorts
     * after '1'. Parse the value before comparing.
     */
    private String Age;
    private String EducationID;
    private String CasteID;
    private String Farmer_photographPath;
    private String Country;
    /**
     * Each ID field in this group has a matching name field further down. A setter updates only
     * its own field, so changing one leaves the other unchanged.
     */
    private String StateID;
    private String DistrictID;
    private String BlockID;
    /**
     * PanchayathID pairs with Panchayath and VillageID pairs with Village, not with fields ending
     * in Name.
     */
    private String PanchayathID;
    private String VillageID;
    private String StateName;
    private String DistrictName;
    private String BlockName;
    private String Panchayath;
    private String Village;
    /**
     * MainPhoneNumber and ContactNumber are separate fields. Setting one does not fill the other,
     * and neither is format-checked.
     */
    private String MainPhoneNumber;
    private String ContactNumber;
    private String LanguageId;
    /**
     * IMEI and ApkVersion are held as text like the rest, with no format check.
     */
    private String IMEI;
    private String ApkVersion;
    private String Username;
    private String Password;
    /**
     * TotalAcres is text as well, so a value such as "2.5" must be parsed before any arithmetic. A
     * null means it was never set.
     */
    private String TotalAcres;
    private String Crop;
    private String PromoCode;
    private String AgentID;
    private String WeatherStation;
    /**
     * CreatedOn and ModifiedOn are plain text with no format enforced here. Ordering them as
     * strings is correct only if the source uses a sortable layout.
     */
    private String CreatedOn;
    private String ModifiedOn;
    /**
     * IsActive and IsAdviceEligible are not booleans. Callers compare their text and must handle
     * null as its own case.
     */
    private String IsActive;
    private String IsAdviceEligible;
    /**
     * The season code and the season id are both kept and not linked, so either may be set without
     * the other.
     */
    private String SeasonCode;
    private String SeasonId;
    private String TokenId;
    /**
     * Flag and Flag1 are separate text values, and nothing here ties them together.
     */
    private String Flag;
    private String Flag1;

    public String getFarmerID() {
        return FarmerID;
    }

    /**
     * Like every setter in this class, it overwrites the field unconditionally, null included.
     */
    public void setFarmerID(String FarmerID) {
        this.FarmerID = FarmerID;
    }

    /**
     * Getters return the stored String itself. Since String is immutable, handing it out cannot
     * alter this record.
     */
    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getFatherFirstName() {
        return FatherFirstName;
    }

    public void setFatherFirstName(String FatherFirstName) {
        this.FatherFirstName = FatherFirstName;
    }

    public String getFatherLastName() {
        return FatherLastName;
    }

    public void setFatherLastName(String FatherLastName) {
        this.FatherLastName = FatherLastName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getEducationID() {
        return EducationID;
    }

    public void setEducationID(String EducationID) {
        this.EducationID = EducationID;
    }

    public String getCasteID() {
        return CasteID;
    }

    public void setCasteID(String CasteID) {
        this.CasteID = CasteID;
    }

    /**
     * The getter and setter keep the underscore of the field name, unlike the other accessors.
     */
    public String getFarmer_photographPath() {
        return Farmer_photographPath;
    }

    public void setFarmer_photographPath(String Farmer_photographPath) {
        this.Farmer_photographPath = Farmer_photographPath;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String StateID) {
        this.StateID = StateID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String DistrictID) {
        this.DistrictID = DistrictID;
    }

    public String getBlockID() {
        return BlockID;
    }

    public void setBlockID(String BlockID) {
        this.BlockID = BlockID;
    }

    public String getPanchayathID() {
        return PanchayathID;
    }

    public void setPanchayathID(String PanchayathID) {
        this.PanchayathID = PanchayathID;
    }

    public String getVillageID() {
        return VillageID;
    }

    public void setVillageID(String VillageID) {
        this.VillageID = VillageID;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String BlockName) {
        this.BlockName = BlockName;
    }

    public String getPanchayath() {
        return Panchayath;
    }

    public void setPanchayath(String Panchayath) {
        this.Panchayath = Panchayath;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String Village) {
        this.Village = Village;
    }

    public String getMainPhoneNumber() {
        return MainPhoneNumber;
    }

    public void setMainPhoneNumber(String MainPhoneNumber) {
        this.MainPhoneNumber = MainPhoneNumber;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public String getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(String LanguageId) {
        this.LanguageId = LanguageId;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getApkVersion() {
        return ApkVersion;
    }

    public void setApkVersion(String ApkVersion) {
        this.ApkVersion = ApkVersion;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getTotalAcres() {
        return TotalAcres;
    }

    public void setTotalAcres(String TotalAcres) {
        this.TotalAcres = TotalAcres;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String Crop) {
        this.Crop = Crop;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String PromoCode) {
        this.PromoCode = PromoCode;
    }

    public String getAgentID() {
        return AgentID;
    }

    public void setAgentID(String AgentID) {
        this.AgentID = AgentID;
    }

    public String getWeatherStation() {
        return WeatherStation;
    }

    public void setWeatherStation(String WeatherStation) {
        this.WeatherStation = WeatherStation;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getIsAdviceEligible() {
        return IsAdviceEligible;
    }

    public void setIsAdviceEligible(String IsAdviceEligible) {
        this.IsAdviceEligible = IsAdviceEligible;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }

    public String getSeasonId() {
        return SeasonId;
    }

    public void setSeasonId(String SeasonId) {
        this.SeasonId = SeasonId;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String TokenId) {
        this.TokenId = TokenId;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String Flag1) {
        this.Flag1 = Flag1;
    }
}
