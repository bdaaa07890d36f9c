package com.fenretro.hruat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.Home.HomeDrawer;
import com.fenretro.hruat.Pojo.LoginResponse;
import com.fenretro.hruat.Retrofit.ApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import stubs.server.BackendServer;

/** Shared test plumbing: the server stand-in, the device, waiting on the main looper, screens, camera and GPS answers. */
public final class TestSupport {
    /** An 8x8 JPEG, the photo of picture(). */
    public static final byte[] JPEG = jpeg(0);
    private static BackendServer server;
    /** Camera answers so far; each photo has its own colour. */
    private static int shots;
    /** With reverseReplies(), Retrofit's client and the replies held while calls are in flight. */
    private static OkHttpClient client;
    private static final List<Runnable> held = new ArrayList<>();

    private TestSupport() {
    }

    /** Starts the stand-in once, before the app's Config reads hruat.server, and resets its data. */
    public static BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("hruat.server", server.url());
        }
        server.reset();
        server.failing = null;
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
        client = null;
        return server;
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public static MyDataBase db() {
        return new MyDataBase(context(), "db_data", null, 1);
    }

    /** English, the camera, storage, location and audio permissions, GPS on, online, and the media scanner. */
    public static void device() {
        context().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("MYLang", "en").commit();
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setOnline(true);
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
    }

    /** Idles the main looper until the condition holds; fails after 20 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client != null && client.dispatcher().runningCallsCount() == 0) {
                List<Runnable> replies;
                synchronized (held) {
                    replies = new ArrayList<>(held);
                    held.clear();
                }
                Collections.reverse(replies);
                replies.forEach(Runnable::run);
            }
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The screens' background tasks finish and deliver within the test that started them. */
    public static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            idleUntil(() -> pool.getActiveCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0);
    }

    /**
     * From now on the app's Retrofit replies are held until every call in flight has its answer,
     * then handed on last first, as a server may answer calls sent together.
     */
    public static void reverseReplies() {
        client = new OkHttpClient();
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getApiClient().newBuilder().client(client)
                .callbackExecutor(reply -> {
                    synchronized (held) {
                        held.add(reply);
                    }
                }).build());
    }

    /** The app's next call to the endpoint is answered with a server error. */
    public static OkHttpClient failOnce(String endpoint) {
        boolean[] failed = {false};
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (failed[0] || !chain.request().url().encodedPath().endsWith("/" + endpoint)) return chain.proceed(chain.request());
            failed[0] = true;
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500)
                    .message("Server Error").body(ResponseBody.create(null, "")).build();
        }).build();
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getApiClient().newBuilder().client(client).build());
        return client;
    }

    /** Every file under external storage by path: the photos as they are before the app sends them. */
    public static Map<String, byte[]> photos() throws IOException {
        Map<String, byte[]> photos = new HashMap<>();
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) photos.put(p.toString(), Files.readAllBytes(p));
        }
        return photos;
    }

    /** Each record's photo (its path under pathKey, as it was in photos) was uploaded under the record's own id. */
    public static void assertFiledUnderOwnIds(List<JsonObject> records, String pathKey, String idKey, Map<String, byte[]> photos) {
        assertTrue(records.size() > 1);
        for (JsonObject record : records) {
            byte[] uploaded = null;
            for (String name : server.fileNames()) {
                uploaded = name.matches(".*_" + record.get(idKey).getAsString() + "_[a-z]+\\.JPG") ? server.file(name) : uploaded;
            }
            assertArrayEquals(record.toString(), photos.get(record.get(pathKey).getAsString()), uploaded);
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

    public static <T extends Activity> T build(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity started by any screen, or null. */
    public static Intent next() {
        return shadowOf(context()).getNextStartedActivity();
    }

    /** Waits for the screen to be started; screens started before it are passed over. */
    public static Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i; found[0] == null && (i = next()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static boolean noDialogShowing() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** A please-wait dialog is on screen. */
    public static boolean waitShowing() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /**
     * Opens the home screen on a bottom tab, once its please-wait dialogs are gone, as a user must
     * wait for them; screens started so far are cleared.
     */
    public static HomeDrawer tab(int item) throws Exception {
        HomeDrawer home = build(HomeDrawer.class, null);
        idleUntil(TestSupport::noDialogShowing);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        idleUntil(() -> true);
        shadowOf(context()).clearNextStartedActivities();
        return home;
    }

    public static void drawerItem(HomeDrawer home, int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /** Waits until the list holds count rows, lays it out and returns the row at position. */
    public static View row(View list, int position, int count) throws Exception {
        RecyclerView recycler = (RecyclerView) list;
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler.getChildAt(position);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The camera app answers with an 8x8 thumbnail in "data". */
    public static void thumbnail(Activity activity, Intent camera) {
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF000000 | colour(++shots));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** The camera app writes the photo to the EXTRA_OUTPUT file. */
    public static void writePhoto(Activity activity, Intent camera) throws IOException {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), jpeg(colour(++shots)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo in the app's KisanCamImages folder. */
    public static File picture(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "KisanCamImages");
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), JPEG).toFile();
    }

    public static LocationManager locationManager() {
        return (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix at (degrees, degrees + 50), two seconds after the last one. */
    public static void fix(double degrees) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(degrees);
        location.setLongitude(degrees + 50);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int colour(int shot) {
        return shot * 0x2F1B07 & 0xFFFFFF;
    }

    private static byte[] jpeg(int rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The media store's scan of a file, which Intent asks for when an app targeting SDK 29 or lower
     * hands a file:// EXTRA_OUTPUT to the camera app: answers the file's own uri.
     */
    public static class MediaScan extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
