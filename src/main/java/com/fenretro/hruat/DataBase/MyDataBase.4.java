package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.fenretro.hruat.Model.Advice_offlineInsert;
import com.fenretro.hruat.Model.InputReport;
import com.fenretro.hruat.Model.Repeat_Sync;
import com.fenretro.hruat.Pojo.SiteInsertResponse;

import java.util.ArrayList;

/**
 * Holds the app's local tables. Every method stores the helper's database in the shared db field
 * before using it, and SQLiteOpenHelper returns its cached instance while that is open. The
 * readers map rows by column position, so any change to a table's layout has to be matched by a
 * change to these indexes.
 */
public class MyDataBase extends SQLiteOpenHelper {
    Cursor cursor;
    private SQLiteDatabase db;

    public long insertSiteSynch(SiteInsertResponse siteInsertResponse) {
        long rowInserted;
        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("FarmerId", siteInsertResponse.getFarmerId());
        contentValues.put("SiteName", siteInsertResponse.getSiteName());
        contentValues.put("CropId", siteInsertResponse.getCropId());
        contentValues.put("CropName", siteInsertResponse.getCropName());
        contentValues.put("SowingDate", siteInsertResponse.getSowingDate());
        contentValues.put("SeedVarietyId", siteInsertResponse.getSeedVarietyId());
        contentValues.put("TypicalYield", siteInsertResponse.getTypicalYield());
        contentValues.put("TypicalYieldUnits", siteInsertResponse.getTypicalYieldUnits());
        contentValues.put("ExpectedYield", siteInsertResponse.getExpectedYield());
        contentValues.put("ExpectedYieldUnits", siteInsertResponse.getExpectedYieldUnits());
        contentValues.put("SoilTypeId", siteInsertResponse.getSoilTypeId());
        contentValues.put("SoilTypeOthers", siteInsertResponse.getSoilTypeOthers());
        contentValues.put("IrrigationTypeId", siteInsertResponse.getIrrigationTypeId());
        contentValues.put("DrainageTypeId", siteInsertResponse.getDrainageTypeId());
        contentValues.put("SoilFertilityTypeId", siteInsertResponse.getSoilFertilityTypeId());
        contentValues.put("ErosionTypeId", siteInsertResponse.getErosionTypeId());
        contentValues.put("Latitude", siteInsertResponse.getLatitude());
        contentValues.put("Longitude", siteInsertResponse.getLongitude());
        contentValues.put("CreatedDateTime", siteInsertResponse.getCreatedOn());
        contentValues.put("ModifiedDateTime", siteInsertResponse.getModifiedOn());
        contentValues.put("InitialImagePath", siteInsertResponse.getInitialImagePath());
        contentValues.put("IsInitialImageRetaken", siteInsertResponse.getIsInitialImageRetaken());
        contentValues.put("InitialImageRetakenOn", siteInsertResponse.getInitialImageRetakenOn());
        contentValues.put("IsActive", siteInsertResponse.getIsActive());
        contentValues.put("IsApproved", siteInsertResponse.getIsApproved());
        contentValues.put("DueDate", siteInsertResponse.getDueDate());
        contentValues.put("ApproveComment", siteInsertResponse.getApproveComment());
        contentValues.put("ApproverId", siteInsertResponse.getApproverId());
        contentValues.put("ApprovedOn", siteInsertResponse.getApprovedOn());
        contentValues.put("Direction", siteInsertResponse.getDirection());
        contentValues.put("CurrentSeason", siteInsertResponse.getSeasonCode());
        contentValues.put("SeasonDetails", siteInsertResponse.getSeasonCode());
        contentValues.put("SeedVarietyOthers", siteInsertResponse.getSeedVarietyOthers());
        // SiteId is not put here, so the table supplies it, and getAllsiteDetailsforSync reads it
        // back from column 0. The result is the new row id, or -1 when SQLite rejects the row.
        rowInserted = db.insert("sitesyncnew", null, contentValues);
        System.out.println("## queid damage id :" + rowInserted);
        return rowInserted;
    }


