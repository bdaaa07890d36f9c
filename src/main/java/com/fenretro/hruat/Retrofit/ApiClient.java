package com.fenretro.hruat.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.fenretro.hruat.Config.Config;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Scalars comes first so the Call<String> endpoints get the bare body; everything else is
     * Gson. Replies are delivered on the main thread, where the callers show dialogs and views.
     */
    public static Retrofit getApiClient() {
        if (retrofit == null) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.MAINAPI)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainThread.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
