package com.fenretro.hruat.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.fenretro.hruat.Model.Detail_Pojo;
import com.fenretro.hruat.Model.Plot_Pojo;
import com.fenretro.hruat.Model.RepeatQue_Pojo;
import com.fenretro.hruat.Model.Site_Pojo;

import java.util.ArrayList;
import java.util.List;

public class MyDataBase extends SQLiteOpenHelper {

    private SQLiteDatabase db;


    public  static int ID = 0,id_PLOTS = 0, KKK = 0;

    
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamage() {

        ArrayList<RepeatQue_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM RepeateQue WHERE isSyncD=0" ;

        Cursor SiteToPlotPassingData = db.rawQuery(query,null);

        Log.d("The query is ",query);

        while(SiteToPlotPassingData.moveToNext()){

            RepeatQue_Pojo repeatQue_pojo = new RepeatQue_Pojo();

            repeatQue_pojo.setQueId(SiteToPlotPassingData.getInt(0));
            repeatQue_pojo.setSiteId(SiteToPlotPassingData.getString(1));
            repeatQue_pojo.setPlotid(SiteToPlotPassingData.getString(2));

            repeatQue_pojo.setQueDate(SiteToPlotPassingData.getString(3));
            repeatQue_pojo.setGrowthstage(SiteToPlotPassingData.getString(4));
            repeatQue_pojo.setYieldExpectation(SiteToPlotPassingData.getString(5));
            repeatQue_pojo.setDamagedCrop(SiteToPlotPassingData.getString(6));
            repeatQue_pojo.setDamageVisibility(SiteToPlotPassingData.getString(7));
            repeatQue_pojo.setDamageQty(SiteToPlotPassingData.getString(8));
            repeatQue_pojo.setDamageReason(SiteToPlotPassingData.getString(9));
            repeatQue_pojo.setDamageImagePath(SiteToPlotPassingData.getString(10));
            repeatQue_pojo.setQueActivity(SiteToPlotPassingData.getString(11));
            repeatQue_pojo.setHarvestQty(SiteToPlotPassingData.getString(12));
            repeatQue_pojo.setHarvestResidue(SiteToPlotPassingData.getString(13));
            repeatQue_pojo.setFertilizerUsed(SiteToPlotPassingData.getString(14));
            repeatQue_pojo.setFertilizerQty(SiteToPlotPassingData.getString(15));
            repeatQue_pojo.setWorkHours(SiteToPlotPassingData.getString(16));
            repeatQue_pojo.setMaleLabour(SiteToPlotPassingData.getString(17));
            repeatQue_pojo.setFemaleLabout(SiteToPlotPassingData.getString(18));
            repeatQue_pojo.setMaleUnpaid(SiteToPlotPassingData.getString(19));
            repeatQue_pojo.setFemaleUnpaid(SiteToPlotPassingData.getString(20));
            repeatQue_pojo.setSpecificProblemImage(SiteToPlotPassingData.getString(21));
            repeatQue_pojo.setIsSync(SiteToPlotPassingData.getString(22));
            repeatQue_pojo.setServerQueId(SiteToPlotPassingData.getString(25));


            plots.add(repeatQue_pojo);
            Log.d("Passing Array List", String.valueOf(plots));

        }
        Log.d("Size of the arraylist ", String.valueOf(plots.size()));
        return plots;
    }

   

