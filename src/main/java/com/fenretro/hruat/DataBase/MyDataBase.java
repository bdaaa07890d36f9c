/*
 * Keeps a farmer's records on the device so the app can collect data offline and push it to a
 * server later. Callers create one MyDataBase and call its insert, read, update, count and delete
 * methods directly, and each method runs one statement or query. Records are uploaded through flag
 * columns: readers pick rows whose isSynch, isSync, isSyncD or isSyncP is 0, and update methods
 * set the flag to 1 or copy a server id back into the row. A few static fields carry results
 * between calls. Login sets ID, which getPlot and getPlotName filter by, and several inserts leave
 * their new row id in lastRowId or lastOfflineRowId.
 */
package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.fenretro.hruat.Model.AdviceEligable;
import com.fenretro.hruat.Model.AdviceNotification;
import com.fenretro.hruat.Model.AdviceNotification_ReadStatus;
import com.fenretro.hruat.Model.Advice_offlineInsert;
import com.fenretro.hruat.Model.AgentModel;
import com.fenretro.hruat.Model.CropTypeList;
import com.fenretro.hruat.Model.Detail_Pojo;
import com.fenretro.hruat.Model.FarmerTableOffline;
import com.fenretro.hruat.Model.GrowthAnswer;
import com.fenretro.hruat.Model.GrowthStage;
import com.fenretro.hruat.Model.InputReport;
import com.fenretro.hruat.Model.Insurance;
import com.fenretro.hruat.Model.InsuranceDocuments;
import com.fenretro.hruat.Model.InsuranceProduct;
import com.fenretro.hruat.Model.InsuranceSites;
import com.fenretro.hruat.Model.OfflineImage;
import com.fenretro.hruat.Model.Plot_Pojo;
import com.fenretro.hruat.Model.RepeatCountSync;
import com.fenretro.hruat.Model.RepeatQue_Pojo;
import com.fenretro.hruat.Model.Repeat_Sync;
import com.fenretro.hruat.Model.Repeatimage;
import com.fenretro.hruat.Model.ReportDamage;
import com.fenretro.hruat.Model.RetakeIntialImage;
import com.fenretro.hruat.Model.SiteBoundary;
import com.fenretro.hruat.Model.SiteBoundaryCheck;
import com.fenretro.hruat.Model.Site_Pojo;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Open helper for the app's local SQLite store of farmer, site, report and insurance records
 * (Plot, Site, Farmer, RepeateQue, Repeatimage and others). Each CREATE_TABLE_* constant is a full
 * DDL statement, and the column-name constants must match the spellings in those statements
 * exactly.
 *
 * Every public method fetches the database itself through getWritableDatabase or
 * getReadableDatabase and keeps it in db, so callers need nothing beyond an instance.
 * SQLiteOpenHelper caches that database, so repeated calls return the same open instance. The
 * readers map rows by column position, so any change to a table's layout has to be matched by a
 * change to these indexes. The single-value getters read column 0 of the first row only, with no
 * ORDER BY, so their result is predictable only while the table holds one row. They return ""
 * when no row exists or the query throws SQLiteException. Insert methods return the new row id,
 * or -1 when SQLiteDatabase.insert fails.
 */
public class MyDataBase extends SQLiteOpenHelper {
    /**
     * Column names of the Detail table, spelled as in its DDL. insertInformation writes the same
     * names as string literals rather than through these constants, so renaming a Detail column
     * means changing both places and the DDL in onCreate.
     */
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
     * Column layout: id 0, UniqueId 1, AdviceEligable 2. The autoincrement id comes first, so
     * getAllAdviceEligableDetails starts reading at index 1 and never carries the id into the
     * AdviceEligable object.
     */
    private static final String CREATE_TABLE_ADVICE_ELIGABLE = "CREATE TABLE AdviceEligableCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceEligable TEXT)";
    /**
     * Column layout: AdviceId 0, FarmerId 1, SiteId 2, RepeatId 3, ReceivedAudioPath 4,
     * RecievedComment 5, CreatedDate 6, ModifiedDate 7, DamageImage1 to DamageImage5 at 8 to 12,
     * isSynch 13, Latitude 14, Longitude 15. getAllAdviceDetailsforSync reads exactly these
     * positions. Longitude has no declared type, so SQLite stores whatever value is bound there
     * without converting it.
     */
    private static final String CREATE_TABLE_ADVICE_INSERT = "CREATE TABLE AdviceInsert(AdviceId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,RepeatId TEXT,ReceivedAudioPath TEXT,RecievedComment TEXT,CreatedDate TEXT,ModifiedDate TEXT,DamageImage1 TEXT,DamageImage2 TEXT,DamageImage3 TEXT,DamageImage4 TEXT,DamageImage5 TEXT,isSynch TEXT,Latitude TEXT,Longitude)";
    /**
     * Column layout: id 0, ImageId 1, ImageType 2. Rows are queued by
     * insertAdviceNotificationOffline, and getAllAdviceNotificationReadStatus reads indexes 1 and
     * 2 back.
     */
    private static final String CREATE_TABLE_ADVICE_NOIFICATION_READ_STATUS = "CREATE TABLE AdviceNotiReadStatus(id INTEGER PRIMARY KEY AUTOINCREMENT,ImageId TEXT,ImageType TEXT)";
    /**
     * Column layout: id 0, UniqueId 1, AdviceAudioPath 2, NotificationDate 3, NotificationMessage
     * 4, Title 5, AdviceImagePath 6, ImageId 7, NotificationDateRecieved 8, ImageType 9,
     * ReadStatus 10, Flag1 11, Flag2 12. The reader skips the id at 0, which is why
     * updateReadStatus finds rows by Flag1 instead.
     */
    private static final String CREATE_TABLE_ADVICE_NOTIFICATION = "CREATE TABLE AdviceNotification(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceAudioPath TEXT,NotificationDate TEXT,NotificationMessage TEXT,Title TEXT,AdviceImagePath TEXT,ImageId TEXT,NotificationDateRecieved TEXT,ImageType TEXT, ReadStatus TEXt, Flag1 TEXT, Flag2 TEXT)";
    /**
     * AgentLogin has no key column, so each insertAgentDetails call adds a row and duplicates are
     * kept. getAgentId reads only the first row, and deleteAgentLogin empties the table.
     */
    private static final String CREATE_TABLE_AGENTLOGIN = "CREATE TABLE AgentLogin(AgentId TEXT,AgentName TEXT,AgentMobileNumber TEXT,AgentEmail TEXT,Flag TEXT)";
    /**
     * CROPTYPE has no key column. insertCrop appends rows, and getCropType reads CropName from the
     * first row only.
     */
    private static final String CREATE_TABLE_CROPTYPE = "CREATE TABLE CROPTYPE(UniqueUserId TEXT,QuestionOne TEXT,CropName TEXT,QuestionTwo TEXT,QuestionThree TEXT,AnswerOne TEXT,AnswerTwo TEXT,AnswerThree TEXT,CreatedDateTime TEXT)";
    /**
     * Column layout of Detail: user_id 0, name 1, password 2, mobileNo 3, farmarName 4, sex 5,
     * calender 6, fatherName 7, aadharPhoto 8, address 9, and the rest in declaration order. Login
     * reads user_id at 0, and getAllData reads indexes 1, 2, 3, 6 and 9.
     */
    private static final String CREATE_TABLE_DETAIL = "CREATE TABLE Detail(user_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,password TEXT,mobileNo TEXT,farmarName TEXT,sex TEXT,calender TEXT,fatherName TEXT,aadharPhoto TEXT,address TEXT,village TEXT,block TEXT,state TEXT,district TEXT,accountNo TEXT,confirmAccountNo TEXT,accountHolderName TEXT,casteCategory TEXT,landInAcres TEXT,mainOccupation TEXT,secondaryOccupation TEXT,educationCompleted TEXT,yearOfExperience TEXT,maritalStatus TEXT,cellPhoneProvider TEXT,chequePhoto TEXT,mainOccupationOption TEXT,secondOccupationOption TEXT)";
    /**
     * Farmer has no key column, so every insertFARMER call appends a row. The update methods match
     * rows by FarmerID text, and the single-value getters read the first row.
     */
    private static final String CREATE_TABLE_FARMER = "CREATE TABLE Farmer(FarmerID TEXT,FirstName TEXT,LastName TEXT,FatherFirstName TEXT,FatherLastName TEXT,Gender TEXT,Age TEXT,EducationID TEXT,CasteID TEXT,Farmer_photographPath TEXT,Country TEXT,StateID TEXT,DistrictID TEXT,BlockID TEXT,PanchayathID TEXT,VillageID TEXT,StateName TEXT,DistrictName TEXT,BlockName TEXT,Panchayath TEXT,Village TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalAcres TEXT,Crop TEXT,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,IsAdviceEligible TEXT,CurrentSeason TEXT, SeasonDetails TEXT,TokenID TEXT,Flag TEXT,Flag1 TEXT)";
    /**
     * FarmerOffline has no id column, so getFarmerOffline reads from index 0 (UniqueId) to index
     * 29 (Flag1), 30 columns in the order declared here.
     */
    private static final String CREATE_TABLE_FARMER_OFFLINE = "CREATE TABLE FarmerOffline(UniqueId TEXT,FirstName TEXT,FatherName TEXT,Gender TEXT,Age TEXT,EducationId TEXT,Farmer_photographPath TEXT,Country TEXT,RegionID TEXT,ZoneID TEXT,WoredaID TEXT,KebeleID TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalHectares TEXT,Crop TEXT,InsuredCrop TEXT ,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,Flag TEXT,Flag1 TEXT)";
    /**
     * Column layout: growthAnswerId 0, siteId 1, userid 2, growthanswer 3, answerstrike 4, flag1
     * 5, flag2 6. getGrowthAnswer takes the largest growthAnswerId for a site and user and returns
     * answerstrike from that row.
     */
    private static final String CREATE_TABLE_GROWTH_ANSWER = "CREATE TABLE GrowthAnswerNew(growthAnswerId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthanswer text,answerstrike text, flag1 text, flag2 text)";
    /**
     * Column layout: growthid 0, siteId 1, userid 2, growthstatus 3, growthanswer 4.
     * getGrowthStageDetails reads the same order, and growthid is the key that getGrowthId and
     * updateGrowthAnswer work on.
     */
    private static final String CREATE_TABLE_GROWTH_STAGE = "CREATE TABLE GrowthStage(growthid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthstatus text, growthanswer text)";
    /**
     * Column layout: id 0, UniqueID 1, SiteId 2, ImagePath 3, Flag 4. getImageDetails selects by
     * UniqueID, not by the id column.
     */
    private static final String CREATE_TABLE_IMAGE = "CREATE TABLE OfflineImage(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueID TEXT, SiteId text,ImagePath text,Flag text)";
    /**
     * Column layout: inputid 0, siteId 1, userid 2, inputstatus 3, inputimagepath 4, inputanswers
     * 5, totalamount 6. getInputReportId finds the newest inputid for a site, and
     * getInputReportDetails reads that row.
     */
    private static final String CREATE_TABLE_INPUT_REPORT = "CREATE TABLE InputReport(inputid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,inputstatus text,inputimagepath text, inputanswers text, totalamount text)";
    /**
     * Column layout: InsuranceId 0, SiteId 1, isLandOwner 2, FirstName 3, LastName 4, Gender 5,
     * Age 6, Caste 7, MobileNo 8, PaymentMode 9, Discount 10, TotalAmount 11, isSync 12.
     * getInsurance reads by these exact positions.
     */
    private static final String CREATE_TABLE_INSURANCE = "CREATE TABLE Insurance(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,isLandOwner TEXT,FirstName TEXT,LastName TEXT, Gender TEXT, Age TEXT, Caste TEXT,MobileNo TEXT,PaymentMode TEXT,Discount TEXT,TotalAmount TEXT,isSync TEXT)";
    /**
     * Column layout: ProductId 0, SiteId 1, SiteName 2, RadioButtonText 3, Flag1 4, Flag2 5. No
     * constraint stops two rows from sharing a SiteId.
     */
    private static final String CREATE_TABLE_INSURANCEPRODUCT = "CREATE TABLE InsuranceProduct(ProductId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,SiteName TEXT,RadioButtonText TEXT,Flag1 TEXT, Flag2 TEXT)";
    /**
     * Column layout: InsuranceId 0, DocumentNo 1, DocumentImagePath 2, DocType 3, isSync 4, IFSCNo
     * 5. This InsuranceId is the table's own autoincrement key and keeps its own counter, separate
     * from the Insurance table's InsuranceId.
     */
    private static final String CREATE_TABLE_INSURANCE_DOCS = "CREATE TABLE InsuranceDocs(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,DocumentNo TEXT,DocumentImagePath TEXT,DocType TEXT,isSync TEXT, IFSCNo TEXT)";
    private static final String CREATE_TABLE_INSURANCE_PAN = "CREATE TABLE InsurancePan(InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,PanNumber TEXT,PanPath TEXT)";
    /**
     * Column layout: InsuranceSiteId 0, InsertId 1, InsuranceId 2, SiteId 3, SiteName 4.
     * getAllInsuranceSites starts at index 1, so the returned objects carry no InsuranceSiteId.
     */
    private static final String CREATE_TABLE_INSURANCE_SITE = "CREATE TABLE InsuranceSites(InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,InsertId TEXT,InsuranceId INTEGER,SiteId TEXT,SiteName TEXT)";
    /**
     * Column layout of Plot: plot_id 0, plot_user_id 1, plot_name 2, plot_size 3, plot_alert 4,
     * plot_Product 5, sowingdate 6, sowedseed 7, sowingqty 8, IsMachineryUsed 9, MachineryUsage
     * 10, YieldExpectation 11, PlotStatus 12, WalkingDistance 13, soiltype 14, drainagetype 15,
     * croplastseason 16, lastharvest 17, lastresidue 18, ProductivityRabi 19, ServerID 20, isSynch
     * 21. Every Plot reader depends on these indexes.
     */
    private static final String CREATE_TABLE_PlOT = "CREATE TABLE Plot(plot_id INTEGER PRIMARY KEY AUTOINCREMENT,plot_user_id INTEGER,plot_name TEXT, plot_size INTEGER, plot_alert TEXT, plot_Product TEXT ,sowingdate TEXT ,sowedseed TEXT ,sowingqty TEXT ,IsMachineryUsed TEXT ,MachineryUsage TEXT ,YieldExpectation TEXT ,PlotStatus TEXT ,WalkingDistance TEXT ,soiltype TEXT ,drainagetype TEXT ,croplastseason TEXT ,lastharvest TEXT ,lastresidue TEXT ,ProductivityRabi TEXT ,ServerID TEXT ,isSynch TEXT )";
    /**
     * Column layout of RepeateQue: queId 0, siteId 1, plotid 2, QueDate 3, growthstage 4, and so
     * on through SpecificProblemImage 21, isSync 22, isSyncD 23, isSyncP 24, ServerQueId 25. The
     * three flags track the row upload, the damage image and the problem image separately.
     */
    private static final String CREATE_TABLE_REPEATEQUE = "CREATE TABLE RepeateQue(queId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text,QueDate text,growthstage text,YieldExpectation text,DamagedCrop text,DamageVisibility text,DamageQty text,DamageReason text,DamageImagePath text,QueActivity text,HarvestQty text,HarvestResidue text,FertilizerUsed text,FertilizerQty text,WorkHours text,MaleLabour text,FemaleLabout text, MaleUnpaid text,FemaleUnpaid text,SpecificProblemImage text,isSync text,isSyncD text,isSyncP text,ServerQueId text)";
    /**
     * Column layout: imageid 0, siteId 1, plotid 2, imageurl 3, isSync 4. Rows are found by plotid
     * and siteId, not by imageid.
     */
    private static final String CREATE_TABLE_REPEATEQUE_IMAGES = "CREATE TABLE Repeatimage(imageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text,imageurl text,isSync text)";
    /**
     * Column layout: RepeatId 0, FarmerId 1, SiteId 2, SiteName 3, GrowthAnswer1 4, InputAnswer1
     * 5, InputAnswer2 6, DamageAnswer1 7, DamageAnswer2 8, CreatedDateTime 9, LastModifiedDate 10,
     * NextDueOn 11, ImagePath1 to ImagePath6 at 12 to 17, AgentId 18, isSynch 19, Latitude 20,
     * Longitude 21.
     */
    private static final String CREATE_TABLE_REPEATEQUE_NEW_REPEAT = "CREATE TABLE RepeatPicOffline(RepeatId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,SiteName TEXT,GrowthAnswer1 TEXT,InputAnswer1 TEXT,InputAnswer2 TEXT,DamageAnswer1 TEXT,DamageAnswer2 TEXT,CreatedDateTime TEXT,LastModifiedDate TEXT,NextDueOn TEXT,ImagePath1 TEXT,ImagePath2 TEXT,ImagePath3 TEXT,ImagePath4 TEXT,ImagePath5 TEXT,ImagePath6 TEXT,AgentId TEXT,isSynch TEXT,Latitude TEXT,Longitude TEXT)";
    /**
     * Column layout: damageid 0, siteId 1, userid 2, damagestatus 3, damageimagepath 4,
     * damageanswers 5, yieldrange 6. getReportDamageDetails reads these positions.
     */
    private static final String CREATE_TABLE_REPORT_DAMAGE = "CREATE TABLE ReportDamage(damageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,damagestatus text,damageimagepath text, damageanswers text, yieldrange text)";
    /**
     * RepSync has no key column. SiteId and AdviceCheck are read by getAdviceCheck and set by
     * updateAdvice and update_AdvicecheckSiteId.
     */
    private static final String CREATE_TABLE_REPSYNC = "CREATE TABLE RepSync(SiteId TEXT,AdviceCheck TEXT,Flag1 TEXT,Flag2 TEXT,Flag3 TEXT)";
    /**
     * RetakeIntialImage has no id column, so getAllRetakeIntialImageforSync reads SiteId at index
     * 0 and Flag2 at index 3.
     */
    private static final String CREATE_TABLE_RETAKE_INITIAL_IMAGE = "CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, Flag1 TEXT, Flag2 TEXT)";
    /**
     * Column layout of Site: site_id 0, site_user_id 1, site_name 2, site_lat 3, site_long 4,
     * site_photo_path 5, id_plot 6, IsActive 7 to IsActiveUserID 10, InitialPictureApproved 11 to
     * InitialPictureApprovedUserID 14, rcdCreatedDateTime 15, rcdModifiedDateTime 16, ServerID 17,
     * Server_siteid 18, isSynch 19, OriginalImage 20.
     */
    private static final String CREATE_TABLE_SITE = "CREATE TABLE Site(site_id INTEGER PRIMARY KEY AUTOINCREMENT, site_user_id INTEGER, site_name TEXT,site_lat TEXT,site_long TEXT,site_photo_path TEXT,id_plot INTEGER ,IsActive TEXT ,IsActiveComment TEXT ,IsActiveDisplay TEXT, IsActiveUserID TEXT ,InitialPictureApproved TEXT ,InitialPictureApprovedComment TEXT ,InitialPictureApprovedDisplay TEXT ,InitialPictureApprovedUserID TEXT ,rcdCreatedDateTime TEXT ,rcdModifiedDateTime TEXT ,ServerID TEXT ,Server_siteid TEXT ,isSynch TEXT,OriginalImage TEXT)";
    /**
     * Column layout: BoundaryId 0, FarmerId 1, SiteId 2, then image path, latitude and longitude
     * for East (3 to 5), South (6 to 8), West (9 to 11), North (12 to 14), FirstPoint (15 to 17)
     * and SecondPoint (18 to 20), then CurrentSeason 21, SeasonDetails 22, Flag 23.
     */
    private static final String CREATE_TABLE_SITEBOUNDARY = "CREATE TABLE SiteBoundaryOffline(BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,EastImagePath TEXT,EastLat TEXT,EastLong TEXT,SouthImagePath TEXT,SouthLat TEXT,SouthLong TEXT,WestImagePath TEXT,WestLat TEXT,WestLong TEXT,NorthImagePath TEXT,NorthLat TEXT,NorthLong TEXT,FirstPointImagePath TEXT,FirstPointLat TEXT,FirstPointLong TEXT,SecondPointImagePath TEXT,SecondPointLat TEXT,SecondPointLong TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Flag TEXT)";
    /**
     * siteoffline has no key column, and SiteId is text supplied by the caller. Month 33,
     * TotalCount 34 and CurrentCount 35 are the last columns, and getSiteListNameList reads the
     * two counts with getInt.
     */
    private static final String CREATE_TABLE_SITEOFFLINE = "CREATE TABLE siteoffline(SiteId TEXT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Month TEXT,TotalCount INTEGER,CurrentCount INTEGER)";
    /**
     * Column layout: id 0, FarmerId 1, SiteId 2, IsSiteBoundaryTaken 3, Flag 4. The count and
     * check methods match SiteId as exact text.
     */
    private static final String CREATE_TABLE_SITE_BOUNDARY_CHECK = "CREATE TABLE SiteBoundaryCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId TEXT,IsSiteBoundaryTaken TEXT,Flag TEXT)";
    /**
     * The sitesyncnew table that onCreate builds has one more column, isSynch, after
     * SeedVarietyOthers. updateSiteSynch writes that column, and getAllsiteDetailsforSync reads
     * only up to index 33.
     */
    private static final String CREATE_TABLE_SITE_SYNC = "CREATE TABLE sitesyncnew(SiteId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,SeedVarietyOthers TEXT)";
    private static final String CREATE_TABLE_TABLE_GROWTH_VALUE = "CREATE TABLE GrowthValue(site_id TEXT,user_id TEXT,growth_answer TEXT,original_growth TEXT,answer_strike TEXT,flag1 TEXT,flag2 TEXT)";
    private static final String DISTRICT = "district";
    private static final String EDUCATION_COMPLETED = "educationCompleted";
    private static final String FARMAR_NAME = "farmarName";
    private static final String FATHER_NAME = "fatherName";

