package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.fenretro.hruat.Model.AgentModel;
import com.fenretro.hruat.Model.CropTypeList;
import com.fenretro.hruat.Model.Detail_Pojo;
import com.fenretro.hruat.Model.FarmerTableOffline;
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.RepeatQue_Pojo;
import com.fenretro.hruat.Pojo.LoginResponse;

import java.util.ArrayList;

/**
 * Data access over the app's SQLite tables. Each method opens the database through
 * getWritableDatabase or getReadableDatabase and keeps it in db. The single-value getters read
 * column 0 of the first row only, with no ORDER BY, so their result is predictable only while the
 * table holds one row. They return "" when no row exists or the query throws SQLiteException.
 * Insert methods return the new row id, or -1 when SQLiteDatabase.insert fails.
 */
public class MyDataBase extends SQLiteOpenHelper {

    Cursor cursor;
    private SQLiteDatabase db;
    /**
     * This is shared by every instance. insertFARMER, insertAgentDetails and insertRepeatcountSync
     * all overwrite it, so it holds the row id from whichever of those ran last, or -1 when that
     * insert failed.
     */
    public static long Plot = 0l;
    /**
     * Only insertFARMEROFFLINE sets this. It holds the row id that insert returned, -1 after a
     * failed insert, and 0 before any call.
     */
    public static long FarmerOffline;

    public String getPhotoPath(){
        db=this.getReadableDatabase();
        // Requires at least one Detail row. The result of moveToNext is not checked and
        // SQLiteException is not caught here, so on an empty table getString throws instead of
        // returning a default.
        Cursor cursor=db.rawQuery("select aadharPhoto from Detail",null);
       cursor.moveToNext();
       String photopath= cursor.getString(0);

        return photopath;
    }

    public String getAdviceCheck(int siteId) {
        db = this.getWritableDatabase();
        String returnValue = "";
        try {
            // siteId is an int, so concatenating it into the query yields only digits. Returns ""
            // when no RepSync row matches.
            Cursor cursor = db.rawQuery("select AdviceCheck from RepSync where SiteId =" + siteId, null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }

    }

    public void updateAdvice(String siteId) {
        db = this.getWritableDatabase();
        // This marks every RepSync row with this SiteId, not just one. siteId is bound as a
        // parameter, so its text is never parsed as SQL.
        db.execSQL("update RepSync set AdviceCheck=1 where SiteId=?", new Object[]{siteId});
    }


    public long insertInformation(Detail_Pojo object) {
        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", object.getName());
        contentValues.put("password", object.getPassword());
        contentValues.put("mobileNo", object.getMobileNo());
        contentValues.put("farmarName", object.getFarmerName());
        contentValues.put("sex", object.getSex());
        contentValues.put("calender", object.getCalender());
        contentValues.put("fatherName", object.getFatherName());
        contentValues.put("aadharPhoto", object.getAadharPhoto());
        contentValues.put("address", object.getAddress());
        contentValues.put("village", object.getVillage());
        contentValues.put("block", object.getBlock());
        contentValues.put("state", object.getState());
        contentValues.put("district", object.getDistrict());
        contentValues.put("accountNo", object.getAccountNo());
        contentValues.put("confirmAccountNo", object.getConfirmAccountNo());
        contentValues.put("accountHolderName", object.getAccountHolderName());
        contentValues.put("casteCategory", object.getCasteCategory());
        contentValues.put("landInAcres", object.getLandInAcres());
        contentValues.put("mainOccupation", object.getMainOccupation());
        contentValues.put("secondaryOccupation", object.getSecondaryOccupation());
        contentValues.put("educationCompleted", object.getEducationCompleted());
        contentValues.put("yearOfExperience", object.getYearOfExperience());
        contentValues.put("maritalStatus", object.getMaritalStatus());
        contentValues.put("cellPhoneProvider", object.getCellphoneProvider());
        contentValues.put("chequePhoto", object.getChequePhoto());
        contentValues.put("mainOccupationOption", object.getMainOccupationOption());
        contentValues.put("secondOccupationOption", object.getSecondaryOccupationOption());


        // The log line leaves out the password column. The ContentValues passed to insert on the
        // next line still carries it.
        Log.d("Data==", withoutField(contentValues, "password"));
        long detailReportId = db.insert("Detail", null, contentValues);

        Log.e("tag==", "inserted..=" + detailReportId);
        return detailReportId;

    }


    public void updateSeasoncode() {

        db = this.getWritableDatabase();
        // There is no WHERE clause, so every Farmer row gets the same fixed season value,
        // replacing whatever season insertFARMER stored.
        db.execSQL("update Farmer set CurrentSeason='Rabi2020'");

    }

    public String getSeasonCode() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select CurrentSeason from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }


