/*
 * Text record of an image path, coordinates, timestamps, season code and ImageAdviceId. Every
 * field has a setter, but only ImagePath can be read back in Java.
 */
package com.fenretro.hruat.Pojo;

public class ProblemPictureResponse {

    private String ImageAdviceId;
    private String ImagePath;
    private String Latitude;
    private String Longitude;
    private String CreatedOn;
    private String ModifiedOn;
    private String SeasonCode;

    public void setImageAdviceId(String ImageAdviceId) {
        this.ImageAdviceId = ImageAdviceId;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    /**
     * This is the only getter, so the image path is the one value a caller can read back after
     * filling the record.
     */
    public String getImagePath() {
        return ImagePath;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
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
