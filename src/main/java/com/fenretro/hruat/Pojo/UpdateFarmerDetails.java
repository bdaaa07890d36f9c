/*
 * Carries a farmer's updated details: the farmer's ID and first and last name, the father's first
 * and last name, a token, the current season number with a season-details string, and the app
 * version. Values go in only through setters, and the fields keep their capitalised names, which
 * become the keys if the object is serialized by field name.
 */
package com.fenretro.hruat.Pojo;

public class UpdateFarmerDetails {

    private int FarmerID;
    private String FirstName;
    private String LastName;
    private String FatherFirstName;
    private String FatherLastName;
    private String TokenId;
    private int CurrentSeason;
    private String SeasonDetails;
    private String ApkVersion;

    public void setFarmerID(int FarmerID) {
        this.FarmerID = FarmerID;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public void setFatherFirstName(String FatherFirstName) {
        this.FatherFirstName = FatherFirstName;
    }

    public void setFatherLastName(String FatherLastName) {
        this.FatherLastName = FatherLastName;
    }

    public void setTokenId(String TokenId) {
        this.TokenId = TokenId;
    }

    public void setCurrentSeason(int CurrentSeason) {
        this.CurrentSeason = CurrentSeason;
    }

    public void setSeasonDetails(String SeasonDetails) {
        this.SeasonDetails = SeasonDetails;
    }

    public void setApkVersion(String ApkVersion) {
        this.ApkVersion = ApkVersion;
    }
}