    public String getUsername() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select Username from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getSiteName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select SITE_NAME from TABLE_SITE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }



    public long insertCrop(CropTypeList cropType) {
        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("UniqueUserId", cropType.getUniqueUserId());
        contentValues.put("CropName", cropType.getCropName());
        contentValues.put("QuestionOne", cropType.getQuestionOne());
        contentValues.put("QuestionTwo", cropType.getQuestionTwo());
        contentValues.put("QuestionThree", cropType.getQuestionThree());
        contentValues.put("AnswerOne", cropType.getAnswerOne());
        contentValues.put("AnswerTwo", cropType.getAnswerTwo());
        contentValues.put("AnswerThree", cropType.getAnswerThree());
        contentValues.put("CreatedDateTime", cropType.getCreatedDateTime());


        // Returns the CROPTYPE row id. getCropType later reads CropName from the first CROPTYPE
        // row only, so with several rows a later crop need not be the one returned.
        long cropTypeId = db.insert("CROPTYPE", null, contentValues);
        return cropTypeId;
    }

    public String getLanguageId() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select LanguageId from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }



    public String getFarmerAge() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select Age from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getFarmerGender() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select Gender from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }



    public String getFarmerCaste() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select CasteID from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }


    public String getLastName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select LastName from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getFirstName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select FirstName from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getFatherFirstName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select FatherFirstName from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getFatherLastName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select FatherLastName from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getMainPhoneNumber() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select MainPhoneNumber from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getGender() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            // SQLite column names are case-insensitive, so this reads the same Gender column as
            // getFarmerGender.
            Cursor cursor = db.rawQuery("select gender from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }


    /**
     * Maps the login response onto one Farmer row. Some names differ between the two: getCreatedOn
     * goes to CreatedDateTime, getSeasonCode to CurrentSeason and getSeasonId to SeasonDetails.
     * The keys must match the Farmer column names, since insert fails with -1 on an unknown
     * column.
     */
    public long insertFARMER(LoginResponse response) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("FarmerID", response.getFarmerID());
        contentValues.put("FirstName", response.getFirstName());
        contentValues.put("LastName", response.getLastName());
        contentValues.put("FatherFirstName", response.getFatherFirstName());
        contentValues.put("FatherLastName", response.getFatherLastName());
        contentValues.put("Gender", response.getGender());
        contentValues.put("Age", response.getAge());
        contentValues.put("EducationID", response.getEducationID());
        contentValues.put("CasteID", response.getCasteID());
        contentValues.put("Farmer_photographPath", response.getFarmer_photographPath());
        contentValues.put("Country", response.getCountry());
        contentValues.put("StateID", response.getStateID());
        contentValues.put("DistrictID", response.getDistrictID());
        contentValues.put("BlockID", response.getBlockID());
        contentValues.put("PanchayathID", response.getPanchayathID());
        contentValues.put("VillageID", response.getVillageID());
        contentValues.put("StateName", response.getStateName());
        contentValues.put("DistrictName", response.getDistrictName());
        contentValues.put("BlockName", response.getBlockName());
        contentValues.put("Panchayath", response.getPanchayath());
        contentValues.put("Village", response.getVillage());
        contentValues.put("MainPhoneNumber", response.getMainPhoneNumber());
        contentValues.put("ContactNumber", response.getContactNumber());
        contentValues.put("LanguageId", response.getLanguageId());
        contentValues.put("IMEI", response.getIMEI());
        contentValues.put("ApkVersion", response.getApkVersion());
        contentValues.put("Username", response.getUsername());
        contentValues.put("Password", response.getPassword());
        contentValues.put("TotalAcres", response.getTotalAcres());
        contentValues.put("Crop", response.getCrop());
        contentValues.put("PromoCode", response.getPromoCode());
        contentValues.put("AgentID", response.getAgentID());
        contentValues.put("WeatherStation", response.getWeatherStation());
        contentValues.put("CreatedDateTime", response.getCreatedOn());
        contentValues.put("ModifiedDateTime", response.getModifiedOn());
        contentValues.put("IsActive", response.getIsActive());
        contentValues.put("IsAdviceEligible", response.getIsAdviceEligible());
        contentValues.put("CurrentSeason", response.getSeasonCode());
        contentValues.put("SeasonDetails", response.getSeasonId());
        contentValues.put("TokenID", response.getTokenId());
        contentValues.put("Flag",response.getFlag());
        contentValues.put("Flag1",response.getFlag1());


        // The row id is kept in the shared Plot field as well as returned. A later agent or
        // RepSync insert replaces it.
        Plot = db.insert("Farmer", null, contentValues);
        return Plot;


    }

   // this will insert details into farmer offline db
    public long insertFARMEROFFLINE(FarmerTableOffline response) {

        db = this.getWritableDatabase();

        // These 30 keys are the same fields getFarmerOffline reads back by position, from UniqueId
        // at index 0 to Flag1 at index 29.
        ContentValues contentValues = new ContentValues();
        contentValues.put("UniqueId", response.getUniqueId());
        contentValues.put("FirstName", response.getFirstName());
        contentValues.put("FatherName", response.getFatherName());
        contentValues.put("Gender", response.getGender());
        contentValues.put("Age", response.getAge());
        contentValues.put("EducationId", response.getEducationId());
        contentValues.put("Farmer_photographPath", response.getFarmer_photographPath());
        contentValues.put("Country", response.getCountry());
        contentValues.put("RegionID", response.getRegionID());
        contentValues.put("ZoneID", response.getZoneID());
        contentValues.put("WoredaID", response.getWoredaID());
        contentValues.put("KebeleID", response.getKebeleID());
        contentValues.put("MainPhoneNumber", response.getMainPhoneNumber());
        contentValues.put("ContactNumber", response.getContactNumber());
        contentValues.put("LanguageId", response.getLanguageId());
        contentValues.put("IMEI", response.getIMEI());
        contentValues.put("ApkVersion", response.getApkVersion());
        contentValues.put("Username", response.getUsername());
        contentValues.put("Password", response.getPassword());
        contentValues.put("TotalHectares", response.getTotalHectares());
        contentValues.put("Crop", response.getCrop());
        contentValues.put("InsuredCrop",response.getInsuredCrop());
        contentValues.put("PromoCode", response.getPromoCode());
        contentValues.put("AgentID", response.getAgentID());
        contentValues.put("WeatherStation", response.getWeatherStation());
        contentValues.put("CreatedDateTime", response.getCreatedDateTime());
        contentValues.put("ModifiedDateTime", response.getModifiedDateTime());
        contentValues.put("IsActive", response.getIsActive());
        contentValues.put("Flag",response.getFlag());
        contentValues.put("Flag1",response.getFlag1());

        // The log line leaves out Password. The row written to FarmerOffline still contains it.
        Log.d("DataPlot==", withoutField(contentValues, "Password"));
        FarmerOffline = db.insert("FarmerOffline", null, contentValues);

        return FarmerOffline;

    }


    public long insertAgentDetails(AgentModel agent) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("AgentId", agent.getAgentId());
        contentValues.put("AgentName", agent.getAgentName());
        contentValues.put("AgentMobileNumber", agent.getAgentMobileNumber());
        contentValues.put("AgentEmail", agent.getAgentEmail());
        contentValues.put("Flag",agent.getFlag());

        // This logs every agent value as it stands. The AgentLogin values put above hold no
        // password key.
        Log.d("DataPlot==", String.valueOf(contentValues));
        // The new row id replaces the shared Plot value set by insertFARMER or
        // insertRepeatcountSync.
        Plot = db.insert("AgentLogin", null, contentValues);
        Log.d("Test", "DB:" + Plot);
        System.out.println("Plot ID=" + Plot);
        return Plot;


    }

    public String getAgentId() {

        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            // Reads the first AgentLogin row. getAgentCount tells whether more than one agent is
            // stored.
            Cursor cursor = db.rawQuery("select AgentId from AgentLogin;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public ArrayList<FarmerTableOffline> getFarmerOffline() {
        ArrayList<FarmerTableOffline> offlineArrayList = new ArrayList<FarmerTableOffline>();
        db = this.getWritableDatabase();
        String selectquery = "SELECT * FROM FarmerOffline ";
        // Reads every FarmerOffline row. An empty table gives an empty list, never null.
        Cursor c = db.rawQuery(selectquery, null);
        Log.d("The query is ", selectquery);
        // Columns are read by position, so indices 0 to 29 must follow the column order of the
        // FarmerOffline table as SELECT * returns it. Adding, dropping or reordering a column
        // shifts every later setter. For example, a new column at position 2 would put the gender
        // value into FatherName and move every field after it by one.
        while (c.moveToNext()) {

            FarmerTableOffline localData = new FarmerTableOffline();
            localData.setUniqueId(c.getString(0));
            localData.setFirstName(c.getString(1));
            localData.setFatherName(c.getString(2));
            localData.setGender(c.getString(3));
            localData.setAge(c.getString(4));
            localData.setEducationId(c.getString(5));
            localData.setFarmer_photographPath(c.getString(6));
            localData.setCountry(c.getString(7));
            localData.setRegionID(c.getString(8));
            localData.setZoneID(c.getString(9));
            localData.setWoredaID(c.getString(10));
            localData.setKebeleID(c.getString(11));
            localData.setMainPhoneNumber(c.getString(12));
            localData.setContactNumber(c.getString(13));
            localData.setLanguageId(c.getString(14));
            localData.setIMEI(c.getString(15));
            localData.setApkVersion(c.getString(16));
            localData.setUsername(c.getString(17));
            localData.setPassword(c.getString(18));
            localData.setTotalHectares(c.getString(19));
            localData.setCrop(c.getString(20));
            localData.setInsuredCrop(c.getString(21));
            localData.setPromoCode(c.getString(22));
            localData.setAgentID(c.getString(23));
            localData.setWeatherStation(c.getString(24));
            localData.setCreatedDateTime(c.getString(25));
            localData.setModifiedDateTime(c.getString(26));
            localData.setIsActive(c.getString(27));
            localData.setFlag(c.getString(28));
            localData.setFlag1(c.getString(29));


            offlineArrayList.add(localData);
            Log.d("Passing Array List", String.valueOf(offlineArrayList));
        }
        Log.d("Size of the arraylist ", String.valueOf(offlineArrayList.size()));
        return offlineArrayList;
    }


    public int getFarmerOfflineCount() {
        db = this.getWritableDatabase();
        String count = "SELECT Count(*) FROM FarmerOffline";
        // The count comes back as a long and is narrowed to int on return.
        long icount=db.compileStatement(count).simpleQueryForLong();

        return (int)icount;
    }


    public void deleteFarmerOffline() {
        db = this.getWritableDatabase();
        // A null where clause removes every row, so the whole offline table is emptied at once.
        db.delete("FarmerOffline", null, null);
    }


    public int getAgentCount() {
        db = this.getWritableDatabase();
        String count = "SELECT Count(*) FROM AgentLogin";
        long icount=db.compileStatement(count).simpleQueryForLong();

        return (int)icount;
    }


    public void deleteAgentLogin() {
        db = this.getWritableDatabase();
        // A null where clause removes every AgentLogin row. getAgentCount reads 0 afterwards.
        db.delete("AgentLogin", null, null);
    }



    public String getTotalAcres() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select TotalAcres from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }



    public String getSiteId() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            // max() returns one row even when SITE is empty. Its value is then NULL, so getString
            // returns null rather than "", and callers can get null here instead of the
            // empty-string default.
            Cursor cursor = db.rawQuery("select max(SITE_ID) from SITE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getVillageId() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select VillageID from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getUniqueId() {

        String uniqueId = "";
        db = this.getWritableDatabase();
        try {
            // Returns the FarmerID column of the first Farmer row, or "" when Farmer is empty.
            Cursor cursor = db.rawQuery("select FarmerID from Farmer;", null);
            if (cursor != null && cursor.moveToFirst()) {
                uniqueId = cursor.getString(0);
            }
            return uniqueId;
        } catch (SQLiteException e) {
            return "";
        }
    }


    public long insertRepeatcountSync(RepeatCountSync sync) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("SiteId", sync.getSiteId());
        contentValues.put("AdviceCheck", sync.getAdviceCheck());
        contentValues.put("Flag1", sync.getFlag1());
        contentValues.put("Flag2", sync.getFlag2());
        contentValues.put("Flag3", sync.getFlag3());

        // The returned row id also replaces the shared Plot value.
        Plot = db.insert("RepSync", null, contentValues);
        Log.d("Test", "DB:" + Plot);
        System.out.println("Plot ID=" + Plot);
        return Plot;
    }


    public String getCropType() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            // Reads the first CROPTYPE row only. Returns "" when the table is empty.
            Cursor cursor = db.rawQuery("select CropName from CROPTYPE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public String getRepeatPictureDetails() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            // Reads the first Repeatimage row only. Returns "" when there is none or the query
            // fails.
            Cursor cursor = db.rawQuery("select imageurl from Repeatimage;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    public int getInputReportId(String siteId) {
        db=this.getWritableDatabase();
        int inputID = 0;
        try {
            // max() always yields exactly one row, so moveToFirst succeeds even when no report
            // matches. The NULL it yields reads as 0 through getInt, so a site with no reports
            // gives 0. A null siteId is bound as the text "null", which matches nothing and also
            // gives 0.
            Cursor cursor=db.rawQuery("select max(inputid) from InputReport where siteId=?", new String[]{String.valueOf(siteId)});

            if (cursor != null && cursor.moveToFirst()) {
                inputID = cursor.getInt(0);
            }
            return inputID;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    public int getDamageId(String siteId) {
        db=this.getWritableDatabase();
        int damageID = 0;
        try {
            // Same rule as getInputReportId. A site with no ReportDamage rows gives 0, because
            // max() returns one NULL row and getInt reads it as 0.
            Cursor cursor=db.rawQuery("select max(damageid) from ReportDamage where siteId=?", new String[]{String.valueOf(siteId)});

            if (cursor != null && cursor.moveToFirst()) {
                damageID = cursor.getInt(0);
            }
            return damageID;
        } catch (SQLiteException e) {
            return 0;
        }
    }


    public long insertRepeatQue(RepeatQue_Pojo plot) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("siteId", plot.getSiteId());
        contentValues.put("plotid", plot.getPlotid());
        contentValues.put("QueDate", plot.getQueDate());
        contentValues.put("growthstage", plot.getGrowthstage());
        contentValues.put("YieldExpectation", plot.getYieldExpectation());
        contentValues.put("DamagedCrop", plot.getDamagedCrop());
        contentValues.put("DamageVisibility", plot.getDamageVisibility());
        contentValues.put("DamageQty", plot.getDamageQty());
        contentValues.put("DamageReason", plot.getDamageReason());
        contentValues.put("DamageImagePath", plot.getDamageImagePath());
        contentValues.put("QueActivity", plot.getQueActivity());
        contentValues.put("HarvestQty", plot.getHarvestQty());
        contentValues.put("HarvestResidue", plot.getHarvestResidue());
        contentValues.put("FertilizerUsed", plot.getFertilizerUsed());
        contentValues.put("FertilizerQty", plot.getFertilizerQty());
        contentValues.put("WorkHours", plot.getWorkHours());
        contentValues.put("MaleLabour", plot.getMaleLabour());
        contentValues.put("FemaleLabout", plot.getFemaleLabout());
        contentValues.put("MaleUnpaid", plot.getMaleUnpaid());
        contentValues.put("FemaleUnpaid", plot.getFemaleUnpaid());
        contentValues.put("SpecificProblemImage", plot.getSpecificProblemImage());
        contentValues.put("isSync", plot.getIsSync());
        contentValues.put("isSyncD", plot.getIsSyncD());
        contentValues.put("isSyncP", plot.getIsSyncP());
        contentValues.put("ServerQueId", plot.getServerQueId());

        // Returns the local RepeateQue row id, or -1 on failure. ServerQueId is stored as a
        // separate column, exactly as given.
        long queId = db.insert("RepeateQue", null, contentValues);
        System.out.println("## queid:" + queId);
        return queId;
    }

    public int deleteDetail(){
        db=this.getWritableDatabase();
        // A null where clause deletes every Detail row. getPhotoPath then has no row to read.
        int id = db.delete("Detail", null,null);
        return id;
    }

    public int deleteRepeateQue(){
        db=this.getWritableDatabase();
        // A null where clause deletes every RepeateQue row.
        int id = db.delete("RepeateQue", null,null);
        return id;
    }

    /**
     * This works on a copy, so the caller's values still carry the removed key when they are
     * inserted afterwards. The key match is case-sensitive: Detail passes "password" and
     * FarmerOffline passes "Password". Removing a key that is absent changes nothing.
     */
    private static String withoutField(ContentValues values, String key) {
        ContentValues copy = new ContentValues(values);
        copy.remove(key);
        return String.valueOf(copy);
    }

}