    public ArrayList<Site_Pojo> getSiteListByPlotIdSynch(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE site_user_id=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));

            KKK = cursorPlot.getCount();
            Log.d("bbb", String.valueOf(KKK));

            site_pojo.setI(cursorPlot.getInt(0));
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


    public ArrayList<Site_Pojo> getSiteListByPlotIdServer(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE id_plot=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));

            KKK = cursorPlot.getCount();
            Log.d("bbb", String.valueOf(KKK));

            site_pojo.setI(cursorPlot.getInt(0));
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


    public ArrayList<Site_Pojo> getSiteListByPlotId(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE ServerID=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            site_pojo.setI(cursorPlot.getInt(0));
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


    public ArrayList<Site_Pojo> getSiteListByLocalPlotId(String plotId) {

        ArrayList<Site_Pojo> site = new ArrayList<>();

        db = this.getReadableDatabase();

        String query = "SELECT * FROM Site WHERE id_plot=?";

        Cursor cursorPlot = db.rawQuery(query, new String[] {plotId});

        Log.d("The query is ",query);

        while (cursorPlot.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            site_pojo.setI(cursorPlot.getInt(0));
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


    public ArrayList<Plot_Pojo> getPlotalert() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE isSynch=1";

        Cursor SiteToPlotPassingData = db.rawQuery(query,null);

        while(SiteToPlotPassingData.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(SiteToPlotPassingData.getString(2));
            plot_pojo.setPlot_alert(SiteToPlotPassingData.getString(4));

            plots.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }

  

    public boolean CheckSiteName(String Site_SiteName,String plotid)
    {
        boolean isPlotExist = false;
        db = this.getReadableDatabase();
        String query = "SELECT * FROM Site where id_plot=?";
        Cursor cursor = db.rawQuery(query,new String[] {plotid});
        while(cursor.moveToNext()) {
            String name = cursor.getString(2);
            if(name.equals(Site_SiteName.trim())){
                isPlotExist = true;
                break;
            }


        }
        return isPlotExist;


    }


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
            plot_pojo.setSowingdate(cursorPlot.getString(5));
            plot_pojo.setSowedseed(cursorPlot.getString(6));
            plot_pojo.setSowingqty(cursorPlot.getString(7));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(8));
            plot_pojo.setMachineryUsage(cursorPlot.getString(9));
            plot_pojo.setYieldExpectation(cursorPlot.getString(10));
            plot_pojo.setPlotStatus(cursorPlot.getString(11));
            plot_pojo.setWalkingDistance(cursorPlot.getString(12));
            plot_pojo.setSoiltype(cursorPlot.getString(13));
            plot_pojo.setDrainagetype(cursorPlot.getString(14));
            plot_pojo.setCroplastseason(cursorPlot.getString(15));
            plot_pojo.setLastharvest(cursorPlot.getString(16));
            plot_pojo.setLastresidue(cursorPlot.getString(17));
            plot_pojo.setProductivityRabi(cursorPlot.getString(18));
            plot_pojo.setServerID(cursorPlot.getString(19));
            plot_pojo.setIsSynch(cursorPlot.getString(20));

            System.out.println("## cursorPlot.getColumnName(3):" + cursorPlot.getColumnName(3));

            plots.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }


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

    public ArrayList<Plot_Pojo> getPlot() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE plot_user_id=" + ID;

        Cursor SiteToPlotPassingData = db.rawQuery(query,null);

        while(SiteToPlotPassingData.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));


            plot_pojo.setPlotid(SiteToPlotPassingData.getString(0));
            plot_pojo.setPlot_name(SiteToPlotPassingData.getString(2));
            plot_pojo.setPlot_alert(SiteToPlotPassingData.getString(4));
            plot_pojo.setPlot_acres(SiteToPlotPassingData.getString(3));
            plot_pojo.setSowingdate(SiteToPlotPassingData.getString(6));
            plot_pojo.setSowedseed(SiteToPlotPassingData.getString(7));
            plot_pojo.setSowingqty(SiteToPlotPassingData.getString(8));
            plot_pojo.setIsMachineryUsed(SiteToPlotPassingData.getString(9));
            plot_pojo.setMachineryUsage(SiteToPlotPassingData.getString(10));
            plot_pojo.setYieldExpectation(SiteToPlotPassingData.getString(11));
            plot_pojo.setPlotStatus(SiteToPlotPassingData.getString(12));
            plot_pojo.setWalkingDistance(SiteToPlotPassingData.getString(13));
            plot_pojo.setSoiltype(SiteToPlotPassingData.getString(14));
            plot_pojo.setDrainagetype(SiteToPlotPassingData.getString(15));
            plot_pojo.setCroplastseason(SiteToPlotPassingData.getString(16));
            plot_pojo.setLastharvest(SiteToPlotPassingData.getString(17));
            plot_pojo.setLastresidue(SiteToPlotPassingData.getString(18));
            plot_pojo.setProductivityRabi(SiteToPlotPassingData.getString(19));
            plot_pojo.setServerID(SiteToPlotPassingData.getString(20));
            plot_pojo.setIsSynch(SiteToPlotPassingData.getString(21));

            plots.add(plot_pojo);
            Log.d("Passing Array List",String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }


    public ArrayList<Plot_Pojo> getPlotName() {

        ArrayList<Plot_Pojo> plots = new ArrayList<>();
        db = this.getReadableDatabase();
        String query ="SELECT * FROM Plot WHERE plot_user_id=" + ID;

        Cursor SiteToPlotPassingData = db.rawQuery(query,null);

        while(SiteToPlotPassingData.moveToNext()){

            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(SiteToPlotPassingData.getString(2));


            plots.add(plot_pojo);
            Log.d("Passing Array List",String.valueOf(plots));

        }
        Log.d("plot data==", String.valueOf(plots));
        return plots;
    }

    public void idplot(){
        db=this.getReadableDatabase();
        Cursor SiteToPlotPassingData = db.query("Plot",new String[] { "MAX(plot_id)" },null,null,null,null,null );

        if(SiteToPlotPassingData !=null){
            if(SiteToPlotPassingData.getCount()>0){
                SiteToPlotPassingData.moveToNext();

                id_PLOTS= SiteToPlotPassingData.getInt(0);
                Log.d("ii", String.valueOf(id_PLOTS));
            }
        }

    }

    public List<Detail_Pojo> getAllData(){
        ArrayList<Detail_Pojo> Values=new ArrayList<>();

        db=this.getReadableDatabase();
        Cursor SiteToPlotPassingData = db.query("Detail",null,null,null,null,null,null);

        while(SiteToPlotPassingData.moveToNext()){

            Detail_Pojo Detail_pojo=new Detail_Pojo();
            Log.d("list--", String.valueOf(Detail_pojo));

            Detail_pojo.setName(SiteToPlotPassingData.getString(1));
            Detail_pojo.setPassword(SiteToPlotPassingData.getString(2));
            Detail_pojo.setMobileNo(SiteToPlotPassingData.getString(3));
            Detail_pojo.setCalender(SiteToPlotPassingData.getString(6));
            Detail_pojo.setAddress(SiteToPlotPassingData.getString(9));



            Values.add(Detail_pojo);
            Log.d("Passing ArrayList", String.valueOf(Values));


        }

        return Values;
    }

    public Boolean Login(String EMAIL,String PASSWORDS) throws SQLException {

            Cursor cursor=this.getReadableDatabase()
                    .rawQuery("SELECT * FROM Detail WHERE name=? AND password=?",new String[] {EMAIL,PASSWORDS});



            if(cursor!=null && cursor.getCount()>0){
                cursor.moveToNext();

                int userId=cursor.getInt(0);
                ID=userId;
                String Name=cursor.getString(1);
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
        cursorPlotId.moveToNext();

        int returnValue =cursorPlotId.getInt(0);

        Log.d("return value: ", String.valueOf(returnValue));
        return returnValue;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
