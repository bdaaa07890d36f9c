/*
 * Write-only text record linking a farmer, site and repeat id to a received audio path and
 * comment, with timestamps and season code. With no getters, only reflective access reads it back.
 */
package com.fenretro.hruat.Pojo;

public class ProblemPictureAdviceResponse {

    private String FarmerId;
    private String SiteId;
    private String RepeatId;
    /**
     * The path is stored as given, and nothing here checks that a file exists there.
     */
    private String ReceivedAudioPath;
    private String ReceivedComment;
    private String CreatedOn;
    private String ModifiedOn;
    private String SeasonCode;

    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public void setRepeatId(String RepeatId) {
        this.RepeatId = RepeatId;
    }

    public void setReceivedAudioPath(String ReceivedAudioPath) {
        this.ReceivedAudioPath = ReceivedAudioPath;
    }

    public void setReceivedComment(String ReceivedComment) {
        this.ReceivedComment = ReceivedComment;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }
}
