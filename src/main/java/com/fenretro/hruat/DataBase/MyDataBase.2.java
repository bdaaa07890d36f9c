package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.fenretro.hruat.Model.Insurance;
import com.fenretro.hruat.Model.InsuranceDocuments;
import com.fenretro.hruat.Model.InsuranceProduct;
import com.fenretro.hruat.Model.InsuranceSites;

import java.util.ArrayList;

/**
 * Local SQLite store for the app's farmer, site, report and insurance records. Every public method
 * opens the database itself through the helper, so callers need nothing beyond an instance.
 */
public class MyDataBase extends SQLiteOpenHelper
{

    Cursor cursor;
    /**
     * Reassigned by every method. SQLiteOpenHelper keeps one open database and returns the same
     * handle from getReadableDatabase and getWritableDatabase once it is open for writing.
     */
    private SQLiteDatabase db;


    /**
     * Columns are read by position, in the order of CREATE TABLE InsuranceDocs: InsuranceId,
     * DocumentNo, DocumentImagePath, DocType, isSync, IFSCNo. Adding or reordering columns there
     * shifts these indexes. An empty table gives an empty list, never null.
     */
    public ArrayList<InsuranceDocuments> getAllInsuranceDocuments() {

        ArrayList<InsuranceDocuments> requests_List = new ArrayList<InsuranceDocuments>();
        db = this.getReadableDatabase();
        String selectQuery = " SELECT * FROM InsuranceDocs";

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {

            InsuranceDocuments request = new InsuranceDocuments();
            request.setInsuranceId(cursor.getInt(0));
            request.setDocumentNo(cursor.getString(1));
            request.setDocumentImagePath(cursor.getString(2));
            request.setDocType(cursor.getString(3));
            request.setIsSync(cursor.getString(4));
            request.setIFSCNo(cursor.getString(5));

            // Adding document to list
            requests_List.add(request);
        }
        return requests_List;
    }

    /**
     * Reads InsuranceProduct by position in its declared order: ProductId, SiteId, SiteName,
     * RadioButtonText, Flag1, Flag2. An empty table gives an empty list.
     */
    public ArrayList<InsuranceProduct> getAllInsuranceProducts() {

        ArrayList<InsuranceProduct> SiteInsuranceData = new ArrayList<InsuranceProduct>();
        db = this.getReadableDatabase();
        String selectQuery = " SELECT * FROM InsuranceProduct";

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {

            InsuranceProduct request = new InsuranceProduct();
            request.setProductId(cursor.getInt(0));
            request.setSiteId(cursor.getString(1));
            request.setSiteName(cursor.getString(2));
            request.setRadioButtonText(cursor.getString(3));
            request.setFlag1(cursor.getString(4));
            request.setFlag2(cursor.getString(5));

            // Adding product to list
            SiteInsuranceData.add(request);
        }
        return SiteInsuranceData;
    }

    /**
     * Never returns null. With no matching row the caller gets a fresh InsuranceDocuments with
     * whatever its constructor sets. SQLite promises no row order without ORDER BY, so when
     * several rows share a DocType the one returned is not fixed.
     */
    public InsuranceDocuments getInsuranceDocument(String docType) {

        InsuranceDocuments insurance = new InsuranceDocuments();
        db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM InsuranceDocs WHERE DocType=?";

        // docType is a String, so String.valueOf takes the Object overload and turns null into the
        // four letters "null". A null argument then matches rows holding that text, never SQL
        // NULL. The same holds for every String.valueOf argument in this class.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(docType)});
        Log.d("The query is ", selectQuery);
        // the last matching row wins
        while (cursor.moveToNext()) {

            InsuranceDocuments request = new InsuranceDocuments();
            request.setInsuranceId(cursor.getInt(0));
            request.setDocumentNo(cursor.getString(1));
            request.setDocumentImagePath(cursor.getString(2));
            request.setDocType(cursor.getString(3));
            request.setIsSync(cursor.getString(4));
            request.setIFSCNo(cursor.getString(5));

            insurance =request;
        }
        return insurance;
    }


