package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper for the app's local SQLite store. Each CREATE_TABLE_* constant is a full DDL
 * statement, and the column-name constants must match the spellings in those statements exactly.
 */
public class MyDataBase extends SQLiteOpenHelper {
    private static final String AADHAR_PHOTO = "aadharPhoto";
    private static final String ACCOUNT_HOLDER_NAME = "accountHolderName";
    private static final String ACCOUNT_NO = "accountNo";
    private static final String ADDRESS = "address";
    private static final String BLOCK = "block";
    private static final String CALENDER = "calender";
    private static final String CASTE_CATEGORY = "casteCategory";
    private static final String CELL_PHONE_PROVIDER = "cellPhoneProvider";
    private static final String CHEQUE_PHOTO = "chequePhoto";
    private static final String CONFIRM_ACCOUNT_NO = "confirmAccountNo";
    /**
     * Of the tables declared here, only the ones with an INTEGER PRIMARY KEY AUTOINCREMENT column
     * get an id from SQLite. The others accept duplicate rows and can be addressed only by rowid
     * or by matching column values.
     */
    private static final String CREATE_TABLE_ADVICE_ELIGABLE = "CREATE TABLE AdviceEligableCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceEligable TEXT)";
    private static final String CREATE_TABLE_ADVICE_INSERT = "CREATE TABLE AdviceInsert(AdviceId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,RepeatId TEXT,ReceivedAudioPath TEXT,RecievedComment TEXT,CreatedDate TEXT,ModifiedDate TEXT,DamageImage1 TEXT,DamageImage2 TEXT,DamageImage3 TEXT,DamageImage4 TEXT,DamageImage5 TEXT,isSynch TEXT,Latitude TEXT,Longitude)";
    private static final String CREATE_TABLE_ADVICE_NOIFICATION_READ_STATUS = "CREATE TABLE AdviceNotiReadStatus(id INTEGER PRIMARY KEY AUTOINCREMENT,ImageId TEXT,ImageType TEXT)";
    private static final String CREATE_TABLE_ADVICE_NOTIFICATION = "CREATE TABLE AdviceNotification(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceAudioPath TEXT,NotificationDate TEXT,NotificationMessage TEXT,Title TEXT,AdviceImagePath TEXT,ImageId TEXT,NotificationDateRecieved TEXT,ImageType TEXT, ReadStatus TEXt, Flag1 TEXT, Flag2 TEXT)";
    /**
     * This table has no primary key and no unique constraint, so inserting the same agent twice
     * keeps both rows.
     */
    private static final String CREATE_TABLE_AGENTLOGIN = "CREATE TABLE AgentLogin(AgentId TEXT,AgentName TEXT,AgentMobileNumber TEXT,AgentEmail TEXT,Flag TEXT)";
    private static final String CREATE_TABLE_CROPTYPE = "CREATE TABLE CROPTYPE(UniqueUserId TEXT,QuestionOne TEXT,CropName TEXT,QuestionTwo TEXT,QuestionThree TEXT,AnswerOne TEXT,AnswerTwo TEXT,AnswerThree TEXT,CreatedDateTime TEXT)";
    private static final String CREATE_TABLE_DETAIL = "CREATE TABLE Detail(user_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,password TEXT,mobileNo TEXT,farmarName TEXT,sex TEXT,calender TEXT,fatherName TEXT,aadharPhoto TEXT,address TEXT,village TEXT,block TEXT,state TEXT,district TEXT,accountNo TEXT,confirmAccountNo TEXT,accountHolderName TEXT,casteCategory TEXT,landInAcres TEXT,mainOccupation TEXT,secondaryOccupation TEXT,educationCompleted TEXT,yearOfExperience TEXT,maritalStatus TEXT,cellPhoneProvider TEXT,chequePhoto TEXT,mainOccupationOption TEXT,secondOccupationOption TEXT)";
    private static final String CREATE_TABLE_FARMER = "CREATE TABLE Farmer(FarmerID TEXT,FirstName TEXT,LastName TEXT,FatherFirstName TEXT,FatherLastName TEXT,Gender TEXT,Age TEXT,EducationID TEXT,CasteID TEXT,Farmer_photographPath TEXT,Country TEXT,StateID TEXT,DistrictID TEXT,BlockID TEXT,PanchayathID TEXT,VillageID TEXT,StateName TEXT,DistrictName TEXT,BlockName TEXT,Panchayath TEXT,Village TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalAcres TEXT,Crop TEXT,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,IsAdviceEligible TEXT,CurrentSeason TEXT, SeasonDetails TEXT,TokenID TEXT,Flag TEXT,Flag1 TEXT)";
    private static final String CREATE_TABLE_FARMER_OFFLINE = "CREATE TABLE FarmerOffline(UniqueId TEXT,FirstName TEXT,FatherName TEXT,Gender TEXT,Age TEXT,EducationId TEXT,Farmer_photographPath TEXT,Country TEXT,RegionID TEXT,ZoneID TEXT,WoredaID TEXT,KebeleID TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalHectares TEXT,Crop TEXT,InsuredCrop TEXT ,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,Flag TEXT,Flag1 TEXT)";
    private static final String CREATE_TABLE_GROWTH_ANSWER = "CREATE TABLE GrowthAnswerNew(growthAnswerId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthanswer text,answerstrike text, flag1 text, flag2 text)";
    private static final String CREATE_TABLE_GROWTH_STAGE = "CREATE TABLE GrowthStage(growthid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthstatus text, growthanswer text)";
    private static final String CREATE_TABLE_IMAGE = "CREATE TABLE OfflineImage(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueID TEXT, SiteId text,ImagePath text,Flag text)";
    private static final String CREATE_TABLE_INPUT_REPORT = "CREATE TABLE InputReport(inputid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,inputstatus text,inputimagepath text, inputanswers text, totalamount text)";
    private static final String CREATE_TABLE_INSURANCE = "CREATE TABLE Insurance(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,isLandOwner TEXT,FirstName TEXT,LastName TEXT, Gender TEXT, Age TEXT, Caste TEXT,MobileNo TEXT,PaymentMode TEXT,Discount TEXT,TotalAmount TEXT,isSync TEXT)";
    private static final String CREATE_TABLE_INSURANCEPRODUCT = "CREATE TABLE InsuranceProduct(ProductId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,SiteName TEXT,RadioButtonText TEXT,Flag1 TEXT, Flag2 TEXT)";
    private static final String CREATE_TABLE_INSURANCE_DOCS = "CREATE TABLE InsuranceDocs(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,DocumentNo TEXT,DocumentImagePath TEXT,DocType TEXT,isSync TEXT, IFSCNo TEXT)";
    private static final String CREATE_TABLE_INSURANCE_PAN = "CREATE TABLE InsurancePan(InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,PanNumber TEXT,PanPath TEXT)";
    /**
     * InsuranceId is a plain INTEGER with no FOREIGN KEY clause. SQLite does not check that it
     * names an existing Insurance row, and deleting that row leaves these site rows in place.
     */
    private static final String CREATE_TABLE_INSURANCE_SITE = "CREATE TABLE InsuranceSites(InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,InsertId TEXT,InsuranceId INTEGER,SiteId TEXT,SiteName TEXT)";
    private static final String CREATE_TABLE_PlOT = "CREATE TABLE Plot(plot_id INTEGER PRIMARY KEY AUTOINCREMENT,plot_user_id INTEGER,plot_name TEXT, plot_size INTEGER, plot_alert TEXT, plot_Product TEXT ,sowingdate TEXT ,sowedseed TEXT ,sowingqty TEXT ,IsMachineryUsed TEXT ,MachineryUsage TEXT ,YieldExpectation TEXT ,PlotStatus TEXT ,WalkingDistance TEXT ,soiltype TEXT ,drainagetype TEXT ,croplastseason TEXT ,lastharvest TEXT ,lastresidue TEXT ,ProductivityRabi TEXT ,ServerID TEXT ,isSynch TEXT )";
    private static final String CREATE_TABLE_REPEATEQUE = "CREATE TABLE RepeateQue(queId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text,QueDate text,growthstage text,YieldExpectation text,DamagedCrop text,DamageVisibility text,DamageQty text,DamageReason text,DamageImagePath text,QueActivity text,HarvestQty text,HarvestResidue text,FertilizerUsed text,FertilizerQty text,WorkHours text,MaleLabour text,FemaleLabout text, MaleUnpaid text,FemaleUnpaid text,SpecificProblemImage text,isSync text,isSyncD text,isSyncP text,ServerQueId text)";
    private static final String CREATE_TABLE_REPEATEQUE_IMAGES = "CREATE TABLE Repeatimage(imageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text,imageurl text,isSync text)";
    private static final String CREATE_TABLE_REPEATEQUE_NEW_REPEAT = "CREATE TABLE RepeatPicOffline(RepeatId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,SiteName TEXT,GrowthAnswer1 TEXT,InputAnswer1 TEXT,InputAnswer2 TEXT,DamageAnswer1 TEXT,DamageAnswer2 TEXT,CreatedDateTime TEXT,LastModifiedDate TEXT,NextDueOn TEXT,ImagePath1 TEXT,ImagePath2 TEXT,ImagePath3 TEXT,ImagePath4 TEXT,ImagePath5 TEXT,ImagePath6 TEXT,AgentId TEXT,isSynch TEXT,Latitude TEXT,Longitude TEXT)";
    private static final String CREATE_TABLE_REPORT_DAMAGE = "CREATE TABLE ReportDamage(damageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,damagestatus text,damageimagepath text, damageanswers text, yieldrange text)";
    private static final String CREATE_TABLE_REPSYNC = "CREATE TABLE RepSync(SiteId TEXT,AdviceCheck TEXT,Flag1 TEXT,Flag2 TEXT,Flag3 TEXT)";
    private static final String CREATE_TABLE_RETAKE_INITIAL_IMAGE = "CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, Flag1 TEXT, Flag2 TEXT)";
    private static final String CREATE_TABLE_SITE = "CREATE TABLE Site(site_id INTEGER PRIMARY KEY AUTOINCREMENT, site_user_id INTEGER, site_name TEXT,site_lat TEXT,site_long TEXT,site_photo_path TEXT,id_plot INTEGER ,IsActive TEXT ,IsActiveComment TEXT ,IsActiveDisplay TEXT, IsActiveUserID TEXT ,InitialPictureApproved TEXT ,InitialPictureApprovedComment TEXT ,InitialPictureApprovedDisplay TEXT ,InitialPictureApprovedUserID TEXT ,rcdCreatedDateTime TEXT ,rcdModifiedDateTime TEXT ,ServerID TEXT ,Server_siteid TEXT ,isSynch TEXT,OriginalImage TEXT)";
    private static final String CREATE_TABLE_SITEBOUNDARY = "CREATE TABLE SiteBoundaryOffline(BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,EastImagePath TEXT,EastLat TEXT,EastLong TEXT,SouthImagePath TEXT,SouthLat TEXT,SouthLong TEXT,WestImagePath TEXT,WestLat TEXT,WestLong TEXT,NorthImagePath TEXT,NorthLat TEXT,NorthLong TEXT,FirstPointImagePath TEXT,FirstPointLat TEXT,FirstPointLong TEXT,SecondPointImagePath TEXT,SecondPointLat TEXT,SecondPointLong TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Flag TEXT)";
    /**
     * SiteId here is caller-supplied TEXT with no key. In sitesyncnew below, SiteId is generated
     * by SQLite, so ids from the two tables are not interchangeable.
     */
    private static final String CREATE_TABLE_SITEOFFLINE = "CREATE TABLE siteoffline(SiteId TEXT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Month TEXT,TotalCount INTEGER,CurrentCount INTEGER)";
    private static final String CREATE_TABLE_SITE_BOUNDARY_CHECK = "CREATE TABLE SiteBoundaryCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId TEXT,IsSiteBoundaryTaken TEXT,Flag TEXT)";
    /**
     * SiteId is an INTEGER PRIMARY KEY, so it aliases the rowid. The value returned by insert() on
     * this table is the new SiteId.
     */
    private static final String CREATE_TABLE_SITE_SYNC = "CREATE TABLE sitesyncnew(SiteId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,SeedVarietyOthers TEXT)";
    private static final String CREATE_TABLE_TABLE_GROWTH_VALUE = "CREATE TABLE GrowthValue(site_id TEXT,user_id TEXT,growth_answer TEXT,original_growth TEXT,answer_strike TEXT,flag1 TEXT,flag2 TEXT)";
    private static final String DISTRICT = "district";
    private static final String EDUCATION_COMPLETED = "educationCompleted";
    private static final String FARMAR_NAME = "farmarName";
    private static final String FATHER_NAME = "fatherName";