    public ArrayList<SiteInsertResponse> getAllsiteDetailsforSync() {
        db = this.getWritableDatabase();
        SiteInsertResponse siteInsertResponse;
        ArrayList<SiteInsertResponse> wordList;
        wordList = new ArrayList<SiteInsertResponse>();
        String selectQuery = "SELECT * FROM sitesyncnew";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {
            siteInsertResponse = new SiteInsertResponse();
            // Column 0 is read as SiteId and every other column by its position. A new or moved
            // column in sitesyncnew shifts every index below it.
            siteInsertResponse.setSiteId(cursor.getString(0));
            siteInsertResponse.setFarmerId(cursor.getString(1));
            siteInsertResponse.setSiteName(cursor.getString(2));
            siteInsertResponse.setCropId(cursor.getString(3));
            siteInsertResponse.setCropName(cursor.getString(4));
            siteInsertResponse.setSowingDate(cursor.getString(5));
            siteInsertResponse.setSeedVarietyId(cursor.getString(6));
            siteInsertResponse.setTypicalYield(cursor.getString(7));
            siteInsertResponse.setTypicalYieldUnits(cursor.getString(8));
            siteInsertResponse.setExpectedYield(cursor.getString(9));
            siteInsertResponse.setExpectedYieldUnits(cursor.getString(10));
            siteInsertResponse.setSoilTypeId(cursor.getString(11));
            siteInsertResponse.setSoilTypeOthers(cursor.getString(12));
            siteInsertResponse.setIrrigationTypeId(cursor.getString(13));
            siteInsertResponse.setDrainageTypeId(cursor.getString(14));
            siteInsertResponse.setSoilFertilityTypeId(cursor.getString(15));
            siteInsertResponse.setErosionTypeId(cursor.getString(16));
            siteInsertResponse.setLatitude(cursor.getString(17));
            siteInsertResponse.setLongitude(cursor.getString(18));
            siteInsertResponse.setCreatedOn(cursor.getString(19));
            siteInsertResponse.setModifiedOn(cursor.getString(20));
            siteInsertResponse.setInitialImagePath(cursor.getString(21));
            siteInsertResponse.setIsInitialImageRetaken(cursor.getString(22));
            siteInsertResponse.setInitialImageRetakenOn(cursor.getString(23));
            siteInsertResponse.setIsActive(cursor.getString(24));
            siteInsertResponse.setIsApproved(cursor.getString(25));
            siteInsertResponse.setDueDate(cursor.getString(26));
            siteInsertResponse.setApproveComment(cursor.getString(27));
            siteInsertResponse.setApproverId(cursor.getString(28));
            siteInsertResponse.setApprovedOn(cursor.getString(29));
            siteInsertResponse.setDirection(cursor.getString(30));
            siteInsertResponse.setSeasonCode(cursor.getString(31));
            // Columns 31 and 32 both feed setSeasonCode, so the value from column 32 is the one
            // kept. insertSiteSynch writes the same season code to CurrentSeason and
            // SeasonDetails, so for rows it wrote the two columns agree.
            siteInsertResponse.setSeasonCode(cursor.getString(32));
            siteInsertResponse.setSeedVarietyOthers(cursor.getString(33));

            // Adding site to list
            wordList.add(siteInsertResponse);
            Log.d("Passing Array List", String.valueOf(wordList));
        }
        Log.d("Size of the arraylist ", String.valueOf(wordList.size()));
        return wordList;
    }


