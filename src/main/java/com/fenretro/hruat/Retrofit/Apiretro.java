/*
 * Declares the app's remote service calls as a Retrofit interface, from which Retrofit generates
 * an implementation at runtime. Each method maps to one relative endpoint path resolved against
 * the base URL configured when Retrofit is built. Calling a method sends nothing; it returns a
 * Call that the caller must execute or enqueue, and each Call can run only once. GET methods send
 * their arguments as URL query parameters, and most POST methods send a model object as the
 * request body through the configured converter. Most calls are scoped by a SeasonCode string.
 */
package com.fenretro.hruat.Retrofit;

import com.fenretro.hruat.Model.ConsecutiveWeekList;
import com.fenretro.hruat.Model.LeaderBoardList;
import com.fenretro.hruat.Pojo.CurrentSeasonResponse;
import com.fenretro.hruat.Pojo.InsertBoundaryPoints;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Pojo.MetadataResponse;
import com.fenretro.hruat.Pojo.MissingImageResponse;
import com.fenretro.hruat.Pojo.NotificationResponse;
import com.fenretro.hruat.Pojo.ProblemPictureAdviceResponse;
import com.fenretro.hruat.Pojo.ProblemPictureResponse;
import com.fenretro.hruat.Pojo.RepeatInsertResponse;
import com.fenretro.hruat.Pojo.ReportInsertResponse;
import com.fenretro.hruat.Pojo.ResultResponse;
import com.fenretro.hruat.Pojo.SiteInsertResponse;
import com.fenretro.hruat.Pojo.UpdateFarmerDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoint names and query keys are sent exactly as written, so renaming a Java method is harmless
 * but changing an annotation string changes the request. A null argument to a Query parameter
 * makes Retrofit leave that parameter out of the URL.
 */
public interface Apiretro {


    /**
     * The same model type is used for the request body and the parsed reply.
     */
    @POST("InsertMetaDataDetails")
    Call<MetadataResponse> InsertMetaDataDetails(@Body MetadataResponse  metadataResponse);

    @GET("CheckSiteExist")
    Call<ResultResponse> CheckSiteExist(@Query("FarmerID") String farmerid, @Query("SiteName") String sitename);

    /**
     * Despite the New suffix, this calls the same CheckBoundaryPointsExist path; only the Java
     * method name differs.
     */
    @GET("CheckBoundaryPointsExist")
    Call<ResultResponse> CheckBoundaryPointsExistNew(@Query("FarmerID") String farmerid, @Query("SiteId") String siteid,@Query("SeasonCode") String seasoncode);

    @GET("CheckFarmerExist")
    Call<ResultResponse> CheckFarmerExist(@Query("UserName") String userName,@Query("MainPhoneNumber") String mainPhoneNumber,@Query("IMEI") String imei);

    @GET("GetFarmerDetailsByUniqueId")
    Call<LoginResponse> FarmerDetailById(@Query("FarmerID") String farmerid,@Query("SeasonCode") String seasoncode);

    @GET("GetAllCropSitesByFarmerId")
    Call<List<SiteInsertResponse>> CropSiteByFarmerId(@Query("FarmerID") String id,@Query("SeasonCode") String seasoncode);

    @GET("CheckFarmerFileExist")
    Call<ResultResponse> CheckFarmerFileExist(@Query("FarmerID") String id);

    @POST("InsertProblemPictureDetails")
    Call<ResultResponse> InsertProblemPictureDetails(@Body ProblemPictureResponse problemPictureResponse);

    @POST("InsertProblemImageAdviceDetails")
    Call<ResultResponse> InsertProblemImageAdviceDetails(@Body ProblemPictureAdviceResponse problemPictureAdviceResponse);

    /**
     * Takes no arguments, so the reply depends only on the server's current state.
     */
    @GET("GetCurrentSeason")
    Call<CurrentSeasonResponse> GetCurrentSeasonDetails();

