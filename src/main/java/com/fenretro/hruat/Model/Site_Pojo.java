/*
 * Carries one site record: id, name, location, photo paths, a plot id, active and initial-picture
 * approval details with comments, display values and user ids, creation and modification times,
 * two server-side ids and a sync marker. It implements Serializable, so the whole object can be
 * written with Java serialization. Most fields have only setters here, so apart from the id, name
 * and server site id, values are written but not read through this class.
 */
package com.fenretro.hruat.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and copies serialized before the change then fail to deserialize.
 */
public class Site_Pojo implements Serializable {

    /**
     * siteId and idplot are ints and default to 0, while the String fields default to null.
     */
    private int siteId;
    private String site_name;
    /**
     * Coordinates are strings; nothing here parses or range-checks them.
     */
    private String siteLat;
    private String siteLong;
    private String sitePhotoPath;
    private int idplot;
    /**
     * isActive and initialPictureApproved each come with a comment, a display value and a user id,
     * all set separately; nothing keeps the four values of a group consistent.
     */
    private String isActive;
    private String isActiveComment;
    private String isActiveDisplay;
    private String isActiveUserID;
    private String initialPictureApproved;
    private String initialPictureApprovedComment;
    private String initialPictureApprovedDisplay;
    private String initialPictureApprovedUserID;
    private String rcdCreatedDateTime;
    private String rcdModifiedDateTime;
    /**
     * serverID and server_siteid are separate fields; only server_siteid has a getter here.
     */
    private String serverID;
    private String server_siteid;
    private String isSynch;
    /**
     * Kept apart from sitePhotoPath, so a site can carry two image paths at once.
     */
    private String originalImagePath;

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSiteLat(String siteLat) {
        this.siteLat = siteLat;
    }

    public void setSiteLong(String siteLong) {
        this.siteLong = siteLong;
    }

    public void setSitePhotoPath(String sitePhotoPath) {
        this.sitePhotoPath = sitePhotoPath;
    }

    public void setIdplot(int idplot) {
        this.idplot = idplot;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsActiveComment(String isActiveComment) {
        this.isActiveComment = isActiveComment;
    }

    public void setIsActiveDisplay(String isActiveDisplay) {
        this.isActiveDisplay = isActiveDisplay;
    }

    public void setIsActiveUserID(String isActiveUserID) {
        this.isActiveUserID = isActiveUserID;
    }

    public void setInitialPictureApproved(String initialPictureApproved) {
        this.initialPictureApproved = initialPictureApproved;
    }

    public void setInitialPictureApprovedComment(String initialPictureApprovedComment) {
        this.initialPictureApprovedComment = initialPictureApprovedComment;
    }

    public void setInitialPictureApprovedDisplay(String initialPictureApprovedDisplay) {
        this.initialPictureApprovedDisplay = initialPictureApprovedDisplay;
    }

    public void setInitialPictureApprovedUserID(String initialPictureApprovedUserID) {
        this.initialPictureApprovedUserID = initialPictureApprovedUserID;
    }

    public void setRcdCreatedDateTime(String rcdCreatedDateTime) {
        this.rcdCreatedDateTime = rcdCreatedDateTime;
    }

    public void setRcdModifiedDateTime(String rcdModifiedDateTime) {
        this.rcdModifiedDateTime = rcdModifiedDateTime;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServer_siteid() {
        return server_siteid;
    }

    public void setServer_siteid(String server_siteid) {
        this.server_siteid = server_siteid;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    public void setOriginalImagePath(String originalImagePath) {
        this.originalImagePath = originalImagePath;
    }
}
