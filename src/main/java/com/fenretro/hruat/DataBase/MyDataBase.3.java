package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Model.AdviceNotification;
import com.fenretro.hruat.Model.AdviceNotification_ReadStatus;
import com.fenretro.hruat.Model.GrowthAnswer;
import com.fenretro.hruat.Model.GrowthStage;
import com.fenretro.hruat.Model.InsuranceProduct;
import com.fenretro.hruat.Model.OfflineImage;
import com.fenretro.hruat.Model.Repeatimage;
import com.fenretro.hruat.Model.ReportDamage;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.Model.SiteBoundaryCheck;

import java.util.ArrayList;

/**
 * Each method fetches the database through getWritableDatabase. SQLiteOpenHelper caches that
 * database, so repeated calls return the same open instance stored in db.
 */
public class MyDataBase extends SQLiteOpenHelper {

    Cursor cursor;


    private SQLiteDatabase db;
    /**
     * This holds the row id of the most recent insertSiteBoundary call: -1 if that insert failed,
     * 0 until the first call.
     */
    public static long FarmerOffline;

    public long insertInsuranceProduct(InsuranceProduct insuranceProduct ) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("SiteId", insuranceProduct.getSiteId());
        contentValues.put("SiteName", insuranceProduct.getSiteName());
        contentValues.put("RadioButtonText", insuranceProduct.getRadioButtonText());
        contentValues.put("Flag1", insuranceProduct.getFlag1());
        contentValues.put("Flag2", insuranceProduct.getFlag2());

        // This returns the new row id, or -1 when the insert fails.
        long result = db.insert("InsuranceProduct", null, contentValues);

        System.out.println("## queid image id :"+result);