    /**
     * The query key here is spelled FarmerId, while several other calls use FarmerID; each key is
     * sent as written.
     */
    @GET("GetInsurancedetailsByFarmerId")
    Call<ResultResponse> GetInsurancedetailsByFarmerId(@Query("FarmerId") String farmer_id, @Query("SeasonCode") String seasonCode);

    @POST("InsertFarmerDetails")
    Call<LoginResponse> InsertFarmerDetails(@Body LoginResponse loginResponse);

    @GET("GetAdviceEligibilityForVillage")
    Call<ResultResponse> VillageEligibilityCheck(@Query("VillageID") String id,@Query("SeasonCode") String seasoncode);

    @POST("InsertCropSites")
    Call<SiteInsertResponse> InsertCropSites(@Body SiteInsertResponse siteInsertResponse);

    @POST("InsertBoundaryDetails")
    Call<InsertBoundaryPoints> InsertBoundaryDetails(@Body InsertBoundaryPoints insertBoundaryPoints);

    @POST("InsertReports")
    Call<ResultResponse> InsertReports(@Body ReportInsertResponse reportInsertResponse);

    @POST("UpdateFarmerDetails")
    Call<LoginResponse> UpdateFarmerDetail(@Body UpdateFarmerDetails updateFarmerDetails);

    /**
     * This POST has no Body; all three values travel in the URL query string.
     */
    @POST("UpdateSeasonCode")
    Call<String> UpdateSeasonCode(@Query("FarmerId") String farmer_id, @Query("SeasonId") String seasonId, @Query("SeasonCode") String seasonCode);

    /**
     * The count arrives as a String, so callers must parse it before using it as a number.
     */
    @GET("GetRepeatImagesCountBySiteId")
    Call<String> GetRepeatImagesCount(@Query("SiteId") String siteid,@Query("SeasonCode") String seasoncode);

    @POST("InsertRepeatPicture")
    Call<ResultResponse> InsertRepeatPicture(@Body RepeatInsertResponse repeatInsertResponse);

    /**
     * Like UpdateSeasonCode, this POST carries its data only as query parameters.
     */
    @POST("UpdateTokenId")
    Call<String> UpdateTokenId(@Query("FarmerId") String farmer_id, @Query("TokenId") String tokenId,@Query("SeasonCode") String seasonCode);

    @GET("GetNotificationDetails")
    Call<List<NotificationResponse>> GetNotificationDetails(@Query("FarmerId") String farmer_id, @Query("SeasonCode") String seasonCode);

    /**
     * The APK version is passed as a String query value with no body.
     */
    @POST("UpdateAPKVersionByFarmerId")
    Call<String> UpdateAPKVersionByFarmerId(@Query("FarmerID") String farmer_id, @Query("APKVersion") String apkversion, @Query("SeasonCode") String seasonCode);

    @GET("GetLeaderBoard")
    Call<List<LeaderBoardList>> GetLeaderBoard(@Query("SeasonCode") String seasonCode);

    /**
     * Without a SiteId parameter, this asks GetFarmerCoins for the farmer's results for the whole
     * season.
     */
    @GET("GetFarmerCoins")
    Call<List<ConsecutiveWeekList>> GetFarmerCoins(@Query("FarmerID") String farmerid, @Query("SeasonCode") String seasonCode);

    /**
     * The same endpoint as GetFarmerCoins, narrowed to one site.
     */
    @GET("GetFarmerCoins")
    Call<List<ConsecutiveWeekList>> GetSiteCoins(@Query("FarmerID") String farmerid, @Query("SeasonCode") String seasonCode, @Query("SiteId") String siteid);

    /**
     * The reply is parsed as a list, one MissingImageResponse per element.
     */
    @GET("GetMissingImages")
    Call<List<MissingImageResponse>> GetMissingImages(@Query("FarmerID") String farmer_id, @Query("SeasonCode") String seasonCode);
}
