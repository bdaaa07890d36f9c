/*
 * Write-only record of one repeat entry. The caller sets the farmer and site ids, growth, input
 * and damage answers, final yield and answer, status values, timestamps, next due date and season
 * code. With no getters, its contents can be read only by reflective access. Every field is text,
 * so answers go out in whatever string form the caller chooses.
 */
package com.fenretro.hruat.Pojo;

public class RepeatInsertResponse {

    private String FarmerId;
    private String SiteId;
    private String GrowthAnswer1;
    private String InputAnswer1;
    private String InputAnswer2;
    private String DamageAnswer1;
    private String DamageAnswer2;
    private String DamageAnswer3;
    private String YieldFinal;
    private String FinalAnswer;
    /**
     * FinalSubmitStatus and ImageStatus are separate text values, each set independently.
     */
    private String FinalSubmitStatus;
    /**
     * ExpectedYieldUnit is singular here, while SiteInsertResponse uses ExpectedYieldUnits. If
     * fields are mapped by name, the keys differ too.
     */
    private String ExpectedYieldUnit;
    private String ImageStatus;
    private String CreatedOn;
    private String ModifiedOn;
    /**
     * NextDueOn is plain text. This class does no date handling, so its format is the caller's
     * choice.
     */
    private String NextDueOn;
    private String SeasonCode;

    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public void setGrowthAnswer1(String GrowthAnswer1) {
        this.GrowthAnswer1 = GrowthAnswer1;
    }

    public void setInputAnswer1(String InputAnswer1) {
        this.InputAnswer1 = InputAnswer1;
    }

    public void setInputAnswer2(String InputAnswer2) {
        this.InputAnswer2 = InputAnswer2;
    }

    public void setDamageAnswer1(String DamageAnswer1) {
        this.DamageAnswer1 = DamageAnswer1;
    }

    public void setDamageAnswer2(String DamageAnswer2) {
        this.DamageAnswer2 = DamageAnswer2;
    }

    public void setDamageAnswer3(String DamageAnswer3) {
        this.DamageAnswer3 = DamageAnswer3;
    }

    public void setYieldFinal(String YieldFinal) {
        this.YieldFinal = YieldFinal;
    }

    public void setFinalAnswer(String FinalAnswer) {
        this.FinalAnswer = FinalAnswer;
    }

    public void setFinalSubmitStatus(String FinalSubmitStatus) {
        this.FinalSubmitStatus = FinalSubmitStatus;
    }

    public void setExpectedYieldUnit(String ExpectedYieldUnit) {
        this.ExpectedYieldUnit = ExpectedYieldUnit;
    }

    public void setImageStatus(String ImageStatus) {
        this.ImageStatus = ImageStatus;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public void setNextDueOn(String NextDueOn) {
        this.NextDueOn = NextDueOn;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }
}
