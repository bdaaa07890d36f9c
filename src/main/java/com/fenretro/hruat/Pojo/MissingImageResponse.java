package com.fenretro.hruat.Pojo;

/**
 * One repeat report whose picture the server never received, as GetMissingImages answers it.
 */
public class MissingImageResponse {

    private String SiteId;
    private String SiteName;
    private String RepeatId;
    private String ReportId;
    private String CropId;

    public String getSiteId() {
        return SiteId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getRepeatId() {
        return RepeatId;
    }

    public String getReportId() {
        return ReportId;
    }

    public String getCropId() {
        return CropId;
    }
}
