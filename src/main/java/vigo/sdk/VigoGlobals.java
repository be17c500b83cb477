/*
 * Holds process-wide SDK state as static fields shared across the package: the app context,
 * settings read elsewhere, the telemetry collector, session and lifecycle helpers, and handles to
 * background tasks. The fields carry no locking; only sdkReady is volatile, so only its writes are
 * sure to be seen by other threads without other synchronization.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import app.playback.services.ServiceRegistry;
import app.vigo.session.DataCollectionSessionController;

public final class VigoGlobals {
    public static final SparseArray<PlaybackSession> playbackSessions = new SparseArray<>();
    public static int eventCount;
    public static int maxCustomFields = 10;
    public static int maxFieldLength = 80;
    public static Context appContext;
    public static String clientId = "Insert Service User ID";
    public static String audioTag = "audio_z";
    public static String gamingTag = "gaming_t";
    /**
     * Read by PingTest on executor threads; reports are dropped while it is null.
     */
    public static NetworkTelemetryCollector telemetryCollector;
    public static DataCollectionSessionController sessionController = new DataCollectionSessionController();
    public static boolean initialized;

    public static volatile boolean sdkReady;
    static VigoLifecycleObserver lifecycleObserver = new VigoLifecycleObserver();
    static boolean feedbackShown;
    static PreferencesProvider preferencesProvider;
    static boolean trackingEnabled;
    static ViewPair viewPair;
    /**
     * Read by SelectAnswersFragment to switch its layout for Arabic.
     */
    public static LocaleType localeType;
    static AsyncTask<Void, Void, Void> startTask;
    static AsyncTask<Void, Void, Void> stopTask;
    static AsyncTask<Void, Void, Void> pingTask;
    static AsyncTask<Void, Void, Void> feedbackTask;
    public static ServiceRegistry serviceRegistry;
    static boolean disabled;
    static String ratingBarMode;
    static String sidePanelMode;
    static String deviceType;
    static String apiKey;
    static int callingUid;
    static boolean stopped;
    static boolean logEvents;
    static boolean balancerEnabled;
    static PlaybackTimer playbackTimer = new PlaybackTimer();
    static AsyncTask<Void, Void, Void> cdnTask;
    static AsyncTask<Void, Void, Void> transportConfigTask;
    static AsyncTask<Void, Void, Void> monitorTask;
    static AsyncTask<Void, Void, Void> asyncTask;
    static final CdnBalancer cdnConfig = new CdnBalancer();
}
