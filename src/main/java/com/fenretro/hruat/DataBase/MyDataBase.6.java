package com.fenretro.hruat.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.fenretro.hruat.Model.GrowthStage;
import com.fenretro.hruat.Model.InputReport;
import com.fenretro.hruat.Model.OfflineImage;
import com.fenretro.hruat.Model.Plot_Pojo;
import com.fenretro.hruat.Model.RepeatQue_Pojo;
import com.fenretro.hruat.Model.Repeatimage;
import com.fenretro.hruat.Model.ReportDamage;
import com.fenretro.hruat.Model.Site_Pojo;

import java.util.ArrayList;

/**
 * Helper for the local tables (Plot, Site, Farmer, RepeateQue, Repeatimage and others). Each
 * method fetches the database itself and keeps it in db, so callers never open it first.
 */
public class MyDataBase extends SQLiteOpenHelper {

    private SQLiteDatabase db;
    /**
     * Row id of the most recent insertPlotDetail. SQLiteDatabase.insert gives -1 when the insert
     * fails. Being static, it is shared by every instance.
     */
    public static long Plot;
    /**
     * Only written by getSiteListName, and only when the Site query returns at least one row. With
     * an empty table it keeps its earlier value.
     */
    public static int KKK;

    /**
     * A null where clause removes every row in the table.
     */
    public int deleteRepeatimage(){
        db = this.getWritableDatabase();
        return db.delete("Repeatimage",null,null);
    }
    /**
     * Clears every Farmer row, which brings getTotalFarmer back to 0.
     */
    public void deleteFarmer(){
        db = this.getWritableDatabase();
        db.delete("Farmer",null,null);
    }
    public int deleteImageTable(){
        db = this.getWritableDatabase();
        return db.delete("OfflineImage",null,null);
    }


    public int deletePlot(){
        db = this.getWritableDatabase();
        return db.delete("Plot",null,null);
    }