    /**
     * Public static mutable fields like this one are shared by every MyDataBase instance and every
     * thread, and nothing here synchronizes access to them.
     */
    public static long FarmerOffline;

    private static final String GROWTH_ANSWER = "growth_answer";
    private static final String GROWTH_ANS_STRIKE = "answer_strike";
    private static final String GROWTH_FLAG1 = "flag1";
    private static final String GROWTH_FLAG2 = "flag2";
    private static final String GROWTH_ORIGINAL = "original_growth";
    /**
     * GROWTH_SITE_ID and SITE_ID both resolve to "site_id" because GrowthValue and Site happen to
     * use the same column name. Renaming either column needs only its own constant changed.
     */
    private static final String GROWTH_SITE_ID = "site_id";
    private static final String GROWTH_SITE_USER_ID = "user_id";
    public static int ID;
    private static final String ID_PLOT = "id_plot";
    private static final String IsMachineryUsed_PLOT = "IsMachineryUsed";
    private static final String LAND_IN_ACER = "landInAcres";
    private static final String MAIN_OCCUPTION = "mainOccupation";
    private static final String MARITAL_STATUS = "maritalStatus";
    private static final String MOBILE_NO = "mobileNo";
    private static final String MachineryUsage_PLOT = "MachineryUsage";
    private static final String Main_OCCUPATION_OPTION = "mainOccupationOption";
    private static final String NAME = "name";
    private static final String OriginalImage = "OriginalImage";
    private static final String PASSWORD = "password";
    private static final String PLOT_Alert = "plot_alert";
    private static final String PLOT_ID = "plot_id";
    private static final String PLOT_NAME = "plot_name";
    private static final String PLOT_PRODUCT = "plot_Product";
    private static final String PLOT_SIZE = "plot_size";
    private static final String PLOT_USER_ID = "plot_user_id";
    public static long Plot;
    private static final String PlotStatus_PLOT = "PlotStatus";
    private static final String ProductivityRabi_PLOT = "ProductivityRabi";
    private static final String SECONDARY_OCCUPATION = "secondaryOccupation";
    private static final String SECOND_OCCUPATION_OPTION = "secondOccupationOption";
    private static final String SEX = "sex";
    private static final String SITE_ID = "site_id";
    private static final String SITE_InitialPictureApproved = "InitialPictureApproved";
    private static final String SITE_InitialPictureApprovedComment = "InitialPictureApprovedComment";
    private static final String SITE_InitialPictureApprovedDisplay = "InitialPictureApprovedDisplay";
    private static final String SITE_InitialPictureApprovedUserID = "InitialPictureApprovedUserID";
    private static final String SITE_IsActive = "IsActive";
    private static final String SITE_IsActiveComment = "IsActiveComment";
    private static final String SITE_IsActiveDisplay = "IsActiveDisplay";
    private static final String SITE_IsActiveUserID = "IsActiveUserID";
    private static final String SITE_LAT = "site_lat";
    private static final String SITE_LONG = "site_long";
    private static final String SITE_NAME = "site_name";
    private static final String SITE_PHOTO_PATH = "site_photo_path";
    private static final String SITE_Server_SiteID = "Server_siteid";
    private static final String SITE_USER_ID = "site_user_id";
    private static final String SITE_rcdCreatedDateTime = "rcdCreatedDateTime";
    private static final String SITE_rcdModifiedDateTime = "rcdModifiedDateTime";
    private static final String STATE = "state";
    private static final String ServerID_PLOT = "ServerID";
    private static final String TABLE_DETAIL = "Detail";
    private static final String TABLE_GROWTH_STAGE = "GrowthStage";
    private static final String TABLE_GROWTH_VALUE = "GrowthValue";
    private static final String TABLE_INPUT_REPORT = "InputReport";
    private static final String TABLE_PLOT = "Plot";
    private static final String TABLE_REPEATEQUE = "RepeateQue";
    private static final String TABLE_REPORT_DAMAGE = "ReportDamage";
    private static final String TABLE_SITE = "Site";
    /**
     * Same string as GROWTH_SITE_USER_ID. The Detail, GrowthValue and other tables share the
     * column name "user_id".
     */
    private static final String USER_ID = "user_id";
    private static final String VILLAGE = "village";
    private static final String WalkingDistance_PLOT = "WalkingDistance";
    private static final String YEAR_OF_EXPERIENCE = "yearOfExperience";
    private static final String YieldExpectation_PLOT = "YieldExpectation";
    private static final String croplastseason_PLOT = "croplastseason";
    private static final String drainagetype_PLOT = "drainagetype";
    private static final String growthid = "growthid";
    private static final String growthstatus = "growthstatus";
    public static int id_PLOTS;
    /**
     * Plot and Site both name their sync column "isSynch". Both constants must change together if
     * the two tables keep the same spelling.
     */
    private static final String isSynch_PLOT = "isSynch";
    private static final String isSynch_Site = "isSynch";
    private static final String lastharvest_PLOT = "lastharvest";
    private static final String lastresidue_PLOT = "lastresidue";
    /**
     * SQLite matches column names case-insensitively, so "siteid" also addresses the columns
     * declared as siteId.
     */
    private static final String siteId = "siteid";
    private static final String soiltype_PLOT = "soiltype";
    private static final String sowedseed_PLOT = "sowedseed";
    private static final String sowingdate_PLOT = "sowingdate";
    private static final String sowingqty_PLOT = "sowingqty";
    /**
     * Reassigned on every call. SQLiteOpenHelper caches the open database, so repeated
     * getWritableDatabase() calls return the same connection rather than opening new ones.
     */
    private SQLiteDatabase db;

