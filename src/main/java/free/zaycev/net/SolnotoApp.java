/*
 * Holds app-wide state and wires the process-level services at startup. onCreate sets the static
 * instance, sets up Google Analytics, Flurry and the VK SDK, loads the default preferences, starts
 * and binds MainService, creates the storage folders, the Wi-Fi lock and billing, and on the first
 * launch starts one FindEncodedFilesIntentService per storage volume. Other code reaches it
 * through the static instance field and getAppContext, so neither may be used before onCreate has
 * run. Most settings live in default SharedPreferences behind typed getters and setters, while
 * search queries and favorites sit in QueryStore objects saved to files under the app folder. Work
 * that needs MainService before it connects is queued with addPendingAction and run in
 * onServiceConnected, and startScan syncs the track library with the system media store on a
 * background daemon thread.
 */
package free.zaycev.net;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.Base64;

import com.a.a.c.h;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKAccessTokenTracker;
import com.vk.sdk.VKSdk;

import free.zaycev.net.ads.AdManager;
import free.zaycev.net.cache.ListeningCache;
import free.zaycev.net.model.AccessLevel;
import free.zaycev.net.services.FindEncodedFilesIntentService;
import free.zaycev.net.services.LocalBinder;
import free.zaycev.net.services.MainService;
import free.zaycev.net.tools.DeviceActionReceiver;
import free.zaycev.net.tools.FeatureFlags;
import free.zaycev.net.tools.TrackCursor;
import free.zaycev.net.tools.TrackLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import android.database.Cursor;

import org.a.a.a.au;
import org.a.a.a.av;
import org.a.a.a.aw;
import org.a.a.a.bc;
import org.a.a.a.e;

public class SolnotoApp extends Application {

    private SharedPreferences prefs;
    private String currentTheme;
    public static SolnotoApp instance;
    private boolean restarting = false;   // set while an activity is being restarted
    /**
     * Returned by getMainService and shut down by stopMainService; set through setMainService when
     * the connection arrives, and kept until stopMainService clears it.
     */
    private MainService boundService;
    /**
     * Set to true in bindMainService before the bind call, and back to false only in
     * unbindMainService, which checks it so unbindService is not called twice.
     */
    private volatile boolean serviceBound;
    public static GoogleAnalytics analytics;
    private WifiManager.WifiLock wifiLock;
    public static AccessLevel userAccessLevel;
    public static AccessLevel guestAccessLevel;
    /**
     * Counts acquireLocks calls not yet matched by releaseLocks; at 40 or more the Wi-Fi lock is
     * no longer acquired or released, only this counter moves.
     */
    private volatile int lockCount = 0;
    /**
     * Created lazily by getQueries or replaced by clearQueries; addQuery and saveQueries do
     * nothing while it is null.
     */
    private QueryStore queryStore;
    /**
     * saveFavorites and removeFavorite do nothing while this is null.
     */
    private QueryStore favoritesStore;

    // последний поисковый запрос
    volatile protected String searchQuery;
    /**
     * One Tracker per key, filled on demand by getTracker.
     */
    HashMap<TrackerKey, Tracker> trackerCache = new HashMap<>();