    /**
     * Returns the new InsuranceId, because an INTEGER PRIMARY KEY column is the rowid that insert
     * reports, or -1 if the insert fails. InsuranceId is left out of the values so AUTOINCREMENT
     * assigns it.
     */
    public long insertInsurance(Insurance insurance_details) {

        db = this.getWritableDatabase();
        ContentValues values_landowner = new ContentValues();

        // Keys must match the Insurance column names in onCreate exactly. An unknown key makes
        // insert fail and return -1 instead of throwing.
        values_landowner.put("SiteId",insurance_details.getSiteId());
        values_landowner.put("isLandOwner", insurance_details.getisLandOwner());
        values_landowner.put("FirstName", insurance_details.getFirstName() );
        values_landowner.put("LastName", insurance_details.getLastName());
        values_landowner.put("Gender", insurance_details.getGender());
        values_landowner.put("Age", insurance_details.getAge());
        values_landowner.put("Caste",insurance_details.getCaste());
        values_landowner.put("MobileNo", insurance_details.getMobileNo());
        values_landowner.put("PaymentMode",insurance_details.getPaymentMode());
        values_landowner.put("Discount", insurance_details.getDiscount());
        values_landowner.put("TotalAmount", insurance_details.getTotalAmount());
        values_landowner.put("isSync", insurance_details.getisSync());
        // Inserting Row

        long QuestionId = db.insert("Insurance", null, values_landowner);
        // QuestionId is -1 when the insert failed. It is printed and returned unchanged.
        System.out.println("## queid Insurance id :" + QuestionId);
        return QuestionId;
    }

    // updates the most recently inserted insurance row
    public void updateInsurance(String Discount, String PaymentMode,String TotalAmount) {

        db = this.getWritableDatabase();
        // The subquery picks the newest row by MAX(InsuranceId). On an empty table MAX is NULL,
        // the WHERE matches nothing, and the call changes no rows without raising an error.
        db.execSQL("update Insurance set Discount=?,PaymentMode=?,TotalAmount= ?"
                + " where InsuranceId= (Select Max(InsuranceId) from Insurance)",
                new Object[]{String.valueOf(Discount), String.valueOf(PaymentMode), String.valueOf(TotalAmount)});

    }


    /**
     * An aggregate query always yields exactly one row, so moveToFirst succeeds even on an empty
     * table. The NULL maximum then reads as 0 through Android's SQLite cursor. Since AUTOINCREMENT
     * ids start at 1, 0 means no insurance row exists or an SQLiteException was caught and logged.
     */
    public int getMAXInsurance() {


        db = this.getReadableDatabase();
        int insuranceId = 0;

        try {

            String selectQuery = "Select Max(InsuranceId) from Insurance";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null)
                if (cursor.moveToFirst()) {

                    insuranceId = cursor.getInt(0);

                }
        } catch (SQLiteException e) {

            // Only SQLiteException is caught here, and the result stays 0.
            Log.e("", "Get Last" + e);

        }

