/*
 * Holds a farmer's profile and bank details as strings: login name, password and mobile number,
 * personal and family details, village through state, account fields, land, occupations,
 * education, experience, marital status and two photo fields. Only the first five fields have
 * setters; the rest are read-only.
 */
package com.fenretro.hruat.Model;

public class Detail_Pojo {

    private String name;
    private String password;
    private String mobileNo;
    /**
     * calender holds its date as text, and no format is enforced here.
     */
    private String calender;
    private String address;
    private String farmerName;
    private String sex;
    private String fatherName;
    /**
     * The photo fields are strings rather than image objects, and this class does not show how
     * they are encoded.
     */
    private String aadharPhoto;
    private String village;
    private String block;
    private String state;
    private String district;
    /**
     * accountNo and confirmAccountNo are stored separately, and this class never compares them.
     */
    private String accountNo;
    private String confirmAccountNo;
    private String accountHolderName;
    private String casteCategory;
    /**
     * landInAcres and yearOfExperience are strings, so arithmetic on them needs parsing, and "12"
     * sorts before "9" as text.
     */
    private String landInAcres;
    /**
     * Each occupation has a free-text value and a separate option field; both are kept, and
     * neither is derived from the other here.
     */
    private String mainOccupation;
    private String secondaryOccupation;
    private String educationCompleted;
    private String yearOfExperience;
    private String maritalStatus;
    private String cellphoneProvider;
    private String chequePhoto;
    private String mainOccupationOption;
    private String secondaryOccupationOption;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCalender() {
        return calender;
    }

    public void setCalender(String calender) {
        this.calender = calender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getSex() {
        return sex;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAadharPhoto() {
        return aadharPhoto;
    }

    public String getVillage() {
        return village;
    }

    public String getBlock() {
        return block;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getConfirmAccountNo() {
        return confirmAccountNo;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getCasteCategory() {
        return casteCategory;
    }

    public String getLandInAcres() {
        return landInAcres;
    }

    public String getMainOccupation() {
        return mainOccupation;
    }

    public String getSecondaryOccupation() {
        return secondaryOccupation;
    }

    public String getEducationCompleted() {
        return educationCompleted;
    }

    public String getYearOfExperience() {
        return yearOfExperience;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getCellphoneProvider() {
        return cellphoneProvider;
    }

    public String getChequePhoto() {
        return chequePhoto;
    }

    public String getMainOccupationOption() {
        return mainOccupationOption;
    }

    public String getSecondaryOccupationOption() {
        return secondaryOccupationOption;
    }
}