    /**
     * Synchronized so two threads asking for the same new key cannot both create and store a
     * tracker; every key gets its own Tracker built from the same R.xml.global_tracker config, and
     * analytics must already be set by onCreate.
     */
    synchronized public Tracker getTracker(TrackerKey trackerId) {
        if (!trackerCache.containsKey(trackerId)) {
            Tracker t = analytics.newTracker(R.xml.global_tracker);
            trackerCache.put(trackerId, t);
        }
        return trackerCache.get(trackerId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes from the secondary dex files can
        // be loaded by anything onCreate touches.
        MultiDex.install(this);
    }

    private com.d.a.b_2 imageLoader;


    /**
     * When the VK token becomes null, this starts a new login from the current activity with
     * FeatureFlags.vkScope; with no current activity it only logs, and no retry is scheduled.
     */
    VKAccessTokenTracker vkTokenTracker = new VKAccessTokenTracker() {
        @Override
        public void onVKAccessTokenChanged(VKAccessToken oldToken, VKAccessToken newToken) {
            if (newToken == null) {
                if (SolnotoApp.instance.getCurrentActivity()!=null) {
                    VKSdk.login(SolnotoApp.instance.getCurrentActivity(), FeatureFlags.vkScope);
                    AppLog.log("VK", "SolnotoApp->vkAccessTokenTracker->newToken is null start vkAuth");
                }
                else
                {
                    AppLog.log("VK", "SolnotoApp->vkAccessTokenTracker->newToken and current activity is null");
                }
            }
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            try {
                // The service object is stored both in mainService and, via setMainService, in
                // boundService.
                mainService = ((LocalBinder) binder).getService();
                setMainService(mainService);
                // pendingActions is a Stack, so pop runs the most recently added action first; the
                // count is read once before the loop. An exception from any action ends the loop,
                // and the actions not yet popped stay queued for the next connection.
                if (pendingActions != null) {
                    int count = pendingActions.size();
                    for (int i = 0; i < count; i++) {
                        pendingActions.pop().run();
                    }
                    pendingActions.clear();
                }
            } catch (Exception e) {
                AppLog.logError(this, e);
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Only mainService is cleared; boundService keeps the old object until
            // stopMainService.
            mainService = null;
        }
    };
    MainService mainService;

    /**
     * Binds through the application context with BIND_AUTO_CREATE, which creates the service if it
     * is not running; serviceBound is set before the connection arrives, and repeated calls bind
     * again without checking it.
     */
    void bindMainService() {
        serviceBound = true;
        getAppContext().bindService(new Intent(this, MainService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    void unbindMainService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * startService comes first so the service keeps running as a started service even after it is
     * unbound, until stopService is called.
     */
    private void startMainService() {
        startService(new Intent(this, MainService.class));
        bindMainService();
    }

    /**
     * shutdown is called on the bound object before stopService, and boundService is then cleared
     * so getMainService returns null afterwards.
     */
    private void stopMainService() {
        if (boundService != null) {
            boundService.shutdown();
        }
        stopService(new Intent(this, MainService.class));
        boundService = null;
    }

    public com.d.a.b_2 getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageLoader = com.d.a.a_2.a(this);
        // Must precede the getAppContext call a few lines below, which dereferences instance.
        instance = this;
        analytics = GoogleAnalytics.getInstance(this);

        // The dispatch period is in seconds: 1800 means queued hits are sent every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        b.a.a.a.e.a(this, new com.a.a.b_2()
                .a(new h()
                        .a(false).a())
                .a());


        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.setUserId(Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        FlurryAgent.setVersionName("4.11.2_" + getString(R.string.installed_from));

        vkTokenTracker.startTracking();
        VKSdk.initialize(this);


        // prefs must be loaded before ensureStorageDirs and isFirstStart, which read preferences
        // through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        userAccessLevel = new AccessLevel();
        guestAccessLevel = new AccessLevel();


        // Binding completes asynchronously, so onServiceConnected runs later and the steps below
        // cannot rely on the service yet.
        startMainService();

        ensureStorageDirs();

        initWifiLock();
        initBilling();
        startUpdateCheck();

        DeviceActionReceiver.init();


        // on first start look for encoded files in the storage volumes
        try {
            // isFirstStart clears its flag on this call, so this branch runs once per preference
            // data; if a service start throws, it is not retried on the next launch.
            if (isFirstStart()) {
                // One service start per volume; when the volume list is null or empty, the public
                // Music directory is scanned instead.
                ArrayList<StorageVolume> volumes = StorageManager.getInstance().getVolumes();
                if (volumes != null && volumes.size() > 0) {
                    for (StorageVolume volume : volumes) {
                        Intent intent = new Intent(this, FindEncodedFilesIntentService.class);
                        intent.putExtra("EXTRA_FOLDER_PATH", volume.getPath());
                        startService(intent);
                    }
                } else {
                    Intent intent = new Intent(this, FindEncodedFilesIntentService.class);
                    intent.putExtra("EXTRA_FOLDER_PATH", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
                    startService(intent);
                }
            }
        } catch (Exception e) {
            AppLog.logError(this, e);
        }

    }

    /**
     * Throws NullPointerException if called before onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Errors are logged rather than rethrown, so startup continues; getDownloadsDir may reset the
     * stored downloads path and show a toast here.
     */
    private void ensureStorageDirs() {
        try {
            String downloadPath = getDownloadsDir();
            String filesPath = getAppFolderPath();

            ensureDirectory(downloadPath);
            ensureDirectory(filesPath);
        } catch (Exception e) {
            AppLog.logError(this, e);
        }
    }


    /**
     * Only builds a ListeningCache and calls its init.
     */
    private void startUpdateCheck() {
            ListeningCache listeningCache = new ListeningCache();
            listeningCache.init();
    }


    private Thread scanThread;
    /**
     * Written by the scan thread and read through isScanning.
     */
    boolean scanning = false;

    /**
     * At most one scan runs at a time: a new thread is started only when none exists or the
     * previous one has finished, and calls during a running scan are ignored.
     */
    public void startScan() {
        if (scanThread == null || !scanThread.isAlive()) {
            scanThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    scanning = true;

                    try {
                        TimeUnit.SECONDS.sleep(3);

                        if (!AppUtils.isExternalStorageWritable()) {
                            AppLog.log("DeviceActionReceiver", "scanMusic - no ExternalStorageWritable");
                            scanning = false;
                            return;
                        }

                        Uri externalUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        Cursor musicCursor;

                        // The selection "is_music" keeps only media-store rows whose is_music
                        // column is non-zero.
                        musicCursor = getContentResolver().query(externalUri, null, "is_music", null, null);
                        int counter = 0;

                        if (musicCursor != null) {

                            AppLog.log("SolnotoApp", "tracks from store - " + musicCursor.getCount());

                            TrackCursor cur = new TrackCursor(musicCursor);

                            if (cur.moveToFirst()) {
                                do {
                                    Track tr = cur.getMediaStoreTrack();

                                    instance.getImageLoader().a(tr);

                                    // Only tracks whose file exists are added, and counter counts
                                    // only additions where addTrack does not return -1.
                                    if (tr != null && new File(tr.getPath()).isFile()) {
                                        if (getTrackStore().addTrack(tr) != -1)
                                            counter++;
                                    }
                                }
                                while (cur.moveToNext());

                                if (counter > 0) {
                                    String newTracksMessage = AppUtils.getContext().getString(R.string.found_tracks) +
                                            AppUtils.getPlural(counter, R.string.found, R.string.founds, R.string.founds2) +
                                            " " + counter +
                                            AppUtils.getPlural(counter, R.string.track, R.string.tracks, R.string.tracks2);

                                    AppUtils.showToast(newTracksMessage, false);
                                }

                                scanning = false;

                            }


                            // Second pass over every track in the library, not only those just
                            // read from the media store.
                            TrackCursor trackCursor = getTrackStore().getTracks(-1, null);

                            if (trackCursor.moveToFirst()) {
                                do {
                                    Track trackItemData = trackCursor.getTrack();

                                    if (trackItemData != null) {

                                        boolean deleted;
                                        deleted = AppUtils.getFileInfo(trackItemData.getPath()).isDeleted();

                                        // A missing file goes through three stages: first seen
                                        // missing, it is marked with markMissing; still missing
                                        // more than 259200 seconds later, it is deleted; a missing
                                        // track inside that window is left as is, and a present
                                        // one is marked present. Example: missingSince 1000000 and
                                        // current time 1259201 gives 1259200 < 1259201, so the
                                        // track is deleted.
                                        if (deleted && trackItemData.getMissingSince() == 0L) {
                                            getTrackStore().markMissing(trackItemData);
                                        } else
                                        if (deleted && trackItemData.getMissingSince() + 259200L < AppUtils.getCurrentTimeSeconds()) {// трое суток
                                            getTrackStore().deleteTrack(trackItemData);
                                        } else
                                        if (!deleted)
                                            getTrackStore().markPresent(trackItemData);

                                    }

                                } while (trackCursor.moveToNext());
                            }

                            trackCursor.close();
                            getTrackStore().cleanUp();


                            // Listeners are told to refresh only when at least one new track was
                            // added.
                            if (counter > 0) {
                                sendBroadcast(new Intent("free.zaycev.net.NEED_REFRESH_LOCAL_PLAY_LIST"));
                            }

                            musicCursor.close();
                            cur.close();
                        }

                    } catch (Exception e) {
                        AppLog.logError(this, e);
                    }

                    // Reached after success, early-exit paths excluded, and after any caught
                    // exception, so isScanning turns false again.
                    scanning = false;
                }
            });
            // Daemon so this thread does not keep the process's JVM alive on its own.
            scanThread.setDaemon(true);
            scanThread.setName("ScanThread");
            scanThread.start();
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    private void initWifiLock() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(getWifiLockMode(), "solnoto_lock");
        // Reference counted: each acquire adds one hold and the lock stays held until as many
        // releases have been made.
        wifiLock.setReferenceCounted(true);
    }


    /**
     * A hold is released only while lockCount is below 40. lockCount itself is lowered on every
     * call while it is above 0.
     */
    synchronized public void releaseLocks() {
        if (wifiLock != null) {
            // The isHeld check avoids releasing a reference-counted lock with no holds, which
            // throws a RuntimeException.
            if (wifiLock.isHeld() && lockCount < 40) {
                wifiLock.release();
                AppLog.log("SolnotoApp", "releaseLocks - " + wifiLock.toString());
            }
            if (lockCount > 0)
            {
                lockCount--;
            }
        }
    }

    /**
     * Holds are taken only while lockCount is below 40, but the counter keeps rising; after 45
     * calls lockCount is 45 and the lock was acquired 40 times.
     */
    synchronized public void acquireLocks() {
        if (wifiLock != null) {
            if (lockCount < 40) {
                wifiLock.acquire();
                AppLog.log("SolnotoApp", "acquireLocks - " + wifiLock.toString());
            }
        }
        // Calls made while no lock exists are not counted.
        if (wifiLock != null)
        {
            lockCount++;
        }
    }

    private int getWifiLockMode() {
        return WifiManager.WIFI_MODE_FULL;
    }


    private void ensureDirectory(String path) {
        File filesDir = new File(path);
        if (!filesDir.exists()) {
            // mkdirs also creates any missing parent folders.
            filesDir.mkdirs();
        }
    }

    public void rebindService() {
        bindMainService();
    }

    public void setMainService(MainService returnedService) {
        boundService = returnedService;
    }

    public synchronized MainService getMainService() {
        return boundService;
    }

    public TrackLibrary getTrackStore() {
        // The library is a process-wide singleton from TrackLibrary.getInstance, not a field of
        // this class.
        return TrackLibrary.getInstance();
    }

    public synchronized boolean isServiceUnbound() {
        return !serviceBound;
    }

    /**
     * Order: save queries, stop playback, unbind, then stop the service, so the service can be
     * destroyed once no binding holds it; the Exit event carries getAnalyticsParams.
     */
    public void exitApp() {
        saveQueries();
        if (getMainService() != null) {
            getMainService().onPlayerStop();
        }
        unbindMainService();
        stopMainService();
        digital.box.c.g();
        FlurryAgent.logEvent("Exit", instance.getAnalyticsParams());
    }

    /**
     * Volatile so an activity set on one thread is visible to readers on others, such as the VK
     * token callback.
     */
    private volatile Activity currentActivity;

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setRestarting(boolean newValue) {
        restarting = newValue;
    }

    public boolean isRestarting() {
        return restarting;
    }

    /**
     * restarting is set before finish, so isRestarting is already true while the old activity
     * shuts down; only setRestarting resets it.
     */
    public void restartActivity(Activity activity) {
        restarting = true;
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }

    public void setCurrentTheme(String newTheme) {
        this.currentTheme = newTheme;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public String loadCurrentTheme() {
        currentTheme = this.prefs.getString("current_theme", getResources().getString(R.string.default_theme));
        return currentTheme;
    }

    /**
     * Any stored value other than "light" selects the dark style; currentTheme is set to "light"
     * or "dark", but the raw preference is returned, so "blue" applies dark, stores "dark" and
     * returns "blue". setTheme affects only views created afterwards, so call this before the
     * activity builds its views.
     */
    public String applyTheme(Activity activity) {
        String theme = this.prefs.getString("current_theme", getResources().getString(R.string.default_theme));
        if (theme.equals("light")) {
            activity.setTheme(R.style.AppLightTheme_NewLightTheme);
            this.currentTheme = "light";
        } else {
            activity.setTheme(R.style.AppLightTheme_NewDarkTheme);
            this.currentTheme = "dark";
        }
        return theme;
    }


    /**
     * When "current_path" is unset, falls back to getDownloadsDir, which may reset the downloads
     * preference.
     */
    public String getDownloadsPath() {
        return this.prefs.getString("current_path", getDownloadsDir());
    }

    public void setCurrentPath(String path) {
        setStringPref("current_path", path);
    }

    public Boolean isHighlightBitrate() {
        return this.prefs.getBoolean("highlightBitrate", false);
    }

    /**
     * The in-memory store is replaced with an empty one so later addQuery calls still record
     * queries.
     */
    public void clearQueries() {
        File queries = new File(getQueriesFilePath());
        queries.delete();
        queryStore = new QueryStore();
    }

    /**
     * The first call loads from the queries file; later calls return the in-memory items,
     * including queries added since.
     */
    public ArrayList<String> getQueries() {
        ArrayList<String> queries;

        if (this.queryStore == null) {
            this.queryStore = new QueryStore();
            queries = this.queryStore.load(getQueriesFilePath());
        } else {
            queries = this.queryStore.getItems();
        }
        return queries;
    }

    /**
     * Does nothing when the store was never created, so an unloaded store never overwrites the
     * file.
     */
    public void saveQueries() {
        if (this.queryStore != null) {
            this.queryStore.save(getQueriesFilePath());
        }
    }


    public void addQuery(String query) {
        if (this.queryStore != null) {
            this.queryStore.add(query);
        }
    }

    private String getQueriesFilePath() {
        return getAppFolderPath() + "/" + AppUtils.getContext().getString(R.string.app_queries);
    }

    public void saveFavorites(){
        if (this.favoritesStore != null){
            this.favoritesStore.save(getFavoritesFilePath());
        }
    }
    public void removeFavorite(String station){
        if (this.favoritesStore != null){
            this.favoritesStore.remove(station);
        }
    }

    private String getFavoritesFilePath() {
        return getAppFolderPath() + "/" + AppUtils.getContext().getString(R.string.app_favorites);
    }

    /**
     * Built as the external storage root plus "/Android/data/<package>/<app_folder>"; with root
     * "/storage/emulated/0", package "p" and folder "f" this gives
     * "/storage/emulated/0/Android/data/p/f".
     */
    public String getAppFolderPath() {
        String path = "/Android/data/%s/%s";

        path = String.format(path, getPackageName(), AppUtils.getContext().getString(R.string.app_folder));
        String temp = Environment.getExternalStorageDirectory().getPath() + path;

        return temp;
    }

    @Override
    public void onLowMemory() {

        try {
            com.b.b.k.b(instance).d().c();
        } catch (Exception e) {
            AppLog.logError(this, e);
        }

        AppLog.log("SolnotoApp", "onLowMemory");

        System.gc();
        super.onLowMemory();
    }

    synchronized public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * A query that AppUtils.isEmpty rejects leaves the previous one in place; clearSearchQuery is
     * the way to reset it to "".
     */
    public void setSearchQuery(String query) {
        if (!AppUtils.isEmpty(query)) {
            this.searchQuery = query;
        }
    }

    public void clearSearchQuery() {
        this.searchQuery = "";
    }

    public void setIntPref(String name, int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        Editor editor = this.prefs.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    /**
     * The stored int is widened to long; a missing key gives 0.
     */
    public long getIntPref(String name) {
        return this.prefs.getInt(name, 0);
    }

    public void setLongPref(String name, long value) {
        Editor editor = this.prefs.edit();
        editor.putLong(name, value);
        editor.apply();
    }

    public long getLongPref(String name) {
        return this.prefs.getLong(name, 0);
    }

    public void setStringPref(String name, String value) {
        Editor editor = this.prefs.edit();
        editor.putString(name, value);
        editor.apply();
    }

    public String getStringPref(String name, String defaultValue) {
        return this.prefs.getString(name, defaultValue);
    }

    public void setBooleanPref(String name, boolean value) {
        Editor editor = this.prefs.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    public boolean getBooleanPref(String name) {
        return this.prefs.getBoolean(name, false);
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }

    /**
     * Checks the stored path on every call; if it is unavailable, the preference is reset to the
     * default, a lost_storage toast is shown and the default is returned.
     */
    public String getDownloadsDir() {
        String downloadsPath = getStringPref("downloads_path", AppUtils.getDefaultDownloadsPath());
        if (!AppUtils.getPathInfo(downloadsPath).isAvailable()) {
            setDownloadsDir(AppUtils.getDefaultDownloadsPath());
            downloadsPath = AppUtils.getDefaultDownloadsPath();
            AppUtils.showToastResource(R.string.lost_storage, false);
        }

        return downloadsPath;
    }

    /**
     * The path is saved even when the folder cannot be created; the failure only shows a toast.
     */
    public void setDownloadsDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()){
            if (!dir.mkdirs()) {
                AppUtils.showToastResource(R.string.no_permission_to_create_folder, false);
            }
        }

        setStringPref("downloads_path", path);
    }

    /**
     * The persistable grant keeps read and write access after restarts; the URI string goes into
     * the same "downloads_path" key that setDownloadsDir fills with a file path, so that key may
     * hold either form.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setDownloadsUri(Uri uri){
        getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        setStringPref("downloads_path", uri.toString());
    }

    public Boolean isProxyEnabled() {
        return this.prefs.getBoolean("proxy_enable", false);
    }

    public void setProxyEnabled(boolean value) {
        setBooleanPref("proxy_enable", value);
    }

    public String getProxyIp() {
        return this.prefs.getString("ip_for_proxy", "");
    }

    public void setProxyIp(String value) {
        setStringPref("ip_for_proxy", value);
    }

    public int getProxyPort() {
        return this.prefs.getInt("port_for_proxy", 0);
    }

    public void setProxyPort(int value) {
        setIntPref("port_for_proxy", value);
    }

    /**
     * True only when the proxy is enabled, the address is non-empty and the port is above 0; an
     * enabled proxy with an address but port 0 gives false.
     */
    public boolean isProxyConfigured() {
        if (isProxyEnabled()) {
            String addr = getProxyIp();
            int port = getProxyPort();

            return addr.length() > 0 && port > 0;
        }

        return false;
    }

    public boolean isReplay() {
        return this.prefs.getBoolean("isReplay", false);
    }

    public void setReplay(boolean value) {
        setBooleanPref("isReplay", value);
    }

    public boolean isReplayOne() {
        return this.prefs.getBoolean("isReplayOne", false);
    }

    public void setReplayOne(boolean value) {
        setBooleanPref("isReplayOne", value);
    }

    public boolean isShuffle() {
        return this.prefs.getBoolean("isShuffle", false);
    }

    public void setShuffle(boolean value) {
        AppLog.log("SolnotoApp", "Shuffle is - " + value);
        setBooleanPref("isShuffle", value);

    }

    public int getViewMode() {
        return this.prefs.getInt("vmode", 0);
    }

    public void setViewMode(int value) {
        setIntPref("vmode", value);
    }

    public int getCurrentPage() {
        return this.prefs.getInt("cpage", 0);
    }

    public void setCurrentPage(int value) {
        setIntPref("cpage", value);
    }

    public long getTimeLastShowAd() {
        return this.prefs.getLong("timeLastShowAd", 0);
    }

    public void showFullAd() {
        FlurryAgent.logEvent("ShowFullAd");
        // Stored in seconds, not milliseconds, so getTimeLastShowAd returns seconds.
        setLongPref("timeLastShowAd", System.currentTimeMillis() / 1000);
    }

    /**
     * Read-and-clear: the first call ever returns true and stores false, so every later call,
     * including any after onCreate's own, returns false.
     */
    public boolean isFirstStart(){
        boolean firstStart = this.prefs.getBoolean("isFirstStart", true);
        if (firstStart) {
            this.setBooleanPref("isFirstStart", false);
            return true;
        }
        return false;
    }

    public int getViewInstruction(){
        return this.prefs.getInt("viewInstruction", 0);
    }

    public void markViewInstructionShown(){
        setIntPref("viewInstruction", 1);
    }

    public Map<String, String> getAnalyticsParams(){
        Map<String, String> params = new HashMap<>();
        // The value is "0" or "1", from getViewInstruction.
        params.put("View_instruction", "" + getViewInstruction());
        return params;
    }

    /**
     * A Stack, so onServiceConnected pops the newest action first.
     */
    Stack<PendingAction> pendingActions = new Stack<>();

    public void addPendingAction(PendingAction pendingAction)
    {
        // Stack.add places the action on top; actions added while the service is already connected
        // wait until the next onServiceConnected.
        pendingActions.add(pendingAction);
    }

    public Date getWarningDate() {
        // With no stored value, 0 gives a Date at the start of the epoch.
        long time = this.prefs.getLong("WARNING_DATE", 0);
        return new Date(time);
    }

    public boolean isNoMoreWarning() {
        return this.prefs.getBoolean("NO_MORE_WARNING", false);
    }

    public void setWarningDate() {
        Date date = new Date();
        setLongPref("WARNING_DATE", date.getTime());
    }

    public void setNoMoreWarning(boolean noMore) {
        setBooleanPref("NO_MORE_WARNING", noMore);
    }

    private final e billingHelper = new e(this, new org.a.a.a.h() {
        @Override
        public String a() {
            // Returns the text that decodeString rebuilds from the embedded Base64 data and key.
            return decodeString("Jic6JiYDKX0wVQAfBAAHNF0YWSpyI3ctLy0kLTI1VyglejtwKAknKC8iIS4AIURERxgkVF0aAT0K\nDC9wNFY8Vl8dFyYuPSw9ZwRACR8UQB8jBgkKKl8ZRR0KDkBFKgMYXRJDA1MkIxspNzgwNz8+XDph\nBlsKLFwyMC4bK2Afe14+GFkPPxMeGgNcKwYIHzQEPwkpPywifx5ZHBwvXVs9HBg7P0MGABgtQyxX\nORc9BicFFkQELCIlLBEoDR8ZfR9GHCZVMxc2VAohLWZLdiQYJCIqSlEgLBFRBEA6AgsRXj4VWyNd\nRwRIOxlaEzRGFwkoDmAgdwY9XwBBCRQqGT0LFlNeCQEdWQsKCT1YfTBAHjheARw/MDVfMkM7BgwA\nPy4BMAZcWDtWJWMdWV8FOh5dFls+XR1KJRZDCiArAQ0GXFEZYlgiOzIGBjE7Ew59KFs6LBkFNDQT\nCAUsBidLJg8oUwAXHDZGHkQWQDxWKzpbAQUGOhJAIldaVgAqAR9WHUZReCN7Ly89Kiw=",
                    "knsdoih3r2knl");
        }

        @Override
        @Nullable
        public org.a.a.a.u b() {
            return null;
        }
    });
    /**
     * Null until the billing callback in initBilling stores it, so hasPurchase returns false until
     * then.
     */
    public volatile static av billingInventory = null;
    /**
     * Built during construction, before onCreate, with billingHelper and the single id
     * "without_advertisment" under "subs", the same id initBilling checks.
     */
    private final org.a.a.a.ab billingSession = org.a.a.a.ab.a(billingHelper,
            bc.a().a("subs", Arrays.asList(new String[]{"without_advertisment"})));

    public org.a.a.a.ab getBilling() {
        return billingSession;
    }

    private void initBilling()
    {
        billingSession.c();

        billingSession.d().a(new au() {
            @Override
            public void a(aw inventory) {
                // Each callback decides again: ads are disabled when the purchase is found and
                // enabled otherwise.
                billingInventory = inventory.a("subs");
                if (hasPurchase("without_advertisment")) {
                    AdManager.disableAds();
                    FlurryAgent.logEvent("ActivePurchase");
                } else
                    AdManager.enableAds();
            }
        });
    }

    public boolean hasPurchase(String skuId) {
        return billingInventory != null && billingInventory.a(skuId);
    }

    /**
     * Base64-decodes the text, turns the bytes into a String with the platform default charset,
     * then XORs it with the key; since XOR with the same key undoes itself, xorString of the
     * result with that key gives back the decoded text.
     */
    static String decodeString(String str, String key) {
        byte[] origBytes = Base64.decode(str, Base64.DEFAULT);
        String orig = new String(origBytes);
        return xorString(orig, key);
    }

    /**
     * With a 13-char key, index 15 uses keyArray[2]; an empty key with a non-empty string makes
     * index % keyLen throw ArithmeticException. Example per char: 0x41 XOR 0x01 gives 0x40.
     */
    static String xorString(String str, String key) {
        // 1) получаем массив символов исходной строки
        char[] strArray = str.toCharArray();
        // 2) получаем массив символов ключа; если он короче, чем
        // массив символов строки, ключ используется по кругу
        char[] keyArray = key.toCharArray();
        int strLen = strArray.length; // длина строки
        int keyLen = keyArray.length; // длина ключа
        char[] result = new char[strLen];
// 3) пробегаем циклом по символам исходной строки
        for (int index = 0; index < strLen; index++) {
            char data = strArray[index];
            char keyData = keyArray[index % keyLen];
            // 4) применяем логический оператор
            // "исключающее ИЛИ"
            data = (char) (data ^ keyData);
            result[index] = data;
        }
// 5) формируем строку, соответствующую
// итоговому массиву символов
        return new String(result);
    }

    /**
     * Static, but still needs instance set by onCreate.
     */
    public static String getInstalledFrom(){
        return getAppContext().getString(R.string.installed_from);
    }
}