    /**
     * Nothing is opened or created here. The file is opened on the first getWritableDatabase()
     * call. A null name gives an in-memory database, and a version below 1 makes SQLiteOpenHelper
     * throw IllegalArgumentException.
     */
    public MyDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Sets MainPhoneNumber on every Farmer row whose UniqueId equals itemName. If no row matches,
     * nothing changes and no error is raised.
     */
    public void update_mobile(String phoneNum, String itemName) {
        db = getWritableDatabase();
        System.out.println("## update queId:" + itemName);
        // The values are bound to the ? placeholders in order, phoneNum first and itemName second,
        // so they are never spliced into the SQL text. execSQL returns nothing, so the caller
        // cannot learn how many rows changed.
        db.execSQL("update Farmer set " + "MainPhoneNumber=?" + "  where UniqueId=?",
                new Object[]{phoneNum, itemName});
    }

    /**
     * saving the sites of the Insurance
     */
    public long insertInsuranceSites(String insert_id, int insurance_id, String siteId, String siteName) {
        // Returns the new InsuranceSiteId, or -1 if SQLite rejects the insert. A null siteId or
        // siteName is stored as SQL NULL.
        db = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("InsertId", insert_id);
        value.put("InsuranceId", insurance_id);
        value.put("SiteId", siteId);
        value.put("SiteName", siteName);
        // All four keys are always put, so the row is never empty and the null nullColumnHack is
        // never needed.
        return db.insert("InsuranceSites", null, value);

    }

    /**
     * saving the insurance Docs
     */
    public long insertInsuranceDocs(String docno, String docpath, String doctype, String docSynch, String ifscNo) {
        // InsuranceId on InsuranceDocs is an autoincrement rowid alias. The returned value is
        // therefore the generated InsuranceId (for example 1 for the first row), or -1 on failure.
        db = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("DocumentNo", docno);
        value.put("DocumentImagePath", docpath);
        value.put("DocType", doctype);
        value.put("isSync", docSynch);
        value.put("IFSCNo", ifscNo);
        return db.insert("InsuranceDocs", null, value);
    }

    /**
     * Overwrites CurrentSeason for every Farmer row with FarmerID equal to id. Because FarmerID
     * has no unique constraint, duplicate farmer rows are all updated together.
     */
    public void Update_SeasonCode(String code, String id) {
        db = getWritableDatabase();
        db.execSQL("update Farmer set " + "CurrentSeason =?" + "  where FarmerID=?",
                new Object[]{code, id});
    }

    /**
     * Public static field, shared across all instances and threads like the ones above.
     */
    public static int KKK;
    Cursor cursor;
    Context context;

}
