/*
 * Holds a season's id, code and end date as text. With only getters, its fields stay null unless
 * filled reflectively.
 */
package com.fenretro.hruat.Pojo;

public class CurrentSeasonResponse {

    private String SeasonId;
    private String SeasonCode;
    private String EndDate;

    public String getSeasonId() {
        return SeasonId;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public String getEndDate() {
        return EndDate;
    }
}