    public long insertSiteName(SiteInsertResponse siteInsertResponse) {
        long rowInserted;
        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("SiteId", siteInsertResponse.getSiteId());
        contentValues.put("FarmerId", siteInsertResponse.getFarmerId());
        contentValues.put("SiteName", siteInsertResponse.getSiteName());
        contentValues.put("CropId", siteInsertResponse.getCropId());
        contentValues.put("CropName", siteInsertResponse.getCropName());
        contentValues.put("SowingDate", siteInsertResponse.getSowingDate());
        contentValues.put("SeedVarietyId", siteInsertResponse.getSeedVarietyId());
        contentValues.put("TypicalYield", siteInsertResponse.getTypicalYield());
        contentValues.put("TypicalYieldUnits", siteInsertResponse.getTypicalYieldUnits());
        contentValues.put("ExpectedYield", siteInsertResponse.getExpectedYield());
        contentValues.put("ExpectedYieldUnits", siteInsertResponse.getExpectedYieldUnits());
        contentValues.put("SoilTypeId", siteInsertResponse.getSoilTypeId());
        contentValues.put("SoilTypeOthers", siteInsertResponse.getSoilTypeOthers());
        contentValues.put("IrrigationTypeId", siteInsertResponse.getIrrigationTypeId());
        contentValues.put("DrainageTypeId", siteInsertResponse.getDrainageTypeId());
        contentValues.put("SoilFertilityTypeId", siteInsertResponse.getSoilFertilityTypeId());
        contentValues.put("ErosionTypeId", siteInsertResponse.getErosionTypeId());
        contentValues.put("Latitude", siteInsertResponse.getLatitude());
        contentValues.put("Longitude", siteInsertResponse.getLongitude());
        contentValues.put("CreatedDateTime", siteInsertResponse.getCreatedOn());
        contentValues.put("ModifiedDateTime", siteInsertResponse.getModifiedOn());
        contentValues.put("InitialImagePath", siteInsertResponse.getInitialImagePath());
        contentValues.put("IsInitialImageRetaken", siteInsertResponse.getIsInitialImageRetaken());
        contentValues.put("InitialImageRetakenOn", siteInsertResponse.getInitialImageRetakenOn());
        contentValues.put("IsActive", siteInsertResponse.getIsActive());
        contentValues.put("IsApproved", siteInsertResponse.getIsApproved());
        contentValues.put("DueDate", siteInsertResponse.getDueDate());
        contentValues.put("ApproveComment", siteInsertResponse.getApproveComment());
        contentValues.put("ApproverId", siteInsertResponse.getApproverId());
        contentValues.put("ApprovedOn", siteInsertResponse.getApprovedOn());
        contentValues.put("Direction", siteInsertResponse.getDirection());
        contentValues.put("CurrentSeason", siteInsertResponse.getSeasonCode());
        contentValues.put("SeasonDetails", siteInsertResponse.getSeasonCode());
        contentValues.put("Month", siteInsertResponse.getMonth());
        contentValues.put("TotalCount", siteInsertResponse.getTotalCount());
        contentValues.put("CurrentCount", siteInsertResponse.getCurrentCount());

        // Unlike insertSiteSynch, this puts SiteId explicitly. A rejected row, such as one that
        // breaks a constraint, gives -1 instead of an exception.
        rowInserted = db.insert("siteoffline", null, contentValues);
        return Long.valueOf(rowInserted);
    }

