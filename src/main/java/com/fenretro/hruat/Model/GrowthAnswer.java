/*
 * Read-only growth answer record for a site and user, holding an answer, a strike value and two
 * flags, all strings with getters only.
 */
package com.fenretro.hruat.Model;

public class GrowthAnswer {

    private String siteId;
    private String userid;
    private String growthanswer;
    /**
     * growthanswerstrike sits beside growthanswer, and this class does not derive one from the
     * other.
     */
    private String growthanswerstrike;
    private String flag1;
    private String flag2;

    public String getSiteId() {
        return siteId;
    }

    public String getUserid() {
        return userid;
    }

    public String getGrowthanswer() {
        return growthanswer;
    }

    public String getGrowthanswerstrike() {
        return growthanswerstrike;
    }

    public String getFlag1() {
        return flag1;
    }

    public String getFlag2() {
        return flag2;
    }
}
