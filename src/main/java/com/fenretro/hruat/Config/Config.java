package com.fenretro.hruat.Config;

/**
 * Server addresses. The base comes from the "hruat.server" setting and defaults to this machine,
 * so every run reaches the server stand-in; "hruat.sms" points the SMS gateway elsewhere.
 * Each address ends with "/" because callers append paths directly.
 */
public class Config {

    private static final String SERVER = System.getProperty("hruat.server", "http://127.0.0.1:8085/");

    public static final String MAINAPI = SERVER + "api/";
    public static final String SiteImagePath = SERVER + "SiteImages/";
    public static final String FarmerImagePath = SERVER + "FarmerImages/";
    public static final String SMSAPI = System.getProperty("hruat.sms", SERVER);

    /**
     * Splits a "latitude-longitude" string on the "-" that follows a digit, so a minus sign stays
     * with its number: "17.38-78.48" gives "17.38" and "78.48", "-33.9--70.6" gives "-33.9" and "-70.6".
     */
    public static final String LAT_LONG_SEPARATOR = "(?<=\\d)-";
}
