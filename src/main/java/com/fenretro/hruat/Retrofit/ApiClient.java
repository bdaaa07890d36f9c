package com.fenretro.hruat.Retrofit;

import com.fenretro.hruat.Config.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    private static String baseUrl;

    /**
     * Scalars comes first so the Call<String> endpoints get the bare body; everything else is
     * Gson. The client is rebuilt when Config.MAINAPI has changed since the last call.
     */
    public static Retrofit getApiClient() {
        if (retrofit == null || !Config.MAINAPI.equals(baseUrl)) {
            baseUrl = Config.MAINAPI;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
