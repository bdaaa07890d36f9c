/*
 * Carries an image id and an image type, set only through setters; it has no getters.
 */
package com.fenretro.hruat.Model;

public class AdviceNotification_ReadStatus {

    private String imageId;
    private String imageType;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
