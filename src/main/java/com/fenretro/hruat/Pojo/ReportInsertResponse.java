/*
 * Text record of one report: farmer, site and repeat ids, an image value, coordinates, approval
 * fields, comments, direction, timestamps and season code. Every field has a setter. Only Image
 * has a getter, so the rest can be read only reflectively.
 */
package com.fenretro.hruat.Pojo;

public class ReportInsertResponse {

    private String FarmerId;
    private String SiteId;
    private String RepeatId;
    /**
     * Image is the one field a caller can read back after setting it.
     */
    private String Image;
    private String Latitude;
    private String Longitude;
    /**
     * IsApproved and the approval comment, approver and date are independent text fields. Setting
     * one does not change the others.
     */
    private String IsApproved;
    private String Comment;
    private String CreatedOn;
    private String ModifiedOn;
    private String ApproveComment;
    private String ApproverId;
    private String ApprovedOn;
    /**
     * Direction is stored as the given text, with no range or unit applied.
     */
    private String Direction;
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

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage() {
        return Image;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public void setIsApproved(String IsApproved) {
        this.IsApproved = IsApproved;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public void setApproveComment(String ApproveComment) {
        this.ApproveComment = ApproveComment;
    }

    public void setApproverId(String ApproverId) {
        this.ApproverId = ApproverId;
    }

    public void setApprovedOn(String ApprovedOn) {
        this.ApprovedOn = ApprovedOn;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }
}