    public long insertPlotDetail(Plot_Pojo plot_pojo){
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("plot_name", plot_pojo.getPlot_name());
        // Boxed to Integer so ContentValues stores it through its integer put overload.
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

        // The id is kept in the static Plot as well as returned, so other code can read it after
        // this call.
        Plot = db.insert("Plot", null, values);
        Log.d("Test", "DB:"+Plot);

        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    public int getTotalFarmer(){
        db = this.getWritableDatabase();
        String query = "SELECT Count(FarmerID) FROM Farmer";
        SQLiteStatement statement = db.compileStatement(query);
        // COUNT always yields one row, so an empty Farmer table gives 0 rather than an exception.
        // Rows with a null FarmerID are not counted.
        int count = (int) statement.simpleQueryForLong();

        return count;
    }

    public int getMaxColumnDataPlot(){
        db = this.getWritableDatabase();
        // MAX over an empty table yields NULL, which simpleQueryForLong reads as 0. The long is
        // then narrowed to int.
        String query = "SELECT MAX(plot_id) FROM Plot";
        SQLiteStatement statement = db.compileStatement(query);
        int count = (int) statement.simpleQueryForLong();

        return count;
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
        // The array must follow the order of the ? marks in the SET clause, not the parameter
        // order. PlotStatus and WalkingDistance are bound after croplastseason. A null argument
        // goes through String.valueOf and is stored as the text "null". A null PLotId binds SQL
        // NULL and matches no row.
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



    public void update_siteimageurl(String myLocalSiteID_, String image_) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID_);
        System.out.println("## update site  image:" + image_);
        String query = "update Site set site_photo_path=? where site_id=?";
        db.execSQL(query, new Object[]{String.valueOf(image_), myLocalSiteID_});
    }
    public void update_plotuniuqIDofSite1(String myLocalSiteID_, String Server_siteid_) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID_);
        System.out.println("## update site  Server_siteid:" + Server_siteid_);
        // The sync flag and the server id are written in one statement, so a row never has one
        // without the other.
        String query = "update Site set isSynch=1 ,Server_siteid=? where site_id=?";
        db.execSQL(query, new Object[]{String.valueOf(Server_siteid_), myLocalSiteID_});

    }
    /**
     * Both ints are concatenated into the statement text.
     */
    public void updateIdPlot(int plott, int idsite) {

        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + plott);
        String query = "update Site set ID_PLOT='" + plott + "' where site_id="
                + idsite;
        db.execSQL(query);

    }

    /**
     * plott selects the row by RepeatId, and idsite becomes its SiteId. This table is
     * RepeatimageNew1, not Repeatimage.
     */
    public void updateIdPlotForRepeat(String idsite,int plott) {

        db = this.getWritableDatabase();
        String query = "update RepeatimageNew1 set SiteId=? where RepeatId="
                + plott;
        db.execSQL(query, new Object[]{String.valueOf(idsite)});

    }


    public void update_plotuniuqIDofSite2(String serverid, String plotid) {
        System.out.println("## site serverID_PLOT:" + serverid);
        System.out.println("## site plotid:" + plotid);
        db = this.getWritableDatabase();
        // Matches by id_plot, so every Site row of that plot receives the same ServerID.
        String query = "update Site set ServerID=? where id_plot=?";
        db.execSQL(query, new Object[]{String.valueOf(serverid), plotid});

    }
    public void update_repeatImage(String plotid, String siteId) {
        db = this.getWritableDatabase();
        // Marks every row for this plotid and siteId pair, and getRepeatRepeatimage skips them
        // from then on (it only reads isSync=0).
        String query = "update Repeatimage set isSync=1  where plotid=? and siteId=?";
        db.execSQL(query, new Object[]{plotid, siteId});

    }
    /**
     * Matches on ServerQueId, not queId. update_isSynchQUE must have stored the server id for this
     * row first, or nothing is updated.
     */
    public void update_isSynchQUEPDamageImage(String que) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSyncD=1  where ServerQueId=?";
        db.execSQL(query, new Object[]{que});

    }
    /**
     * Like update_isSynchQUEPDamageImage, this matches on ServerQueId, so it only takes effect
     * after update_isSynchQUE has run for the row.
     */
    public void update_isSynchQUEPRoblemImage(String que) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSyncP=1  where ServerQueId=?";
        db.execSQL(query, new Object[]{que});

    }
    /**
     * Sets isSync=1 and stores the server id together. After this the row no longer appears in
     * getRepeatQueNotSync.
     */
    public void update_isSynchQUE(String que,String serverQueID) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + que);
        String query = "update RepeateQue set isSync=1 ,ServerQueId=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(serverQueID), que});

    }
    public void update_plotuniuqID(String serverid, String plotid) {
        db = this.getWritableDatabase();
        System.out.println("## update plotid:" + plotid);
        System.out.println("## update serverID_PLOT:" + serverid);
        // Writes the server id and isSynch=1 in a single statement.
        String query = "update Plot set ServerID=?,isSynch=1  where plot_id=?";
        db.execSQL(query, new Object[]{String.valueOf(serverid), plotid});

    }



    public void update_plotalert(String Plot_alert, String PlotID) {
        System.out.println("## Plot_alert:" + Plot_alert);
        db = this.getWritableDatabase();
        String query = "update Plot set plot_alert=?  where plot_id=?";
        db.execSQL(query, new Object[]{String.valueOf(Plot_alert), PlotID});

    }
    /**
     * The path written here is what getRepeatQueNotSyncDamageby checks for being non-empty.
     */
    public void update_repeatQue_DamageImage(String queId,String Path) {
        System.out.println("## DamageImage:" + Path);
        System.out.println("## queId:" + queId);
        db = this.getWritableDatabase();
        String query = "update RepeateQue set DamageImagePath=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(Path), queId});

    }
    /**
     * The path written here is what getRepeatQueNotSyncPRoblem checks for being non-empty.
     */
    public void update_repeatQue_SpecificProblemImage(String queId,String SpecificProblemImage) {
        System.out.println("## SpecificProblemImage:" + SpecificProblemImage);
        System.out.println("## queId:" + queId);
        db = this.getWritableDatabase();
        String query = "update RepeateQue set SpecificProblemImage=?  where queId=?";
        db.execSQL(query, new Object[]{String.valueOf(SpecificProblemImage), queId});

    }
    public void update_siteData(String IsActive,String IsActive_again,String IsActiveDisplay,
                                String IsActiveUserID,String InitialPictureApproved,String InitialPictureApprovedComment,
                                String InitialPictureApprovedDisplay,String InitialPictureApprovedUserID,
                                String rcdCreatedDateTime,String rcdModifiedDateTime,String site_id,String id_plot) {
        db = this.getWritableDatabase();

        // Values are bound as text so that quotes in comments do not break the statement
        String query = "update Site set " +
                "IsActive=?,"+
                "IsActive=?,"+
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

        // Twelve placeholders. The first ten follow the SET order, and the last two are the
        // site_id and id_plot keys, which must both match.
        db.execSQL(query, new Object[]{
                String.valueOf(IsActive),
                String.valueOf(IsActive_again),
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
     * Columns are read by position 0 to 4, so the GrowthStage column order must match these
     * setters.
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
     * Id is bound as an argument. When no row has this UniqueID, the result is an empty list.
     */
    public ArrayList<OfflineImage> getImageDetails(String Id) {
        ArrayList<OfflineImage> arrayList = new ArrayList<OfflineImage>();
        db = this.getWritableDatabase();
        String query = "SELECT * FROM OfflineImage where UniqueID=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(Id)});
        Log.d("The query is ", query);


        while (c.moveToNext()) {
            OfflineImage image=new OfflineImage();

            image.setid(c.getInt(0));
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


    public ArrayList<Site_Pojo> getSiteListName() {

        ArrayList<Site_Pojo> arrayList = new ArrayList<Site_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Site";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            Site_Pojo site_pojo=new Site_Pojo();

            Log.d("list--", String.valueOf(site_pojo));


            // getCount is the cursor's total row count. It is the same on every pass, not a
            // running index.
            KKK=c.getCount();
            Log.d("bbb", String.valueOf(KKK));

            // Columns 0 and 1 are not read. Reading starts at index 2, and every later index
            // depends on the Site column order.
            site_pojo.setSite_name(c.getString(2));
            site_pojo.setI(c.getInt(3));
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

    public ArrayList<Repeatimage> getRepeatRepeatimage() {

        ArrayList<Repeatimage> arrayList = new ArrayList<Repeatimage>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Repeatimage  WHERE isSync=0";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            Repeatimage repeatimage = new Repeatimage();

            // Column 0 is not read. Only rows with isSync=0 are returned.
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

    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSync() {

        ArrayList<RepeatQue_Pojo> arrayList = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();
        String query = "SELECT * FROM RepeateQue WHERE isSync=0";
        Cursor c = db.rawQuery(query, null);
        Log.d("The query is ", query);

        while (c.moveToNext()) {
            RepeatQue_Pojo Que = new RepeatQue_Pojo();

            // Reads indexes 0 to 22. ServerQueId at index 25 is not set by this method.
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
            // Index 25 holds ServerQueId. It is read here so the caller can pass it to
            // update_isSynchQUEPDamageImage. Indexes 23 and 24 are not read.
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
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncPRoblem() {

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
            // ServerQueId at index 25 is the key that update_isSynchQUEPRoblemImage matches on.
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





}
