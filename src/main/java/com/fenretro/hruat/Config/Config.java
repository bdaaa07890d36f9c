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
}
