/*
 * Describes one site boundary for a farmer: four compass points, east, south, west and north, and
 * two further points, each as an image path with a latitude and longitude, plus current season,
 * season details and a flag. Every field is a string with its own getter and setter, so the object
 * is filled field by field and coordinates stay text until a caller parses them. No method relates
 * the points to each other, checks that a point has both coordinates, or orders them.
 */
package com.fenretro.hruat.Model;

public class SiteBoundary {

    private String farmerId;
    private String siteId;
    /**
     * Each point uses the same three fields, image path, latitude and longitude; keep each triple
     * together when copying, since pairing one point's photo with another point's coordinates is
     * not detected.
     */
    private String eastImagePath;
    /**
     * Coordinates keep whatever precision the caller wrote; Double.parseDouble on a null or empty
     * value throws, so check before converting.
     */
    private String eastLat;
    private String eastLong;
    private String southImagePath;
    private String southLat;
    private String southLong;
    private String westImagePath;
    private String westLat;
    private String westLong;
    private String northImagePath;
    private String northLat;
    private String northLong;
    /**
     * The first and second points follow the same path, latitude, longitude layout as the compass
     * points; this class gives them no other meaning.
     */
    private String firstPointImagePath;
    private String firstPointLat;
    private String firstPointLong;
    private String secondPointImagePath;
    private String secondPointLat;
    private String secondPointLong;
    /**
     * Season fields are free text with no fixed set of values here.
     */
    private String currentSeason;
    private String seasonDetails;
    /**
     * No default; a new object returns null from getFlag until setFlag is called.
     */
    private String flag;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getEastImagePath() {
        return eastImagePath;
    }

    public void setEastImagePath(String eastImagePath) {
        this.eastImagePath = eastImagePath;
    }

    public String getEastLat() {
        return eastLat;
    }

    public void setEastLat(String eastLat) {
        this.eastLat = eastLat;
    }

    public String getEastLong() {
        return eastLong;
    }

    public void setEastLong(String eastLong) {
        this.eastLong = eastLong;
    }

    public String getSouthImagePath() {
        return southImagePath;
    }

    public void setSouthImagePath(String southImagePath) {
        this.southImagePath = southImagePath;
    }

    public String getSouthLat() {
        return southLat;
    }

    public void setSouthLat(String southLat) {
        this.southLat = southLat;
    }

    public String getSouthLong() {
        return southLong;
    }

    public void setSouthLong(String southLong) {
        this.southLong = southLong;
    }

    public String getWestImagePath() {
        return westImagePath;
    }

    public void setWestImagePath(String westImagePath) {
        this.westImagePath = westImagePath;
    }

    public String getWestLat() {
        return westLat;
    }

    public void setWestLat(String westLat) {
        this.westLat = westLat;
    }

    public String getWestLong() {
        return westLong;
    }

    public void setWestLong(String westLong) {
        this.westLong = westLong;
    }

    public String getNorthImagePath() {
        return northImagePath;
    }

    public void setNorthImagePath(String northImagePath) {
        this.northImagePath = northImagePath;
    }

    public String getNorthLat() {
        return northLat;
    }

    public void setNorthLat(String northLat) {
        this.northLat = northLat;
    }

    public String getNorthLong() {
        return northLong;
    }

    public void setNorthLong(String northLong) {
        this.northLong = northLong;
    }

    public String getFirstPointImagePath() {
        return firstPointImagePath;
    }

    public void setFirstPointImagePath(String firstPointImagePath) {
        this.firstPointImagePath = firstPointImagePath;
    }

    public String getFirstPointLat() {
        return firstPointLat;
    }

    public void setFirstPointLat(String firstPointLat) {
        this.firstPointLat = firstPointLat;
    }

    public String getFirstPointLong() {
        return firstPointLong;
    }

    public void setFirstPointLong(String firstPointLong) {
        this.firstPointLong = firstPointLong;
    }

    public String getSecondPointImagePath() {
        return secondPointImagePath;
    }

    public void setSecondPointImagePath(String secondPointImagePath) {
        this.secondPointImagePath = secondPointImagePath;
    }

    public String getSecondPointLat() {
        return secondPointLat;
    }

    public void setSecondPointLat(String secondPointLat) {
        this.secondPointLat = secondPointLat;
    }

    public String getSecondPointLong() {
        return secondPointLong;
    }

    public void setSecondPointLong(String secondPointLong) {
        this.secondPointLong = secondPointLong;
    }

    public String getCurrentSeason() {
        return currentSeason;
    }

    public void setCurrentSeason(String currentSeason) {
        this.currentSeason = currentSeason;
    }

    public String getSeasonDetails() {
        return seasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        this.seasonDetails = seasonDetails;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