    public ArrayList<SiteInsertResponse> getSiteListNameList() {
        db = this.getWritableDatabase();
        SiteInsertResponse siteInsertResponse;
        ArrayList<SiteInsertResponse> wordList;
        wordList = new ArrayList<SiteInsertResponse>();
        String selectQuery = "SELECT * FROM siteoffline";
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {
            siteInsertResponse = new SiteInsertResponse();
            siteInsertResponse.setSiteId(cursor.getString(0));
            siteInsertResponse.setFarmerId(cursor.getString(1));
            siteInsertResponse.setSiteName(cursor.getString(2));
            siteInsertResponse.setCropId(cursor.getString(3));
            siteInsertResponse.setCropName(cursor.getString(4));
            siteInsertResponse.setSowingDate(cursor.getString(5));
            siteInsertResponse.setSeedVarietyId(cursor.getString(6));
            siteInsertResponse.setTypicalYield(cursor.getString(7));
            siteInsertResponse.setTypicalYieldUnits(cursor.getString(8));
            siteInsertResponse.setExpectedYield(cursor.getString(9));
            siteInsertResponse.setExpectedYieldUnits(cursor.getString(10));
            siteInsertResponse.setSoilTypeId(cursor.getString(11));
            siteInsertResponse.setSoilTypeOthers(cursor.getString(12));
            siteInsertResponse.setIrrigationTypeId(cursor.getString(13));
            siteInsertResponse.setDrainageTypeId(cursor.getString(14));
            siteInsertResponse.setSoilFertilityTypeId(cursor.getString(15));
            siteInsertResponse.setErosionTypeId(cursor.getString(16));
            siteInsertResponse.setLatitude(cursor.getString(17));
            siteInsertResponse.setLongitude(cursor.getString(18));
            siteInsertResponse.setCreatedOn(cursor.getString(19));
            siteInsertResponse.setModifiedOn(cursor.getString(20));
            siteInsertResponse.setInitialImagePath(cursor.getString(21));
            siteInsertResponse.setIsInitialImageRetaken(cursor.getString(22));
            siteInsertResponse.setInitialImageRetakenOn(cursor.getString(23));
            siteInsertResponse.setIsActive(cursor.getString(24));
            siteInsertResponse.setIsApproved(cursor.getString(25));
            siteInsertResponse.setDueDate(cursor.getString(26));
            siteInsertResponse.setApproveComment(cursor.getString(27));
            siteInsertResponse.setApproverId(cursor.getString(28));
            siteInsertResponse.setApprovedOn(cursor.getString(29));
            siteInsertResponse.setDirection(cursor.getString(30));
            siteInsertResponse.setSeasonCode(cursor.getString(31));
            // As in the sync table, column 32 overrides column 31 for the season code. Both
            // columns were written from the same getSeasonCode value.
            siteInsertResponse.setSeasonCode(cursor.getString(32));
            // Month, TotalCount and CurrentCount sit at positions 33 to 35. They exist only in
            // siteoffline, so its reader and sitesyncnew's reader share indexes only up to 32.
            siteInsertResponse.setMonth(cursor.getString(33));
            siteInsertResponse.setTotalCount(cursor.getInt(34));
            siteInsertResponse.setCurrentCount(cursor.getInt(35));


            // Adding site to list
            wordList.add(siteInsertResponse);
            Log.d("Passing Array List", String.valueOf(wordList));
        }
        Log.d("Size of the arraylist ", String.valueOf(wordList.size()));
        return wordList;
    }


    /**
     * Sets the image path of every siteoffline row with this SiteId, and an unknown id updates
     * nothing without an error. Both values are bound as arguments, so quotes in the path do not
     * alter the statement.
     */
    public void update_IntialImagePathSiteId(String siteId, String intialImagePath) {
        db = this.getWritableDatabase();
        // the stored path keeps a leading space
        db.execSQL("update siteoffline set InitialImagePath=? where SiteId=?",
                new Object[]{" " + intialImagePath, String.valueOf(siteId)});
    }

    /**
     * A null where clause removes every siteoffline row.
     */
    public void deleteSite() {
        db = this.getWritableDatabase();
        db.delete("siteoffline", null, null);
    }

    /**
     * Counts all siteoffline rows. The long from simpleQueryForLong is narrowed to int.
     */
    public int getTotalSiteCountOnline() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM siteoffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    /**
     * Runs the same count as getTotalSiteCountOnline, so the two always agree.
     */
    public int getTotalSite() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM siteoffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }


    /**
     * Counts the siteoffline rows whose name equals siteName exactly, so any value above 0 means
     * the name is taken. A SQLiteException yields 0, the same as no match.
     */
    public int checkSiteNameAlreadyExisit(String siteName) {
        db = getReadableDatabase();
        int totalcount = 0;
        try {

            Cursor distanceCursor = db.rawQuery("select Count(*) "
                    + " from siteoffline where SiteName=?", new String[]{String.valueOf(siteName)});
            if (distanceCursor != null && distanceCursor.moveToFirst()) {
                totalcount = distanceCursor.getInt(0);
            }
        } catch (SQLiteException e) {
        }
        return totalcount;
    }

