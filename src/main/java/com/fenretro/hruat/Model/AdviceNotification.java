/*
 * Holds one advice notification as twelve text fields, each with a getter and setter: user id,
 * message and title, audio and image paths, image id and type, two dates, a read status and two
 * flags. No setter validates or converts its input, so every value stays exactly as written, null
 * included.
 */
package com.fenretro.hruat.Model;

public class AdviceNotification {

    private String uniqueid;
    private String adviceAudioPath;
    /**
     * Dates are plain strings, so ordering them compares characters: "9/1" sorts after "10/1"
     * unless the format pads and puts the year first.
     */
    private String notificationDate;
    private String notificationMessage;
    private String title;
    private String adviceImagePath;
    /**
     * The pair imageId and imageType is also what AdviceNotification_ReadStatus carries.
     */
    private String imageId;
    private String notificationDateRecieved;
    private String imageType;
    /**
     * readStatus is free text; no method here maps it to a boolean.
     */
    private String readStatus;
    private String flag1;
    private String flag2;

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getAdviceAudioPath() {
        return adviceAudioPath;
    }

    public void setAdviceAudioPath(String adviceAudioPath) {
        this.adviceAudioPath = adviceAudioPath;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdviceImagePath() {
        return adviceImagePath;
    }

    public void setAdviceImagePath(String adviceImagePath) {
        this.adviceImagePath = adviceImagePath;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getNotificationDateRecieved() {
        return notificationDateRecieved;
    }

    public void setNotificationDateRecieved(String notificationDateRecieved) {
        this.notificationDateRecieved = notificationDateRecieved;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getFlag1() {
        return flag1;
    }

    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }
}
