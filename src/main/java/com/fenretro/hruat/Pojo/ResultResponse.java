/*
 * Read-only result record with a status, error text and several returned ids.
 */
package com.fenretro.hruat.Pojo;

public class ResultResponse {

    /**
     * Int fields default to 0 when unset, so an absent ResultStatus or InsuranceId reads the same
     * as an explicit 0.
     */
    private int ResultStatus;
    private String Error;
    private String UniqueId;
    private String RepeatId;
    private String ImageAdviceId;
    private String ProblemImageId;
    private int InsuranceId;

    public int getResultStatus() {
        return ResultStatus;
    }

    public String getError() {
        return Error;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public String getRepeatId() {
        return RepeatId;
    }

    public String getImageAdviceId() {
        return ImageAdviceId;
    }

    public String getProblemImageId() {
        return ProblemImageId;
    }

    public int getInsuranceId() {
        return InsuranceId;
    }
}