    /**
     * Row id returned by whichever of insertSiteBoundary or insertFARMEROFFLINE ran last in any
     * instance of this class. It is 0 until one of them runs, and -1 when that insert failed.
     */
    public static long lastOfflineRowId;

    private static final String GROWTH_ANSWER = "growth_answer";
    private static final String GROWTH_ANS_STRIKE = "answer_strike";
    private static final String GROWTH_FLAG1 = "flag1";
    private static final String GROWTH_FLAG2 = "flag2";
    private static final String GROWTH_ORIGINAL = "original_growth";
    private static final String GROWTH_SITE_ID = "site_id";
    private static final String GROWTH_SITE_USER_ID = "user_id";
    /**
     * user_id of the Detail row matched by the last successful Login. getPlot and getPlotName
     * filter Plot rows by it. It stays 0 until a login succeeds, and a failed Login leaves the
     * previous value in place.
     */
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
    /**
     * Row id from the last of insertFARMER, insertAgentDetails, insertRepeatcountSync or
     * insertPlotDetail to run. These write to different tables, so the value alone does not say
     * which table it belongs to.
     */
    public static long lastRowId;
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
    /**
     * Table names. Most methods spell table names inline instead, and SQLite matches table and
     * column names without regard to case, so queries written with "SITE", "SITE_ID" or "plot"
     * reach Site, site_id and Plot.
     */
    private static final String TABLE_DETAIL = "Detail";
    private static final String TABLE_GROWTH_STAGE = "GrowthStage";
    private static final String TABLE_GROWTH_VALUE = "GrowthValue";
    private static final String TABLE_INPUT_REPORT = "InputReport";
    private static final String TABLE_PLOT = "Plot";
    private static final String TABLE_REPEATEQUE = "RepeateQue";
    private static final String TABLE_REPORT_DAMAGE = "ReportDamage";
    private static final String TABLE_SITE = "Site";
    private static final String USER_ID = "user_id";
    private static final String VILLAGE = "village";
    private static final String WalkingDistance_PLOT = "WalkingDistance";
    private static final String YEAR_OF_EXPERIENCE = "yearOfExperience";
    private static final String YieldExpectation_PLOT = "YieldExpectation";
    private static final String croplastseason_PLOT = "croplastseason";
    private static final String drainagetype_PLOT = "drainagetype";
    private static final String growthid = "growthid";
    private static final String growthstatus = "growthstatus";
    /**
     * Highest plot_id as last read by idplot. No other method in this class updates it, so it is
     * stale after inserts until idplot runs again.
     */
    public static int maxPlotId;
    private static final String isSynch_PLOT = "isSynch";
    private static final String isSynch_Site = "isSynch";
    private static final String lastharvest_PLOT = "lastharvest";
    private static final String lastresidue_PLOT = "lastresidue";
    private static final String siteId = "siteid";
    private static final String soiltype_PLOT = "soiltype";
    private static final String sowedseed_PLOT = "sowedseed";
    private static final String sowingdate_PLOT = "sowingdate";
    private static final String sowingqty_PLOT = "sowingqty";
    /**
     * Handle from the most recent getWritableDatabase or getReadableDatabase call. Every method
     * reassigns it before use, so nothing depends on the value it held before the call.
     */
    private SQLiteDatabase db;

    /**
     * The name, cursor factory and version go straight to SQLiteOpenHelper. Tables are created by
     * onCreate the first time a database with this name is opened, and a higher version number
     * calls onUpgrade.
     */
    public MyDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Sets MainPhoneNumber on every Farmer row whose FarmerID equals itemName. If no row matches,
     * nothing changes and no error is raised.
     */
    public void update_mobile(String phoneNum, String itemName) {
        // Both values are bound as arguments, so quotes in the phone number cannot alter the
        // statement. getMainPhoneNumber reads MainPhoneNumber back from the first Farmer row.
        db = getWritableDatabase();
        System.out.println("## update queId:" + itemName);
        db.execSQL("update Farmer set " + "MainPhoneNumber=?" + "  where FarmerID=?",
                new Object[]{phoneNum, itemName});
    }

    /**
     * saving the sites of the Insurance
     */
    public long insertInsuranceSites(String insert_id, int insurance_id, String siteId, String siteName) {
        // The new row gets its own InsuranceSiteId. InsuranceId is stored as given, and nothing
        // here checks that a matching Insurance row exists.
        db = getWritableDatabase();
        ContentValues value = new ContentValues();
        // deleteInsuredSiteusingInsert later removes rows by this InsertId text, so every row
        // saved with the same insert_id can be dropped together.
        value.put("InsertId", insert_id);
        value.put("InsuranceId", insurance_id);
        value.put("SiteId", siteId);
        value.put("SiteName", siteName);
        return db.insert("InsuranceSites", null, value);

    }