        return result;
    }


    public long insertRepeatimage(Repeatimage repeatimage ) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("siteId", repeatimage.getSiteId());
        contentValues.put("plotid", repeatimage.getPlotid());
        contentValues.put("imageurl", repeatimage.getImageurl());
        contentValues.put("isSync", repeatimage.getIsSync());
        long result = db.insert("Repeatimage", null, contentValues);

        System.out.println("## queid image id :"+result);

        return result;
    }


    public long insertGrowthAnswer(GrowthAnswer growthAnswer){
        long result=0;
        db = this.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("siteId", growthAnswer.getSiteId());
            contentValues.put("userid", growthAnswer.getUserid());
            contentValues.put("growthanswer", growthAnswer.getGrowthanswer());
            contentValues.put("answerstrike", growthAnswer.getGrowthanswerstrike());
            contentValues.put("flag1", growthAnswer.getflag1());
            contentValues.put("flag2", growthAnswer.getflag2());
            // insert reports its own failures as -1. Result stays 0 only if the catch below runs.
            result = db.insert("GrowthAnswerNew", null, contentValues);
        } catch (SQLiteException ex) {
            Log.e("", "Get Last" + ex);
        }
        System.out.println("## GrowthValue id :"+result);


        return result;

    }

    public long insertGrowthStage(GrowthStage growthStage) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("siteId", growthStage.getSiteId());
        contentValues.put("userid", growthStage.getUserid());
        contentValues.put("growthstatus", growthStage.getGrowthstatus());
        contentValues.put("growthanswer", growthStage.getGrowthanswer());
        long result = db.insert("GrowthStage", null, contentValues);

        System.out.println("## queid growth_stage id :"+result);

        return result;
    }
    public long insertOfflineImage(OfflineImage offlineImage ) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("UniqueID", offlineImage.getUniqueID());
        contentValues.put("SiteId", offlineImage.getSiteId());
        contentValues.put("ImagePath", offlineImage.getImagePath());
        contentValues.put("Flag", offlineImage.getFlag());

        long result = db.insert("OfflineImage", null, contentValues);

        System.out.println("## queid image id :"+result);

        return result;
    }
    public long insertReportDamage(ReportDamage reportdamage){
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("siteId", reportdamage.getSiteId());
        contentValues.put("userid", reportdamage.getUserid());
        contentValues.put("damagestatus", reportdamage.getDamagestatus());
        contentValues.put("damageimagepath", reportdamage.getDamageimagepath());
        contentValues.put("damageanswers", reportdamage.getDamageanswers());
        contentValues.put("yieldrange", reportdamage.getYieldrange());

        long result = db.insert("ReportDamage", null, contentValues);

        System.out.println("## queid damage id :"+result);

        return result;
    }


    public void updateRepeatSynch(int RepeatId) {
        db = this.getWritableDatabase();
        // RepeatId is an int concatenated into the SQL, so it needs no quoting.
        db.execSQL("update RepeatimageNew1 set isSynch='1' where RepeatId=" + RepeatId);
    }

    public void updateDueDate(String rcdModifiedDateTime,String dealerName) {
        try {
            db = this.getWritableDatabase();
            // String.valueOf on a null String gives the text "null". A null name binds "null"
            // rather than SQL NULL and matches no real site, while other failures are swallowed
            // and printed.
            db.execSQL("update Site set rcdModifiedDateTime=? where site_name=?",
                    new Object[]{String.valueOf(rcdModifiedDateTime), String.valueOf(dealerName)});

        } catch (Exception err) {
            System.out.print(err.toString());
        }
    }

    public int getSiteId(String dealerName) {

        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            // Only the first matching row is used.
            String queryGetDetails = "SELECT max0 FROM Site WHERE site_name=?";
            cursor = db.rawQuery(queryGetDetails, new String[]{String.valueOf(dealerName)});

            if (null != cursor && cursor.moveToFirst()) {
                // This returns 0 both when no site matches and when the query fails. Callers
                // cannot tell those cases apart from an id that really is 0.
                return cursor.getInt(0);

            }
            return 0;
        } catch (SQLiteException sqlexception) {

            return 0;
        }
    }
    public int getSiteID() {

        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            // No filter is applied, so this returns the id from whichever row comes first, or 0 if
            // the table is empty or the query fails.
            String queryGetDetails = "select SITE_ID from TABLE_SITE;";
            cursor = db.rawQuery(queryGetDetails, null);

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);

            }
            return 0;
        } catch (SQLiteException sqlexception) {

            return 0;
        }
    }

    //Delete all Insurance documents
    public void deleteInsuranceDocs() {
        db = this.getWritableDatabase();
        // A null where clause removes every row in the table.
        db.delete("InsuranceDocs", null, null);
    }

    //Advice Eligable Check Details

    public void deleteAdviceEligableDetails() {
        db = this.getWritableDatabase();
        db.delete("AdviceEligableCheck", null, null);
    }
    public long insertAdviceEligableDetails(AdviceEligable adviceEligable) {

        long ROW = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceEligable.getUniqueId());
            values.put("AdviceEligable", adviceEligable.getAdviceEligable());

            // ROW keeps its initial 0 if an exception is caught, and is -1 if insert fails without
            // throwing.
            ROW=db.insert("AdviceEligableCheck", null,values);

        } catch (Exception err) {
            System.out.println("## queid damage id :"+ROW);
        }
        return ROW;
    }
    public ArrayList<AdviceEligable> getAllAdviceEligableDetails() {

        ArrayList<AdviceEligable> list = new ArrayList<AdviceEligable>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM AdviceEligableCheck";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            AdviceEligable adviceEligable = new AdviceEligable();
            // Column 0 is skipped; UniqueId and AdviceEligable are read from positions 1 and 2.
            adviceEligable.setUniqueId(cursor.getString(1));
            adviceEligable.setAdviceEligable(cursor.getString(2));

            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }
    public String getAdviceEligableCheck() {


            db = this.getWritableDatabase();
            Cursor cursor =null;
            try {
                // Only the first row counts. An empty table and a failed query both give "".
                String queryGetDetails = "select AdviceEligable from AdviceEligableCheck;";
                cursor = db.rawQuery(queryGetDetails, null);

                if (null != cursor && cursor.moveToFirst()) {
                    return cursor.getString(0);

                }

                return "";
            } catch (SQLiteException sqlexception) {

                return "";
            }
    }



    //Delete all Advice Notification
    public void deleteAdviceNotification() {
        db = this.getWritableDatabase();
        db.delete("AdviceNotification", null, null);
    }

    public long insertAdviceNotification(AdviceNotification adviceNotification) {
        long ROW = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceNotification.getUniqueid());
            values.put("AdviceAudioPath", adviceNotification.getAdviceAudioPath());
            values.put("NotificationDate", adviceNotification.getNotificationDate());
            values.put("NotificationMessage", adviceNotification.getNotificationMessage());
            values.put("Title", adviceNotification.getTitle());
            values.put("AdviceImagePath", adviceNotification.getAdviceImagePath());
            values.put("ImageId", adviceNotification.getImageId());
            values.put("NotificationDateRecieved", adviceNotification.getNotificationDateRecieved());
            values.put("ImageType", adviceNotification.getImageType());
            values.put("ReadStatus", adviceNotification.getReadStatus());
            values.put("Flag1", adviceNotification.getFlag1());
            values.put("Flag2", adviceNotification.getFlag2());

            // ROW keeps its initial 0 if an exception is caught, and is -1 if insert fails without
            // throwing.
            ROW=db.insert("AdviceNotification", null,values);

        } catch (Exception err) {
            System.out.println("## queid damage id :"+ROW);
        }
        return ROW;
    }
    public ArrayList<AdviceNotification> getAllAdviceNotification() {

        ArrayList<AdviceNotification> list = new ArrayList<AdviceNotification>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM AdviceNotification";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            AdviceNotification notification = new AdviceNotification();
            // Columns are read by position, skipping column 0, so indices 1 to 12 must keep the
            // column order the table was created with.
            notification.setUniqueid(cursor.getString(1));
            notification.setAdviceAudioPath(cursor.getString(2));
            notification.setNotificationDate(cursor.getString(3));
            notification.setNotificationMessage(cursor.getString(4));
            notification.setTitle(cursor.getString(5));
            notification.setAdviceImagePath(cursor.getString(6));
            notification.setImageId(cursor.getString(7));
            notification.setNotificationDateRecieved(cursor.getString(8));
            notification.setImageType(cursor.getString(9));
            notification.setReadStatus(cursor.getString(10));
            notification.setFlag1(cursor.getString(11));
            notification.setFlag2(cursor.getString(12));

            list.add(notification);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }
    //Update Advice Notification
    public void updateReadStatus(String FlagId) {
        db = this.getWritableDatabase();
        // Notifications are matched on Flag1, not on ImageId. Every row sharing that Flag1 is
        // marked as read.
        db.execSQL("update AdviceNotification set ReadStatus='1' where Flag1=?", new Object[]{String.valueOf(FlagId)});
    }


    //Insert Values offline for Advice Notification Read Status
    public void  insertAdviceNotificationOffline(String imageID,String imageType)
    {
        long ROW=0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("ImageId", imageID);
            values.put("ImageType", imageType);


            // The new row id is discarded, so callers cannot learn whether the insert succeeded.
            ROW=db.insert("AdviceNotiReadStatus", null,values);

        } catch (Exception err) {
            System.out.println("## queid damage id :"+0L);
        }

    }
    //Get All Offline Values for Advice Notification Read Status
    public ArrayList<AdviceNotification_ReadStatus> getAllAdviceNotificationReadStatus() {

        ArrayList<AdviceNotification_ReadStatus> list = new ArrayList<AdviceNotification_ReadStatus>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM AdviceNotiReadStatus";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            AdviceNotification_ReadStatus readStatus = new AdviceNotification_ReadStatus();
            // Column 0 is skipped; ImageId and ImageType are read from positions 1 and 2.
            readStatus.setImageId(cursor.getString(1));
            readStatus.setImageType(cursor.getString(2));

            list.add(readStatus);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }

    public void deleteAdviceNotificationOffline() {
        db = this.getWritableDatabase();
        db.delete("AdviceNotiReadStatus", null, null);
    }
    public int getTotalReadStatusCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM AdviceNotiReadStatus");
        // Count(*) always yields exactly one row, so simpleQueryForLong cannot hit the empty case
        // here. The long is narrowed to int.
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    //delete Insurance

    public void deleteInsurance() {
        db = this.getWritableDatabase();
        db.delete("Insurance", null, null);
    }
    public int getTotalInsuredSiteCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM InsuranceSites");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    //Retake Intial image Offline
    public void deleteRetakeIntialOffline() {
        db = this.getWritableDatabase();
        db.delete("RetakeIntialImage", null, null);
    }
    public int getTotalRetakeIntialCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM RetakeIntialImage");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    public long insertRetakeIntialImage(RetakeIntialImage retakeIntialImage) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SiteId", retakeIntialImage.getSiteId());
        values.put("Imagepath", retakeIntialImage.getImagePath());
        values.put("Flag1", retakeIntialImage.getFlag1());
        values.put("Flag2", retakeIntialImage.getFlag2());


        long ROW=db.insert("RetakeIntialImage", null,values);

        System.out.println("## queid damage id :"+ROW);

        return ROW;
    }
    public ArrayList<RetakeIntialImage> getAllRetakeIntialImageforSync() {

        ArrayList<RetakeIntialImage> list = new ArrayList<RetakeIntialImage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM RetakeIntialImage";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            RetakeIntialImage retakeIntialImage = new RetakeIntialImage();
            // Unlike the other readers, this one starts at column 0. It assumes the table's first
            // four columns are SiteId, Imagepath, Flag1 and Flag2, in that order.
            retakeIntialImage.setSiteId(cursor.getString(0));
            retakeIntialImage.setImagePath(cursor.getString(1));
             retakeIntialImage.setFlag1(cursor.getString(2));
        retakeIntialImage.setFlag2(cursor.getString(3));


            list.add(retakeIntialImage);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }

    //Insert Boundary Images Offline
    //update siteId
    public void update_BoundarySiteId(String OrdersiteId, String siteId)
    {
        db = this.getWritableDatabase();
        // The new SiteId is stored with a leading space, so "42" becomes " 42". Later lookups by
        // SiteId must pass that same spaced form to match these rows.
        db.execSQL("update SiteBoundaryOffline set SiteId=? where SiteId=?",
                new Object[]{" " + siteId, String.valueOf(OrdersiteId)});
    }


    public int getTotalSiteBoundaryCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM SiteBoundaryOffline");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    public void deleteSiteBoundaryOffline() {
        db = this.getWritableDatabase();
        db.delete("SiteBoundaryOffline", null, null);
    }
    public long insertSiteBoundary(SiteBoundary siteBoundary) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FarmerId", siteBoundary.getFarmerId());
        values.put("SiteId", siteBoundary.getSiteId());
        values.put("EastImagePath", siteBoundary.getEastImagePath());
        values.put("EastLat", siteBoundary.getEastLat());
        values.put("EastLong", siteBoundary.getEastLong());
        values.put("SouthImagePath", siteBoundary.getSouthImagePath());
        values.put("SouthLat", siteBoundary.getSouthLat());
        values.put("SouthLong", siteBoundary.getSouthLong());
        values.put("WestImagePath", siteBoundary.getWestImagePath());
        values.put("WestLat", siteBoundary.getWestLat());
        values.put("WestLong", siteBoundary.getWestLong());
        values.put("NorthImagePath", siteBoundary.getNorthImagePath());
        values.put("NorthLat", siteBoundary.getNorthLat());
        values.put("NorthLong", siteBoundary.getNorthLong());
        values.put("FirstPointImagePath", siteBoundary.getFirstPointImagePath());
        values.put("FirstPointLat", siteBoundary.getFirstPointLat());
        values.put("FirstPointLong", siteBoundary.getFirstPointLong());
        values.put("SecondPointImagePath", siteBoundary.getSecondPointImagePath());
        values.put("SecondPointLat", siteBoundary.getSecondPointLat());
        values.put("SecondPointLong", siteBoundary.getSecondPointLong());
        values.put("CurrentSeason", siteBoundary.getCurrentSeason());
        values.put("SeasonDetails", siteBoundary.getSeasonDetails());

        values.put("Flag", siteBoundary.getFlag());

        Log.d("DataPlot==", String.valueOf(values));
        // The row id is also kept in the static FarmerOffline, which every instance shares. It is
        // overwritten on each call and holds -1 when the insert fails.
        FarmerOffline = db.insert("SiteBoundaryOffline", null, values);
        return FarmerOffline;

    }
    public ArrayList<SiteBoundary> getAllSiteBoundaries() {

        ArrayList<SiteBoundary> list = new ArrayList<SiteBoundary>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM SiteBoundaryOffline";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            SiteBoundary siteBoundary = new SiteBoundary();
            // Columns are read by position, skipping column 0, so indices 1 to 23 must follow the
            // table's column order. Adding or reordering columns shifts every field.
            siteBoundary.setFarmerId(cursor.getString(1));
            siteBoundary.setSiteId(cursor.getString(2));
            siteBoundary.setEastImagePath(cursor.getString(3));
            siteBoundary.setEastLat(cursor.getString(4));
            siteBoundary.setEastLong(cursor.getString(5));
            siteBoundary.setSouthImagePath(cursor.getString(6));
            siteBoundary.setSouthLat(cursor.getString(7));
            siteBoundary.setSouthLong(cursor.getString(8));
            siteBoundary.setWestImagePath(cursor.getString(9));
            siteBoundary.setWestLat(cursor.getString(10));
            siteBoundary.setWestLong(cursor.getString(11));
            siteBoundary.setNorthImagePath(cursor.getString(12));
            siteBoundary.setNorthLat(cursor.getString(13));
            siteBoundary.setNorthLong(cursor.getString(14));
            siteBoundary.setFirstPointImagePath(cursor.getString(15));
            siteBoundary.setFirstPointLat(cursor.getString(16));
            siteBoundary.setFirstPointLong(cursor.getString(17));
            siteBoundary.setSecondPointImagePath(cursor.getString(18));
            siteBoundary.setSecondPointLat(cursor.getString(19));
            siteBoundary.setSecondPointLong(cursor.getString(20));
            siteBoundary.setCurrentSeason(cursor.getString(21));
            siteBoundary.setSeasonDetails(cursor.getString(22));
            siteBoundary.setFlag(cursor.getString(23));

            list.add(siteBoundary);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }


