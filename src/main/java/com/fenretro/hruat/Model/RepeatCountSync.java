/*
 * Read-only record of a site id, an advice-check value and three flag strings: the constructor
 * takes all five in that order and only getters follow, so changing a value means building a new
 * object.
 */
package com.fenretro.hruat.Model;

public class RepeatCountSync {

    private String siteId;
    private String adviceCheck;
    private String flag1;
    private String flag2;
    private String flag3;

    public RepeatCountSync(String siteId, String adviceCheck, String flag1, String flag2, String flag3) {
        this.siteId = siteId;
        this.adviceCheck = adviceCheck;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getAdviceCheck() {
        return adviceCheck;
    }

    public String getFlag1() {
        return flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public String getFlag3() {
        return flag3;
    }
}
