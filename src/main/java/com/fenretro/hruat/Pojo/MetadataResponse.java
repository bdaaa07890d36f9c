/*
 * Device and app details made of text fields with setters only. Java code can fill the record but
 * never read it back. Its values can be read only by something that accesses private fields
 * directly, such as a reflective serializer.
 */
package com.fenretro.hruat.Pojo;

public class MetadataResponse {

    private String FarmerId;
    private String SeasonCode;
    private String Version;
    private String VersionRelease;
    private String VersionCode;
    /**
     * Storage figures are text, so this class fixes no unit or number format.
     */
    private String AvailableStorage;
    private String DeviceStorage;
    private String Manufacture;
    private String Model;
    private String IMEI;
    /**
     * Timestamps are text as well, in whatever format the caller chooses.
     */
    private String CreatedOn;
    private String ModifiedOn;

    /**
     * Each setter overwrites its field without checks, null included.
     */
    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setVersionRelease(String VersionRelease) {
        this.VersionRelease = VersionRelease;
    }

    public void setVersionCode(String VersionCode) {
        this.VersionCode = VersionCode;
    }

    public void setAvailableStorage(String AvailableStorage) {
        this.AvailableStorage = AvailableStorage;
    }

    public void setDeviceStorage(String DeviceStorage) {
        this.DeviceStorage = DeviceStorage;
    }

    public void setManufacture(String Manufacture) {
        this.Manufacture = Manufacture;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }
}