    /**
     * saving the insurance Docs
     */
    public long insertInsuranceDocs(String docno, String docpath, String doctype, String docSynch, String ifscNo) {
        // Each call appends a row with a new autoincrement id. getInsuranceDocument later picks a
        // row by DocType, and deleteInsuranceDocs clears them all. Returns the new id, or -1 when
        // the insert fails.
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
     * Only CurrentSeason changes; SeasonDetails keeps its value. With no matching FarmerID nothing
     * is updated. getSeasonCode reads the value back from the first Farmer row.
     */
    public void Update_SeasonCode(String code, String id) {
        db = getWritableDatabase();
        db.execSQL("update Farmer set " + "CurrentSeason =?" + "  where FarmerID=?",
                new Object[]{code, id});
    }

    /**
     * Row count of the cursor in the last site list read. It is assigned inside the row loop, so a
     * query with no rows leaves the previous count unchanged instead of setting 0.
     */
    public static int siteCount;
    Cursor cursor;
    Context context;


    /**
     * Returns every InsuranceDocs row in table order, mapped by position from InsuranceId at 0 to
     * IFSCNo at 5. An empty table gives an empty list, not null.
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
     * Returns every InsuranceProduct row mapped by position, ProductId 0 to Flag2 5. The list is
     * empty when the table is empty.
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
     * Returns a new, empty InsuranceDocuments object rather than null when no row has that
     * DocType, so callers must check its fields rather than test for null.
     */
    public InsuranceDocuments getInsuranceDocument(String docType) {

        InsuranceDocuments insurance = new InsuranceDocuments();
        db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM InsuranceDocs WHERE DocType=?";

        // String.valueOf turns a null docType into the text "null", which matches only a row whose
        // DocType holds that text.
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
     * The new row has the highest InsuranceId so far, and that is what updateInsurance,
     * getInsurance and getMAXInsurance treat as the current insurance.
     */
    public long insertInsurance(Insurance insurance_details) {

        db = this.getWritableDatabase();
        ContentValues values_landowner = new ContentValues();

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

        long insuranceId = db.insert("Insurance", null, values_landowner);
        // insuranceId is -1 when the insert failed. It is printed and returned unchanged.
        System.out.println("## queid Insurance id :" + insuranceId);
        return insuranceId;
    }

    // updates the most recently inserted insurance row
    public void updateInsurance(String Discount, String PaymentMode,String TotalAmount) {

        db = this.getWritableDatabase();
        // String.valueOf stores a null argument as the text "null", not SQL NULL. For example, a
        // null Discount leaves Discount='null' in the latest row.
        db.execSQL("update Insurance set Discount=?,PaymentMode=?,TotalAmount= ?"
                + " where InsuranceId= (Select Max(InsuranceId) from Insurance)",
                new Object[]{String.valueOf(Discount), String.valueOf(PaymentMode), String.valueOf(TotalAmount)});

    }


    /**
     * Returns the largest InsuranceId, or 0 when the query throws SQLiteException. Because the key
     * is AUTOINCREMENT, ids are not reused: if rows 1 to 3 are removed by deleteInsurance, the
     * next insert gets 4 and this returns 4.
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

            Log.e("", "Get Last" + e);

        }

        return insuranceId;
    }

    /**
     * Reads every InsuranceSites row from index 1 (InsertId) to 4 (SiteName). The key at index 0
     * is left out.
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
            request.setSiteName(cursor.getString(4));
            // Adding site to list
            insurance_site.add(request);
        }
        return insurance_site;
    }

    /**
     * A null where clause removes every row. The AUTOINCREMENT counter is kept, so new rows
     * continue numbering from the old maximum.
     */
    public void deleteInsuredSite() {
        db = this.getWritableDatabase();
        db.delete("InsuranceSites",null,null);
    }
    /**
     * Removes only rows whose InsertId equals the argument as text. A null argument becomes "null"
     * and matches only that text.
     */
    public void deleteInsuredSiteusingInsert(String insertid) {
        db = this.getWritableDatabase();
        db.delete("InsuranceSites", "InsertId = ?", new String[]{String.valueOf(insertid)});
    }


    // returns the most recently inserted insurance row
    public Insurance getInsurance() {

        // When the table is empty, the loop never runs and the caller gets a blank Insurance
        // object, not null.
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
            // PaymentMode is at index 9 and Discount at 10, as in the DDL. The order of the setter
            // calls does not matter; only the indexes do.
            insurance.setDiscount(cursor.getString(10));
            insurance.setPaymentMode(cursor.getString(9));
            insurance.setTotalAmount(cursor.getString(11));
            insurance.setisSync(cursor.getString(12));
        }
        return insurance;
    }


    /**
     * Only rows whose siteId is the text '1' are reset to status '0'. Rows for other sites keep
     * their growthstatus.
     */
    public void update_growthStage() {

        db = this.getWritableDatabase();
        db.execSQL("update GrowthStage set growthstatus='0' where siteId='1'");
    }

    /**
     * Like update_growthStage, this resets damagestatus to '0' only for rows whose siteId is '1'.
     */
    public void update_reportDamage() {

        db = this.getWritableDatabase();
        db.execSQL("update ReportDamage set damagestatus='0' where siteId='1'");
    }

    /**
     * Resets inputstatus to '0' only for rows whose siteId is '1'. Other sites are untouched.
     */
    public void update_inputReport() {

        db = this.getWritableDatabase();
        db.execSQL("update InputReport set inputstatus='0' where siteId='1'");
    }

    /**
     * SQLiteOpenHelper calls this once, when the database file is first created, and runs it
     * inside a transaction, so a failing statement leaves no tables behind. The DDL run here is
     * built from the local strings below, not from the CREATE_TABLE_* constants.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must match the column order that getIsSiteBoundaryTakenCheck and the SiteBoundaryCheck
        // insert and count methods assume.
        String CREATE_TABLE_SITEBOUNDARYCHECK = "CREATE TABLE SiteBoundaryCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId TEXT," +
                "IsSiteBoundaryTaken TEXT,Flag TEXT)";
        db.execSQL(CREATE_TABLE_SITEBOUNDARYCHECK);

        // The image path, latitude and longitude for each direction sit in groups of three.
        // getAllSiteBoundaries depends on this exact order, with Flag last at index 23.
        String CREATE_TABLE_OFFLINESITEBOUNDARY = "CREATE TABLE SiteBoundaryOffline(BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,"
                + "EastImagePath TEXT,EastLat TEXT,EastLong TEXT,"
                + "SouthImagePath TEXT,SouthLat TEXT,SouthLong TEXT,"
                + "WestImagePath TEXT,WestLat TEXT,WestLong TEXT,"
                + "NorthImagePath TEXT,NorthLat TEXT,NorthLong TEXT,"
                + "FirstPointImagePath TEXT,FirstPointLat TEXT,FirstPointLong TEXT,"
                + "SecondPointImagePath TEXT,SecondPointLat TEXT,SecondPointLong TEXT,"
                + "CurrentSeason TEXT,SeasonDetails TEXT,Flag TEXT)";
        db.execSQL(CREATE_TABLE_OFFLINESITEBOUNDARY);

        // Farmer has no primary key. Every login row is appended, and the single-value getters and
        // the FarmerID updates both work off this layout.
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


        // Five text columns and no key. Agent rows are appended and cleared with deleteAgentLogin.
        String CREATE_TABLE_AGENTLOGIN = "CREATE TABLE AgentLogin("
                + "AgentId TEXT,AgentName"
                + " TEXT,AgentMobileNumber TEXT,"
                + "AgentEmail TEXT,Flag"
                + " TEXT)";

        db.execSQL(CREATE_TABLE_AGENTLOGIN);

        // user_id is the autoincrement key that Login copies into ID, and getPlot then uses it to
        // find Plot rows through plot_user_id.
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
        // The column order gives site_id index 0 and OriginalImage index 20, which getSiteListName
        // reads last.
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

        // The RepSync table has no key. SiteId is matched as text by the update methods and
        // compared with an integer in getAdviceCheck.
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

        // The columns after SpecificProblemImage hold the three upload flags and the server id, at
        // indexes 22 to 25.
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


        // AdviceEligableCheck holds the value that getAdviceEligableCheck returns from its first
        // row.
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


        // plot_size and plot_user_id are INTEGER, but the readers call getString on plot_size, so
        // they receive it as text.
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

        // isSync is text here. getRepeatRepeatimage compares it with 0, which SQLite turns into
        // '0' because of the column's text affinity.
        String CREATE_TABLE_REPEAT_IMAGE = "CREATE TABLE Repeatimage(imageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, " +
                "plotid text,imageurl text,isSync text)";

        db.execSQL(CREATE_TABLE_REPEAT_IMAGE);

        // Nine text columns with no key, read by getCropType.
        String CREATE_TABLE_CROP_TYPE = "CREATE TABLE CROPTYPE(UniqueUserId TEXT,QuestionOne TEXT,"
                + "CropName TEXT,QuestionTwo TEXT,"
                + "QuestionThree TEXT,AnswerOne TEXT,"
                + "AnswerTwo TEXT,AnswerThree TEXT,"
                + "CreatedDateTime TEXT)";

        db.execSQL(CREATE_TABLE_CROP_TYPE);

        // Has no id column, so the first index read is SiteId.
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


        // Longitude is declared without a type here as in the constant, so it gets no type
        // affinity.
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

        // answerstrike is what getGrowthAnswer returns for the newest row of a site and user.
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
        db.execSQL(CREATE_TABLE_INSURANCE);


        // InsuranceId is declared INTEGER, but no constraint ties it to the Insurance table's key.
        String CREATE_TABLE_INSURANCE_SITES = "CREATE TABLE InsuranceSites(InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,InsertId TEXT,InsuranceId" +
                " INTEGER,SiteId TEXT,SiteName TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_SITES);

        // IFSCNo comes last, at index 5.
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
                + "SeasonDetails TEXT,SeedVarietyOthers TEXT,isSynch TEXT)";

        db.execSQL(CREATE_TABLE_SITE_SYNC);


        // Holds PanNumber and PanPath under their own autoincrement key.
        String CREATE_TABLE_INSURANCE_PAN = "CREATE TABLE InsurancePan(InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,PanNumber TEXT,PanPath TEXT)";
        db.execSQL(CREATE_TABLE_INSURANCE_PAN);

        // The column order must stay as getAllrepeatpicDetailsforSync reads it, with Longitude at
        // index 21.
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

        if (!db.isReadOnly())
        {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }

    }


    /**
     * Returns the SiteId of the first matching InsuranceProduct row read as an int, or 0 when none
     * matches or the query throws. A caller testing for non-zero therefore treats a stored SiteId
     * of "0" the same as a missing one.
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
     * Every InsuranceProduct row with that SiteId gets the new RadioButtonText. With no match,
     * nothing changes.
     */
    public void updateInsuranceProduct(String siteId, String RadioButtonText) {

        db = this.getWritableDatabase();
        db.execSQL("update InsuranceProduct set RadioButtonText=?"
                + " where SiteId=?", new Object[]{String.valueOf(RadioButtonText), String.valueOf(siteId)});
    }


    // update farmer photo based on FarmerID
    public void update_farmerphoto(String farmerphotopath, String farmerId) {

        // String.valueOf stores a null path as the text "null". getFarmerImagePath reads the
        // column back from the first Farmer row.
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Farmer_photographPath=?"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerphotopath), String.valueOf(farmerId)});

    }

    // mark farmer metadata as done based on FarmerID
    public void update_MetaDataFlag(String farmerId) {

        db = this.getWritableDatabase();
        // Only the literal '1' is written. getMetaDataFlag returns it when the first Farmer row is
        // the one updated.
        db.execSQL("update Farmer set Flag =" + "'1'"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerId)});

    }
    // store the available-space value in Flag1 based on FarmerID
    public void updateMBAvailable(String mbAvailable, String farmerId) {

        // Flag1 is used to hold this value. getMBAvailable reads it back from the first Farmer row
        // as text.
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Flag1 =?"
                + "  where FarmerID=?", new Object[]{String.valueOf(mbAvailable), String.valueOf(farmerId)});

    }
    // store the API version in WeatherStation based on FarmerID
    public void updateApiVersion(int apiVersion, String farmerId) {

        // The int is written into the SQL text between quotes, so 28 becomes WeatherStation='28'.
        // An int cannot contain a quote, so this cannot break the statement. getCurrentApiVersion
        // then returns "28".
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set WeatherStation =" + "'"+apiVersion+"'"
                + "  where FarmerID=?", new Object[]{String.valueOf(farmerId)});

    }

    /**
     * Returns the number of rows removed. A null where clause removes all of them.
     */
    public int deleteInsuranceProduct() {
        db = this.getWritableDatabase();
        return db.delete("InsuranceProduct",null,null);
    }

    /**
     * Deletes every product row for that SiteId, however many there are.
     */
    public void deleteInsuranceProductBasedOnId(String SiteId) {
        db = this.getWritableDatabase();
        String selectQuery = "DELETE FROM InsuranceProduct where SiteId=?";
        db.execSQL(selectQuery, new Object[]{String.valueOf(SiteId)});
    }


    /**
     * Nothing prevents a second row for the same SiteId. getVerifyInsuranceProduct reads only the
     * first match, and updateInsuranceProduct changes them all. Returns the new ProductId, or -1
     * on failure.
     */
    public long insertInsuranceProduct(InsuranceProduct insuranceProduct ) {
        db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("SiteId", insuranceProduct.getSiteId());
        contentValues.put("SiteName", insuranceProduct.getSiteName());
        contentValues.put("RadioButtonText", insuranceProduct.getRadioButtonText());
        contentValues.put("Flag1", insuranceProduct.getFlag1());
        contentValues.put("Flag2", insuranceProduct.getFlag2());

        long result = db.insert("InsuranceProduct", null, contentValues);

        System.out.println("## queid image id :"+result);

        return result;
    }


    /**
     * isSync is stored as given. getRepeatRepeatimage picks rows whose isSync compares equal to 0,
     * so a stored "0" is picked, while "" or null is not. update_repeatImage later sets it to 1.
     */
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


    /**
     * result starts at 0 and stays 0 only when an SQLiteException escapes. SQLiteDatabase.insert
     * itself reports a failed insert as -1, so callers can see 0, -1 or a new growthAnswerId.
     */
    public long insertGrowthAnswer(GrowthAnswer growthAnswer){
        long result=0;
        db = this.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("siteId", growthAnswer.getSiteId());
            contentValues.put("userid", growthAnswer.getUserid());
            contentValues.put("growthanswer", growthAnswer.getGrowthanswer());
            contentValues.put("answerstrike", growthAnswer.getGrowthanswerstrike());
            contentValues.put("flag1", growthAnswer.getFlag1());
            contentValues.put("flag2", growthAnswer.getFlag2());
            result = db.insert("GrowthAnswerNew", null, contentValues);
        } catch (SQLiteException ex) {
            Log.e("", "Get Last" + ex);
        }
        System.out.println("## GrowthValue id :"+result);


        return result;

    }

    /**
     * Returns the new growthid. getGrowthId finds the largest growthid per site, and
     * checkSameGrowthRow looks for an existing row by siteId and growthanswer.
     */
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
    /**
     * Rows are later read back by UniqueID in getImageDetails and removed all at once by
     * deleteImageTable.
     */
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
    /**
     * Returns the new damageid, which getDamageId and getReportDamageDetails use to find the
     * latest report for a site.
     */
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


    /**
     * The int is written directly into the SQL text, for example RepeatId=7. No RepeatPicOffline
     * row with that id means no change.
     */
    public void updateRepeatSynch(int RepeatId) {
        db = this.getWritableDatabase();
        db.execSQL("update RepeatPicOffline set isSynch='1' where RepeatId=" + RepeatId);
    }

    /**
     * Every Site row with that exact name gets the new timestamp. Any Exception is printed and
     * swallowed, so the caller cannot tell whether the update ran.
     */
    public void updateDueDate(String rcdModifiedDateTime,String siteName) {
        try {
            db = this.getWritableDatabase();
            db.execSQL("update Site set rcdModifiedDateTime=? where site_name=?",
                    new Object[]{String.valueOf(rcdModifiedDateTime), String.valueOf(siteName)});

        } catch (Exception err) {
            System.out.print(err.toString());
        }
    }

    /**
     * Returns 0 when no site has that name, because max over no rows is NULL and reads as 0, and
     * also when the query throws SQLiteException.
     */
    public int getSiteId(String siteName) {

        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            // The highest site_id among the matching rows is used.
            String queryGetDetails = "SELECT max(site_id) FROM Site WHERE site_name=?";
            cursor = db.rawQuery(queryGetDetails, new String[]{String.valueOf(siteName)});

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);

            }
            return 0;
        } catch (SQLiteException sqlexception) {

            return 0;
        }
    }
    /**
     * Reads site_id from whichever Site row the query returns first. It differs from getSiteId(),
     * which returns the largest site_id as text.
     */
    public int getSiteID() {

        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            String queryGetDetails = "select SITE_ID from SITE;";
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
        // A null where clause removes every document row.
        db = this.getWritableDatabase();
        db.delete("InsuranceDocs", null, null);
    }

    //Advice Eligable Check Details

    public void deleteAdviceEligableDetails() {
        db = this.getWritableDatabase();
        db.delete("AdviceEligableCheck", null, null);
    }
    /**
     * ROW stays 0 only if an exception escapes; a failed insert returns -1. With several rows
     * stored, which one getAdviceEligableCheck returns is not fixed by its query, so clearing with
     * deleteAdviceEligableDetails first leaves a single row.
     */
    public long insertAdviceEligableDetails(AdviceEligable adviceEligable) {

        long ROW = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceEligable.getUniqueId());
            values.put("AdviceEligable", adviceEligable.getAdviceEligable());

            ROW=db.insert("AdviceEligableCheck", null,values);

        } catch (Exception err) {
            System.out.println("## queid damage id :"+ROW);
        }
        return ROW;
    }
    /**
     * Returns every row as an AdviceEligable with UniqueId and AdviceEligable only. The list is
     * logged again on each row, so logging grows with the table size.
     */
    public ArrayList<AdviceEligable> getAllAdviceEligableDetails() {

        ArrayList<AdviceEligable> list = new ArrayList<AdviceEligable>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM AdviceEligableCheck";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            AdviceEligable adviceEligable = new AdviceEligable();
            adviceEligable.setUniqueId(cursor.getString(1));
            adviceEligable.setAdviceEligable(cursor.getString(2));

            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }
    /**
     * Pairs with insertAdviceEligableDetails. A NULL AdviceEligable in the first row comes back as
     * null rather than "".
     */
    public String getAdviceEligableCheck() {


            db = this.getWritableDatabase();
            Cursor cursor =null;
            try {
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
        // Removes all notifications. Rows queued in AdviceNotiReadStatus are kept.
        db = this.getWritableDatabase();
        db.delete("AdviceNotification", null, null);
    }

    /**
     * Returns the new id, -1 when the insert fails, or 0 if an exception escapes. ReadStatus is
     * stored as given until updateReadStatus sets it to '1'.
     */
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

            ROW=db.insert("AdviceNotification", null,values);

        } catch (Exception err) {
            System.out.println("## queid damage id :"+ROW);
        }
        return ROW;
    }
    /**
     * The id at index 0 is not copied into the AdviceNotification object, so a caller identifies a
     * notification later by its Flag1 value.
     */
    public ArrayList<AdviceNotification> getAllAdviceNotification() {

        ArrayList<AdviceNotification> list = new ArrayList<AdviceNotification>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM AdviceNotification";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            AdviceNotification notification = new AdviceNotification();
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
    /**
     * Count(*) always returns exactly one row, so simpleQueryForLong has a value to read even for
     * an empty table, and the result is 0 then.
     */
    public int getTotalReadStatusCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM AdviceNotiReadStatus");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    //delete Insurance

    public void deleteInsurance() {
        db = this.getWritableDatabase();
        db.delete("Insurance", null, null);
    }
    /**
     * Counts rows in InsuranceSites, which deleteInsuredSite and deleteInsuredSiteusingInsert
     * reduce.
     */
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
    /**
     * Counts queued retake images. The result drops to 0 after deleteRetakeIntialOffline.
     */
    public int getTotalRetakeIntialCount() {
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM RetakeIntialImage");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    /**
     * The key "Imagepath" differs in case from the ImagePath column, but SQLite matches column
     * names without regard to case, so the value lands in ImagePath.
     */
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
    /**
     * There is no id column, so every retake row maps from index 0, and the returned objects carry
     * no row identity.
     */
    public ArrayList<RetakeIntialImage> getAllRetakeIntialImageforSync() {

        ArrayList<RetakeIntialImage> list = new ArrayList<RetakeIntialImage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM RetakeIntialImage";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            RetakeIntialImage retakeIntialImage = new RetakeIntialImage();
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
    public void update_BoundarySiteId(String oldSiteId, String newSiteId)
    {
        // The stored value is a space followed by newSiteId, so an old id 5 moved to 42 becomes '
        // 42'. This is the same form update_repeatPicofflineSiteId and update_AdviceofflineSiteId
        // write.
        db = this.getWritableDatabase();
        db.execSQL("update SiteBoundaryOffline set SiteId=? where SiteId=?",
                new Object[]{" " + newSiteId, String.valueOf(oldSiteId)});
    }


    /**
     * Counts every boundary row, whatever its SiteId or Flag.
     */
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
    /**
     * The 22 values come from the SiteBoundary getters in the same groups of three as the DDL.
     * getAllSiteBoundaries reads them back by position 1 to 23.
     */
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
        // The row id is also kept in the static lastOfflineRowId, which every instance shares. It
        // is overwritten on each call and holds -1 when the insert fails.
        lastOfflineRowId = db.insert("SiteBoundaryOffline", null, values);
        return lastOfflineRowId;

    }
    /**
     * BoundaryId at index 0 is not read, so the returned SiteBoundary objects cannot be matched
     * back to a specific row.
     */
    public ArrayList<SiteBoundary> getAllSiteBoundaries() {

        ArrayList<SiteBoundary> list = new ArrayList<SiteBoundary>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM SiteBoundaryOffline";
        Cursor cursor = db.rawQuery(query, null);
        while ((cursor.moveToNext())) {
            SiteBoundary siteBoundary = new SiteBoundary();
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
        // The stored value is a space then 1, so getIsSiteBoundaryTakenCheck returns " 1" for that
        // site, not "1".
        db = this.getWritableDatabase();
        db.execSQL("update SiteBoundaryCheck set IsSiteBoundaryTaken=' 1' where SiteId=?", new Object[]{String.valueOf(siteId)});
    }
    /**
     * Counts check rows whose SiteId equals the argument as exact text. It returns 0 when none
     * exist and counts duplicates separately.
     */
    public int getTotalSiteIsTakenBoundaryCount(String SiteId) {
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM SiteBoundaryCheck where  SiteId=?");
        statement.bindString(1, String.valueOf(SiteId));

        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    /**
     * ROW stays 0 only if an exception escapes; a failed insert gives -1. Nothing stops a second
     * check row for the same SiteId, which getTotalSiteIsTakenBoundaryCount would count.
     */
    public long insertSiteBoundaryCheck(SiteBoundaryCheck siteBoundaryCheck) {
        db = this.getWritableDatabase();
        long ROW = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("FarmerId", siteBoundaryCheck.getFarmerId());
            values.put("SiteId", siteBoundaryCheck.getSiteId());
            values.put("IsSiteBoundaryTaken", siteBoundaryCheck.getIsSiteBoundaryTaken());
            values.put("Flag", siteBoundaryCheck.getFlag());

            ROW = db.insert("SiteBoundaryCheck", null, values);

        } catch (Exception err) {
            System.out.println("## queid dafmage id :" + ROW);
        }
        return ROW;
    }

    /**
     * Reads IsSiteBoundaryTaken from the first row for that SiteId. Returns "" when none matches
     * and null when the stored value is NULL.
     */
    public String getIsSiteBoundaryTakenCheck(String siteId) {


        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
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
        // The int is written into the SQL text inside quotes after a space, so points 5 becomes
        // TotalCount=' 5'. Only the site id is bound.
        db = this.getWritableDatabase();
        db.execSQL("update siteoffline set TotalCount=' "+ points +"'where SiteId=?", new Object[]{String.valueOf(siteId)});
    }
    /**
     * The stored value gains a leading space, so "1" becomes " 1" for every siteoffline row with
     * that SiteId.
     */
    public void updateIsApprovedBySiteId(String IsApproved, String siteId)
    {
        db = this.getWritableDatabase();
        db.execSQL("update siteoffline set IsApproved =?where SiteId=?",
                new Object[]{" " + IsApproved, String.valueOf(siteId)});
    }

    public void update_SiteBoundaryCheckSiteId(String oldSiteId, String newSiteId)
    {
        db = this.getWritableDatabase();
        // The new SiteId is stored as given, because getIsSiteBoundaryTakenCheck and
        // getTotalSiteIsTakenBoundaryCount compare the exact text with the server's id.
        db.execSQL("update SiteBoundaryCheck set SiteId=? where SiteId=?",
                new Object[]{newSiteId, String.valueOf(oldSiteId)});
    }

    /**
     * Removes every boundary check row. getTotalSiteIsTakenBoundaryCount then returns 0 for any
     * site.
     */
    public void deleteSiteBoundaryCheck() {
        db = this.getWritableDatabase();
        db.delete("SiteBoundaryCheck", null, null);
    }

    /**
     * SiteID is an int placed in quotes, so 7 becomes SiteId='7' and matches only a SiteId stored
     * as exactly "7". Returns "" when none matches.
     */
    public String getMonthBySiteId(int SiteID) {


        db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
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
        // siteID is an int, so 7 becomes SiteId='7' and no quote can come from the argument.
        String sql = "select CurrentCount from siteoffline  where SiteId='"+siteID+"'";
        // simpleQueryForLong reads only the first row. If no site matches, it throws
        // SQLiteDoneException, and the count is 0.
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            long count = statement.simpleQueryForLong();
            return (int) count;
        } catch (SQLiteDoneException e) {
            return 0;
        }
    }

    public int getTotalCount(int siteID) {

        db = this.getWritableDatabase();
        // Same lookup as getCurrentCount but for TotalCount, matching SiteId as text such as '7'.
        String sql = "select TotalCount from siteoffline  where SiteId='"+siteID+"'";
        // simpleQueryForLong reads only the first row. If no site matches, it throws
        // SQLiteDoneException, and the count is 0.
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            long count = statement.simpleQueryForLong();
            return (int) count;
        } catch (SQLiteDoneException e) {
            return 0;
        }
    }

    public void updateCountBySiteId(String siteId, int points,int currentCount)
    {
        db = this.getWritableDatabase();
        // Both ints go into the SQL text. TotalCount gets a leading space and CurrentCount does
        // not, so points 10 and currentCount 3 give TotalCount=' 10', CurrentCount='3'.
        db.execSQL("update siteoffline set TotalCount=' "+ points +"',CurrentCount ='"+currentCount+"' where SiteId=?",
                new Object[]{String.valueOf(siteId)});
    }


    //Site Details

    public void updateSiteSynch(int SiteId) {

        // Writes the isSynch column that exists in the sitesyncnew table built by onCreate. SiteId
        // is the autoincrement id from insertSiteSynch.
        db = this.getWritableDatabase();
        db.execSQL("update sitesyncnew set isSynch='1' where SiteId=" + SiteId);
    }
    /**
     * Removes every row from sitesyncnew. Its AUTOINCREMENT counter keeps going, so later ids do
     * not restart at 1.
     */
    public void deleteSiteDetails() {

        db = this.getWritableDatabase();
        db.delete("sitesyncnew", null, null);
    }
    /**
     * Counts rows in sitesyncnew whether or not they have been marked synced.
     */
    public int getTotalSiteCount() {

        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM sitesyncnew");
        long count = statement.simpleQueryForLong();
        return (int) count;
    }


    /**
     * No SiteId is supplied, so SQLite assigns the next autoincrement value. That id is what
     * updateSiteSynch later targets. CurrentSeason and SeasonDetails both receive getSeasonCode,
     * and isSynch is left NULL.
     */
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
        rowInserted = db.insert("sitesyncnew", null, contentValues);
        System.out.println("## queid damage id :" + rowInserted);
        return rowInserted;
    }


    /**
     * Returns every sitesyncnew row, synced or not, as SiteInsertResponse objects. SiteId at index
     * 0 is read as text.
     */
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
            // setSeasonCode runs twice, and the SeasonDetails value at index 32 is the one kept.
            // insertSiteSynch writes the same code to both columns, so the result matches either.
            siteInsertResponse.setSeasonCode(cursor.getString(31));
            siteInsertResponse.setSeasonCode(cursor.getString(32));
            siteInsertResponse.setSeedVarietyOthers(cursor.getString(33));

            // Adding site to list
            wordList.add(siteInsertResponse);
            Log.d("Passing Array List", String.valueOf(wordList));
        }
        Log.d("Size of the arraylist ", String.valueOf(wordList.size()));
        return wordList;
    }


    /**
     * Unlike insertSiteSynch, SiteId comes from the caller, and the table has no key, so the same
     * SiteId can be stored twice. checkSiteNameAlreadyExisit counts rows by name for a duplicate
     * check.
     */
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

        rowInserted = db.insert("siteoffline", null, contentValues);
        return rowInserted;
    }

    /**
     * Returns every siteoffline row. TotalCount and CurrentCount are read with getInt at 34 and
     * 35, and as with insertSiteName, SeasonDetails overwrites the season code read from
     * CurrentSeason.
     */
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
            siteInsertResponse.setSeasonCode(cursor.getString(32));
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
     * Every siteoffline row with that SiteId gets the path. A null path is bound as SQL NULL,
     * since it is not wrapped in String.valueOf.
     */
    public void update_IntialImagePathSiteId(String siteId, String intialImagePath) {
        db = this.getWritableDatabase();
        db.execSQL("update siteoffline set InitialImagePath=? where SiteId=?",
                new Object[]{intialImagePath, String.valueOf(siteId)});
    }

    /**
     * Clears siteoffline completely. getTotalSite and getTotalSiteCountOnline return 0 afterwards.
     */
    public void deleteSite() {
        db = this.getWritableDatabase();
        db.delete("siteoffline", null, null);
    }

    /**
     * Runs the same query as getTotalSite, so both always return the same count.
     */
    public int getTotalSiteCountOnline() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM siteoffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    public int getTotalSite() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM siteoffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }


    /**
     * Counts siteoffline rows whose SiteName equals the argument exactly; SQLite's default
     * comparison is case-sensitive, so "North" and "north" are different. Returns 0 on
     * SQLiteException as well.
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
        // Removes every RepeatPicOffline row, synced or not.
        db = this.getWritableDatabase();
        db.delete("RepeatPicOffline", null, null);
    }


    /**
     * Counts all repeat rows, including those already marked with isSynch '1'.
     */
    public int getTotalRepeatCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM RepeatPicOffline";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    /**
     * Moves RepeatPicOffline rows from SiteId oldSiteId to newSiteId. Because the stored id gains
     * a leading space, a later exact match on newSiteId without that space finds none of these
     * rows.
     */
    public void update_repeatPicofflineSiteId(String oldSiteId, String newSiteId) {
        db = this.getWritableDatabase();
        // the new SiteId is stored with a leading space
        db.execSQL("update RepeatPicOffline set SiteId=? where SiteId=?",
                new Object[]{" " + newSiteId, String.valueOf(oldSiteId)});
    }

    /**
     * rowInserted stays 0 only if an exception escapes; a failed insert gives -1. The returned
     * RepeatId is what updateRepeatSynch and updateIdPlotForRepeat take.
     */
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

            rowInserted = db.insert("RepeatPicOffline", null, contentValues);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + 0L);
        }
        return rowInserted;
    }

    /**
     * Returns all repeat rows, whatever their isSynch value. RepeatId is read with getInt at index
     * 0, so callers can pass it back to updateRepeatSynch.
     */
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
     * Removes every queued advice row.
     */
    public void deleteAdviceDetails() {
        db = this.getWritableDatabase();
        db.delete("AdviceInsert", null, null);
    }

    /**
     * Removes every RepSync row. getAdviceCheck then returns "" for any site.
     */
    public void deleteRepeatAdvicedetail() {
        db = this.getWritableDatabase();
        db.delete("RepSync", null, null);
    }

    /**
     * Counts every AdviceInsert row, synced or not.
     */
    public int getTotalAdviceCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM AdviceInsert";
        return (int) db.compileStatement(query).simpleQueryForLong();
    }

    /**
     * Moves AdviceInsert rows from SiteId oldSiteId to newSiteId, stored with the same leading
     * space as the other SiteId updates. String.valueOf turns a null oldSiteId into the text
     * "null", which matches only rows holding that text.
     */
    public void update_AdviceofflineSiteId(String oldSiteId, String newSiteId) {
        db = this.getWritableDatabase();
        db.execSQL("update AdviceInsert set SiteId=? where SiteId=?",
                new Object[]{" " + newSiteId, String.valueOf(oldSiteId)});
    }

    /**
     * Same leading-space form as update_AdviceofflineSiteId, applied to RepSync.SiteId.
     */
    public void update_AdvicecheckSiteId(String oldSiteId, String newSiteId) {
        db = this.getWritableDatabase();
        db.execSQL("update RepSync set SiteId=? where SiteId=?",
                new Object[]{" " + newSiteId, String.valueOf(oldSiteId)});
    }

    /**
     * Reads the photo path of the first Farmer row. Returns "" when the table is empty or the
     * query throws, and null when that column is NULL.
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

    /**
     * rowInserted stays 0 only if an exception escapes; a failed insert gives -1.
     * getAllAdviceDetailsforSync reads these rows back in column order.
     */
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

            rowInserted = db.insert("AdviceInsert", null, contentValues);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + 0L);
        }
        return rowInserted;
    }

    /**
     * Returns every AdviceInsert row, whatever its isSynch value, with AdviceId at index 0 read as
     * an int.
     */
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
        rowinserted = db.insert("InputReport", null, values);
        System.out.println("## queid input id :" + rowinserted);
        return rowinserted;
    }

    /**
     * Pairs with update_MetaDataFlag. It returns "1" only when the first Farmer row is the one
     * that method updated.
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
     * Returns Flag1 of the first Farmer row as stored by updateMBAvailable, still as text.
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
     * insertFARMER also writes the login's WeatherStation value into this column, so until
     * updateApiVersion runs, this returns that value instead of a version.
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
            // Returns the growthid of the first row with both values, or 0 when none matches.
            // Autoincrement ids start at 1, so 0 can mean "no duplicate".
            String query =
                    "select growthid from GrowthStage where siteId=?"
                            + " and growthanswer=?";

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
     * Returns the newest growthid for the site. With no rows, max is NULL and reads as 0, and 0 is
     * also returned on SQLiteException.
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
     * Every answer change also sets growthstatus to '-2'. growthId is bound as an Integer and
     * matched against the integer key.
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

            // The value returned is the answerstrike column of the newest row, not growthanswer.
            // Max over no rows still returns one row, holding NULL, which reads as 0, so
            // maxgrowthId > 0 is what separates "found" from "none". For ids 3 and 8 it reads row
            // 8.
            String query =
                    "select Max(growthAnswerId) from GrowthAnswerNew where siteId=? and userid=?";
            Log.d("GrowthAnswer Query :", query);
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(siteId), String.valueOf(userid)});

            if (cursor != null && cursor.moveToFirst()) {
                int maxgrowthId = cursor.getInt(0);
                if (maxgrowthId > 0) {
                    query =
                            "select answerstrike"
                                    + " from GrowthAnswerNew where growthAnswerId=" + maxgrowthId;

                    cursor = db.rawQuery(query, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        growthAnswerID = cursor.getString(0);
                    }
                    return growthAnswerID;
                }
            }

            return "0";
        } catch (SQLiteException e) {
            Log.e("", "Get Last" + e);
            return "0";
        }
    }


    /**
     * Returns aadharPhoto from the first Detail row. An empty table yields "".
     */
    public String getPhotoPath(){
        db=this.getReadableDatabase();
        // Reads the first Detail row; on an empty table the path is "".
        Cursor cursor=db.rawQuery("select aadharPhoto from Detail",null);
        return cursor.moveToNext() ? cursor.getString(0) : "";
    }

    /**
     * siteId is an int placed unquoted. SiteId has text affinity, so 42 is compared as '42'.
     * Returns "" when no row matches or the query throws.
     */
    public String getAdviceCheck(int siteId) {
        db = this.getWritableDatabase();
        String returnValue = "";
        try {
            Cursor cursor = db.rawQuery("select AdviceCheck from RepSync where SiteId =" + siteId, null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }

    }

    /**
     * The integer 1 is stored as the text "1" because AdviceCheck has text affinity, so
     * getAdviceCheck then returns "1" for that site.
     */
    public void updateAdvice(String siteId) {
        db = this.getWritableDatabase();
        db.execSQL("update RepSync set AdviceCheck=1 where SiteId=?", new Object[]{siteId});
    }


    /**
     * Returns the new user_id, which Login later copies into ID. Each call appends a row, and a
     * duplicate name and password pair is not rejected.
     */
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


        // The log line leaves out the password key. The copy made by withoutField keeps
        // contentValues intact, so the insert below still stores the password.
        Log.d("Data==", withoutField(contentValues, "password"));
        long detailReportId = db.insert("Detail", null, contentValues);

        Log.e("tag==", "inserted..=" + detailReportId);
        return detailReportId;

    }


    /**
     * With no where clause, every Farmer row gets the same fixed season code, unlike
     * Update_SeasonCode, which targets one FarmerID.
     */
    public void updateSeasoncode() {

        db = this.getWritableDatabase();
        db.execSQL("update Farmer set CurrentSeason='Rabi2020'");

    }

    /**
     * Reads CurrentSeason from the first Farmer row, as set by insertFARMER or one of the two
     * season update methods.
     */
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


    /**
     * Returns Username of the first Farmer row, or null when that column is NULL.
     */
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

    /**
     * SITE and SITE_NAME match Site and site_name because SQLite ignores case in names. The name
     * comes from the first Site row.
     */
    public String getSiteName() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select SITE_NAME from SITE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }


    /**
     * Returns the new rowid, or -1 on failure. CROPTYPE has no key, so repeated calls keep adding
     * rows.
     */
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


        return db.insert("CROPTYPE", null, contentValues);
    }

    /**
     * Reads LanguageId from the first Farmer row. Returns "" when the table is empty or the query
     * throws.
     */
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


    /**
     * Reads Age from the first Farmer row as text, with no conversion to a number.
     */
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

    /**
     * Reads Gender from the first Farmer row. getGender runs the same lookup with a lower-case
     * column name.
     */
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


    /**
     * Reads CasteID, the id stored at login, not a caste name.
     */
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


    /**
     * Reads LastName from the first Farmer row. getFirstName does the same for FirstName.
     */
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

    /**
     * Reads the father's first name from the first Farmer row. getFatherLastName reads the last
     * name the same way.
     */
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

    /**
     * update_mobile writes MainPhoneNumber by FarmerID, and this reads it from the first row.
     */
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

    /**
     * "gender" reaches the Gender column because SQLite column names ignore case, so this returns
     * what getFarmerGender returns.
     */
    public String getGender() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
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
     * Farmer has no key, so a repeated login appends another row instead of replacing the first.
     * deleteFarmer clears the table. CurrentSeason takes getSeasonCode and SeasonDetails takes
     * getSeasonId.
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


        // The row id is kept in the shared lastRowId field as well as returned. A later agent or
        // RepSync insert replaces it.
        lastRowId = db.insert("Farmer", null, contentValues);
        return lastRowId;


    }

   // this will insert details into farmer offline db
    public long insertFARMEROFFLINE(FarmerTableOffline response) {

        db = this.getWritableDatabase();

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

        // The log copy leaves out Password, and the insert below still stores it.
        Log.d("DataPlot==", withoutField(contentValues, "Password"));
        lastOfflineRowId = db.insert("FarmerOffline", null, contentValues);

        return lastOfflineRowId;

    }


    /**
     * Each call appends an AgentLogin row, and getAgentId reads only the first. Returns the new
     * rowid, or -1 on failure.
     */
    public long insertAgentDetails(AgentModel agent) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("AgentId", agent.getAgentId());
        contentValues.put("AgentName", agent.getAgentName());
        contentValues.put("AgentMobileNumber", agent.getAgentMobileNumber());
        contentValues.put("AgentEmail", agent.getAgentEmail());
        contentValues.put("Flag",agent.getFlag());

        Log.d("DataPlot==", String.valueOf(contentValues));
        // The new row id replaces the shared lastRowId value set by insertFARMER or
        // insertRepeatcountSync.
        lastRowId = db.insert("AgentLogin", null, contentValues);
        Log.d("Test", "DB:" + lastRowId);
        System.out.println("Plot ID=" + lastRowId);
        return lastRowId;


    }

    /**
     * Returns AgentId of the first AgentLogin row, or "" when there is none or the query throws.
     */
    public String getAgentId() {

        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select AgentId from AgentLogin;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    /**
     * FarmerOffline has no id column, so each object maps from index 0. The password is read back
     * too, and the whole list is logged on every row.
     */
    public ArrayList<FarmerTableOffline> getFarmerOffline() {
        ArrayList<FarmerTableOffline> offlineArrayList = new ArrayList<FarmerTableOffline>();
        db = this.getWritableDatabase();
        String selectquery = "SELECT * FROM FarmerOffline ";
        Cursor c = db.rawQuery(selectquery, null);
        Log.d("The query is ", selectquery);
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


    /**
     * Counts all offline farmer rows. The result is 0 after deleteFarmerOffline.
     */
    public int getFarmerOfflineCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM FarmerOffline";
        long icount=db.compileStatement(query).simpleQueryForLong();

        return (int)icount;
    }


    /**
     * Removes every offline farmer row at once.
     */
    public void deleteFarmerOffline() {
        db = this.getWritableDatabase();
        db.delete("FarmerOffline", null, null);
    }


    /**
     * Counts AgentLogin rows. Duplicates are counted, since inserts never replace.
     */
    public int getAgentCount() {
        db = this.getWritableDatabase();
        String query = "SELECT Count(*) FROM AgentLogin";
        long icount=db.compileStatement(query).simpleQueryForLong();

        return (int)icount;
    }


    /**
     * Removes every agent row, so getAgentId then returns "".
     */
    public void deleteAgentLogin() {
        db = this.getWritableDatabase();
        db.delete("AgentLogin", null, null);
    }


    /**
     * Returns TotalAcres of the first Farmer row as text, such as "2.5", without parsing.
     */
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


    /**
     * Returns the largest site_id as text, for example "12", unlike getSiteID(), which returns the
     * first row's id as an int. An empty table gives null, since max is NULL.
     */
    public String getSiteId() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select max(SITE_ID) from SITE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    /**
     * Returns VillageID from the first Farmer row, or "" on an empty table.
     */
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

    /**
     * Returns FarmerID from the first Farmer row. update_mobile, update_farmerphoto and the Flag
     * updates all key on FarmerID.
     */
    public String getUniqueId() {

        String uniqueId = "";
        db = this.getWritableDatabase();
        try {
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

        // The returned row id also replaces the shared lastRowId value.
        lastRowId = db.insert("RepSync", null, contentValues);
        Log.d("Test", "DB:" + lastRowId);
        System.out.println("Plot ID=" + lastRowId);
        return lastRowId;
    }


    /**
     * Returns CropName from the first CROPTYPE row, or "" if none.
     */
    public String getCropType() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select CropName from CROPTYPE;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    /**
     * Returns the imageurl of the first Repeatimage row, whether or not it has been synced.
     */
    public String getRepeatPictureDetails() {
        String returnValue = "";
        db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("select imageurl from Repeatimage;", null);
            if (cursor != null && cursor.moveToFirst()) {
                returnValue = cursor.getString(0);
            }
            return returnValue;
        } catch (SQLiteException e) {
            return "";
        }
    }

    /**
     * Returns the newest inputid for the site, 0 when none exists (max is NULL) or the query
     * throws. getInputReportDetails takes that id.
     */
    public int getInputReportId(String siteId) {
        db=this.getWritableDatabase();
        int inputID = 0;
        try {
            Cursor cursor=db.rawQuery("select max(inputid) from InputReport where siteId=?", new String[]{String.valueOf(siteId)});

            if (cursor != null && cursor.moveToFirst()) {
                inputID = cursor.getInt(0);
            }
            return inputID;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Returns the newest damageid for the site, or 0 with no rows or on SQLiteException.
     * getReportDamageDetails reads that row.
     */
    public int getDamageId(String siteId) {
        db=this.getWritableDatabase();
        int damageID = 0;
        try {
            Cursor cursor=db.rawQuery("select max(damageid) from ReportDamage where siteId=?", new String[]{String.valueOf(siteId)});

            if (cursor != null && cursor.moveToFirst()) {
                damageID = cursor.getInt(0);
            }
            return damageID;
        } catch (SQLiteException e) {
            return 0;
        }
    }


    /**
     * Returns the new queId. update_isSynchQUE later stores ServerQueId by queId, and the damage
     * and problem image flag updates key on ServerQueId, so they reach a row only after that.
     */
    public long insertRepeatQue(RepeatQue_Pojo repeatQue) {

        db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("siteId", repeatQue.getSiteId());
        contentValues.put("plotid", repeatQue.getPlotid());
        contentValues.put("QueDate", repeatQue.getQueDate());
        contentValues.put("growthstage", repeatQue.getGrowthstage());
        contentValues.put("YieldExpectation", repeatQue.getYieldExpectation());
        contentValues.put("DamagedCrop", repeatQue.getDamagedCrop());
        contentValues.put("DamageVisibility", repeatQue.getDamageVisibility());
        contentValues.put("DamageQty", repeatQue.getDamageQty());
        contentValues.put("DamageReason", repeatQue.getDamageReason());
        contentValues.put("DamageImagePath", repeatQue.getDamageImagePath());
        contentValues.put("QueActivity", repeatQue.getQueActivity());
        contentValues.put("HarvestQty", repeatQue.getHarvestQty());
        contentValues.put("HarvestResidue", repeatQue.getHarvestResidue());
        contentValues.put("FertilizerUsed", repeatQue.getFertilizerUsed());
        contentValues.put("FertilizerQty", repeatQue.getFertilizerQty());
        contentValues.put("WorkHours", repeatQue.getWorkHours());
        contentValues.put("MaleLabour", repeatQue.getMaleLabour());
        contentValues.put("FemaleLabout", repeatQue.getFemaleLabout());
        contentValues.put("MaleUnpaid", repeatQue.getMaleUnpaid());
        contentValues.put("FemaleUnpaid", repeatQue.getFemaleUnpaid());
        contentValues.put("SpecificProblemImage", repeatQue.getSpecificProblemImage());
        contentValues.put("isSync", repeatQue.getIsSync());
        contentValues.put("isSyncD", repeatQue.getIsSyncD());
        contentValues.put("isSyncP", repeatQue.getIsSyncP());
        contentValues.put("ServerQueId", repeatQue.getServerQueId());

        long queId = db.insert("RepeateQue", null, contentValues);
        System.out.println("## queid:" + queId);
        return queId;
    }

    public int deleteDetail(){
        db=this.getWritableDatabase();
        // A null where clause deletes every Detail row. getPhotoPath then gives "".
        return db.delete("Detail", null,null);
    }

    /**
     * Removes every RepeateQue row, synced or not, and returns how many were removed.
     */
    public int deleteRepeateQue(){
        db=this.getWritableDatabase();
        return db.delete("RepeateQue", null,null);
    }

    /**
     * Works on a copy so the caller's ContentValues still holds the key. Without the copy, the
     * caller's insert would lose the removed field.
     */
    private static String withoutField(ContentValues values, String key) {
        ContentValues copy = new ContentValues(values);
        copy.remove(key);
        return String.valueOf(copy);
    }


    /**
     * Removes all repeat images and returns the count removed.
     */
    public int deleteRepeatimage(){
        db = this.getWritableDatabase();
        return db.delete("Repeatimage",null,null);
    }
    /**
     * Removes every Farmer row. Every single-value Farmer getter then returns "".
     */
    public void deleteFarmer(){
        db = this.getWritableDatabase();
        db.delete("Farmer",null,null);
    }
    public int deleteImageTable(){
        db = this.getWritableDatabase();
        return db.delete("OfflineImage",null,null);
    }


    /**
     * Removes every plot and returns the count. AUTOINCREMENT keeps the counter, so new plot ids
     * keep increasing.
     */
    public int deletePlot(){
        db = this.getWritableDatabase();
        return db.delete("Plot",null,null);
    }

    /**
     * Each call adds a plot. plot_user_id links it to a Detail user, and getPlot matches it
     * against ID.
     */
    public long insertPlotDetail(Plot_Pojo plot_pojo){
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("plot_name", plot_pojo.getPlot_name());
        values.put("plot_user_id", Integer.valueOf(plot_pojo.getDetail_user_ID_Plot()));
        values.put("plot_size", plot_pojo.getPlot_acres());
        values.put("plot_Product", plot_pojo.getProductSelected());
        values.put("plot_alert", plot_pojo.getPlot_alert());
        values.put("sowingdate", plot_pojo.getSowingdate());
        values.put("sowedseed", plot_pojo.getSowedseed());
        values.put("sowingqty", plot_pojo.getSowingqty());
        values.put("IsMachineryUsed", plot_pojo.getIsMachineryUsed());
        values.put("MachineryUsage", plot_pojo.getMachineryUsage());
        values.put("YieldExpectation", plot_pojo.getYieldExpectation());
        values.put("PlotStatus", plot_pojo.getPlotStatus());
        values.put("WalkingDistance", plot_pojo.getWalkingDistance());
        values.put("soiltype", plot_pojo.getSoiltype());
        values.put("drainagetype", plot_pojo.getDrainagetype());
        values.put("croplastseason", plot_pojo.getCroplastseason());
        values.put("lastharvest", plot_pojo.getLastharvest());
        values.put("lastresidue", plot_pojo.getLastresidue());
        values.put("ProductivityRabi", plot_pojo.getProductivityRabi());
        values.put("ServerID", plot_pojo.getServerID());
        values.put("isSynch", plot_pojo.getIsSynch());

        Log.d("DataPlot==", String.valueOf(values));

        // The id is kept in the static lastRowId as well as returned, so other code can read it
        // after this call.
        lastRowId = db.insert("Plot", null, values);
        Log.d("Test", "DB:"+lastRowId);

        System.out.println("Plot ID="+lastRowId);
        return lastRowId;
    }

    /**
     * Count(FarmerID) skips rows whose FarmerID is NULL, so it can be lower than the number of
     * Farmer rows.
     */
    public int getTotalFarmer(){
        db = this.getWritableDatabase();
        String query = "SELECT Count(FarmerID) FROM Farmer";
        SQLiteStatement statement = db.compileStatement(query);
        return (int) statement.simpleQueryForLong();
    }

    /**
     * Returns the largest plot_id. Unlike idplot, it does not touch the static maxPlotId.
     */
    public int getMaxColumnDataPlot(){
        db = this.getWritableDatabase();
        String query = "SELECT MAX(plot_id) FROM Plot";
        SQLiteStatement statement = db.compileStatement(query);
        return (int) statement.simpleQueryForLong();
    }

    public void update_plotData(String Sowingdate, String Sowedseed,
                                String Sowingqty, String IsMachineryUsed,
                                String MachineryUsage,
                                String YieldExpectation,
                                String PlotStatus,
                                String WalkingDistance,
                                String soiltype, String drainagetype,
                                String croplastseason, String lastharvest,
                                String lastresidue,
                                String ProductivityRabi,String PLotId){
        db = this.getWritableDatabase();

        // Values are bound as text so that quotes in user input do not break the statement
        String query ="update Plot set" +
                " sowingdate=?," +
                " sowedseed=?," +
                " sowingqty=?,"+
                " IsMachineryUsed=?,"+
                " MachineryUsage=?,"+
                " YieldExpectation=?,"+
                " soiltype=?,"+
                " drainagetype=?,"+
                " croplastseason=?,"+
                " PlotStatus=?,"+
                " WalkingDistance=?,"+
                " lastharvest=?,"+
                " lastresidue=?,"+
                " ProductivityRabi=? "+
                " where plot_id=?";
        // The values must follow the placeholder order in the query, which puts PlotStatus and
        // WalkingDistance after croplastseason, not in the parameter order. PLotId is bound as
        // given and matched against the integer plot_id.
        db.execSQL(query, new Object[]{
                String.valueOf(Sowingdate),
                String.valueOf(Sowedseed),
                String.valueOf(Sowingqty),
                String.valueOf(IsMachineryUsed),
                String.valueOf(MachineryUsage),
                String.valueOf(YieldExpectation),
                String.valueOf(soiltype),
                String.valueOf(drainagetype),
                String.valueOf(croplastseason),
                String.valueOf(PlotStatus),
                String.valueOf(WalkingDistance),
                String.valueOf(lastharvest),
                String.valueOf(lastresidue),
                String.valueOf(ProductivityRabi),
                PLotId});

    }


    /**
     * Sets the photo path on the Site row with that site_id. The path is wrapped in
     * String.valueOf, so null becomes "null".
     */
    public void update_siteimageurl(String myLocalSiteID, String imagePath) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID);
        System.out.println("## update site  image:" + imagePath);
        String query = "update Site set site_photo_path=? where site_id=?";
        db.execSQL(query, new Object[]{String.valueOf(imagePath), myLocalSiteID});
    }
    /**
     * Marks the local site as synced and stores the server's id in Server_siteid. Later lookups
     * use Server_siteid and ServerID separately.
     */
    public void update_plotUniqueIDofSite1(String myLocalSiteID, String serverSiteId) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID);
        System.out.println("## update site  Server_siteid:" + serverSiteId);
        String query = "update Site set isSynch=1 ,Server_siteid=? where site_id=?";
        db.execSQL(query, new Object[]{String.valueOf(serverSiteId), myLocalSiteID});

    }
    /**
     * Both ints are written into the SQL text, so plotId 3 and localSiteId 9 give ID_PLOT='3'
     * where site_id=9. ID_PLOT reaches id_plot because SQLite ignores case in names.
     */
    public void updateIdPlot(int plotId, int localSiteId) {

        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + plotId);
        String query = "update Site set ID_PLOT='" + plotId + "' where site_id="
                + localSiteId;
        db.execSQL(query);

    }

    /**
     * repeatId selects the row by RepeatId, and newSiteId becomes its SiteId. This table is
     * RepeatPicOffline, not Repeatimage.
     */
    public void updateIdPlotForRepeat(String newSiteId,int repeatId) {

        db = this.getWritableDatabase();
        String query = "update RepeatPicOffline set SiteId=? where RepeatId="
                + repeatId;
        db.execSQL(query, new Object[]{String.valueOf(newSiteId)});

    }


    /**
     * Sets ServerID on every Site row whose id_plot matches plotid. getSiteListByPlotId later
     * finds sites by that ServerID.
     */
    public void update_plotUniqueIDofSite2(String serverid, String plotid) {
        System.out.println("## site serverID_PLOT:" + serverid);
        System.out.println("## site plotid:" + plotid);
        db = this.getWritableDatabase();
        String query = "update Site set ServerID=? where id_plot=?";
        db.execSQL(query, new Object[]{String.valueOf(serverid), plotid});

    }
    /**
     * Marks images synced only where both plotid and siteId match the arguments.
     * getRepeatRepeatimage then stops returning them.
     */
    public void update_repeatImage(String plotid, String siteId) {
        db = this.getWritableDatabase();
        String query = "update Repeatimage set isSync=1  where plotid=? and siteId=?";
        db.execSQL(query, new Object[]{plotid, siteId});

    }
    /**
     * Matches on ServerQueId, so it affects only rows that update_isSynchQUE has already given a
     * server id.
     */
    public void update_isSynchQUEPDamageImage(String que) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSyncD=1  where ServerQueId=?";
        db.execSQL(query, new Object[]{que});

    }
    /**
     * Keys on ServerQueId like the damage flag update. After it runs, getRepeatQueNotSyncProblem
     * stops listing the row.
     */
    public void update_isSynchQUEProblemImage(String que) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSyncP=1  where ServerQueId=?";
        db.execSQL(query, new Object[]{que});

    }
    /**
     * Marks the local row synced and stores the server id in one statement. queId selects the row,
     * and ServerQueId becomes the key for the later image flag updates.
     */
    public void update_isSynchQUE(String que,String serverQueID) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSync=1 ,ServerQueId=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(serverQueID), que});

    }
    /**
     * After this, the plot moves out of getPlotRequiredToSynch (isSynch=0) and into
     * getPlotRequiredToShow and getPlotalert (isSynch=1).
     */
    public void update_plotUniqueID(String serverid, String plotid) {
        db = this.getWritableDatabase();
        System.out.println("## update plotid:" + plotid);
        System.out.println("## update serverID_PLOT:" + serverid);
        String query = "update Plot set ServerID=?,isSynch=1  where plot_id=?";
        db.execSQL(query, new Object[]{String.valueOf(serverid), plotid});

    }


    /**
     * getPlotRequiredToSynch skips plots whose plot_alert is '' or NULL, since a NULL comparison
     * is never true, so setting an alert here makes an unsynced plot eligible for upload.
     */
    public void update_plotalert(String Plot_alert, String PlotID) {
        System.out.println("## Plot_alert:" + Plot_alert);
        db = this.getWritableDatabase();
        String query = "update Plot set plot_alert=?  where plot_id=?";
        db.execSQL(query, new Object[]{String.valueOf(Plot_alert), PlotID});

    }
    /**
     * getRepeatQueNotSyncDamageby lists only rows whose DamageImagePath is not '', so this path
     * decides whether the row is uploaded for its damage image.
     */
    public void update_repeatQue_DamageImage(String queId,String Path) {
        System.out.println("## DamageImage:" + Path);
        System.out.println("## queId:" + queId);
        db = this.getWritableDatabase();
        String query = "update RepeateQue set DamageImagePath=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(Path), queId});

    }
    /**
     * The path written here is what getRepeatQueNotSyncProblem checks for being non-empty.
     */
    public void update_repeatQue_SpecificProblemImage(String queId,String SpecificProblemImage) {
        System.out.println("## SpecificProblemImage:" + SpecificProblemImage);
        System.out.println("## queId:" + queId);
        db = this.getWritableDatabase();
        String query = "update RepeateQue set SpecificProblemImage=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(SpecificProblemImage), queId});

    }
    /**
     * A row changes only when both site_id and id_plot match. A site linked to another plot id is
     * left as it is.
     */
    public void update_siteData(String IsActive,String IsActiveComment,String IsActiveDisplay,
                                String IsActiveUserID,String InitialPictureApproved,String InitialPictureApprovedComment,
                                String InitialPictureApprovedDisplay,String InitialPictureApprovedUserID,
                                String rcdCreatedDateTime,String rcdModifiedDateTime,String site_id,String id_plot) {
        db = this.getWritableDatabase();

        // Values are bound as text so that quotes in comments do not break the statement
        String query = "update Site set " +
                "IsActive=?,"+
                "IsActiveComment=?,"+
                "IsActiveDisplay=?,"+
                "IsActiveUserID=?,"+
                "InitialPictureApproved=?,"+
                "InitialPictureApprovedComment=?,"+
                "InitialPictureApprovedDisplay=?,"+
                "InitialPictureApprovedUserID=?,"+
                "rcdCreatedDateTime=?,"+
                "rcdModifiedDateTime=? "+
                " where site_id=?"+
                " and id_plot=?";

        db.execSQL(query, new Object[]{
                String.valueOf(IsActive),
                String.valueOf(IsActiveComment),
                String.valueOf(IsActiveDisplay),
                String.valueOf(IsActiveUserID),
                String.valueOf(InitialPictureApproved),
                String.valueOf(InitialPictureApprovedComment),
                String.valueOf(InitialPictureApprovedDisplay),
                String.valueOf(InitialPictureApprovedUserID),
                String.valueOf(rcdCreatedDateTime),
                String.valueOf(rcdModifiedDateTime),
                site_id,
                id_plot});
    }
    /**
     * growthid is the primary key, so the list holds at most one element. It is empty when no row
     * has that id.
     */
    public ArrayList<GrowthStage> getGrowthStageDetails(int growthId) {

        ArrayList<GrowthStage> arrayList = new ArrayList<GrowthStage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM GrowthStage where growthid="+growthId;
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);
        GrowthStage growthStage=new GrowthStage();
        while (c.moveToNext()) {
            Log.d("list--", String.valueOf(growthStage));

            growthStage.setGrowthid(c.getInt(0));
            growthStage.setSiteId(c.getString(1));
            growthStage.setUserid(c.getString(2));
            growthStage.setGrowthstatus(c.getString(3));
            growthStage.setGrowthanswer(c.getString(4));

            arrayList.add(growthStage);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }
    /**
     * Looks up one report by its damageid key, so the list has zero or one element.
     */
    public ArrayList<ReportDamage> getReportDamageDetails(int reportdamageId) {
        ArrayList<ReportDamage> arrayList = new ArrayList<ReportDamage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM ReportDamage where damageid="+reportdamageId;
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            ReportDamage damage=new ReportDamage();
            Log.d("list--", String.valueOf(damage));

            damage.setDamageid(c.getInt(0));
            damage.setSiteId(c.getString(1));
            damage.setUserid(c.getString(2));
            damage.setDamagestatus(c.getString(3));
            damage.setDamageimagepath(c.getString(4));
            damage.setDamageanswers(c.getString(5));
            damage.setYieldrange(c.getString(6));

            arrayList.add(damage);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }
    /**
     * Returns every OfflineImage row saved under that UniqueID, so one id can yield several
     * images.
     */
    public ArrayList<OfflineImage> getImageDetails(String Id) {
        ArrayList<OfflineImage> arrayList = new ArrayList<OfflineImage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM OfflineImage where UniqueID=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(Id)});
        Log.d("The query is ", query);


        while (c.moveToNext()) {
            OfflineImage image=new OfflineImage();

            image.setId(c.getInt(0));
            image.setUniqueID(c.getString(1));
            image.setSiteId(c.getString(2));
            image.setImagePath(c.getString(3));
            image.setFlag(c.getString(4));

            arrayList.add(image);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }

    /**
     * Looks up one report by its inputid key, so the list has zero or one element.
     */
    public ArrayList<InputReport> getInputReportDetails(int inputreportId) {
        ArrayList<InputReport> arrayList = new ArrayList<InputReport>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM InputReport where inputid="+inputreportId;
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            InputReport inputReport=new InputReport();
            Log.d("list--", String.valueOf(inputReport));

            inputReport.setInputid(c.getInt(0));
            inputReport.setSiteId(c.getString(1));
            inputReport.setUserid(c.getString(2));
            inputReport.setInputstatus(c.getString(3));
            inputReport.setInputimagepath(c.getString(4));
            inputReport.setInputanswers(c.getString(5));
            inputReport.setTotalamount(c.getString(6));

            arrayList.add(inputReport);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }


    /**
     * Returns every Site row and stores the row count in siteCount. With no rows, siteCount keeps
     * its earlier value.
     */
    public ArrayList<Site_Pojo> getSiteListName() {

        ArrayList<Site_Pojo> arrayList = new ArrayList<Site_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Site";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            Site_Pojo site_pojo=new Site_Pojo();

            Log.d("list--", String.valueOf(site_pojo));


            siteCount=c.getCount();
            Log.d("bbb", String.valueOf(siteCount));

            // Column 1 is not read. Reading starts at index 0, and every later index
            // depends on the Site column order.
            site_pojo.setSiteId(c.getInt(0));
            site_pojo.setSite_name(c.getString(2));
            site_pojo.setSiteLat(c.getString(3));
            site_pojo.setSiteLong(c.getString(4));
            site_pojo.setSitePhotoPath(c.getString(5));
            site_pojo.setIdplot(c.getInt(6));
            site_pojo.setIsActive(c.getString(7));
            site_pojo.setIsActiveComment(c.getString(8));
            site_pojo.setIsActiveDisplay(c.getString(9));
            site_pojo.setIsActiveUserID(c.getString(10));
            site_pojo.setInitialPictureApproved(c.getString(11));
            site_pojo.setInitialPictureApprovedComment(c.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(c.getString(13));
            site_pojo.setInitialPictureApprovedUserID(c.getString(14));
            site_pojo.setRcdCreatedDateTime(c.getString(15));
            site_pojo.setRcdModifiedDateTime(c.getString(16));
            site_pojo.setServerID(c.getString(17));
            site_pojo.setServer_siteid(c.getString(18));
            site_pojo.setIsSynch(c.getString(19));
            site_pojo.setOriginalImagePath(c.getString(20));

            arrayList.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }

    /**
     * Returns only images whose isSync compares equal to 0. imageid at index 0 is not read, so
     * callers mark them with update_repeatImage by plotid and siteId.
     */
    public ArrayList<Repeatimage> getRepeatRepeatimage() {

        ArrayList<Repeatimage> arrayList = new ArrayList<Repeatimage>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Repeatimage  WHERE isSync=0";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            Repeatimage repeatimage = new Repeatimage();

            repeatimage.setSiteId(c.getString(1));
            repeatimage.setPlotid(c.getString(2));
            repeatimage.setImageurl(c.getString(3));
            repeatimage.setIsSync(c.getString(4));

            arrayList.add(repeatimage);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }

    /**
     * Reads only up to isSync at index 22. isSyncD, isSyncP and ServerQueId are not set on these
     * objects.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSync() {

        ArrayList<RepeatQue_Pojo> arrayList = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM RepeateQue WHERE isSync=0";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            RepeatQue_Pojo Que = new RepeatQue_Pojo();

            Que.setQueId(c.getInt(0));
            Que.setSiteId(c.getString(1));
            Que.setPlotid(c.getString(2));
            Que.setQueDate(c.getString(3));
            Que.setGrowthstage(c.getString(4));
            Que.setYieldExpectation(c.getString(5));
            Que.setDamagedCrop(c.getString(6));
            Que.setDamageVisibility(c.getString(7));
            Que.setDamageQty(c.getString(8));
            Que.setDamageReason(c.getString(9));
            Que.setDamageImagePath(c.getString(10));
            Que.setQueActivity(c.getString(11));
            Que.setHarvestQty(c.getString(12));
            Que.setHarvestResidue(c.getString(13));
            Que.setFertilizerUsed(c.getString(14));
            Que.setFertilizerQty(c.getString(15));
            Que.setWorkHours(c.getString(16));
            Que.setMaleLabour(c.getString(17));
            Que.setFemaleLabout(c.getString(18));
            Que.setMaleUnpaid(c.getString(19));
            Que.setFemaleUnpaid(c.getString(20));
            Que.setSpecificProblemImage(c.getString(21));
            Que.setIsSync(c.getString(22));

            arrayList.add(Que);
            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }


    /**
     * Reads all 26 columns, including ServerQueId at 25, which update_isSynchQUEPDamageImage needs
     * to mark the row done.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamageby() {

        ArrayList<RepeatQue_Pojo> arrayList = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM RepeateQue WHERE isSyncD=0";

        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            RepeatQue_Pojo Que = new RepeatQue_Pojo();

            Que.setQueId(c.getInt(0));
            Que.setSiteId(c.getString(1));
            Que.setPlotid(c.getString(2));
            Que.setQueDate(c.getString(3));
            Que.setGrowthstage(c.getString(4));
            Que.setYieldExpectation(c.getString(5));
            Que.setDamagedCrop(c.getString(6));
            Que.setDamageVisibility(c.getString(7));
            Que.setDamageQty(c.getString(8));
            Que.setDamageReason(c.getString(9));
            Que.setDamageImagePath(c.getString(10));
            Que.setQueActivity(c.getString(11));
            Que.setHarvestQty(c.getString(12));
            Que.setHarvestResidue(c.getString(13));
            Que.setFertilizerUsed(c.getString(14));
            Que.setFertilizerQty(c.getString(15));
            Que.setWorkHours(c.getString(16));
            Que.setMaleLabour(c.getString(17));
            Que.setFemaleLabout(c.getString(18));
            Que.setMaleUnpaid(c.getString(19));
            Que.setFemaleUnpaid(c.getString(20));
            Que.setSpecificProblemImage(c.getString(21));
            Que.setIsSync(c.getString(22));
            Que.setServerQueId(c.getString(25));

            // only entries that have a damage image
            if (!c.getString(10).equals("")){
                arrayList.add(Que);

            }


            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }
    /**
     * Picks rows whose problem image has not been uploaded. Each object carries ServerQueId so the
     * caller can mark it afterwards.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncProblem() {

        ArrayList<RepeatQue_Pojo> arrayList = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM RepeateQue WHERE isSyncP=0";

        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            RepeatQue_Pojo Que = new RepeatQue_Pojo();

            Que.setQueId(c.getInt(0));
            Que.setSiteId(c.getString(1));
            Que.setPlotid(c.getString(2));
            Que.setQueDate(c.getString(3));
            Que.setGrowthstage(c.getString(4));
            Que.setYieldExpectation(c.getString(5));
            Que.setDamagedCrop(c.getString(6));
            Que.setDamageVisibility(c.getString(7));
            Que.setDamageQty(c.getString(8));
            Que.setDamageReason(c.getString(9));
            Que.setDamageImagePath(c.getString(10));
            Que.setQueActivity(c.getString(11));
            Que.setHarvestQty(c.getString(12));
            Que.setHarvestResidue(c.getString(13));
            Que.setFertilizerUsed(c.getString(14));
            Que.setFertilizerQty(c.getString(15));
            Que.setWorkHours(c.getString(16));
            Que.setMaleLabour(c.getString(17));
            Que.setFemaleLabout(c.getString(18));
            Que.setMaleUnpaid(c.getString(19));
            Que.setFemaleUnpaid(c.getString(20));
            Que.setSpecificProblemImage(c.getString(21));
            Que.setIsSync(c.getString(22));
            // ServerQueId at index 25 is the key that update_isSynchQUEProblemImage matches on.
            Que.setServerQueId(c.getString(25));

            // only entries that have a specific problem image
            if (!c.getString(21).equals("")){
                arrayList.add(Que);

            }


            Log.d("Passing Array List", String.valueOf(arrayList));
        }

        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;

    }


    
    /**
     * Runs the same query as getRepeatQueNotSyncDamageby but keeps every row, including those with
     * no damage image.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamage() {

        ArrayList<RepeatQue_Pojo> arrayList = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM RepeateQue WHERE isSyncD=0" ;

        Cursor cursor = db.rawQuery(query,null);

        Log.d("The query is ",query);

        while(cursor.moveToNext()){

            RepeatQue_Pojo repeatQue_pojo = new RepeatQue_Pojo();

            repeatQue_pojo.setQueId(cursor.getInt(0));
            repeatQue_pojo.setSiteId(cursor.getString(1));
            repeatQue_pojo.setPlotid(cursor.getString(2));

            repeatQue_pojo.setQueDate(cursor.getString(3));
            repeatQue_pojo.setGrowthstage(cursor.getString(4));
            repeatQue_pojo.setYieldExpectation(cursor.getString(5));
            repeatQue_pojo.setDamagedCrop(cursor.getString(6));
            repeatQue_pojo.setDamageVisibility(cursor.getString(7));
            repeatQue_pojo.setDamageQty(cursor.getString(8));
            repeatQue_pojo.setDamageReason(cursor.getString(9));
            repeatQue_pojo.setDamageImagePath(cursor.getString(10));
            repeatQue_pojo.setQueActivity(cursor.getString(11));
            repeatQue_pojo.setHarvestQty(cursor.getString(12));
            repeatQue_pojo.setHarvestResidue(cursor.getString(13));
            repeatQue_pojo.setFertilizerUsed(cursor.getString(14));
            repeatQue_pojo.setFertilizerQty(cursor.getString(15));
            repeatQue_pojo.setWorkHours(cursor.getString(16));
            repeatQue_pojo.setMaleLabour(cursor.getString(17));
            repeatQue_pojo.setFemaleLabout(cursor.getString(18));
            repeatQue_pojo.setMaleUnpaid(cursor.getString(19));
            repeatQue_pojo.setFemaleUnpaid(cursor.getString(20));
            repeatQue_pojo.setSpecificProblemImage(cursor.getString(21));
            repeatQue_pojo.setIsSync(cursor.getString(22));
            repeatQue_pojo.setServerQueId(cursor.getString(25));


            arrayList.add(repeatQue_pojo);
            Log.d("Passing Array List", String.valueOf(arrayList));

        }
        Log.d("Size of the arraylist ", String.valueOf(arrayList.size()));
        return arrayList;
    }

   

    /**
     * Despite the parameter name, this filters on site_user_id. OriginalImage at index 20 is not
     * read, and siteCount is updated as in getSiteListName.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotIdSynch(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE site_user_id=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));

            siteCount = cursorPlot.getCount();
            Log.d("bbb", String.valueOf(siteCount));

            site_pojo.setSiteId(cursorPlot.getInt(0));
            site_pojo.setSite_name(cursorPlot.getString(2));
            Log.d("Site name: ", cursorPlot.getString(2));
            site_pojo.setSiteLat(cursorPlot.getString(3));
            site_pojo.setSiteLong(cursorPlot.getString(4));

            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            site_pojo.setIsActive(cursorPlot.getString(7));
            site_pojo.setIsActiveComment(cursorPlot.getString(8));
            site_pojo.setIsActiveDisplay(cursorPlot.getString(9));
            site_pojo.setIsActiveUserID(cursorPlot.getString(10));

            site_pojo.setInitialPictureApproved(cursorPlot.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursorPlot.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursorPlot.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursorPlot.getString(14));
            site_pojo.setRcdCreatedDateTime(cursorPlot.getString(15));
            site_pojo.setRcdModifiedDateTime(cursorPlot.getString(16));
            site_pojo.setServerID(cursorPlot.getString(17));
            site_pojo.setServer_siteid(cursorPlot.getString(18));
            site_pojo.setIsSynch(cursorPlot.getString(19));
            site.add(site_pojo);
            Log.d("Passing Array List",String.valueOf(site));

        }

        Log.d("Size of the arraylist ", String.valueOf(site.size()));
        return site;

    }


    /**
     * Filters on id_plot. The photo path and id_plot setters run twice with the same values, so
     * the result matches one call each.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotIdServer(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE id_plot=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));

            siteCount = cursorPlot.getCount();
            Log.d("bbb", String.valueOf(siteCount));

            site_pojo.setSiteId(cursorPlot.getInt(0));
            site_pojo.setSite_name(cursorPlot.getString(2));
            Log.d("Site name: ", cursorPlot.getString(2));
            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            System.out.println("## setIdplot:" + cursorPlot.getInt(6));

            site_pojo.setSiteLat(cursorPlot.getString(3));
            site_pojo.setSiteLong(cursorPlot.getString(4));

            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            site_pojo.setIsActive(cursorPlot.getString(7));
            site_pojo.setIsActiveComment(cursorPlot.getString(8));
            site_pojo.setIsActiveDisplay(cursorPlot.getString(9));
            site_pojo.setIsActiveUserID(cursorPlot.getString(10));

            site_pojo.setInitialPictureApproved(cursorPlot.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursorPlot.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursorPlot.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursorPlot.getString(14));
            site_pojo.setRcdCreatedDateTime(cursorPlot.getString(15));
            site_pojo.setRcdModifiedDateTime(cursorPlot.getString(16));
            site_pojo.setServerID(cursorPlot.getString(17));
            site_pojo.setServer_siteid(cursorPlot.getString(18));

            System.out.println("## in plot data setServerID:" + cursorPlot.getString(17));
            System.out.println("## in plot data setServer_siteid:" + cursorPlot.getString(18));

            site_pojo.setIsSynch(cursorPlot.getString(19));
            site.add(site_pojo);
            Log.d("Passing Array List",String.valueOf(site));

        }

        Log.d("Size of the arraylist ", String.valueOf(site.size()));
        return site;

    }


    /**
     * Filters sites by ServerID, the value update_plotUniqueIDofSite2 copies from a plot's server
     * id. siteCount is not changed here.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotId(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE ServerID=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            site_pojo.setSiteId(cursorPlot.getInt(0));
            site_pojo.setSite_name(cursorPlot.getString(2));
            Log.d("Site name: ", cursorPlot.getString(2));
            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            System.out.println("## setIdplot:" + cursorPlot.getInt(6));

            site_pojo.setSiteLat(cursorPlot.getString(3));
            site_pojo.setSiteLong(cursorPlot.getString(4));

            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            site_pojo.setIsActive(cursorPlot.getString(7));
            site_pojo.setIsActiveComment(cursorPlot.getString(8));
            site_pojo.setIsActiveDisplay(cursorPlot.getString(9));
            site_pojo.setIsActiveUserID(cursorPlot.getString(10));

            site_pojo.setInitialPictureApproved(cursorPlot.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursorPlot.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursorPlot.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursorPlot.getString(14));
            site_pojo.setRcdCreatedDateTime(cursorPlot.getString(15));
            site_pojo.setRcdModifiedDateTime(cursorPlot.getString(16));
            site_pojo.setServerID(cursorPlot.getString(17));
            site_pojo.setServer_siteid(cursorPlot.getString(18));

            System.out.println("## in plot data setServerID:" + cursorPlot.getString(17));
            System.out.println("## in plot data setServer_siteid:" + cursorPlot.getString(18));

            site_pojo.setIsSynch(cursorPlot.getString(19));
            site.add(site_pojo);
            Log.d("Passing Array List",String.valueOf(site));

        }

        Log.d("Size of the arraylist ", String.valueOf(site.size()));
        return site;

    }


    /**
     * Runs the same id_plot query as getSiteListByPlotIdServer but leaves siteCount unchanged.
     */
    public ArrayList<Site_Pojo> getSiteListByLocalPlotId(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE id_plot=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            site_pojo.setSiteId(cursorPlot.getInt(0));
            site_pojo.setSite_name(cursorPlot.getString(2));
            Log.d("Site name: ", cursorPlot.getString(2));
            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            System.out.println("## setIdplot:" + cursorPlot.getInt(6));

            site_pojo.setSiteLat(cursorPlot.getString(3));
            site_pojo.setSiteLong(cursorPlot.getString(4));

            site_pojo.setSitePhotoPath(cursorPlot.getString(5));
            site_pojo.setIdplot(cursorPlot.getInt(6));

            site_pojo.setIsActive(cursorPlot.getString(7));
            site_pojo.setIsActiveComment(cursorPlot.getString(8));
            site_pojo.setIsActiveDisplay(cursorPlot.getString(9));
            site_pojo.setIsActiveUserID(cursorPlot.getString(10));

            site_pojo.setInitialPictureApproved(cursorPlot.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursorPlot.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursorPlot.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursorPlot.getString(14));
            site_pojo.setRcdCreatedDateTime(cursorPlot.getString(15));
            site_pojo.setRcdModifiedDateTime(cursorPlot.getString(16));
            site_pojo.setServerID(cursorPlot.getString(17));
            site_pojo.setServer_siteid(cursorPlot.getString(18));

            System.out.println("## in plot data setServerID:" + cursorPlot.getString(17));
            System.out.println("## in plot data setServer_siteid:" + cursorPlot.getString(18));

            site_pojo.setIsSynch(cursorPlot.getString(19));
            site.add(site_pojo);
            Log.d("Passing Array List",String.valueOf(site));

        }

        Log.d("Size of the arraylist ", String.valueOf(site.size()));
        return site;

    }


    /**
     * Returns only name and alert for plots marked synced. Other Plot_Pojo fields stay at their
     * defaults.
     */
    public ArrayList<Plot_Pojo> getPlotalert() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE isSynch=1";

        Cursor cursorPlot = db.rawQuery(query,null);

        while(cursorPlot.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));

            plots.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }

  

    /**
     * Only the argument is trimmed. A stored name with extra spaces will not equal the trimmed
     * input, so " A" stored versus "A" given reports no match.
     */
    public boolean CheckSiteName(String Site_SiteName,String plotid)
    {
        boolean isSiteExist = false;
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Site where id_plot=?";
        Cursor cursor = db.rawQuery(query,new String[] {plotid});
        while(cursor.moveToNext()) {
            String name = cursor.getString(2);
            if(name.equals(Site_SiteName.trim())){
                isSiteExist = true;
                break;
            }


        }
        return isSiteExist;


    }


    /**
     * Scans every plot in Java and compares the trimmed argument with each stored plot_name
     * exactly, stopping at the first equal name.
     */
    public boolean CheckPlotName(String PlotName)
    {
        boolean isPlotExist = false;
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Plot";
        Cursor cursor = db.rawQuery(query,null);
        while(cursor.moveToNext()) {
             String name = cursor.getString(2);
             if(name.equals(PlotName.trim())){
                 isPlotExist = true;
                 break;
             }


        }
        return isPlotExist;


    }

    /**
     * Returns YieldExpectation (index 11) of the last row whose ServerID matches, or "" when none
     * does.
     */
    public String getYieldData(String plotServerId)
    {
        db = this.getReadableDatabase();
        String yieldData="";
        
        String query = "SELECT * FROM Plot where ServerID=?";

        Cursor cursor = db.rawQuery(query,new String[] {plotServerId});

        while (cursor.moveToNext()){

            yieldData = cursor.getString(11);


        }
        return yieldData;

    }

    /**
     * plot_id at 0, plot_user_id at 1 and plot_Product at 5 are not read, so the objects carry no
     * plot id.
     */
    public ArrayList<Plot_Pojo> getPlotByID(String plotid) {
        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE plot_id=?";

        Cursor cursorPlot = db.rawQuery(query,new String[] {plotid});

        while(cursorPlot.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));
            plot_pojo.setIsSynch(cursorPlot.getString(21));

            System.out.println("## cursorPlot.getColumnName(3):" + cursorPlot.getColumnName(3));

            plots.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }


    /**
     * Lists synced plots with plotid filled from index 0. getInt followed by concatenation turns
     * plot id 4 into "4".
     */
    public ArrayList<Plot_Pojo> getPlotRequiredToShow() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Plot where isSynch=1";


        Cursor cursorPlot = db.rawQuery(query, null);

        while (cursorPlot.moveToNext()) {

            Plot_Pojo plot_pojo = new Plot_Pojo();

            plot_pojo.setPlotid("" + cursorPlot.getInt(0));
            System.out.println("##" + "cursorPlot.getString(0): " + cursorPlot.getString(0));
            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));
            System.out.println("## setServerID:" + cursorPlot.getString(20));
            plot_pojo.setIsSynch(cursorPlot.getString(21));

            plots.add(plot_pojo);

        }

        return plots;
    }

    /**
     * Selects plots with isSynch 0 and a non-empty plot_alert. A NULL alert is excluded, because
     * comparing NULL never returns true.
     */
    public ArrayList<Plot_Pojo> getPlotRequiredToSynch() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Plot WHERE  isSynch=0 and plot_alert!='' ";

        Cursor cursorPlot = db.rawQuery(query, null);

        while (cursorPlot.moveToNext()) {

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));


            plot_pojo.setPlotid(cursorPlot.getString(0));
            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));
            plot_pojo.setIsSynch(cursorPlot.getString(21));

            plots.add(plot_pojo);
            Log.d("Passing Array List",String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));

        return plots;
    }

    /**
     * ID is the static user_id from Login and is written into the SQL text. Before any login it is
     * 0 and matches plots stored with plot_user_id 0.
     */
    public ArrayList<Plot_Pojo> getPlot() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE plot_user_id=" + ID;

        Cursor cursorPlot = db.rawQuery(query,null);

        while(cursorPlot.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));


            plot_pojo.setPlotid(cursorPlot.getString(0));
            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));
            plot_pojo.setIsSynch(cursorPlot.getString(21));

            plots.add(plot_pojo);
            Log.d("Passing Array List",String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }


    /**
     * Filters by the same static ID as getPlot but fills in only the plot name.
     */
    public ArrayList<Plot_Pojo> getPlotName() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE plot_user_id=" + ID;

        Cursor cursorPlot = db.rawQuery(query,null);

        while(cursorPlot.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(cursorPlot.getString(2));


            plots.add(plot_pojo);
            Log.d("Passing Array List",String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }

    /**
     * An aggregate query always returns one row, so getCount is 1 even for an empty table, and
     * maxPlotId is reassigned on every call.
     */
    public void idplot(){
        db=this.getReadableDatabase();
        Cursor cursorPlot = db.query("Plot",new String[] { "MAX(plot_id)" },null,null,null,null,null );

        if(cursorPlot !=null){
            if(cursorPlot.getCount()>0){
                cursorPlot.moveToNext();

                maxPlotId= cursorPlot.getInt(0);
                Log.d("ii", String.valueOf(maxPlotId));
            }
        }

    }

    /**
     * Fills only name, password, mobileNo, calender and address from indexes 1, 2, 3, 6 and 9. The
     * other Detail fields stay unset.
     */
    public List<Detail_Pojo> getAllData(){
        ArrayList<Detail_Pojo> Values=new ArrayList<>();

        db=this.getReadableDatabase();
        Cursor cursor = db.query("Detail",null,null,null,null,null,null);

        while(cursor.moveToNext()){

            Detail_Pojo Detail_pojo=new Detail_Pojo();
            Log.d("list--", String.valueOf(Detail_pojo));

            Detail_pojo.setName(cursor.getString(1));
            Detail_pojo.setPassword(cursor.getString(2));
            Detail_pojo.setMobileNo(cursor.getString(3));
            Detail_pojo.setCalender(cursor.getString(6));
            Detail_pojo.setAddress(cursor.getString(9));


            Values.add(Detail_pojo);
            Log.d("Passing ArrayList", String.valueOf(Values));


        }

        return Values;
    }

    /**
     * Name and password are bound and compared exactly as stored. On a match, the first row's
     * user_id goes into the static ID, which getPlot and getPlotName then use. No match leaves ID
     * unchanged and returns false.
     */
    public Boolean Login(String EMAIL,String PASSWORDS) throws SQLException {

            Cursor cursor=this.getReadableDatabase()
                    .rawQuery("SELECT * FROM Detail WHERE name=? AND password=?",new String[] {EMAIL,PASSWORDS});


            if(cursor!=null && cursor.getCount()>0){
                cursor.moveToNext();

                int userId=cursor.getInt(0);
                ID=userId;
                Log.d("ID===", String.valueOf(userId));
                System.out.print("ID==="+userId);


                return true;
            }
            else {

                return false;
            }


    }

    public int getPlotId(String plotName)
    {
        // plot name is bound as an argument so quotes in it cannot break the query
        String query = "select plot_id from plot where plot_name=?";


        Log.d("Plot Query :", query);
        db = this.getReadableDatabase();
        Cursor cursorPlotId = db.rawQuery(query,new String[] {String.valueOf(plotName)});
        // 0 when no plot has that name (plot ids start at 1)
        int returnValue =cursorPlotId.moveToNext() ? cursorPlotId.getInt(0) : 0;

        Log.d("return value: ", String.valueOf(returnValue));
        return returnValue;
    }

    /**
     * No statement runs on a version change, so an existing database keeps the tables it was
     * created with. Changes to onCreate reach only databases created from scratch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
