package com.fenretro.hruat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import stubs.server.BackendServer;

/** Shared test plumbing: the server stand-in, waiting on the main looper, network state, a stored farmer. */
public final class TestSupport {
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once, before the app's Config reads hruat.server, and resets its data. */
    public static BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("hruat.server", server.url());
        }
        server.reset();
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static MyDataBase db() {
        return new MyDataBase(context(), "db_data", null, 1);
    }

    /** Idles the main looper until the condition holds; fails after 20 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Stores the stand-in's farmer as the login does, with the same local values (LoginActivity_OTPCheck). */
    public static LoginResponse storeFarmer(String farmerId) {
        LoginResponse farmer = new Gson().fromJson(server.farmer(farmerId), LoginResponse.class);
        farmer.setWeatherStation(String.valueOf(Build.VERSION.SDK_INT));
        farmer.setFlag("0");
        farmer.setFlag1("0");
        db().insertFARMER(farmer);
        return farmer;
    }
}
