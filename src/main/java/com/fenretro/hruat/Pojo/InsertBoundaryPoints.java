/*
 * Boundary point record made of text fields. The caller sets the farmer, site, image path,
 * coordinates, flags and season code, while BoundaryId can only be read.
 */
package com.fenretro.hruat.Pojo;

public class InsertBoundaryPoints {

    /**
     * BoundaryId has no setter, so it stays null unless something fills private fields
     * reflectively, such as a reply parser.
     */
    private String BoundaryId;
    private String FarmerId;
    private String SiteId;
    private String ImagePath;
    /**
     * Coordinates are kept as text, and nothing here parses or range-checks them.
     */
    private String Latitude;
    private String Longitude;
    private String Flag1;
    private String Flag2;
    private String SeasonCode;

    public String getBoundaryId() {
        return BoundaryId;
    }

    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public void setFlag1(String Flag1) {
        this.Flag1 = Flag1;
    }

    public void setFlag2(String Flag2) {
        this.Flag2 = Flag2;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }
}
