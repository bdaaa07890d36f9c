/*
 * Read-only strings for repeat coins, site coins, a week bonus and consecutive-week counts for 12,
 * 8 and 4 weeks.
 */
package com.fenretro.hruat.Model;

public class ConsecutiveWeekList {

    /**
     * The field names start with capitals, so anything that fills fields by name must match this
     * spelling exactly. Coin values are text and need parsing before they can be summed.
     */
    private String RepeatCoins;
    private String SiteCoins;
    private String WeekBonus;
    private String CountofConsectiveWeek12;
    private String CountofConsectiveWeek8;
    private String CountofConsectiveWeek4;

    public String getRepeatCoins() {
        return RepeatCoins;
    }

    public String getSiteCoins() {
        return SiteCoins;
    }

    public String getWeekBonus() {
        return WeekBonus;
    }

    public String getCountofConsectiveWeek12() {
        return CountofConsectiveWeek12;
    }

    public String getCountofConsectiveWeek8() {
        return CountofConsectiveWeek8;
    }

    public String getCountofConsectiveWeek4() {
        return CountofConsectiveWeek4;
    }
}