        return insuranceId;
    }

    /**
     * Column 0, InsuranceSiteId, is skipped. Indexes 1 to 4 are InsertId, InsuranceId, SiteId and
     * SiteName, in the order InsuranceSites declares them.
     */
    public ArrayList<InsuranceSites> getAllInsuranceSites() {

        ArrayList<InsuranceSites> insurance_site = new ArrayList<InsuranceSites>();
        db = this.getReadableDatabase();
        String selectQuery = " SELECT * FROM InsuranceSites";

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // looping through all rows and adding to list
        while (cursor.moveToNext()) {

            InsuranceSites request = new InsuranceSites();
            request.setInsertId(cursor.getString(1));
            request.setInsuranceId(cursor.getInt(2));
            request.setSiteId(cursor.getString(3));
            request.setsiteName(cursor.getString(4));
            // Adding site to list
            insurance_site.add(request);
        }
        return insurance_site;
    }

    /**
     * Removes every row, but the AUTOINCREMENT counter survives, so new InsuranceSiteId values
     * continue above the old ones.
     */
    public void deleteInsuredSite() {
        db = this.getWritableDatabase();
        db.delete("InsuranceSites",null,null);
    }
    /**
     * Matches InsertId as text, which is how the column is declared. No error is raised when
     * nothing matches.
     */
    public void deleteInsuredSiteusingInsert(String insertid) {
        db = this.getWritableDatabase();
        db.delete("InsuranceSites", "InsertId = ?", new String[]{String.valueOf(insertid)});
    }


    // returns the most recently inserted insurance row
    public Insurance getInsurance() {

        // With an empty Insurance table the loop never runs, and a blank Insurance is returned
        // rather than null. The subquery matches at most one id, so the loop body runs once at
        // most.
        Insurance insurance = new Insurance();
        db = this.getReadableDatabase();
        String selectQuery = " SELECT * FROM Insurance where InsuranceId = (Select Max(InsuranceId) from Insurance)";

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            insurance.setInsuranceId(cursor.getInt(0));
            insurance.setSiteId(cursor.getString(1));
            insurance.setisLandOwner(cursor.getString(2));
            insurance.setFirstName(cursor.getString(3));
            insurance.setLastName(cursor.getString(4));
            insurance.setGender(cursor.getString(5));
            insurance.setAge(cursor.getString(6));
            insurance.setCaste(cursor.getString(7));
            insurance.setMobileNo(cursor.getString(8));
            insurance.setDiscount(cursor.getString(9));
            insurance.setPaymentMode(cursor.getString(10));
            insurance.setTotalAmount(cursor.getString(11));
            insurance.setisSync(cursor.getString(12));
        }
        return insurance;
    }


    /**
     * Touches only GrowthStage rows whose siteId is the text '1'. Rows for every other site keep
     * their growthstatus.
     */
    public void update_growthStage() {

        db = this.getWritableDatabase();
        db.execSQL("update GrowthStage set growthstatus='0' where siteId='1'");
    }

    /**
     * Same rule as update_growthStage: only ReportDamage rows with siteId '1' are reset.
     */
    public void update_reportDamage() {

        db = this.getWritableDatabase();
        db.execSQL("update ReportDamage set damagestatus='0' where siteId='1'");
    }

    /**
     * Same rule: only InputReport rows with siteId '1' are reset.
     */
    public void update_inputReport() {

        db = this.getWritableDatabase();
        db.execSQL("update InputReport set inputstatus='0' where siteId='1'");
    }

    /**
     * Runs only when the database file does not yet exist, so edits to these statements do not
     * reach a database that was already created. Almost every column is TEXT, so numbers such as
     * Age or TotalAmount are stored and read as strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_TABLE_SITEBOUNDARYCHECK = "CREATE TABLE SiteBoundaryCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId TEXT," +
                "IsSiteBoundaryTaken TEXT,Flag TEXT)";
        db.execSQL(CREATE_TABLE_SITEBOUNDARYCHECK);

        String CREATE_TABLE_OFFLINESITEBOUNDARY = "CREATE TABLE SiteBoundaryOffline(BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,"
                + "EastImagePath TEXT,EastLat TEXT,EastLong TEXT,"
                + "SouthImagePath TEXT,SouthLat TEXT,SouthLong TEXT,"
                + "WestImagePath TEXT,WestLat TEXT,WestLong TEXT,"
                + "NorthImagePath TEXT,NorthLat TEXT,NorthLong TEXT,"
                + "FirstPointImagePath TEXT,FirstPointLat TEXT,FirstPointLong TEXT,"
                + "SecondPointImagePath TEXT,SecondPointLat TEXT,SecondPointLong TEXT,"
                + "CurrentSeason TEXT,SeasonDetails TEXT,Flag TEXT)";
        db.execSQL(CREATE_TABLE_OFFLINESITEBOUNDARY);

        String CREATE_TABLE_FARMER = "CREATE TABLE Farmer(FarmerID TEXT,FirstName TEXT,LastName TEXT,"
                + "FatherFirstName TEXT,FatherLastName TEXT,Gender TEXT,Age TEXT,EducationID TEXT,CasteID TEXT,"
                + "Farmer_photographPath TEXT,Country TEXT,StateID TEXT,DistrictID TEXT,BlockID TEXT,"
                + "PanchayathID TEXT,VillageID TEXT,StateName TEXT,DistrictName TEXT,BlockName TEXT,"
                + "Panchayath TEXT,Village TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,"
                + "IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalAcres TEXT,Crop TEXT,"
                + "PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,"
                + "IsActive TEXT,IsAdviceEligible TEXT,CurrentSeason TEXT, SeasonDetails TEXT,TokenID TEXT,"
                + "Flag TEXT,Flag1 TEXT)";

        db.execSQL(CREATE_TABLE_FARMER);


        //For Offline Farmer Registration
        String CREATE_TABLE_FARMEROFFLINE = "CREATE TABLE FarmerOffline(UniqueId TEXT,FirstName TEXT,"
                + "FatherName TEXT,Gender TEXT,"
                + "Age TEXT,EducationId TEXT,"
                + "Farmer_photographPath TEXT,Country TEXT,"
                + "RegionID TEXT,ZoneID TEXT,"
                + "WoredaID TEXT,KebeleID TEXT,"
                + "MainPhoneNumber TEXT,ContactNumber TEXT,"
                + "LanguageId TEXT,IMEI TEXT,"
                + "ApkVersion TEXT,Username TEXT,"
                + "Password TEXT,TotalHectares TEXT,"
                + "Crop TEXT,InsuredCrop TEXT ,PromoCode"
                + " TEXT,AgentID TEXT,WeatherStation"
                + " TEXT,CreatedDateTime TEXT,ModifiedDateTime"
                + " TEXT,IsActive TEXT,Flag"
                + " TEXT,Flag1 TEXT)";

        db.execSQL(CREATE_TABLE_FARMEROFFLINE);


        // SITE DETAILS TABLE
        String CREATE_TABLE_OFFLINESITE = "CREATE TABLE siteoffline(SiteId TEXT,"
                + "FarmerId TEXT,"
                + "SiteName TEXT,CropId TEXT,"
                + "CropName TEXT,"
                + "SowingDate TEXT,SeedVarietyId TEXT,"
                + "TypicalYield TEXT,"
                + "TypicalYieldUnits TEXT,ExpectedYield TEXT,"
                + "ExpectedYieldUnits TEXT,"
                + "SoilTypeId TEXT,SoilTypeOthers TEXT,"
                + "IrrigationTypeId TEXT,"
                + "DrainageTypeId TEXT,SoilFertilityTypeId TEXT,"
                + "ErosionTypeId TEXT,"
                + "Latitude TEXT,Longitude TEXT,"
                + "CreatedDateTime TEXT,"
                + "ModifiedDateTime TEXT,InitialImagePath TEXT,"
                + "IsInitialImageRetaken TEXT,"
                + "InitialImageRetakenOn TEXT,IsActive TEXT,"
                + "IsApproved TEXT,"
                + "DueDate TEXT,ApproveComment TEXT,"
                + "ApproverId TEXT,"
                + "ApprovedOn TEXT,Direction TEXT,"
                + "CurrentSeason TEXT,"
                + "SeasonDetails TEXT,Month TEXT,"
                + "TotalCount INTEGER,"
                + "CurrentCount INTEGER)";

        db.execSQL(CREATE_TABLE_OFFLINESITE);


        String CREATE_TABLE_AGENTLOGIN = "CREATE TABLE AgentLogin("
                + "AgentId TEXT,AgentName"
                + " TEXT,AgentMobileNumber TEXT,"
                + "AgentEmail TEXT,Flag"
                + " TEXT)";

        db.execSQL(CREATE_TABLE_AGENTLOGIN);

        String CREATE_TABLE_DETAIL = "CREATE TABLE Detail(user_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,"
                + "password TEXT,mobileNo TEXT,"
                + "farmarName TEXT,sex TEXT,"
                + "calender TEXT,fatherName TEXT,"
                + "aadharPhoto TEXT,address TEXT,"
                + "village TEXT,block TEXT,"
                + "state TEXT,district TEXT,"
                + "accountNo TEXT,confirmAccountNo TEXT,"
                + "accountHolderName TEXT,casteCategory TEXT,"
                + "landInAcres TEXT,mainOccupation TEXT,"
                + "secondaryOccupation TEXT,educationCompleted TEXT,"
                + "yearOfExperience TEXT,maritalStatus TEXT,"
                + "cellPhoneProvider TEXT,chequePhoto TEXT,"
                + "mainOccupationOption TEXT,secondOccupationOption TEXT)";


        db.execSQL(CREATE_TABLE_DETAIL);
        String CREATE_TABLE_SITE = "CREATE TABLE Site(site_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, site_user_id INTEGER,"
                + " site_name TEXT,site_lat TEXT,"
                + "site_long TEXT,site_photo_path TEXT,"
                + "id_plot INTEGER ,"
                + "IsActive TEXT ,"
                + "IsActiveComment TEXT ,"
                + "IsActiveDisplay TEXT,"
                + " IsActiveUserID TEXT ,"
                + "InitialPictureApproved TEXT ,"
                + "InitialPictureApprovedComment TEXT ,"
                + "InitialPictureApprovedDisplay TEXT ,"
                + "InitialPictureApprovedUserID TEXT ,"
                + "rcdCreatedDateTime TEXT ,"
                + "rcdModifiedDateTime TEXT ,"
                + "ServerID TEXT ,"
                + "Server_siteid TEXT ,"
                + "isSynch TEXT,OriginalImage TEXT)";

        db.execSQL(CREATE_TABLE_SITE);

        String CREATE_TABLE_REPSYNC = "CREATE TABLE RepSync(SiteId TEXT,AdviceCheck TEXT,"
                + "Flag1 TEXT,"
                + "Flag2 TEXT,"
                + "Flag3 TEXT)";

        db.execSQL(CREATE_TABLE_REPSYNC);


        String CREATE_TABLE_ADVICENOTIREADSTATUS = "CREATE TABLE AdviceNotiReadStatus(id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ImageId TEXT,"
                + "ImageType TEXT)";

        db.execSQL(CREATE_TABLE_ADVICENOTIREADSTATUS);

        String CREATE_TABLE_REPEATEQUE = "CREATE TABLE RepeateQue(queId"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text,"
                + "QueDate text,growthstage text,"
                + "YieldExpectation text,DamagedCrop text,"
                + "DamageVisibility text,"
                + "DamageQty text,"
                + "DamageReason text,DamageImagePath text,"
                + "QueActivity text,"
                + "HarvestQty text,HarvestResidue text,"
                + "FertilizerUsed text,"
                + "FertilizerQty text,WorkHours text,"
                + "MaleLabour text,"
                + "FemaleLabout text, MaleUnpaid text,"
                + "FemaleUnpaid text,"
                + "SpecificProblemImage text,"
                + "isSync text,"
                + "isSyncD text,"
                + "isSyncP text,"
                + "ServerQueId text)";

        db.execSQL(CREATE_TABLE_REPEATEQUE);


        String CREATE_ADVICE_ELIGABLE_CHECK = "CREATE TABLE AdviceEligableCheck(id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "UniqueId TEXT,"
                + "AdviceEligable TEXT)";

        db.execSQL(CREATE_ADVICE_ELIGABLE_CHECK);

        // Create Advice Notification table
        String CREATE_TABLE_ADVICENOTIFICATION = "CREATE TABLE AdviceNotification(id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"

                + "UniqueId TEXT,AdviceAudioPath"
                + " TEXT,NotificationDate TEXT,"
                + "NotificationMessage TEXT,Title TEXT,"
                + "AdviceImagePath TEXT,"
                + "ImageId TEXT,"
                + "NotificationDateRecieved TEXT,"
                + "ImageType TEXT,"
                + " ReadStatus TEXt,"
                + " Flag1 TEXT,"
                + " Flag2 TEXT)";

        db.execSQL(CREATE_TABLE_ADVICENOTIFICATION);


        String CREATE_TABLE_PLOT = "CREATE TABLE Plot(plot_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,plot_user_id"
                + " INTEGER,plot_name TEXT,"
                + " plot_size INTEGER, plot_alert TEXT,"
                + " plot_Product TEXT ,sowingdate TEXT ,"
                + "sowedseed TEXT ,sowingqty TEXT ,"
                + "IsMachineryUsed TEXT ,"
                + "MachineryUsage TEXT ,YieldExpectation TEXT ,"
                + "PlotStatus TEXT ,WalkingDistance TEXT ,"
                + "soiltype TEXT ,"
                + "drainagetype TEXT ,croplastseason TEXT ,"
                + "lastharvest TEXT ,"
                + "lastresidue TEXT ,ProductivityRabi TEXT ,"
                + "ServerID TEXT ,isSynch TEXT "
                + ")";

        db.execSQL(CREATE_TABLE_PLOT);

        String CREATE_TABLE_REPEAT_IMAGE = "CREATE TABLE Repeatimage(imageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, " +
                "plotid text,imageurl text,isSync text)";

        db.execSQL(CREATE_TABLE_REPEAT_IMAGE);

        String CREATE_TABLE_CROP_TYPE = "CREATE TABLE CROPTYPE(UniqueUserId TEXT,QuestionOne TEXT,"
                + "CropName TEXT,QuestionTwo TEXT,"
                + "QuestionThree TEXT,AnswerOne TEXT,"
                + "AnswerTwo TEXT,AnswerThree TEXT,"
                + "CreatedDateTime TEXT)";

        db.execSQL(CREATE_TABLE_CROP_TYPE);

        String CREATE_TABLE_RETAKE_INTIAL_IMAGE = "CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, " +
                "Flag1 TEXT, Flag2 TEXT)";

        db.execSQL(CREATE_TABLE_RETAKE_INTIAL_IMAGE);
        ///Growth Stage

        String CREATE_GROWTH_STAGE = "CREATE TABLE GrowthStage(growthid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, "
                + "userid text,"
                + "growthstatus text,"
                + " growthanswer text)";

        db.execSQL(CREATE_GROWTH_STAGE);
        ///Report damage

        String CREATE_REPORT_DAMAGE = "CREATE TABLE ReportDamage(damageid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, "
                + "userid text,"
                + "damagestatus text,"
                + "damageimagepath text,"
                + " damageanswers text, "
                + "yieldrange text)";
        db.execSQL(CREATE_REPORT_DAMAGE);
        ///Input report

        String CREATE_INPUT_REPORT = "CREATE TABLE InputReport(inputid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, "
                + "userid text,"
                + "inputstatus text,"
                + "inputimagepath text,"
                + " inputanswers text, "
                + "totalamount text)";

        db.execSQL(CREATE_INPUT_REPORT);


        String CREATE_TABLE_ADVICE_INSERT_OFFLINE = "CREATE TABLE AdviceInsert(AdviceId"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,"
                + "RepeatId TEXT,ReceivedAudioPath TEXT,"
                + "RecievedComment TEXT,CreatedDate TEXT,"
                + "ModifiedDate TEXT,"
                + "DamageImage1 TEXT,"
                + "DamageImage2 TEXT,"
                + "DamageImage3 TEXT,"
                + "DamageImage4 TEXT,"
                + "DamageImage5 TEXT,"
                + "isSynch TEXT,"
                + "Latitude TEXT,"
                + "Longitude)";

        db.execSQL(CREATE_TABLE_ADVICE_INSERT_OFFLINE);

        String CREATE_TABLE_GROWTH_ANSWERS = "CREATE TABLE GrowthAnswerNew(growthAnswerId INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, "
                + "userid text,"
                + "growthanswer text,"
                + "answerstrike text, "
                + "flag1 text, "
                + "flag2 text)";

        db.execSQL(CREATE_TABLE_GROWTH_ANSWERS);


        /** Insurance Table Creation **/
        String CREATE_TABLE_INSURANCE = "CREATE TABLE Insurance(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,isLandOwner TEXT,FirstName TEXT,LastName TEXT, "+
                "Gender TEXT, Age TEXT, Caste TEXT,MobileNo TEXT,PaymentMode TEXT,Discount TEXT,TotalAmount TEXT,isSync TEXT)";
        // AUTOINCREMENT keeps ids rising and never reuses one, even after deletes. This is what
        // lets MAX(InsuranceId) elsewhere in this class stand for the newest row.
        db.execSQL(CREATE_TABLE_INSURANCE);


        String CREATE_TABLE_INSURANCE_SITES = "CREATE TABLE InsuranceSites(InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,InsertId TEXT,InsuranceId" +
                " INTEGER,SiteId TEXT,SiteName TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_SITES);

        String CREATE_TABLE_INSURANCE_DOCS = "CREATE TABLE InsuranceDocs(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,DocumentNo TEXT,DocumentImagePath TEXT,DocType TEXT,"+
                "isSync TEXT, IFSCNo TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_DOCS);


        /**
         * Creating New Site Table
         */
        String CREATE_TABLE_SITE_SYNC = "CREATE TABLE sitesyncnew(SiteId"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,"
                + "SiteName TEXT,CropId TEXT,"
                + "CropName TEXT,"
                + "SowingDate TEXT,SeedVarietyId TEXT,"
                + "TypicalYield TEXT,"
                + "TypicalYieldUnits TEXT,ExpectedYield TEXT,"
                + "ExpectedYieldUnits TEXT,"
                + "SoilTypeId TEXT,SoilTypeOthers TEXT,"
                + "IrrigationTypeId TEXT,"
                + "DrainageTypeId TEXT,SoilFertilityTypeId TEXT,"
                + "ErosionTypeId TEXT,"
                + "Latitude TEXT,Longitude TEXT,"
                + "CreatedDateTime TEXT,"
                + "ModifiedDateTime TEXT,InitialImagePath TEXT,"
                + "IsInitialImageRetaken TEXT,"
                + "InitialImageRetakenOn TEXT,IsActive TEXT,"
                + "IsApproved TEXT,"
                + "DueDate TEXT,ApproveComment TEXT,"
                + "ApproverId TEXT,"
                + "ApprovedOn TEXT,Direction TEXT,"
                + "CurrentSeason TEXT,"
                + "SeasonDetails TEXT,SeedVarietyOthers TEXT)";

        db.execSQL(CREATE_TABLE_SITE_SYNC);


        String CREATE_TABLE_INSURANCE_PAN = "CREATE TABLE InsurancePan(InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,PanNumber TEXT,PanPath TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_PAN);

        String CREATE_TABLE_REPEATPIC_OFFLINE = "CREATE TABLE RepeatPicOffline(RepeatId"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT," +
                "SiteId Text,SiteName TEXT,"
                + "GrowthAnswer1 TEXT,InputAnswer1 TEXT,"
                + "InputAnswer2 TEXT,DamageAnswer1 TEXT,"
                + "DamageAnswer2 TEXT,CreatedDateTime TEXT,"
                + "LastModifiedDate TEXT,NextDueOn TEXT,"
                + "ImagePath1 TEXT,ImagePath2 TEXT,"
                + "ImagePath3 TEXT,ImagePath4 TEXT,"
                + "ImagePath5 TEXT,ImagePath6 TEXT,"
                + "AgentId TEXT,isSynch TEXT,"
                + "Latitude TEXT,Longitude TEXT)";
        db.execSQL(CREATE_TABLE_REPEATPIC_OFFLINE);

        /**
         * Insurance Product Table Creation start
         */
        String CREATE_TABLE_INSURANCE_PRODUCTS = "CREATE TABLE InsuranceProduct(ProductId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,"
                +"SiteName TEXT,RadioButtonText TEXT,"+
                "Flag1 TEXT, Flag2 TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_PRODUCTS);
        /**
         * Insurance Product Table Creation End
         */

        String CREATE_OFFLINE_SITE_IMAGE = "CREATE TABLE OfflineImage(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueID TEXT, "
                +"SiteId text,ImagePath text,"+
                "Flag text)";
        db.execSQL(CREATE_OFFLINE_SITE_IMAGE);

        db.execSQL("PRAGMA foreign_keys=ON");
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);

        // foreign_keys is a per-connection setting that SQLite does not store in the file, so it
        // has to be set again on every open. Only writable connections get it.
        if (!db.isReadOnly())
        {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }

    }


    /**
     * The selected SiteId text is read back with getInt, so SQLite turns it into a number: a
     * SiteId of "12" gives 12, while "0" or text with no leading digits gives 0. A result of 0
     * therefore looks the same as no matching row or a caught SQLiteException.
     */
    public int getVerifyInsuranceProduct(String siteId) {
        Cursor cursor =null;
        db = this.getWritableDatabase();
        int results = 0;
        try {

            String selectQuery = "SELECT SiteId FROM InsuranceProduct where SiteId=?";

            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(siteId)});
            if (cursor != null)
                if (cursor.moveToFirst()) {

                    results = cursor.getInt(0);

                }
        } catch (SQLiteException e) {

            results = 0;

        }
        return results;

    }

    /**
     * Every row with this SiteId gets the new RadioButtonText. No row is inserted when none
     * matches.
     */
    public void updateInsuranceProduct(String siteId, String RadioButtonText) {

        db = this.getWritableDatabase();
        db.execSQL("update InsuranceProduct set RadioButtonText=?"
                + " where SiteId=?", new Object[]{String.valueOf(RadioButtonText), String.valueOf(siteId)});
    }


    // update farmer photo based on FarmerID
    public void update_farmerphoto(String farmerphotopath, String farmerId) {

        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Farmer_photographPath=?"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerphotopath), String.valueOf(farmerId)});

    }

    // mark farmer metadata as done based on FarmerID
    public void update_MetaDataFlag(String farmerId) {

        db = this.getWritableDatabase();
        // Flag is set to the text '1', not the integer 1, so readers must compare against the
        // string.
        db.execSQL("update Farmer set Flag =" + "'1'"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerId)});

    }
    // store the available-space value in Flag1 based on FarmerID
    public void updateMBAvailable(String n, String farmerId) {

        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Flag1 =?"
                + "  where FarmerID=?", new Object[]{String.valueOf(n), String.valueOf(farmerId)});

    }
    // store the API version in WeatherStation based on FarmerID
    public void updateApiVersion(int apiVersion, String farmerId) {

        db = this.getWritableDatabase();
        // apiVersion is an int, so it is joined into the SQL inside quotes and stored as text. An
        // apiVersion of 29 becomes '29' in WeatherStation.
        db.execSQL("update Farmer set WeatherStation =" + "'"+apiVersion+"'"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerId)});

    }

    /**
     * Returns how many rows were removed. The null where clause deletes all of them.
     */
    public int deleteInsuranceProduct() {
        db = this.getWritableDatabase();
        return db.delete("InsuranceProduct",null,null);
    }

    /**
     * No error when no row has this SiteId.
     */
    public void deleteInsuranceProductBasedOnId(String SiteId) {
        db = this.getWritableDatabase();
        String selectQuery = "DELETE FROM InsuranceProduct where SiteId=?";
        db.execSQL(selectQuery, new Object[]{String.valueOf(SiteId)});
    }

}
