/*
 * Holds one insurance application for a site: land ownership, name, gender, age, caste and mobile
 * number, payment mode, discount, total amount and a sync marker. Every field except insuranceId
 * is a string with a getter and setter; insuranceId has only a setter.
 */
package com.fenretro.hruat.Model;

public class Insurance {

    /**
     * Stays 0 until setInsuranceId runs; InsuranceDocuments and InsuranceSites each hold an int
     * insuranceId of the same type.
     */
    private int insuranceId;
    private String siteId;
    /**
     * isLandOwner is text, not a boolean, and its accessors are named getisLandOwner and
     * setisLandOwner with a lower-case is.
     */
    private String isLandOwner;
    private String firstName;
    private String lastName;
    private String gender;
    private String age;
    private String caste;
    private String mobileNo;
    private String paymentMode;
    /**
     * discount and totalAmount are separate strings, so setting a discount leaves totalAmount
     * unchanged.
     */
    private String discount;
    private String totalAmount;
    private String isSync;

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getisLandOwner() {
        return isLandOwner;
    }

    public void setisLandOwner(String isLandOwner) {
        this.isLandOwner = isLandOwner;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getisSync() {
        return isSync;
    }

    public void setisSync(String isSync) {
        this.isSync = isSync;
    }
}
