/*
 * A site's full record, held as text fields plus two int counters. Every field has a getter and a
 * setter except Error, which can only be read. Implementing Serializable lets a whole record pass
 * through Java serialization, for example as an Intent extra between screens. Nothing is parsed or
 * validated, so dates, coordinates, yields and yes-or-no values stay as whatever strings were
 * stored.
 */
package com.fenretro.hruat.Pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes copies serialized before the change unreadable.
 */
public class SiteInsertResponse implements Serializable {

    private String SiteId;
    private String FarmerId;
    private String SiteName;
    /**
     * CropId and CropName are stored separately and never reconciled here.
     */
    private String CropId;
    private String CropName;
    /**
     * SowingDate is text with no format enforced, so date arithmetic needs parsing first.
     */
    private String SowingDate;
    private String SeedVarietyId;
    /**
     * SeedVarietyOthers is kept apart from SeedVarietyId, and nothing here requires either one to
     * be set when the other is.
     */
    private String SeedVarietyOthers;
    /**
     * Yields and their units are separate strings. A value such as "12" means nothing without its
     * unit field, which is set by its own setter.
     */
    private String TypicalYield;
    private String TypicalYieldUnits;
    /**
     * ExpectedYieldUnits is plural here but ExpectedYieldUnit in RepeatInsertResponse, so the two
     * classes do not share that key name.
     */
    private String ExpectedYield;
    private String ExpectedYieldUnits;
    private String SoilTypeId;
    /**
     * SoilTypeOthers relates to SoilTypeId the same way SeedVarietyOthers relates to
     * SeedVarietyId: they are two independent fields.
     */
    private String SoilTypeOthers;
    private String IrrigationTypeId;
    private String DrainageTypeId;
    private String SoilFertilityTypeId;
    private String ErosionTypeId;
    /**
     * Latitude and Longitude are text, and nothing checks that they parse or fall in range.
     */
    private String Latitude;
    private String Longitude;
    private String CreatedOn;
    private String ModifiedOn;
    private String InitialImagePath;
    /**
     * IsInitialImageRetaken and InitialImageRetakenOn are independent, so setting the flag does
     * not stamp the date.
     */
    private String IsInitialImageRetaken;
    private String InitialImageRetakenOn;
    private String IsActive;
    /**
     * IsApproved and the approval comment, approver and date are independent text fields.
     */
    private String IsApproved;
    /**
     * DueDate is text. Comparing due dates as strings orders them correctly only if the stored
     * format is sortable.
     */
    private String DueDate;
    private String ApproveComment;
    private String ApproverId;
    private String ApprovedOn;
    private String Direction;
    private String SeasonCode;
    /**
     * Month is stored as given, and nothing here derives it from any date field.
     */
    private String Month;
    /**
     * The counters default to 0 when unset. A caller dividing CurrentCount by TotalCount must
     * handle a TotalCount of 0, since int division by zero throws ArithmeticException. With 3 of
     * 5, integer division gives 0, so scale first: 3 * 100 / 5 is 60.
     */
    private int TotalCount;
    private int CurrentCount;
    /**
     * Error has no setter, so it stays null unless filled reflectively, for instance from a server
     * reply.
     */
    private String Error;

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String SiteName) {
        this.SiteName = SiteName;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String CropId) {
        this.CropId = CropId;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String CropName) {
        this.CropName = CropName;
    }

    public String getSowingDate() {
        return SowingDate;
    }

    public void setSowingDate(String SowingDate) {
        this.SowingDate = SowingDate;
    }

    public String getSeedVarietyId() {
        return SeedVarietyId;
    }

    public void setSeedVarietyId(String SeedVarietyId) {
        this.SeedVarietyId = SeedVarietyId;
    }

    public String getSeedVarietyOthers() {
        return SeedVarietyOthers;
    }

    public void setSeedVarietyOthers(String SeedVarietyOthers) {
        this.SeedVarietyOthers = SeedVarietyOthers;
    }

    public String getTypicalYield() {
        return TypicalYield;
    }

    public void setTypicalYield(String TypicalYield) {
        this.TypicalYield = TypicalYield;
    }

    public String getTypicalYieldUnits() {
        return TypicalYieldUnits;
    }

    public void setTypicalYieldUnits(String TypicalYieldUnits) {
        this.TypicalYieldUnits = TypicalYieldUnits;
    }

    public String getExpectedYield() {
        return ExpectedYield;
    }

    public void setExpectedYield(String ExpectedYield) {
        this.ExpectedYield = ExpectedYield;
    }

    public String getExpectedYieldUnits() {
        return ExpectedYieldUnits;
    }

    public void setExpectedYieldUnits(String ExpectedYieldUnits) {
        this.ExpectedYieldUnits = ExpectedYieldUnits;
    }

    public String getSoilTypeId() {
        return SoilTypeId;
    }

    public void setSoilTypeId(String SoilTypeId) {
        this.SoilTypeId = SoilTypeId;
    }

    public String getSoilTypeOthers() {
        return SoilTypeOthers;
    }

    public void setSoilTypeOthers(String SoilTypeOthers) {
        this.SoilTypeOthers = SoilTypeOthers;
    }

    public String getIrrigationTypeId() {
        return IrrigationTypeId;
    }

    public void setIrrigationTypeId(String IrrigationTypeId) {
        this.IrrigationTypeId = IrrigationTypeId;
    }

    public String getDrainageTypeId() {
        return DrainageTypeId;
    }

    public void setDrainageTypeId(String DrainageTypeId) {
        this.DrainageTypeId = DrainageTypeId;
    }

    public String getSoilFertilityTypeId() {
        return SoilFertilityTypeId;
    }

    public void setSoilFertilityTypeId(String SoilFertilityTypeId) {
        this.SoilFertilityTypeId = SoilFertilityTypeId;
    }

    public String getErosionTypeId() {
        return ErosionTypeId;
    }

    public void setErosionTypeId(String ErosionTypeId) {
        this.ErosionTypeId = ErosionTypeId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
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

    public String getInitialImagePath() {
        return InitialImagePath;
    }

    public void setInitialImagePath(String InitialImagePath) {
        this.InitialImagePath = InitialImagePath;
    }

    public String getIsInitialImageRetaken() {
        return IsInitialImageRetaken;
    }

    public void setIsInitialImageRetaken(String IsInitialImageRetaken) {
        this.IsInitialImageRetaken = IsInitialImageRetaken;
    }

    public String getInitialImageRetakenOn() {
        return InitialImageRetakenOn;
    }

    public void setInitialImageRetakenOn(String InitialImageRetakenOn) {
        this.InitialImageRetakenOn = InitialImageRetakenOn;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String IsApproved) {
        this.IsApproved = IsApproved;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public String getApproveComment() {
        return ApproveComment;
    }

    public void setApproveComment(String ApproveComment) {
        this.ApproveComment = ApproveComment;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public void setApproverId(String ApproverId) {
        this.ApproverId = ApproverId;
    }

    public String getApprovedOn() {
        return ApprovedOn;
    }

    public void setApprovedOn(String ApprovedOn) {
        this.ApprovedOn = ApprovedOn;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * Accepts any int, negatives included, and no relation to CurrentCount is checked.
     */
    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int CurrentCount) {
        this.CurrentCount = CurrentCount;
    }

    public String getError() {
        return Error;
    }
}
