/*
 * Pairs a user's unique id with an advice eligibility value, both strings; the empty constructor
 * leaves both null, and the other sets both at once.
 */
package com.fenretro.hruat.Model;

public class AdviceEligable {

    private String uniqueId;
    /**
     * Kept as text; its allowed values are not checked here.
     */
    private String adviceEligable;

    public AdviceEligable() {
    }

    public AdviceEligable(String uniqueId, String adviceEligable) {
        this.uniqueId = uniqueId;
        this.adviceEligable = adviceEligable;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAdviceEligable() {
        return adviceEligable;
    }

    public void setAdviceEligable(String adviceEligable) {
        this.adviceEligable = adviceEligable;
    }
}
