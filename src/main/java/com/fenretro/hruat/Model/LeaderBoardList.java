/*
 * Read-only leaderboard row holding a first name, a rank and total coins, all strings; as text,
 * rank "10" sorts before "9".
 */
package com.fenretro.hruat.Model;

public class LeaderBoardList {

    private String FirstName;
    private String FarmerRank;
    private String TotalCoins;

    public String getFirstName() {
        return FirstName;
    }

    public String getFarmerRank() {
        return FarmerRank;
    }

    public String getTotalCoins() {
        return TotalCoins;
    }
}