//Insert Boundary Images Offline Check

    public void update_BoundaryIstakenSiteId(String siteId)
    {
        db = this.getWritableDatabase();
        // The flag is written as ' 1', with a leading space, and getIsSiteBoundaryTakenCheck
        // returns it unchanged. Callers comparing it to "1" must trim first.
        db.execSQL("update SiteBoundaryCheck set IsSiteBoundaryTaken=' 1' where SiteId=?", new Object[]{String.valueOf(siteId)});
    }
    public int getTotalSiteIsTakenBoundaryCount(String SiteId) {
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM SiteBoundaryCheck where  SiteId=?");
        // String.valueOf turns a null SiteId into "null", which is bound as text.
        statement.bindString(1, String.valueOf(SiteId));

        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    public long insertSiteBoundaryCheck(SiteBoundaryCheck siteBoundaryCheck) {
        db = this.getWritableDatabase();
        long ROW = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("FarmerId", siteBoundaryCheck.getFarmerId());
            values.put("SiteId", siteBoundaryCheck.getSiteId());
            values.put("IsSiteBoundaryTaken", siteBoundaryCheck.getIsSiteBoundaryTaken());
            values.put("Flag", siteBoundaryCheck.getFlag());

            // ROW keeps its initial 0 if an exception is caught, and is -1 if insert fails without
            // throwing.
            ROW = db.insert("SiteBoundaryCheck", null, values);

        } catch (Exception err) {
            System.out.println("## queid dafmage id :" + ROW);
        }
        return ROW;
    }

    public String getIsSiteBoundaryTakenCheck(String siteId) {


        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            // This gives "" when the site has no row or the query fails. Otherwise it returns the
            // stored text, which may be ' 1' with a space.
            String queryGetDetails = "select IsSiteBoundaryTaken from SiteBoundaryCheck where SiteId=?";
            cursor = db.rawQuery(queryGetDetails, new String[]{String.valueOf(siteId)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);

            }

            return "";
        } catch (SQLiteException sqlexception) {

            return "";
        }
    }

    //update points by siteId
    public void updatePointsBySiteId(int points, String siteId)
    {
        db = this.getWritableDatabase();
        // The points value is written as a quoted literal with a leading space, so 5 is stored as
        // the text ' 5'. The siteId is bound as a parameter.
        db.execSQL("update siteoffline set TotalCount=' "+ points +"'where SiteId=?", new Object[]{String.valueOf(siteId)});
    }
    public void updateIsApprovedBySiteId(String IsApproved, String siteId)
    {
        db = this.getWritableDatabase();
        // IsApproved is stored with a leading space, so "1" becomes " 1".
        db.execSQL("update siteoffline set IsApproved =?where SiteId=?",
                new Object[]{" " + IsApproved, String.valueOf(siteId)});
    }

    public void update_SiteBoundaryCheckSiteId(String OrdersiteId, String siteId)
    {
        db = this.getWritableDatabase();
        // The new SiteId is stored with a leading space, so "42" becomes " 42".
        // getIsSiteBoundaryTakenCheck and getTotalSiteIsTakenBoundaryCount compare the exact text.
        db.execSQL("update SiteBoundaryCheck set SiteId=? where SiteId=?",
                new Object[]{" " + siteId, String.valueOf(OrdersiteId)});
    }

    public void deleteSiteBoundaryCheck() {
        db = this.getWritableDatabase();
        db.delete("SiteBoundaryCheck", null, null);
    }

    public String getMonthBySiteId(int SiteID) {


        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            // SiteId is compared as quoted text, so 7 matches '7' but not ' 7'. Only the first
            // matching row's Month is returned.
            String queryGetDetails = "select Month from siteoffline  where SiteId='"+SiteID+"'";
            cursor = db.rawQuery(queryGetDetails, null);

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);

            }

            return "";
        } catch (SQLiteException sqlexception) {

            return "";
        }
    }
    public int getCurrentCount(int siteID) {

        db = this.getWritableDatabase();
        // SiteId is compared as quoted text, so 7 matches the stored '7' but not ' 7'.
        String sql = "select CurrentCount from siteoffline  where SiteId='"+siteID+"'";
        // simpleQueryForLong reads only the first row. If no site matches, it throws
        // SQLiteDoneException instead of returning 0.
        SQLiteStatement statement = db.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    public int getTotalCount(int siteID) {

        db = this.getWritableDatabase();
        String sql = "select TotalCount from siteoffline  where SiteId='"+siteID+"'";
        // simpleQueryForLong reads only the first row. If no site matches, it throws
        // SQLiteDoneException instead of returning 0.
        SQLiteStatement statement = db.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    public void updateCountBySiteId(String siteId, int points,int currentCount)
    {
        db = this.getWritableDatabase();
        // TotalCount gets a leading space (' 5') and CurrentCount does not ('3'). Both numbers are
        // spliced into the SQL text, while siteId is bound.
        db.execSQL("update siteoffline set TotalCount=' "+ points +"',CurrentCount ='"+currentCount+"' where SiteId=?",
                new Object[]{String.valueOf(siteId)});
    }


    //Site Details

    public void updateSiteSynch(int SiteId) {

        db = this.getWritableDatabase();
        // SiteId is an int concatenated into the SQL, so it needs no quoting.
        db.execSQL("update sitesyncnew set isSynch='1' where SiteId=" + SiteId);
    }
    public void deleteSiteDetails() {

        db = this.getWritableDatabase();
        // A null where clause removes every row, synced or not.
        db.delete("sitesyncnew", null, null);
    }
    public int getTotalSiteCount() {

        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM sitesyncnew");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

}