/*RepeatTable table function*/

    public void deleteRepeatDetails() {
        // Removes every RepeatPicOffline row.
        db = this.getWritableDatabase();
        db.delete("RepeatPicOffline", null, null);
    }


    /**
     * Counts all RepeatPicOffline rows, narrowed to int.
     */
    public int getTotalRepeatCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM RepeatPicOffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    /**
     * Moves RepeatPicOffline rows from SiteId siteId to siteId1. Because the stored id gains a
     * leading space, a later exact match on siteId1 without that space finds none of these rows.
     */
    public void update_repeatPicofflineSiteId(String siteId, String siteId1) {
        db = this.getWritableDatabase();
        // the new SiteId is stored with a leading space
        db.execSQL("update RepeatPicOffline set SiteId=? where SiteId=?",
                new Object[]{" " + siteId1, String.valueOf(siteId)});
    }

    public long insertRepeat_Sync(Repeat_Sync repeat_sync) {
        db = this.getWritableDatabase();
        long rowInserted = 0;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("FarmerId", repeat_sync.getFarmerId());
            contentValues.put("SiteId", repeat_sync.getSiteId());
            contentValues.put("SiteName", repeat_sync.getSiteName());
            contentValues.put("GrowthAnswer1", repeat_sync.getGrowthAnswer1());
            contentValues.put("InputAnswer1", repeat_sync.getInputAnswer1());
            contentValues.put("InputAnswer2", repeat_sync.getInputAnswer2());
            contentValues.put("DamageAnswer1", repeat_sync.getDamageAnswer1());
            contentValues.put("DamageAnswer2", repeat_sync.getDamageAnswer2());
            contentValues.put("CreatedDateTime", repeat_sync.getCreatedDateTime());
            contentValues.put("LastModifiedDate", repeat_sync.getLastModifiedDate());
            contentValues.put("NextDueOn", repeat_sync.getNextDueOn());
            contentValues.put("ImagePath1", repeat_sync.getImagePath1());
            contentValues.put("ImagePath2", repeat_sync.getImagePath2());
            contentValues.put("ImagePath3", repeat_sync.getImagePath3());
            contentValues.put("ImagePath4", repeat_sync.getImagePath4());
            contentValues.put("ImagePath5", repeat_sync.getImagePath5());
            contentValues.put("ImagePath6", repeat_sync.getImagePath6());
            contentValues.put("AgentId", repeat_sync.getAgentId());
            contentValues.put("isSynch", repeat_sync.getIsSynch());
            contentValues.put("Latitude", repeat_sync.getLatitude());
            contentValues.put("Longitude", repeat_sync.getLongitude());

            // A row rejected by insert gives -1. Any exception thrown while building the values is
            // caught and leaves rowInserted at 0, so callers can see a row id, -1 or 0.
            rowInserted = db.insert("RepeatPicOffline", null, contentValues);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + 0L);
        }
        return rowInserted;
    }

    public ArrayList<Repeat_Sync> getAllrepeatpicDetailsforSync() {
        db = this.getWritableDatabase();
        Repeat_Sync repeat_sync;
        ArrayList<Repeat_Sync> wordList;
        wordList = new ArrayList<Repeat_Sync>();
        String selectQuery = "SELECT * FROM RepeatPicOffline";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {
            repeat_sync = new Repeat_Sync();
            // RepeatId is never written by insertRepeat_Sync, so column 0 comes from the table.
            // The other indexes must follow the table's declared column order.
            repeat_sync.setRepeatId(cursor.getInt(0));
            repeat_sync.setFarmerId(cursor.getString(1));
            repeat_sync.setSiteId(cursor.getString(2));
            repeat_sync.setSiteName(cursor.getString(3));
            repeat_sync.setGrowthAnswer1(cursor.getString(4));
            repeat_sync.setInputAnswer1(cursor.getString(5));
            repeat_sync.setInputAnswer2(cursor.getString(6));
            repeat_sync.setDamageAnswer1(cursor.getString(7));
            repeat_sync.setDamageAnswer2(cursor.getString(8));
            repeat_sync.setCreatedDateTime(cursor.getString(9));
            repeat_sync.setLastModifiedDate(cursor.getString(10));
            repeat_sync.setNextDueOn(cursor.getString(11));
            repeat_sync.setImagePath1(cursor.getString(12));
            repeat_sync.setImagePath2(cursor.getString(13));
            repeat_sync.setImagePath3(cursor.getString(14));
            repeat_sync.setImagePath4(cursor.getString(15));
            repeat_sync.setImagePath5(cursor.getString(16));
            repeat_sync.setImagePath6(cursor.getString(17));
            repeat_sync.setAgentId(cursor.getString(18));
            repeat_sync.setIsSynch(cursor.getString(19));
            repeat_sync.setLatitude(cursor.getString(20));
            repeat_sync.setLongitude(cursor.getString(21));

            // Adding repeat entry to list
            wordList.add(repeat_sync);
            Log.d("Passing Array List", String.valueOf(wordList));
        }
        Log.d("Size of the arraylist ", String.valueOf(wordList.size()));
        return wordList;
    }

    /**
     * Removes every AdviceInsert row.
     */
    public void deleteAdviceDetails() {
        db = this.getWritableDatabase();
        db.delete("AdviceInsert", null, null);
    }

    /**
     * Removes every RepSync row.
     */
    public void deleteRepeatAdvicedetail() {
        db = this.getWritableDatabase();
        db.delete("RepSync", null, null);
    }

    /**
     * Counts all AdviceInsert rows, narrowed to int.
     */
    public int getTotalAdviceCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM AdviceInsert";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    /**
     * Moves AdviceInsert rows from SiteId s to siteId1, stored with the same leading space as the
     * other SiteId updates. String.valueOf turns a null s into the text "null", which matches only
     * rows holding that text.
     */
    public void update_AdviceofflineSiteId(String s, String siteId1) {
        db = this.getWritableDatabase();
        db.execSQL("update AdviceInsert set SiteId=? where SiteId=?",
                new Object[]{" " + siteId1, String.valueOf(s)});
    }

    /**
     * Does the same re-keying for RepSync, with the same leading space on the new id.
     */
    public void update_AdvicecheckSiteId(String s, String siteId1) {
        db = this.getWritableDatabase();
        db.execSQL("update RepSync set SiteId=? where SiteId=?",
                new Object[]{" " + siteId1, String.valueOf(s)});
    }

    /**
     * Reads Farmer_photographPath from the first Farmer row. It returns "" when the table is empty
     * or the query fails, for example on a missing table or column.
     */
    public String getFarmerImagePath() {
        String uri = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select Farmer_photographPath from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                uri = cursor.getString(0);
            }
        } catch (SQLiteException e) {
        }
        return uri;
    }

    public long insertAdvice_OfflineSync(Advice_offlineInsert advice_offlineInsert) {
        db = this.getWritableDatabase();
        long rowInserted = 0;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("FarmerId", advice_offlineInsert.getFarmerId());
            contentValues.put("SiteId", advice_offlineInsert.getSiteId());
            contentValues.put("RepeatId", advice_offlineInsert.getRepeatId());
            contentValues.put("ReceivedAudioPath", advice_offlineInsert.getReceivedAudioPath());
            contentValues.put("RecievedComment", advice_offlineInsert.getRecievedComment());
            contentValues.put("CreatedDate", advice_offlineInsert.getCreatedDate());
            contentValues.put("ModifiedDate", advice_offlineInsert.getModifiedDate());
            contentValues.put("DamageImage1", advice_offlineInsert.getDamageImage1());
            contentValues.put("DamageImage2", advice_offlineInsert.getDamageImage2());
            contentValues.put("DamageImage3", advice_offlineInsert.getDamageImage3());
            contentValues.put("DamageImage4", advice_offlineInsert.getDamageImage4());
            contentValues.put("DamageImage5", advice_offlineInsert.getDamageImage5());
            contentValues.put("isSynch", advice_offlineInsert.getIsSynch());
            contentValues.put("Latitude", advice_offlineInsert.getLatitude());
            contentValues.put("Longitude", advice_offlineInsert.getLongitude());

            // The same three outcomes as insertRepeat_Sync: a row id, -1 from a rejected insert,
            // or 0 when an exception is caught.
            rowInserted = db.insert("AdviceInsert", null, contentValues);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + 0L);
        }
        return rowInserted;
    }

    public ArrayList<Advice_offlineInsert> getAllAdviceDetailsforSync() {
        db = this.getWritableDatabase();
        Advice_offlineInsert advice_offlineInsert;
        ArrayList<Advice_offlineInsert> wordList;
        wordList = new ArrayList<Advice_offlineInsert>();
        String selectQuery = "SELECT * FROM AdviceInsert";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {
            advice_offlineInsert = new Advice_offlineInsert();
            // AdviceId is not written by insertAdvice_OfflineSync, so column 0 comes from the
            // table. The other fields are read by position.
            advice_offlineInsert.setAdviceId(cursor.getInt(0));
            advice_offlineInsert.setFarmerId(cursor.getString(1));
            advice_offlineInsert.setSiteId(cursor.getString(2));
            advice_offlineInsert.setRepeatId(cursor.getString(3));
            advice_offlineInsert.setReceivedAudioPath(cursor.getString(4));
            advice_offlineInsert.setRecievedComment(cursor.getString(5));
            advice_offlineInsert.setCreatedDate(cursor.getString(6));
            advice_offlineInsert.setModifiedDate(cursor.getString(7));
            advice_offlineInsert.setDamageImage1(cursor.getString(8));
            advice_offlineInsert.setDamageImage2(cursor.getString(9));
            advice_offlineInsert.setDamageImage3(cursor.getString(10));
            advice_offlineInsert.setDamageImage4(cursor.getString(11));
            advice_offlineInsert.setDamageImage5(cursor.getString(12));
            advice_offlineInsert.setIsSynch(cursor.getString(13));
            advice_offlineInsert.setLatitude(cursor.getString(14));
            advice_offlineInsert.setLongitude(cursor.getString(15));

            // Adding advice to list
            wordList.add(advice_offlineInsert);
            Log.d("Passing Array List", String.valueOf(wordList));
        }
        Log.d("Size of the arraylist ", String.valueOf(wordList.size()));
        return wordList;
    }

    /* InputReport  insert */
    public long insertInputReport(InputReport report) {
        long rowinserted = 0;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("siteId", report.getSiteId());
        values.put("userid", report.getUserid());
        values.put("inputstatus", report.getInputstatus());
        values.put("inputimagepath", report.getInputimagepath());
        values.put("inputanswers", report.getInputanswers());
        values.put("totalamount", report.getTotalamount());
        // The result is the new row id, or -1 when SQLite rejects the row. An exception from
        // opening the database is not caught here.
        rowinserted = db.insert("InputReport", null, values);
        System.out.println("## queid input id :" + rowinserted);
        return rowinserted;
    }

    /**
     * Reads Flag from the first Farmer row, or returns "" when there is no row or a
     * SQLiteException occurs.
     */
    public String getMetaDataFlag() {
        String flag = "";
        db = this.getWritableDatabase();
        String query = "select Flag from Farmer";
        try {
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                flag = cursor.getString(0);
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    /**
     * Reads Flag1 from the first Farmer row, with the same "" fallback for no row or an error.
     */
    public String getMBAvailable() {
        String flag = "";
        db = this.getWritableDatabase();
        String query = "select Flag1 from Farmer";

        try {
            Cursor cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                flag = cursor.getString(0);
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    /**
     * Returns the WeatherStation column of the first Farmer row, or "" when there is no row or the
     * query fails.
     */
    public String getCurrentApiVersion() {
        String flag = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select WeatherStation from Farmer", null);
            if (cursor != null && cursor.moveToFirst()) {
                flag = cursor.getString(0);
            }
        } catch (SQLiteException e) {
        }
        return flag;

    }

    // the userid argument is not part of the lookup
    public int checkSameGrowthRow(String siteId, String userid, String growthAnswerID) {
        db = this.getWritableDatabase();
        int lastId = 0;
        try {
            String query =
                    "select growthid from GrowthStage where siteId=?"
                            + " and growthanswer=?";

            // Returns the growthid of the first row SQLite yields for this site and answer. With
            // no ORDER BY, which of several matches comes first is not fixed. A result of 0 means
            // either no match or a query error.
            Cursor cursor = db.rawQuery(query, new String[]{siteId, growthAnswerID});
            if (cursor != null && cursor.moveToFirst()) {
                lastId = cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            return 0;
        }

        return lastId;
    }

    /**
     * Returns the highest growthid for the site. max() always returns one row, holding NULL when
     * the site has no GrowthStage rows, so that case comes out as whatever getInt reads for NULL.
     * A query error returns 0.
     */
    public int getGrowthId(String siteId) {
        db = this.getWritableDatabase();
        int lastId = 0;
        try {
            String query =
                    "select max(growthid) from GrowthStage where siteId=?";

            Cursor cursor = db.rawQuery(query, new String[]{siteId});
            if (cursor != null && cursor.moveToFirst()) {
                lastId = cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            return 0;
        }

        return lastId;
    }

    /**
     * Replaces the answer of one GrowthStage row and sets growthstatus to the text '-2' on every
     * call, whatever the row held before. An unknown growthId changes nothing.
     */
    public void updateGrowthAnswer(int growthId, String growthAnswerID) {
        db = this.getWritableDatabase();
        db.execSQL("update GrowthStage set growthanswer=?,growthstatus='-2' where growthid=?",
                new Object[]{growthAnswerID, growthId});
    }

    // returns the answer of the latest growth answer row, or "0" when there is none
    public String getGrowthAnswer(String siteId, String userid) {
        String growthAnswerID = "";
        try {

            String query =
                    "select Max(growthAnswerId) from GrowthAnswerNew where siteId=? and userid=?";
            Log.d("GrowthAnswer Query :", query);
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(siteId), String.valueOf(userid)});

            if (cursor != null && cursor.moveToFirst()) {
                // Max() returns a row even when nothing matches, so a successful moveToFirst does
                // not mean an answer exists. Only an id above 0 leads to the second lookup.
                int maxgrowthId = cursor.getInt(0);
                if (maxgrowthId > 0) {
                    // maxgrowthId is an int, so concatenating it can add only digits to the
                    // statement.
                    query =
                            "select answerstrike"
                                    + " from GrowthAnswerNew where growthAnswerId=" + maxgrowthId;

                    cursor = db.rawQuery(query, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        growthAnswerID = cursor.getString(0);
                    }
                    // From here the result is answerstrike as read, or "" when the second query
                    // finds no row. "0" comes only from the paths below.
                    return growthAnswerID;
                }
            }

            // Reached when no GrowthAnswerNew row for this site and user has an id above 0.
            return "0";
        } catch (SQLiteException e) {
            // A query error also returns "0", so callers cannot tell it apart from having no
            // answer.
            Log.e("", "Get Last" + e);
            return "0";
        }
    }

}
