/*
 * Collects phone, cell, Wi-Fi, battery, location and device readings into nested BinaryWriter
 * blocks and packs them into Base64 query parameters for notify requests. Telephony callbacks,
 * notifyNetworkUpdate and start3 take a network snapshot through writeNetworkState, then open a
 * new event in three channels: the API queue, the call queue and each playback session's tracker.
 * Opening a new event first seals the current top event by appending its cell sections and fields
 * to its header. Between snapshots, signal readings, per-cell records and transport results are
 * merged into the open top event of each channel. appendApiParams, appendCallParams and
 * appendPlaybackParams drain sealed events through the flush methods, leave one fresh open event,
 * and build the URL. The API channel records only after start3 sets started, playback only after
 * enablePlayback, and calls only while callEventQueues has entries.
 */
package vigo.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.my.tracker.obfuscated.v3_2;

import app.sender.HttpGetSender;
import app.sender.Pair2;
import app.sender.RangeTracker;
import app.sender.SenderType;
import app.ads.listeners.NrCellIdentityCasts;
import app.ads.listeners.NrCellInfoChecks;
import app.ads.listeners.NrSignalCasts;
import app.config.ApiSettings;
import app.playback.services.ServiceRegistry;
import app.playback.services.ServiceType;
import util.CdnResponseParser;
import vigo.sdk.utils.Logger2;
import vigo.sdk.utils.MeasurementKey;
import util.NrCellIdentityChecks;
import util.NrSignalStrengthChecks;
import util.RegistrationInfoCasts;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import vigo.sdk.listeners.VigoConnectivityReceiver;

/**
 * Registered through TelephonyManager.listen in the constructor, so its overridden callbacks
 * receive phone-state changes. One instance holds all per-channel queues. Telephony callbacks, the
 * thread started in onDataConnectionStateChanged and the append*Params builders therefore share
 * that state, guarded only by the synchronized blocks on each queue and on sessionHeader.
 */
public class NetworkTelemetryCollector extends PhoneStateListener {
    private static final String TAG = "NetTelemetry";
    /**
     * Static and shared by all three channels. Every new event takes incrementAndGet, so the first
     * event gets id 1 and later events count upward.
     */
    private static final AtomicInteger eventIdSequence = new AtomicInteger(0);
    /**
     * Lookup used by toHex: index 0 to 15 gives the matching lowercase hex digit.
     */
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * if reports playback wide
     */
    private volatile boolean playbackEnabled;
    /**
     * Key and value pairs checked and stored by start3. When non-null they are written as block 10
     * at the head of every API message.
     */
    private Map<String, String> customFields;
    /**
     * Written as block 10 at the head of call messages when non-null, in the same key and value
     * string layout as customFields.
     */
    private Map<String, String> callCustomFields;
    Map<String, String> extraFields;
    /**
     * Set by start3. Sent as svcid on API heartbeats and on the API messages built after network
     * changes.
     */
    private String serviceId;
    /**
     * Used as svcid for the per-call messages sent from notifyNetworkUpdate and
     * onDataConnectionStateChanged.
     */
    private String playbackServiceId;

    /**
     * key holds accumulated milliseconds and value holds an elapsedRealtime start mark.
     * currentTimeOffset reads both under this object's lock and treats a value of 0 or -1 as a
     * stopped timer.
     */
    public static final Pair2<Integer, Long> playbackTimer = new Pair2<>(0, 0L);
    public static volatile int instanceCount = 0;
    /**
     * Source of the current registered cells whenever writeCellInfo is called without an explicit
     * list.
     */
    public CellTowerTracker state = new CellTowerTracker();
    /**
     * Holds the receiver that is currently registered. startMonitoring and stopMonitoring swap it
     * with getAndSet, so only one caller gets the old instance to unregister.
     */
    private volatile AtomicReference<VigoConnectivityReceiver> connectivityReceiver = new AtomicReference<>(null);
    TelephonyManager telephonyManager;
    private LocationManager locationManager;
    private ConnectivityManager connectivityManager;
    private volatile boolean started;
    Context context;
    final CellInfoExtractor cellCollector = new CellInfoExtractor();
    /**
     * Starts at -1, meaning unknown, until onServiceStateChanged stores a value. It is written as
     * one byte in every network state block.
     */
    private byte carrierAggregationFlag = -1;
    /**
     * Copy of the last bandwidth list seen in onServiceStateChanged. While null, the bandwidth
     * block of a snapshot is rolled back.
     */
    private int[] carrierBandwidths = null;
    /**
     * Single worker thread that runs the periodic Wi-Fi scan and cell info tasks scheduled by
     * startMonitoring.
     */
    ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * One reporter per call id. A non-empty map switches the call channel on, and its keys are
     * iterated to send one message per call.
     */
    private final ConcurrentHashMap<String, CallSessionReporter> callEventQueues = new ConcurrentHashMap<>();
    /**
     * Pending call events. The top entry is the open event that enrichCallEvent and
     * addCallSignalMeasurement update; entries below it are sealed.
     */
    private final ObjectPool2<CallEvent> callEventQueue = new ObjectPool2<>();
    /**
     * Its totalLength is written as the clock offset when an API event is sealed. resetClock
     * clears it at every start3.
     */
    private final RangeTracker clock = new RangeTracker();
    /**
     * Device info block 1, built once in the constructor when not lazy and appended unchanged to
     * every message. It stays null when the constructor skips setup.
     */
    private BinaryWriter deviceInfoBuffer;
    /**
     * Fresh random UUID on each start3. The sid parameter is left out of API URLs while it is
     * empty.
     */
    private volatile String sessionId = "";
    /**
     * Block 7 holding session id, wall-clock start time and time zone offset. start3 rebuilds it,
     * and every API message appends it under this object's lock.
     */
    private final BinaryWriter sessionHeader = new BinaryWriter();
    /**
     * Pending API events. The top entry is the open event that enrichments and measurements
     * update; flushApiEvents writes out the rest and leaves one fresh open event.
     */
    private final ObjectPool2<ConnectionCache> apiEventQueue = new ObjectPool2<>();

    /**
     * Cleared in stop when a session ends.
     */
    HashSet<String> sentMessageIds = new HashSet<>();

    /**
     * Per-collector counter, pre-incremented under the sessionHeader lock for each API message, so
     * the first message carries 1. start3 does not reset it.
     */
    private int messageSequence = 0;

    /**
     * Stores the Binder calling uid that the per-uid received-bytes counters read. With lazy true,
     * or with a null context, no system services, listeners or device info are set up, and those
     * fields stay null.
     */
    public NetworkTelemetryCollector(Context ctx, boolean lazy) {
        VigoGlobals.callingUid = Binder.getCallingUid();

        if (null != ctx) {
            context = ctx;

            if (!lazy) {
                telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                try {
                    if (null != telephonyManager) {
                        // The listener set depends on the location permissions. With neither
                        // coarse nor fine location granted, only service-state and data-connection
                        // callbacks are requested. Signal strength and cell location callbacks are
                        // added only when one of them is granted.
                        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            telephonyManager.listen(this, LISTEN_SERVICE_STATE |
                                    PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);

                        } else {
                            Logger2.info(TAG, "Subscription on telecom callbacks");

                            telephonyManager.listen(
                                    this,
                                    LISTEN_SERVICE_STATE |
                                            LISTEN_SIGNAL_STRENGTHS |
                                            PhoneStateListener.LISTEN_CELL_LOCATION |
                                            PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                            );
                        }
                    }
                } catch (Exception ex) {
                }

                // Device info is built once. Block 1 is opened here, writeDeviceInfo fills it and
                // closes it, and finish seals the buffer. Any exception is swallowed, which leaves
                // deviceInfoBuffer as far as it got.
                try {
                    deviceInfoBuffer = BinaryWriter.create();
                    deviceInfoBuffer.startBlock((short) 1);
                    deviceInfoBuffer = writeDeviceInfo(deviceInfoBuffer);
                    deviceInfoBuffer.finish();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The code is written as a byte in each location record to tell which provider produced the
     * fix. writeLocationInfo passes only the GNSS, network and passive entries.
     */
    private enum LocationProvider {
        UNKNOWN_PROVIDER(0),
        GNSS_PROVIDER(1),
        NETWORK_PROVIDER(2),
        PASSIVE_PROVIDER(3),
        ;

        final int code;

        LocationProvider(int code) {
            this.code = code;
        }
    }

    /**
     * Emits two characters per byte, high nibble first. For example, byte 0xA3 gives "a3". The
     * mask is applied to the int-promoted value, so negative bytes still index 0 to 15. An empty
     * array gives "".
     */
    @NonNull
    private static String toHex(@NonNull byte[] bytes) {
        StringBuilder result = new StringBuilder();

        for (byte b : bytes) {
            result.append(HEX_DIGITS[(b & 0xF0) >> 4]).append(HEX_DIGITS[b & 0x0F]);
        }

        return result.toString();
    }

    /**
     * Starts a new API event and seals the current one; it returns at once before start3. Under
     * the queue lock, updateTop first seals the open top event. Then a new event is pushed whose
     * header copies the given network snapshot and whose counters hold the start offset, total and
     * per-uid received bytes, and a new event id. Exceptions are only logged, so a failed snapshot
     * leaves the previous event in place.
     */
    private void createApiEvent(final BinaryWriter header, final long timeOffset) {
        if (!started) {
            return;
        }

        try {
            synchronized (apiEventQueue) {
                apiEventQueue.updateTop(new ObjectPool2.PoolFunction<ConnectionCache>() {
                    @Override
                    public ConnectionCache apply(ConnectionCache event) {
                        // When updateTop hands over null, the callback returns null and changes
                        // nothing.
                        if (event == null) {
                            return null;
                        }
                        // The sealing counters follow the four opening counters. A sealed API
                        // event's counters are therefore int, long, long, int, int, int: 32 bytes
                        // in all.
                        event.counters.writeInt(getClockOffset());
                        event.counters.writeInt((int) timeOffset);

                        // Each section is wrapped in its own block 0, so a section that received
                        // no cell records still produces an empty block in the header.
                        BinaryWriter sectionAWriter = BinaryWriter.create();
                        BinaryWriter sectionBWriter = BinaryWriter.create();
                        sectionAWriter.startBlock((short) 0);
                        sectionBWriter.startBlock((short) 0);
                        sectionAWriter.append(event.sectionA);
                        sectionBWriter.append(event.sectionB);
                        sectionAWriter.endBlock();
                        sectionBWriter.endBlock();
                        event.header.append(sectionAWriter);
                        event.header.append(sectionBWriter);
                        event.header.append(event.fields);
                        Logger2.info(TAG, "Close Api event with timeOffset: " + timeOffset + ' ' + event);
                        return event;
                    }
                });
                ConnectionCache eventCache = ConnectionCache.obtain();
                eventCache.header = BinaryWriter.create();
                eventCache.header.append(header);
                eventCache.counters = BinaryWriter.create();
                // Opening counters: elapsedRealtime start offset, device-wide received bytes,
                // received bytes for the stored calling uid, then the event id.
                eventCache.counters.writeInt((int) timeOffset);
                eventCache.counters.writeLong(TrafficStats.getTotalRxBytes());
                eventCache.counters.writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid));
                eventCache.counters.writeInt(eventIdSequence.incrementAndGet()); // eventid
                eventCache.fields = BinaryWriter.create();
                // fields stays an open block 0. Signal measurements are appended into it later,
                // and the sealing step appends it to the header after the two section blocks.
                eventCache.fields.startBlock((short) 0);
                eventCache.sectionA = BinaryWriter.create();
                eventCache.sectionB = BinaryWriter.create();
                Logger2.info(TAG, "Create Api event with timeOffset: " + timeOffset + ' ' + eventCache);
                apiEventQueue.push(eventCache);
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "Exception: ", e);
        }
    }

    /**
     * Same as createApiEvent for the call queue, but it runs only while a call reporter exists.
     * The sealing step adds no clock offset or closing timeOffset to the counters.
     */
    private void createCallEvent(final BinaryWriter header, final long timeOffset) {
        if (!isCallStreamsActive()) {
            return;
        }

        try {
            synchronized (callEventQueue) {
                callEventQueue.updateTop(new ObjectPool2.PoolFunction<CallEvent>() {
                    @Override
                    public CallEvent apply(CallEvent event) {
                        if (event == null) {
                            return null;
                        }
                        BinaryWriter sectionAWriter = BinaryWriter.create();
                        BinaryWriter sectionBWriter = BinaryWriter.create();
                        sectionAWriter.startBlock((short) 0);
                        sectionBWriter.startBlock((short) 0);
                        sectionAWriter.append(event.sectionA);
                        sectionBWriter.append(event.sectionB);
                        sectionAWriter.endBlock();
                        sectionBWriter.endBlock();
                        event.header.append(sectionAWriter);
                        event.header.append(sectionBWriter);
                        event.header.append(event.fields);
                        Logger2.info(TAG, "Close Call Event " + event);
                        return event;
                    }
                });

                // A failure while building the new event is swallowed here. The sealing step above
                // has already run, so the queue can be left with only sealed events.
                try {
                    CallEvent eventCache = CallEvent.obtain();
                    eventCache.header = BinaryWriter.create();
                    eventCache.header.append(header);
                    eventCache.counters = BinaryWriter.create();
                    eventCache.counters.writeInt((int) timeOffset);
                    eventCache.counters.writeLong(TrafficStats.getTotalRxBytes());
                    eventCache.counters.writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid));
                    eventCache.counters.writeInt(eventIdSequence.incrementAndGet()); // eventid
                    eventCache.fields = BinaryWriter.create();
                    eventCache.fields.startBlock((short) 0);
                    eventCache.sectionA = BinaryWriter.create();
                    eventCache.sectionB = BinaryWriter.create();
                    Logger2.info(TAG, "Create Call event with timeOffset: " + timeOffset + ' ' + eventCache);
                    callEventQueue.push(eventCache);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "createCallEvent: ", e);
        }
    }

    /**
     * Playback events are not queued here. One PooledSession is built and the same object is
     * handed to every playback session's tracker through addPlaybackEvent. It returns at once
     * until enablePlayback has been called.
     */
    private void createPlaybackEvent(final BinaryWriter header, final long timeOffset) {
        if (!playbackEnabled) {
            return;
        }

        try {
            Logger2.info(TAG, "Create Playback event with timeOffset: " + timeOffset);
            PooledSession session = PooledSession.obtain();
            session.primaryProvider = BinaryWriter.create();
            session.primaryProvider.append(header);
            session.secondaryProvider = BinaryWriter.create();
            // Opening counters in the same order as API and call events: start offset, total and
            // per-uid received bytes, then the event id.
            session.secondaryProvider.writeInt((int) timeOffset).writeLong(TrafficStats.getTotalRxBytes()).writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid)).writeInt(eventIdSequence.incrementAndGet());
            session.tertiaryProvider = BinaryWriter.create();
            session.tertiaryProvider.startBlock((short) 0);
            session.quaternaryProvider = BinaryWriter.create();
            session.quinaryProvider = BinaryWriter.create();
            // The playback position from currentTimeOffset comes after the event id, so playback
            // counters are int, long, long, int, int.
            session.secondaryProvider.writeInt(currentTimeOffset());

            // Iterates the sparse session map by index and key. Entries whose session or tracker
            // is null are skipped.
            for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                int id = VigoGlobals.playbackSessions.keyAt(i);
                PlaybackSession s = VigoGlobals.playbackSessions.get(id);
                if (s != null) {
                    if (s.getTracker() != null) {
                        s.getTracker().addPlaybackEvent(session);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "createPlaybackEvent: ", e);
        }
    }

    /**
     * Passes the per-cell records, each followed by its signal list, from writeCellInfo to every
     * playback tracker. It does nothing until enablePlayback.
     */
    private void enrichPlaybackEvent(BinaryWriter activeCellsWriter, BinaryWriter inactiveCellsWriter) {
        if (!playbackEnabled) {
            return;
        }

        try {
            for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                int id = VigoGlobals.playbackSessions.keyAt(i);
                PlaybackSession s = VigoGlobals.playbackSessions.get(id);
                if (s != null) {
                    if (s.getTracker() != null) {
                        Logger2.info(TAG, "Enrichment for Playback number: " + i);
                        s.getTracker().enrichNetworkInfo(activeCellsWriter, inactiveCellsWriter);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "enrichPlaybackEvent: ", e);
        }
    }

    /**
     * Always writes exactly one byte and two ints. The byte is 1 when charging or full, 2 when
     * above 15 percent, 3 at or below, and 0 when level or scale is not positive. When the intent
     * or an extra is missing, or on any exception, it writes 0xff and two -1 ints.
     */
    private static void writeBatteryInfo(Context context, BinaryWriter writer) {
        try {
            // Получаем уровень заряда батареи
            IntentFilter batteryStatusFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // With a null receiver, registerReceiver registers nothing and returns the last sticky
            // ACTION_BATTERY_CHANGED intent, or null.
            Intent batteryStatus = context.registerReceiver(null, batteryStatusFilter);
            if (null == batteryStatus) {
                writer.writeByte((byte) 0xff)
                        .writeInt(0xffffffff)
                        .writeInt(0xffffffff);
            } else {
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (status == -1 || level == -1 || scale == -1) {
                    writer.writeByte((byte) 0xff)
                            .writeInt(0xffffffff)
                            .writeInt(0xffffffff);
                } else {
                    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL;
                    int batteryLevel;
                    if (isCharging) {
                        batteryLevel = 1;
                    } else if (level > 0 && scale > 0) {
                        float batteryPct = level / (float) scale;
                        // For example, level 12 with scale 100 gives 0.12, which is written as 3;
                        // level 50 with scale 100 gives 0.5, which is written as 2. The raw level
                        // and scale are written after the byte.
                        batteryLevel = batteryPct > 0.15F ? 2 : 3;
                    } else {
                        batteryLevel = 0;
                    }
                    writer.writeByte((byte) batteryLevel).writeInt(level).writeInt(scale);
                }
            }
        } catch (Exception ignored) {
            writer.writeByte((byte) 0xff)
                    .writeInt(0xffffffff)
                    .writeInt(0xffffffff);
        }
    }

    /**
     * Writes a state byte, then a block of location records. The byte is 0 with no manager or no
     * location permission, 3 when GPS is on, 2 when only network or passive is on, 1 when none is
     * on, and 0xff on error. finally always closes and appends the data block, so every path gives
     * the same shape.
     */
    private void writeLocationInfo(Context context, BinaryWriter writer) {
        BinaryWriter locationWriter = BinaryWriter.create();
        locationWriter.clear();
        BinaryWriter locationDataWriter = BinaryWriter.create().startBlock((short) 0);

        try {
            if (null != locationManager) {
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The finally block ends and appends the empty data block for this branch.
                    locationWriter.writeByte((byte) 0x0);
                } else {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationWriter.writeByte((byte) 0x03);
                    } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                        locationWriter.writeByte((byte) 0x02);
                    } else {
                        locationWriter.writeByte((byte) 0x01);
                    }
                    // Each provider adds a record only when it has a last known fix, because
                    // writeLocation returns early on null. The block holds zero to three records.
                    writeLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER), locationDataWriter, LocationProvider.GNSS_PROVIDER);
                    writeLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER), locationDataWriter, LocationProvider.NETWORK_PROVIDER);
                    writeLocation(locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER), locationDataWriter, LocationProvider.PASSIVE_PROVIDER);
                }
            } else {
                locationWriter.writeByte((byte) 0x0);
            }
        } catch (Exception e) {
            // On error only the state byte is replaced by 0xff. Records already written to the
            // data block are still appended by finally.
            locationWriter.clear();
            locationWriter.writeByte((byte) 0xff);
        } finally {
            locationDataWriter.endBlock();
            locationWriter.append(locationDataWriter);
            locationDataWriter.close();
            writer.append(locationWriter);
            locationWriter.close();
        }
    }

    /**
     * On Android 11 and later, with location and READ_PHONE_STATE granted, writes one record per
     * NetworkRegistrationInfo into a block 0. A record holds registered, roaming and searching
     * flags, domain, transport type, access technology as a short, then the cell identity written
     * by cellCollector, or a single 0 byte.
     */
    private void writeRegistrationInfo(Context context, BinaryWriter writer) {
        BinaryWriter registrationDataWriter = BinaryWriter.create().startBlock((short) 0);
        BinaryWriter registrationInfoWriter = BinaryWriter.create();
        boolean hasLocationPermissions = false;
        boolean hasStatePermissions = false;

        try {
            // skip for outdate API
            if (Build.VERSION.SDK_INT < 30) {
                // Returning from inside try still runs finally, so older platforms get an empty
                // block rather than no block.
                return;
            }

            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermissions = true;
            }

            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                hasStatePermissions = true;
            }

            // If any permission is missing or telephonyManager is null, only the empty block is
            // appended.
            if (null != telephonyManager && hasStatePermissions && hasLocationPermissions) {
                ServiceState serviceState = telephonyManager.getServiceState();
                if (null != serviceState) {
                    List<NetworkRegistrationInfo> serviceList = serviceState.getNetworkRegistrationInfoList();
                    if (null != serviceList) {
                        for (Object ni_ : serviceList) {

                            NetworkRegistrationInfo ni = RegistrationInfoCasts.asNetworkRegistrationInfo(ni_);

                            Logger2.info(TAG, "NetworkRegistrationInfo: " + ni.toString());

                            registrationInfoWriter.clear();
                            // Each boolean is written as 1 or 0. Domain and transport type are
                            // narrowed to a byte, and the access technology to a short.
                            registrationInfoWriter.writeByte(ni.isRegistered() ? (byte) 0x01 : (byte) 0x00)
                                    .writeByte(ni.isRoaming() ? (byte) 0x01 : (byte) 0x00)
                                    .writeByte(ni.isSearching() ? (byte) 0x01 : (byte) 0x00)
                                    .writeByte((byte) ni.getDomain())
                                    .writeByte((byte) ni.getTransportType())
                                    .writeShort((short) ni.getAccessNetworkTechnology());
                            // Identity types other than GSM, WCDMA, LTE and NR are written as the
                            // same 0 byte used for a missing identity.
                            if (null == ni.getCellIdentity()) {
                                registrationInfoWriter.writeByte((byte) 0x00);
                            } else {
                                CellIdentity identity = ni.getCellIdentity();
                                if (identity instanceof CellIdentityGsm) {
                                    cellCollector.writeGsmCell(registrationInfoWriter, (CellIdentityGsm) identity);
                                } else if (identity instanceof CellIdentityWcdma) {
                                    cellCollector.writeWcdmaCell(registrationInfoWriter, (CellIdentityWcdma) identity);
                                } else if (identity instanceof CellIdentityLte) {
                                    cellCollector.writeLteCell(registrationInfoWriter, (CellIdentityLte) identity);
                                } else if (NrCellIdentityChecks.isCellIdentityNr(identity)) {
                                    cellCollector.writeNrCell(registrationInfoWriter, NrCellIdentityCasts.asCellIdentityNr(identity));
                                } else {
                                    registrationInfoWriter.writeByte((byte) 0x00);
                                }
                            }

                            // write registration info block
                            registrationDataWriter.append(registrationInfoWriter).endBlock();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure the record writer is closed and the data writer rolled back. finally then
            // ends and appends the data block as for the other paths.
            registrationInfoWriter.close();
            registrationDataWriter.rollback();
        } finally {
            registrationDataWriter.endBlock();
            writer.append(registrationDataWriter);
            registrationDataWriter.close();
        }
    }

    /**
     * Writes one scan record: 2 for the connected point or 1 for others, RSSI as a short, the
     * colon-free BSSID, frequency, both center frequencies, channel width, the Wi-Fi standard,
     * then endBlock. Null writer or null info writes nothing.
     */
    private void writeWifiPoint(BinaryWriter writer, String bssid, ScanResult info, Boolean connected) {
        byte wifiStandard = -1;
        if (null != writer && null != info) {
            writer.writeByte(connected ? (byte) 0x02 : (byte) 0x01);

            // An RSSI outside the short range is written as Short.MAX_VALUE.
            short wifiRssi = Short.MAX_VALUE;
            if (info.level <= Short.MAX_VALUE && info.level >= Short.MIN_VALUE) {
                wifiRssi = (short) info.level;
            }

            writer.writeShort(wifiRssi);
            writer.writeString(bssid);
            writer.writeInt(info.frequency);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The standard is -1 below Android 11. On newer versions a failed reflective
                // lookup or call gives false here, and Byte.MIN_VALUE marks the standard as
                // unavailable.
                if (isMethodResultNonNull(info, "getWifiStandard")) {
                    wifiStandard = (byte) info.getWifiStandard();
                } else {
                    wifiStandard = Byte.MIN_VALUE;
                }
            }

            writer.writeInt(info.centerFreq0)
                    .writeInt(info.centerFreq1)
                    .writeByte((byte) info.channelWidth)
                    .writeByte(wifiStandard)
                    .endBlock();

            Logger2.info(TAG, "WiFi: active: " + connected + " level " + info.level + " bssid " + bssid + " frequency " + info.frequency + " centerFreq0 " + info.centerFreq0 + " centerFreq1 " + info.centerFreq1 + " channelWidth " + info.channelWidth + " wifiStandard " + wifiStandard);
        }
    }

    /**
     * Returns null for a call id that has no reporter.
     */
    private CallSessionReporter getCallQueue(String callId) {
        return callEventQueues.get(callId);
    }

    /**
     * Builds the cell part of a snapshot. It refreshes cell state first, then writes the serving
     * cell, then an active block and an inactive block of registered cells, then a block of
     * neighbour cells from getAllCellInfo. On a failure in the outer try, the writer is truncated
     * back to its starting position, so the caller gets no partial cell data.
     */
    private BinaryWriter writeCellInfo(CellLocation l, List<RegisteredCellHolder> activeCells, BinaryWriter writer, final long timeOffset) {
        refreshNetworkState(timeOffset);
        // Start offset for the truncate in the outer catch.
        int initialPosition = writer.position();

        try {
            BinaryWriter technologyWriter = BinaryWriter.create();
            if (l instanceof GsmCellLocation) {
                GsmCellLocation gl = (GsmCellLocation) l;
                // A LAC with any bit set above the low 16 cannot fit the short, so -1 is written.
                // For example, 0x10000 gives -1 and 0x1234 is kept. The platform's -1 for unknown
                // also lands here.
                int lac = (gl.getLac() & 0xffff0000) != 0 ? -1 : gl.getLac();
                technologyWriter.writeShort((short) lac).writeInt(gl.getCid()).writeShort((short) ((gl.getPsc() <= Short.MAX_VALUE && gl.getPsc() >= Short.MIN_VALUE) ? gl.getPsc() : -1));
            } else {
                // Non-GSM locations, including null, write all ones in the same three-field shape
                // so readers can keep a fixed layout.
                technologyWriter.writeShort((short) 0xffff).writeInt(0xffffffff).writeShort((short) 0xffff);
            }
            Logger2.info(TAG, "getCell " + technologyWriter.toString());
            writer.append(technologyWriter);
            technologyWriter.close();

            // A null list means the caller wants the tracker's current cells; notifyNetworkUpdate
            // is the caller that passes a list of its own.
            if (null == activeCells) {
                activeCells = state.currentCells();
            }

            Logger2.info(TAG, "Amount of registered cells: " + activeCells.size());
            BinaryWriter activeCellsWriter = BinaryWriter.create().startBlock((short) 0);
            BinaryWriter inactiveCellsWriter = BinaryWriter.create().startBlock((short) 0);

            // Two outputs are built for each cell. The block writers get the cell record followed
            // by a zero short. The record writers get the cell record followed by its signal list,
            // and go to the open events. resetSignals runs only after the signal list has been
            // appended.
            BinaryWriter activeCellsRecordWriter = BinaryWriter.create();
            BinaryWriter inactiveCellsRecordWriter = BinaryWriter.create();
            for (RegisteredCellHolder cell : activeCells) {
                BinaryWriter cellWriter = BinaryWriter.create();
                cellCollector.writeCellRecord(cellWriter, cell);
                if (cell.isActive) {
                    activeCellsWriter.append(cellWriter);
                    activeCellsRecordWriter.append(cellWriter);
                    activeCellsRecordWriter.append(cell.signalList);
                    cell.resetSignals();
                    activeCellsWriter.writeShort((short) 0);
                } else {
                    inactiveCellsWriter.append(cellWriter);
                    inactiveCellsRecordWriter.append(cellWriter);
                    inactiveCellsRecordWriter.append(cell.signalList);
                    cell.resetSignals();
                    inactiveCellsWriter.writeShort((short) 0);
                }
                cellWriter.close();
            }

            activeCellsWriter.endBlock();
            inactiveCellsWriter.endBlock();

            // The open event of each channel receives these records before the snapshot blocks are
            // appended to writer, so the event that is currently open gets the signals gathered
            // since the previous snapshot.
            enrichApiEvent(activeCellsRecordWriter, inactiveCellsRecordWriter);
            enrichPlaybackEvent(activeCellsRecordWriter, inactiveCellsRecordWriter);
            enrichCallEvent(activeCellsRecordWriter, inactiveCellsRecordWriter);

            writer.append(activeCellsWriter);
            writer.append(inactiveCellsWriter);
            activeCellsWriter.close();
            inactiveCellsWriter.close();
            activeCellsRecordWriter.close();
            inactiveCellsRecordWriter.close();

            BinaryWriter writerBuffer = BinaryWriter.create();

            try {
                writerBuffer.startBlock((short) 0);

                try {
                    // Cell info needs coarse location below Android 11 and fine location from
                    // Android 11 on. Without it, the neighbour block is ended empty.
                    if ((Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            || (Build.VERSION.SDK_INT >= 30 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        List<CellInfo> allSources = null;

                        if (null != telephonyManager) {
                            allSources = telephonyManager.getAllCellInfo();
                        }

                        if (null != allSources) {
                            for (CellInfo ce : allSources) {
                                // Only unregistered cells count as neighbours; registered ones are
                                // already covered by the tracker lists above. NR cells are also
                                // gated on API 29.
                                if (!ce.isRegistered()) {
                                    if (ce instanceof CellInfoGsm) {
                                        cellCollector.addGsmNeighbour(writerBuffer, (CellInfoGsm) ce, timeOffset);
                                    } else if (ce instanceof CellInfoWcdma) {
                                        cellCollector.addWcdmaNeighbour(writerBuffer, (CellInfoWcdma) ce, timeOffset);
                                    } else if (ce instanceof CellInfoLte) {
                                        cellCollector.addLteNeighbour(writerBuffer, (CellInfoLte) ce, timeOffset);
                                    } else if (Build.VERSION.SDK_INT >= 29 && NrCellInfoChecks.isCellInfoNr(ce)) {
                                        cellCollector.addNrNeighbour(writerBuffer, v3_2.a(ce), timeOffset);
                                    }
                                }
                            }
                        }
                    }

                    // The neighbour block is ended only on success. On an exception it is rolled
                    // back instead and still appended below.
                    writerBuffer.endBlock();
                } catch (Exception e) {
                    Logger2.debug(TAG, e.toString());
                    writerBuffer.rollback();
                }

                writer.append(writerBuffer);
            } catch (Exception e) {
                Logger2.debug(TAG, e.toString());
            } finally {
                writerBuffer.close();
            }

            return writer;

        } catch (Exception e) {
            Logger2.debug(TAG, "getCell: " + e.toString());
            // Truncating to the saved position removes everything this method wrote, including the
            // serving cell, so the caller's writer is as it was before the call.
            writer.truncate(initialPosition);
            return writer;
        }
    }

    /**
     * Writes, in order: the OS name, SDK level, a 0 byte, manufacturer and model, display build,
     * MD5 hex of ANDROID_ID, screen size class, version name and code, API version and build id.
     * endBlock closes the block opened by the caller. If the package lookup fails, the version
     * string becomes "/-1".
     */
    private BinaryWriter writeDeviceInfo(BinaryWriter writer) {
        String AppVersionName = "";
        int AppVersionNum = -1;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            AppVersionName = info.versionName;
            // A null versionName is turned into the text "null" by the string concatenation below.
            AppVersionNum = info.versionCode;
        } catch (Exception ignored) {
        }

        try {
            writer.writeString("Android")
                    .writeString(Integer.toString(Build.VERSION.SDK_INT))
                    .writeByte((byte) 0)
                    .writeString(Build.MANUFACTURER + '/' + Build.MODEL)
                    .writeString(Build.DISPLAY)
                    .writeString(null != context ? md5Hex(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                    .writeString(null != context ? Integer.toString(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) : "")
                    .writeString(AppVersionName + '/' + AppVersionNum)
                    .writeShort(ApiSettings.getVersion())
                    .writeShort(ApiSettings.getBuildId())
                    .endBlock();
        } catch (Exception ex) {
            writer.rollback();
        }

        return writer;
    }

    /**
     * Adds the time elapsed since the start mark to the accumulated key while the timer runs. For
     * example, key 5000, value 100000 and an elapsedRealtime of 103000 give 8000. With value 0 or
     * -1, the key alone is returned.
     */
    static int currentTimeOffset() {
        int result;
        synchronized (playbackTimer) {
            result = (int) playbackTimer.key;
            // 0 and -1 both mean no start mark, so nothing is added.
            if (playbackTimer.value != 0 && playbackTimer.value != -1) {
                result += (int) (SystemClock.elapsedRealtime() - playbackTimer.value);
            }
        }
        return result;
    }

    /**
     * Same serving-cell shape as writeCellInfo's all-ones case, followed by three zero shorts.
     * writeNetworkState uses it when writeCellInfo throws.
     */
    private BinaryWriter writeEmptyCell(BinaryWriter writer) {
        return writer.writeShort((short) 0xffff).writeInt(0xffffffff).writeShort((short) 0xffff).writeShort((short) 0).writeShort((short) 0).writeShort((short) 0);
    }

    /**
     * getDeclaredField searches only the runtime class, not its superclasses, so a missing field
     * throws. The callers catch this and keep their defaults.
     */
    private int readIntField(Object target, String fieldName) throws Exception {
        Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.getInt(target);
    }

    /**
     * Adds Wi-Fi data to the caller's open block and ends it. It first finds the connected BSSID:
     * from NetworkCapabilities on Android 10 and later, or from NetworkInfo and getConnectionInfo
     * on older versions. Then it writes the scan results strongest first, flagging the connected
     * point. The connected record built in wifiWriter is used only when the scan list is empty. On
     * an exception, the writer is truncated to its start.
     */
    private BinaryWriter writeWifiInfo(BinaryWriter writer) {
        int initialPosition = writer.position();
        BinaryWriter wifiWriter = BinaryWriter.create();

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager.isWifiEnabled()) {
                String currentBssidHex = "";

                // On Android 10 and later, the connected WifiInfo is taken from the active
                // network's transport info, and only when that network uses the Wi-Fi transport.
                if (Build.VERSION.SDK_INT >= 29) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();

                    if (null != activeNetwork) {
                        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);

                        if (null != caps && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            WifiInfo wifiInfo = (WifiInfo) caps.getTransportInfo();
                            if (null != wifiInfo) {
                                String bssid = wifiInfo.getBSSID();

                                if (null != bssid) {
                                    currentBssidHex = bssid.replace(":", "");

                                    // calculateSignalLevel with 5 levels gives a bucket from 0 to
                                    // 4, not dBm. Scan records store the raw level instead. The
                                    // unknown center frequencies and width are written as -1.
                                    short wifiRssi = (short) WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);

                                    byte wifiStandard;

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        wifiStandard = (byte) wifiInfo.getWifiStandard();
                                    } else {
                                        wifiStandard = Byte.MIN_VALUE;
                                    }

                                    wifiWriter.writeByte((byte) 0x02)
                                            .writeShort((short) (wifiRssi <= Short.MAX_VALUE && wifiRssi >= Short.MIN_VALUE ? wifiRssi : Short.MAX_VALUE))
                                            .writeString(currentBssidHex)
                                            .writeInt(wifiInfo.getFrequency())
                                            .writeInt(-1)
                                            .writeInt(-1)
                                            .writeByte((byte) -1)
                                            .writeByte(wifiStandard);
                                }
                            }
                        }

                    }
                } else {
                    // Before Android 10, a connected or connecting network of TYPE_WIFI is
                    // required. The standard byte is fixed at -1 on this path.
                    NetworkInfo info = null;
                    if (null != connectivityManager) {
                        info = connectivityManager.getActiveNetworkInfo();
                    }

                    if (null != info) {
                        if (info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                            if (null != wifiInfo) {
                                String bssid = wifiInfo.getBSSID();

                                if (null != bssid) {
                                    currentBssidHex = bssid.replace(":", "");

                                    short wifiRssi = (short) WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);

                                    wifiWriter.writeByte((byte) 0x02)
                                            .writeShort((short) (wifiRssi <= Short.MAX_VALUE && wifiRssi >= Short.MIN_VALUE ? wifiRssi : Short.MAX_VALUE))
                                            .writeString(currentBssidHex)
                                            .writeInt(wifiInfo.getFrequency())
                                            .writeInt(-1)
                                            .writeInt(-1)
                                            .writeByte((byte) -1)
                                            .writeByte((byte) -1);
                                }
                            }
                        }
                    }
                }

                // Scan records go straight to writer, and currentBssidHex stays "" when no
                // connected BSSID was found, so no scan entry is flagged as connected then.
                List<ScanResult> wifiList = wifiManager.getScanResults();

                // Sorts in place by level, descending. For example, -40 comes before -70, so the
                // strongest points are written first.
                Collections.sort(wifiList, new Comparator<ScanResult>() {
                    @Override
                    public int compare(ScanResult o1, ScanResult o2) {
                        return Integer.valueOf(o2.level).compareTo(o1.level);
                    }
                });

                int pushedCount = 0;
                int level = 0;
                for (ScanResult info : wifiList) {
                    if (null == info.BSSID) {
                        continue;
                    }

                    String bssidHex = info.BSSID.replace(":", "");
                    // A colon-free BSSID must be 12 hex characters, which is six bytes. Any other
                    // length is skipped and not counted.
                    if (12 != bssidHex.length()) {
                        continue;
                    }

                    // The connected point is always written and counted, whatever its level.
                    if (bssidHex.equals(currentBssidHex)) {
                        writeWifiPoint(writer, bssidHex, info, true);
                        pushedCount++;
                        continue;
                    }

                    // the first points are written even with low level
                    if (pushedCount > 5) {
                        level = WifiManager.calculateSignalLevel(info.level, 5);
                        if (level < 3) {
                            continue;
                        }
                    }

                    writeWifiPoint(writer, bssidHex, info, false);
                    pushedCount++;
                }

                // without scan results write the active point only
                if (wifiList.size() == 0) {
                    Logger2.info(TAG, "Add active WiFi point: " + currentBssidHex + " Scan result size: " + wifiList.size());
                    writer.append(wifiWriter);
                }
            }

            wifiWriter.close();
            // Ends the block 0 that writeNetworkState opened on this writer.
            writer.endBlock();
            return writer;

        } catch (Exception e) {
            wifiWriter.close();
            // Truncating removes the partial Wi-Fi data written here; the caller still appends the
            // writer.
            writer.truncate(initialPosition);
        }

        return writer;
    }

    /**
     * True while at least one call reporter is registered. All call-channel methods return early
     * when it is false.
     */
    private boolean isCallStreamsActive() {
        return callEventQueues.size() > 0;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters. Any exception, including a
     * null src, gives "".
     */
    @NonNull
    public static String md5Hex(@NonNull String src) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digested = md5.digest(src.getBytes("UTF-8"));
            return toHex(digested);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Android 10 and later only. Writes timeOffset to writer, then collects one entry per
     * CellSignalStrength into a block 0 and appends it. finally ends the block opened by the
     * caller. Signal types other than GSM, WCDMA, LTE and NR are skipped.
     */
    private BinaryWriter writeSignalStrengthQ(SignalStrength s, BinaryWriter writer, final long timeOffset) {
        if (Build.VERSION.SDK_INT < 29) {
            return writer;
        }

        BinaryWriter writerBuffer = BinaryWriter.create().startBlock((short) 0);
        try {
            Logger2.info(TAG, "postQOnSignalStrengthHandle: Add mobile signal with timeOffset: " + timeOffset);
            // The time offset sits outside the inner block, directly after the caller's block
            // start.
            writer.writeInt((int) timeOffset);

            List<CellSignalStrength> cells = s.getCellSignalStrengths();

            for (CellSignalStrength css : cells) {
                if (css instanceof CellSignalStrengthGsm) {
                    cellCollector.writeGsmSignal((CellSignalStrengthGsm) css, writerBuffer, true);
                } else if (css instanceof CellSignalStrengthWcdma) {
                    cellCollector.writeWcdmaSignal((CellSignalStrengthWcdma) css, writerBuffer, true);
                } else if (css instanceof CellSignalStrengthLte) {
                    cellCollector.writeLteSignal((CellSignalStrengthLte) css, writerBuffer, true);
                } else if (NrSignalStrengthChecks.isCellSignalStrengthNr(css)) {
                    cellCollector.writeNrSignal(NrSignalCasts.asCellSignalStrengthNr(css), writerBuffer, true);
                }
            }

            writer.append(writerBuffer);
        } catch (Exception ex) {
            writer.rollback();
        } finally {
            // The caller's block is ended on both the success and rollback paths.
            writer.endBlock();
            writerBuffer.close();
        }

        return writer;
    }

    /**
     * Path used before Android 10, and only when isGsm is true. It reads private SignalStrength
     * fields by reflection and writes one record: a 0 byte, GSM strength, a fixed -1, LTE
     * strength, RSRP, RSRQ and RSSNR as shorts, and CQI as a byte. Values that cannot be read or
     * are out of range fall back to 32767, or -1 for CQI.
     */
    private BinaryWriter writeGsmSignal(SignalStrength s, BinaryWriter writer, final long timeOffset) {
        if (!s.isGsm()) {
            return writer;
        }

        final int Short_MAX = 0x00007fff;

        int lteRsrp = Short_MAX;
        int lteRsrq = Short_MAX;
        int gsmStrength = Short_MAX;
        int lteStrength = Short_MAX;
        int lteRssnr = Short_MAX;
        int cqi = -128;

        try {
            // GSM strength has its own try, so it survives when the LTE fields are missing.
            gsmStrength = readIntField(s, "mGsmSignalStrength");
        } catch (Exception e) {
        }

        // The LTE fields are read in sequence. A missing field stops the rest, so if mLteRsrq is
        // missing, RSRQ, RSSNR and CQI keep their defaults while strength and RSRP are kept.
        try {
            lteStrength = readIntField(s, "mLteSignalStrength");
            lteRsrp = readIntField(s, "mLteRsrp");
            lteRsrq = readIntField(s, "mLteRsrq");
            lteRssnr = readIntField(s, "mLteRssnr");
            cqi = readIntField(s, "mLteCqi");
        } catch (Exception ignored) {
        }

        BinaryWriter writerBuffer = BinaryWriter.create().startBlock((short) 0);
        try {

            writer.writeInt((int) timeOffset);

            short gs = (short) Short_MAX;
            // The bounds are exclusive. A value of exactly 32767, the default, or Short.MIN_VALUE
            // is written as 32767.
            if (gsmStrength < Short_MAX && gsmStrength > Short.MIN_VALUE) {
                gs = (short) gsmStrength;
            }
            short ts = (short) -1;
            short ls = (short) Short_MAX;
            short lq = (short) Short_MAX;
            short rq = (short) Short_MAX;
            short rn = (short) (lteRssnr < Short_MAX && lteRssnr > Short.MIN_VALUE ? lteRssnr : Short_MAX);
            // CQI is accepted only from -127 to 126. The default -128, or a large value such as
            // Integer.MAX_VALUE, is written as -1.
            byte cq = (byte) (cqi < 127 && cqi > (byte) (-128) ? cqi : -1);

            if (lteStrength < Short_MAX && lteStrength > Short.MIN_VALUE) {
                ls = (short) lteStrength;
            }
            if (lteRsrp < Short_MAX && lteRsrp > Short.MIN_VALUE) {
                lq = (short) lteRsrp;
            }
            if (lteRsrq < Short_MAX && lteRsrq > Short.MIN_VALUE) {
                rq = (short) lteRsrq;
            }

            // lq carries RSRP and rq carries RSRQ, in that order after LTE strength.
            writerBuffer.writeByte((byte) 0x00).writeShort(gs).writeShort(ts).writeShort(ls).writeShort(lq).writeShort(rq).writeShort(rn).writeByte(cq).endBlock();

            Logger2.info(TAG, "preQOnSignalStrengthHandle: " + "Add mobile signal: rss: " + gsmStrength + " letS: " + lteStrength + " lteR: " + lteRsrp + " lteRq: " + lteRsrq + " lteRssnr: " + lteRssnr + " lteCqi: " + cqi + "timeoffset" + timeOffset);

            writer.append(writerBuffer);
        } catch (Exception ex) {
            writer.rollback();
        } finally {
            writer.endBlock();
            writerBuffer.close();
        }

        return writer;
    }

    /**
     * Chooses the reader by API level. A null reading leaves the writer untouched, and exceptions
     * are swallowed so signal callbacks keep going.
     */
    private BinaryWriter writeSignalStrength(SignalStrength signalStrength, BinaryWriter writer, final long timeOffset) {
        if (signalStrength == null) {
            return writer;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return writeSignalStrengthQ(signalStrength, writer, timeOffset);
            } else {
                return writeGsmSignal(signalStrength, writer, timeOffset);
            }
        } catch (Exception e) {
        }
        return writer;
    }

    /**
     * Seals the open top event, then drains the queue into the caller's events block. While more
     * than one entry remains, poll takes one off. When one is left, a new event seeded with the
     * current snapshot replaces it through exchangeTop and the old one is written. For example,
     * with three entries, three events are written and the queue ends with one fresh event. On
     * failure, all pooled events are released and the writer is rolled back.
     */
    private BinaryWriter flushApiEvents(BinaryWriter writer, BinaryWriter activeCellsWriter, final long timeOffset) {
        if (!started) {
            return writer;
        }

        try {
            synchronized (apiEventQueue) {
                apiEventQueue.updateTop(new ObjectPool2.PoolFunction<ConnectionCache>() {
                    @Override
                    public ConnectionCache apply(ConnectionCache event) {
                        if (event == null) {
                            return null;
                        }
                        event.counters.writeInt(getClockOffset());
                        event.counters.writeInt((int) timeOffset);

                        BinaryWriter sectionAWriter = BinaryWriter.create();
                        BinaryWriter sectionBWriter = BinaryWriter.create();
                        sectionAWriter.startBlock((short) 0);
                        sectionBWriter.startBlock((short) 0);
                        sectionAWriter.append(event.sectionA);
                        sectionBWriter.append(event.sectionB);
                        sectionAWriter.endBlock();
                        sectionBWriter.endBlock();
                        event.header.append(sectionAWriter);
                        event.header.append(sectionBWriter);
                        event.header.append(event.fields);
                        Logger2.info(TAG, "Close Api Event " + event);
                        return event;
                    }

                });

                ConnectionCache currentEvent;
                // An empty queue skips the loop, so only the closing endBlock runs.
                boolean createEventNeeded = apiEventQueue.isEmpty();
                while (!createEventNeeded) {
                    // Only the last remaining entry is swapped out, so the queue always keeps one
                    // open event for later enrichments.
                    if (apiEventQueue.hasSingleEntry()) {
                        currentEvent = ConnectionCache.obtain();
                        currentEvent.header = BinaryWriter.create();
                        currentEvent.header.append(activeCellsWriter);
                        currentEvent.counters = BinaryWriter.create();
                        currentEvent.counters.writeInt((int) timeOffset);
                        currentEvent.counters.writeLong(TrafficStats.getTotalRxBytes());
                        currentEvent.counters.writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid));
                        currentEvent.counters.writeInt(eventIdSequence.incrementAndGet()); //eventid
                        currentEvent.fields = BinaryWriter.create();
                        currentEvent.fields.startBlock((short) 0);
                        currentEvent.sectionA = BinaryWriter.create();
                        currentEvent.sectionB = BinaryWriter.create();
                        Logger2.info(TAG, "Add Api Event " + currentEvent);
                        currentEvent = apiEventQueue.exchangeTop(currentEvent);
                        createEventNeeded = true;
                    } else {
                        currentEvent = apiEventQueue.poll();
                    }
                    BinaryWriter writerBuffer = BinaryWriter.create().startBlock((short) 0);
                    try {
                        // Stats block layout: a count short, then per entry a kind byte, a name
                        // string ("" for null), several int fields and a long timestamp.
                        writerBuffer.writeShort((short) currentEvent.statsByKey.size());

                        for (Map.Entry<Pair<Byte, String>, PooledStats> stat : currentEvent.statsByKey.entrySet()) {
                            PooledStats s = stat.getValue();
                            writerBuffer.writeByte(stat.getKey().first);
                            writerBuffer.writeString((stat.getKey().second == null ? "" : stat.getKey().second));
                            writerBuffer.writeInt(s.minValue);
                            writerBuffer.writeInt(s.sampleCount);
                            writerBuffer.writeInt(s.sumSquares);
                            writerBuffer.writeInt(s.count);
                            writerBuffer.writeInt(s.sum);
                            writerBuffer.writeLong(s.firstTimestamp);
                            writerBuffer.writeInt(s.maxValue);
                            writerBuffer.writeInt(s.lastCode);
                        }

                        writerBuffer.writeShort((short) currentEvent.tallies.size());

                        // Tally layout: a category byte, keyB and then keyA each as a one-byte
                        // length followed by its bytes, then the count and summed measurement from
                        // addApiTransportMeasurement.
                        for (Map.Entry<MeasurementKey, PooledTally> rec : currentEvent.tallies.entrySet()) {
                            PooledTally t = rec.getValue();
                            writerBuffer.writeByte(rec.getKey().category());
                            writerBuffer.writeByte((byte) rec.getKey().keyB().length);
                            writerBuffer.writeBytes(rec.getKey().keyB(), rec.getKey().keyB().length);
                            writerBuffer.writeByte((byte) rec.getKey().keyA().length);
                            writerBuffer.writeBytes(rec.getKey().keyA(), rec.getKey().keyA().length);
                            writerBuffer.writeInt(t.count);
                            writerBuffer.writeInt(t.measurement);
                            Logger2.info(TAG, "resetApiEvents: category: " + rec.getKey().category() + " count: " + t.count + " measurement: " + t.measurement);
                        }

                        writerBuffer.endBlock();
                        writer.append(currentEvent.header);
                        writer.append(currentEvent.counters);
                        writer.append(writerBuffer);
                    } catch (Exception e) {
                        Logger2.error(TAG, "resetApiEvents exception: ", e);
                    } finally {
                        writerBuffer.close();
                        // Every drained event's writers are closed and the event recycled, even
                        // when writing it failed.
                        currentEvent.header.close();
                        currentEvent.fields.close();
                        currentEvent.sectionA.close();
                        currentEvent.sectionB.close();
                        currentEvent.counters.close();

                        currentEvent.recycle();
                    }
                }
                // Closes block 6, which appendApiParams opened on this writer.
                writer.endBlock();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "exception: ", e);
            // Releasing all pooled entries empties the queue, so the next snapshot starts a new
            // event chain.
            apiEventQueue.releaseAll();
            writer.rollback();
        }

        return writer;
    }

    /**
     * Uses the same drain pattern as flushApiEvents on the call queue. Each drained call event
     * contributes only its header and counters, with no stats or tally block.
     */
    private BinaryWriter flushCallEvents(BinaryWriter writer, BinaryWriter activeCellsWriter, final long timeOffset) {
        if (!isCallStreamsActive()) {
            return writer;
        }

        try {
            synchronized (callEventQueue) {
                callEventQueue.updateTop(new ObjectPool2.PoolFunction<CallEvent>() {
                    @Override
                    public CallEvent apply(CallEvent event) {
                        if (event == null) {
                            return null;
                        }

                        BinaryWriter sectionAWriter = BinaryWriter.create();
                        BinaryWriter sectionBWriter = BinaryWriter.create();
                        sectionAWriter.startBlock((short) 0);
                        sectionBWriter.startBlock((short) 0);
                        sectionAWriter.append(event.sectionA);
                        sectionBWriter.append(event.sectionB);
                        sectionAWriter.endBlock();
                        sectionBWriter.endBlock();
                        event.header.append(sectionAWriter);
                        event.header.append(sectionBWriter);
                        event.header.append(event.fields);
                        Logger2.info(TAG, "Close Call Event: " + event);
                        return event;
                    }
                });

                CallEvent currentEvent;
                boolean createEventNeeded = callEventQueue.isEmpty();
                while (!createEventNeeded) {
                    if (callEventQueue.hasSingleEntry()) {
                        currentEvent = CallEvent.obtain();
                        currentEvent.header = BinaryWriter.create();
                        currentEvent.header.append(activeCellsWriter);
                        currentEvent.counters.writeInt((int) timeOffset);
                        currentEvent.counters.writeLong(TrafficStats.getTotalRxBytes());
                        currentEvent.counters.writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid));
                        currentEvent.counters.writeInt(eventIdSequence.incrementAndGet()); //eventid
                        currentEvent.fields = BinaryWriter.create();
                        currentEvent.fields.startBlock((short) 0);
                        currentEvent.sectionA = BinaryWriter.create();
                        currentEvent.sectionB = BinaryWriter.create();
                        Logger2.info(TAG, "Add Call Event: " + currentEvent);
                        currentEvent = callEventQueue.exchangeTop(currentEvent);
                        createEventNeeded = true;
                    } else {
                        currentEvent = callEventQueue.poll();
                    }

                    // Write failures for one event are swallowed, and its writers are still closed
                    // and recycled.
                    try {
                        writer.append(currentEvent.header);
                        writer.append(currentEvent.counters);
                    } catch (Exception e) {
                    } finally {
                        currentEvent.header.close();
                        currentEvent.fields.close();
                        currentEvent.sectionA.close();
                        currentEvent.sectionB.close();
                        currentEvent.counters.close();

                        currentEvent.recycle();
                    }
                }
                writer.endBlock();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "exception: ", e);
            callEventQueue.releaseAll();
            writer.rollback();
        }

        return writer;
    }

    /**
     * Drains a caller-supplied playback queue with the same seal, poll and exchangeTop pattern.
     * Each event is written as its header with two section blocks and its fields, its counters,
     * then a block with a zero stats count and the task tallies. Events are released back to the
     * pool after writing.
     */
    private BinaryWriter flushPlaybackEvents(BinaryWriter writer, final ObjectPool2<PooledSession> queue, BinaryWriter activeCellsWriter, final long timeOffset) {
        if (!playbackEnabled) {
            return writer;
        }
        try {
            // Locks the passed queue object, so the owner of that queue must use the same lock for
            // its own updates.
            synchronized (queue) {
                queue.updateTop(new ObjectPool2.PoolFunction<PooledSession>() {
                    @Override
                    public PooledSession apply(PooledSession event) {
                        if (event == null) {
                            return null;
                        }
                        Logger2.info(TAG, "Close to event: " + event);
                        BinaryWriter sectionAWriter = BinaryWriter.create();
                        BinaryWriter sectionBWriter = BinaryWriter.create();
                        sectionAWriter.startBlock((short) 0);
                        sectionBWriter.startBlock((short) 0);
                        sectionAWriter.append(event.quaternaryProvider);
                        sectionBWriter.append(event.quinaryProvider);
                        sectionAWriter.endBlock();
                        sectionBWriter.endBlock();
                        event.primaryProvider.append(sectionAWriter);
                        event.primaryProvider.append(sectionBWriter);
                        event.primaryProvider.append(event.tertiaryProvider);
                        sectionAWriter.close();
                        sectionBWriter.close();
                        return event;
                    }
                });
                PooledSession currentEvent;
                boolean createEventNeeded = queue.isEmpty();
                while (!createEventNeeded) {
                    if (queue.hasSingleEntry()) {
                        currentEvent = PooledSession.obtain();
                        currentEvent.primaryProvider = BinaryWriter.create();
                        currentEvent.primaryProvider.append(activeCellsWriter);
                        currentEvent.secondaryProvider = BinaryWriter.create();
                        currentEvent.secondaryProvider.writeInt((int) timeOffset).writeLong(TrafficStats.getTotalRxBytes()).writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid)).writeInt(eventIdSequence.incrementAndGet());
                        currentEvent.tertiaryProvider = BinaryWriter.create();
                        currentEvent.tertiaryProvider.startBlock((short) 0);
                        currentEvent.quaternaryProvider = BinaryWriter.create();
                        currentEvent.quinaryProvider = BinaryWriter.create();
                        currentEvent.secondaryProvider.writeInt(currentTimeOffset());
                        Logger2.info(TAG, "Add Playback event: " + currentEvent);
                        currentEvent = queue.exchangeTop(currentEvent);
                        createEventNeeded = true;
                    } else {
                        currentEvent = queue.poll();
                    }
                    BinaryWriter writerBuffer = BinaryWriter.create().startBlock((short) 0);

                    try {
                        // A zero stats count keeps the block shape of API events, which write a
                        // stats list before the tallies.
                        writerBuffer.writeShort((short) 0);
                        writerBuffer.writeShort((short) currentEvent.tasks.size());
                        for (Map.Entry<MeasurementKey, PooledTally> rec : currentEvent.tasks.entrySet()) {
                            PooledTally t = rec.getValue();
                            writerBuffer.writeByte(rec.getKey().category());
                            writerBuffer.writeByte((byte) rec.getKey().keyB().length);
                            writerBuffer.writeBytes(rec.getKey().keyB(), rec.getKey().keyB().length);
                            writerBuffer.writeByte((byte) rec.getKey().keyA().length);
                            writerBuffer.writeBytes(rec.getKey().keyA(), rec.getKey().keyA().length);
                            writerBuffer.writeInt(t.count);
                            writerBuffer.writeInt(t.measurement);
                            Logger2.info(TAG, "resetPlaybackEvents: category: " + rec.getKey().category() + " count: " + t.count + " measurement: " + t.measurement);
                        }

                        writerBuffer.endBlock();
                        writer.append(currentEvent.primaryProvider);
                        writer.append(currentEvent.secondaryProvider);
                        writer.append(writerBuffer);
                    } catch (Exception e) {
                        Logger2.error(TAG, "resetPlaybackEvents: Exception", e);
                    } finally {
                        currentEvent.primaryProvider.close();
                        currentEvent.tertiaryProvider.close();
                        currentEvent.quaternaryProvider.close();
                        currentEvent.quinaryProvider.close();
                        currentEvent.secondaryProvider.close();
                        writerBuffer.close();
                        currentEvent.release();
                    }
                    writer.endBlock();
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "resetPlaybackEvents: exception", e);

            queue.releaseAll();
            writer.rollback();
        }
        return writer;
    }

    /**
     * Passes no cell list, so writeCellInfo falls back to the tracker's current cells.
     */
    private BinaryWriter writeNetworkInfo(BinaryWriter writer, CellLocation location, long timeOffset) {
        return writeNetworkState(writer, location, null, timeOffset);
    }

    /**
     * Writes one full network snapshot in fixed order: connection type and subtype, telephony
     * fields, subscription codes, cell data, signal block, Wi-Fi block, battery, location, carrier
     * bandwidths, registration info. Each part has its own fallback, so most failures cost only
     * that part. Returns the writer the cell step produced, which later parts append to.
     */
    @SuppressLint("MissingPermission")
    private BinaryWriter writeNetworkState(BinaryWriter writer, CellLocation location, List<RegisteredCellHolder> activeCells, final long timeOffset) {
        BinaryWriter networkWriter = writer;
        try {
            int type = -1;
            int subtype = -1;

            if (null != connectivityManager) {
                Exception typeError = null;
                try {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (null != info) {
                        type = info.getType();
                        subtype = info.getSubtype();
                    }
                } catch (Exception e) {
                    typeError = e;
                }

                // Only when getActiveNetworkInfo throws, the type is derived from the active
                // network's transports. The first match in the order cellular, Wi-Fi, Bluetooth,
                // Ethernet, VPN is mapped to the legacy TYPE constant.
                if (null != typeError) {
                    Logger2.info(TAG, "Error getting type or subtype: " + typeError.getMessage());
                    Logger2.info(TAG, "Trying to get from NetworkCapabilities");
                    try {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (null != activeNetwork) {
                            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (null != caps) {
                                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                    type = ConnectivityManager.TYPE_MOBILE;
                                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                    type = ConnectivityManager.TYPE_WIFI;
                                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                    type = ConnectivityManager.TYPE_BLUETOOTH;
                                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                    type = ConnectivityManager.TYPE_ETHERNET;
                                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                    type = ConnectivityManager.TYPE_VPN;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error(TAG, "Exception: ", e);
                    }
                    // The subtype cannot be derived from capabilities, so this path always writes
                    // -1.
                    subtype = -1;
                }
            }

            // Values outside the short range are written as -1.
            writer.writeShort(type <= Short.MAX_VALUE && type >= Short.MIN_VALUE ? (short) type : (short) -1)
                    .writeShort(subtype <= Short.MAX_VALUE && subtype >= Short.MIN_VALUE ? (short) subtype : (short) -1);

            // Without a TelephonyManager, fixed placeholders are written in place of the telephony
            // fields.
            if (null == telephonyManager) {
                writer.writeShort((short) -1).writeString("").writeByte((byte) -1).writeByte((byte) -1).writeByte((byte) -1).writeString("");
            } else {
                try {
                    // On Android 11 and later without READ_PHONE_STATE, network type and data
                    // state are written as -1 and only operator, roaming, aggregation flag and SIM
                    // operator are queried.
                    if (Build.VERSION.SDK_INT >= 30
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        writer.writeShort((short) -1)
                                .writeString(telephonyManager.getNetworkOperator())
                                .writeBoolean(telephonyManager.isNetworkRoaming())
                                .writeByte((byte) -1)
                                .writeByte(carrierAggregationFlag)
                                .writeString(telephonyManager.getSimOperator());
                    } else {
                        writer.writeShort(telephonyManager.getNetworkType() <= Short.MAX_VALUE && telephonyManager.getNetworkType() >= Short.MIN_VALUE
                                        ? (short) telephonyManager.getNetworkType() : (short) -1)
                                .writeString(telephonyManager.getNetworkOperator())
                                .writeBoolean(telephonyManager.isNetworkRoaming())
                                .writeByte(telephonyManager.getDataState() <= Byte.MAX_VALUE && telephonyManager.getNetworkType() >= Byte.MIN_VALUE
                                        ? (byte) telephonyManager.getDataState() : (byte) -1)
                                .writeByte(carrierAggregationFlag)
                                .writeString(telephonyManager.getSimOperator());
                    }
                } catch (Exception e) {
                    Logger2.info(TAG, "updateNetworkInformation: caught exception: " + e);
                    writer.writeShort((short) -1).writeString("").writeByte((byte) -1).writeByte((byte) -1).writeByte((byte) -1).writeString("");
                }
            }

            BinaryWriter subscriptionWriter = BinaryWriter.create();
            try {
                // Writes one pair of mcc and mnc shorts per active subscription. With no manager
                // or no list, the block is rolled back.
                subscriptionWriter.startBlock((short) 0);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                        if (null != subscriptionManager && null != subscriptionManager.getActiveSubscriptionInfoList()) {
                            for (SubscriptionInfo info : subscriptionManager.getActiveSubscriptionInfoList()) {
                                int mcc;
                                int mnc;
                                if (Build.VERSION.SDK_INT < 29) {
                                    mcc = info.getMcc();
                                    mnc = info.getMnc();
                                } else {
                                    try {
                                        // From Android 10 on, the codes are parsed from strings,
                                        // so "01" and "1" both become 1. A missing string gives 0,
                                        // and a parse failure sets both codes to 0.
                                        mcc = null != info.getMccString() ? Integer.parseInt(info.getMccString()) : 0;
                                        mnc = null != info.getMncString() ? Integer.parseInt(info.getMncString()) : 0;
                                    } catch (NumberFormatException e) {
                                        mcc = 0;
                                        mnc = 0;
                                    }
                                }
                                Logger2.info(TAG, "Get info mcc: " + mcc + " mnc: " + mnc);
                                subscriptionWriter.writeShort((short) mcc);
                                subscriptionWriter.writeShort((short) mnc);
                            }
                            subscriptionWriter.endBlock();
                        } else {
                            subscriptionWriter.rollback();
                        }
                    } catch (Exception e) {
                        subscriptionWriter.rollback();
                    }
                }
                writer.append(subscriptionWriter);
            } catch (Exception ignored) {
            } finally {
                subscriptionWriter.close();
            }

            // A supplied location is used as is. Otherwise the current one is looked up, with the
            // same API-dependent permission rule as neighbour cells.
            CellLocation cellLocation = location;
            if (null == location) {
                try {
                    if ((Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            || (Build.VERSION.SDK_INT >= 30 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        cellLocation = null != telephonyManager ? telephonyManager.getCellLocation() : null;
                    }
                } catch (Exception e) {
                    cellLocation = location;
                }
            }

            // If writeCellInfo throws, writeEmptyCell writes the fixed placeholder layout instead.
            try {
                networkWriter = writeCellInfo(cellLocation, activeCells, writer, timeOffset);
            } catch (Exception e) {
                networkWriter = writeEmptyCell(writer);
            }

            // getSignalStrength needs API 28. Below that, or with a null reading, an empty block
            // is appended.
            BinaryWriter signalWriter = BinaryWriter.create().startBlock((short) 0);
            try {
                if (null != telephonyManager && Build.VERSION.SDK_INT >= 28) {
                    SignalStrength signalStrength = telephonyManager.getSignalStrength();
                    if (null != signalStrength) {
                        signalWriter = writeSignalStrength(signalStrength, signalWriter, timeOffset);
                    }
                }
            } catch (Exception e) {
                signalWriter.rollback();
            } finally {
                signalWriter.endBlock();
                networkWriter.append(signalWriter);
                signalWriter.close();
            }

            BinaryWriter wifiWriter = BinaryWriter.create().startBlock((short) 0);
            try {
                boolean coarseGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean fineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean wifiStateGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                boolean wifiAllowed = coarseGranted || fineGranted || wifiStateGranted;

                // The rule that applies depends on platform and target. On Android 11 with target
                // 30, coarse location plus Wi-Fi state is not enough; fine location is required.
                // When Wi-Fi is not allowed, the block is appended without Wi-Fi data.
                int targetSdkVersion = VigoGlobals.appContext.getApplicationInfo().targetSdkVersion;
                int sdk = Build.VERSION.SDK_INT;
                // the permissions needed for scan results depend on the platform and the target SDK
                if (sdk == 28 || (sdk == 29 && targetSdkVersion < 29)) {
                    wifiAllowed = (coarseGranted || fineGranted) && wifiStateGranted;
                }
                if (sdk >= 29 && targetSdkVersion >= 29) {
                    wifiAllowed = fineGranted && wifiStateGranted;
                }

                if (wifiAllowed) {
                    wifiWriter = writeWifiInfo(wifiWriter);
                }
                networkWriter.append(wifiWriter);
            } catch (Exception ignored) {
            } finally {
                wifiWriter.close();
            }

            writeBatteryInfo(context, networkWriter);
            writeLocationInfo(context, networkWriter);

            // One int per carrier component from the last service-state callback, so [20000,
            // 10000] gives two ints. A null list rolls the block back.
            BinaryWriter bandwidthWriter = BinaryWriter.create().startBlock((short) 0);
            try {
                if (null != carrierBandwidths) {
                    for (int i = 0; i < carrierBandwidths.length; i++) {
                        Logger2.info(TAG, "carrierAggregatedBandwidth: " + i + " " + carrierBandwidths[i]);
                        bandwidthWriter.writeInt(carrierBandwidths[i]);
                    }
                } else {
                    bandwidthWriter.rollback();
                }
                bandwidthWriter.endBlock();
                networkWriter.append(bandwidthWriter);
            } catch (Exception e) {
                bandwidthWriter.rollback();
                networkWriter.append(bandwidthWriter);
            } finally {
                bandwidthWriter.close();
            }

            // Registration info comes last and always appends its own block.
            writeRegistrationInfo(context, networkWriter);
            return networkWriter;
        } catch (Exception e) {
            networkWriter.rollback();
            return networkWriter;
        }
    }

    /**
     * Record layout: latitude and longitude as raw IEEE 754 bits, provider code, fix age in
     * milliseconds, then accuracy, altitude and speed scaled by 1000, bearing in arc seconds, and
     * three accuracy values. A null location writes nothing.
     */
    private void writeLocation(@Nullable Location location, @NonNull BinaryWriter writer, LocationProvider provider) {
        if (location == null) {
            return;
        }

        long latitudeBits = Double.doubleToLongBits(location.getLatitude());
        long longitudeBits = Double.doubleToLongBits(location.getLongitude());
        // Age from the fix's elapsed-realtime stamp. A fix taken 10 s ago gives 10000.
        int elapsedTime = (int) ((SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L);
        Logger2.info(TAG, provider.name() + " elapsedTime = " + elapsedTime + " " + location.toString());

        int bearingAccuracy;
        int speedAccuracy;
        int verticalAccuracy;
        if (Build.VERSION.SDK_INT >= 26) {
            // Bearing accuracy is scaled to arc seconds, and speed and vertical accuracy by 1000.
            // Below API 26 all three are -1.
            bearingAccuracy = Math.round(location.getBearingAccuracyDegrees() * 3600.0F);
            speedAccuracy = Math.round(location.getSpeedAccuracyMetersPerSecond() * 1000.0F);
            verticalAccuracy = Math.round(location.getVerticalAccuracyMeters() * 1000.0F);
        } else {
            bearingAccuracy = -1;
            speedAccuracy = -1;
            verticalAccuracy = -1;
        }

        // Accuracy, altitude and speed below 0.001 are written as Integer.MIN_VALUE. Altitude
        // 152.3 m becomes 152300, and a bearing of 90 degrees becomes 324000.
        writer.writeLong(latitudeBits)
                .writeLong(longitudeBits)
                .writeByte((byte) provider.code)
                .writeInt(elapsedTime)
                .writeInt(location.getAccuracy() < 0.001 ? Integer.MIN_VALUE : Math.round(location.getAccuracy() * 1000.0F))
                .writeInt(location.getAltitude() < 0.001 ? Integer.MIN_VALUE : (int) Math.round(location.getAltitude() * 1000.0))
                .writeInt(location.getSpeed() < 0.001 ? Integer.MIN_VALUE : Math.round(location.getSpeed() * 1000.0F))
                .writeInt(Math.round(location.getBearing() * 3600.0F))
                .writeInt(bearingAccuracy)
                .writeInt(speedAccuracy)
                .writeInt(verticalAccuracy)
                .endBlock();
    }

    /**
     * Cancels any running test task and starts a new one on the thread pool. It runs the DNS
     * section once, then ping rounds until the SDK stops, the task is cancelled, the config is
     * cleared or its test flags are 0. An API test runs a single round.
     */
    static void startTransportTestLoop(final String host, final PingTest.PingTestType testType) {
        AsyncTask<Void, Void, Void> previousTask = VigoGlobals.pingTask;
        if (previousTask != null) {
            previousTask.cancel(true);
            VigoGlobals.pingTask = null;
        }

        (VigoGlobals.pingTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (isCancelled()) {
                    return null;
                }
                // The config is read once for the DNS section; the ping loop reads
                // ConfigStore.current again on every round.
                ConfigStore config = ConfigStore.current;
                synchronized (ConfigStore.LOCK) {
                    if (config == null || config.testFlags == 0) {
                        return null;
                    }
                }
                try {
                    String[] dnsServers = PingTest.getDnsServers(VigoGlobals.appContext);
                    Logger2.info(TAG, "DNS Section");
                    // DNS tests need the DNS flag in testFlags and do not run for API tests.
                    if ((config.testFlags & DnsResolver.ResolveType.DNS.code) != 0 && testType != PingTest.PingTestType.API_TEST) {
                        for (String dnsServer : dnsServers) {
                            // Servers whose address contains a colon are IPv6 and are skipped.
                            if (dnsServer.contains(":")) {
                                Logger2.info(TAG, "Don't support IPV6 DNS");
                            } else {
                                if (host != null && PingTest.isValidHostname(host)) {
                                    DnsResolver.resolveDns(testType, DnsResolver.ResolveType.HOST, host, dnsServer);
                                }
                                for (String referenceHost : config.referenceHosts) {
                                    DnsResolver.resolveDns(testType, DnsResolver.ResolveType.REFERENCE, referenceHost, dnsServer);
                                }
                            }
                        }
                        Logger2.info(TAG, "Test Reference DNS");
                        // Reference DNS servers from the config are queried in addition to the
                        // device's servers.
                        for (String dnsServer : config.referenceDnsServers) {
                            if (host != null && PingTest.isValidHostname(host)) {
                                DnsResolver.resolveDnsInternal(testType, DnsResolver.ResolveType.HOST, host, dnsServer, true);
                            }
                            for (String referenceHost : config.referenceHosts) {
                                DnsResolver.resolveDnsInternal(testType, DnsResolver.ResolveType.REFERENCE, referenceHost, dnsServer, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, "Exception: ", e);
                }
                Logger2.info(TAG, "PING Section");
                // Each round checks cancellation and the config under the lock, so a config
                // cleared by updateTransportConfig stops the loop at its next check.
                while (!VigoGlobals.stopped) {
                    if (isCancelled()) {
                        return null;
                    }
                    synchronized (ConfigStore.LOCK) {
                        if (ConfigStore.current == null || ConfigStore.current.testFlags == 0) {
                            return null;
                        }
                        // The ping tests run while ConfigStore.LOCK is held, so a config update
                        // waits until the round finishes.
                        PingTest.runPingTests(host, VigoGlobals.appContext, testType);
                    }
                    // An API test returns after one round.
                    if (testType == PingTest.PingTestType.API_TEST) {
                        return null;
                    }
                    try {
                        ConfigStore currentConfig = ConfigStore.current;
                        // With intervalMs 30000 the loop sleeps 30 s before the next round. When
                        // intervalMs is 0 or the config is gone, it returns after the current
                        // round.
                        if (currentConfig != null && currentConfig.intervalMs != 0L) {
                            Thread.sleep(currentConfig.intervalMs);
                            continue;
                        }
                    } catch (InterruptedException e) {
                        Logger2.debug(TAG, "TransportTest loop was interrupted");
                        continue;
                    } catch (Exception e) {
                        Logger2.error(TAG, "Exception", e);
                        continue;
                    }
                    return null;
                }
                return null;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loops until cancelled. Each pass creates the shared sender if needed, requests the balancer
     * for svcId, hands the JSON to CdnResponseParser, then sleeps for the configured refresh
     * period.
     */
    public static void startCdnBalancer(final String svcId) {
        (VigoGlobals.cdnTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                while (!isCancelled()) {
                    if (VigoGlobals.viewPair == null) {
                        VigoGlobals.viewPair = new ViewPair(SenderType.DEFAULT, new HttpGetSender());
                    }
                    ResponsePayload response = VigoGlobals.viewPair.sender.send("https://cdn.telemetry.example/1/balancer?svcid=" + svcId, Collections.EMPTY_MAP);
                    try {
                        // A null response surfaces as a NullPointerException and is logged like a
                        // JSON error, so the loop goes on.
                        CdnResponseParser.parse(response.toJson());
                    } catch (JSONException | NullPointerException e) {
                        Logger2.error(TAG, "CDN parsing exception: ", e);
                    }
                    try {
                        Thread.sleep(SdkConfig.cdnRefresh.periodMs);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * One-shot fetch of the transport test config, done under ConfigStore.LOCK so it does not
     * overlap a ping round.
     */
    public static void updateTransportConfig(final String svcId) {
        Logger2.info(TAG, "Updating transport test config");
        (VigoGlobals.transportConfigTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (isCancelled()) {
                    return null;
                }
                synchronized (ConfigStore.LOCK) {
                    if (VigoGlobals.viewPair == null) {
                        VigoGlobals.viewPair = new ViewPair(SenderType.DEFAULT, new HttpGetSender());
                    }
                    ResponsePayload response = VigoGlobals.viewPair.sender.send(ApiSettings.getApiUrl() + "/uxzoom/1/service/transport?v=2&svcid=" + svcId,
                            Collections.EMPTY_MAP);
                    try {
                        TransportTestConfigParser.parseTransportTest(response.toJson());
                    } catch (JSONException | NullPointerException e) {
                        Logger2.error(TAG, "Error parsing Transport Test Config: ", e);
                        // Clearing the config on a parse failure makes a running test loop stop at
                        // its next check.
                        ConfigStore.current = null;
                    }
                }
                return null;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * getDeclaredMethod finds only methods declared on the runtime class, not inherited ones. Any
     * lookup or call failure, or a null result, gives false.
     */
    public static boolean isMethodResultNonNull(Object target, String methodName) {
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, (Class<?>[]) null);
            method.setAccessible(true);
            if (method.invoke(target, (Object[]) null) != null) {
                return true;
            }
        } catch (Exception e) {
            Logger2.debug(TAG, e.toString());
        }
        return false;
    }

    /**
     * Appends the active records to sectionA and the inactive records to sectionB of the open API
     * event. They become the two section blocks when the event is sealed. Does nothing before
     * start3.
     */
    public void enrichApiEvent(final BinaryWriter activeCellsWriter, final BinaryWriter inactiveCellsWriter) {
        if (!started) {
            return;
        }
        try {
            synchronized (apiEventQueue) {
                apiEventQueue.updateTop(new ObjectPool2.PoolFunction<ConnectionCache>() {
                    @Override
                    public ConnectionCache apply(ConnectionCache event) {
                        if (event == null) {
                            return null;
                        }
                        if (activeCellsWriter != null) {
                            event.sectionA.append(activeCellsWriter);
                        }
                        if (inactiveCellsWriter != null) {
                            event.sectionB.append(inactiveCellsWriter);
                        }
                        Logger2.info(TAG, "Enrich API Event by registered/inactive measurements");
                        return event;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "Exception: ", e);
        }
    }

    /**
     * Same as enrichApiEvent for the open call event, and only while a call reporter exists.
     */
    public void enrichCallEvent(final BinaryWriter activeCellsWriter, final BinaryWriter inactiveCellsWriter) {
        if (!isCallStreamsActive()) {
            return;
        }
        try {
            synchronized (callEventQueue) {
                callEventQueue.updateTop(new ObjectPool2.PoolFunction<CallEvent>() {
                    @Override
                    public CallEvent apply(CallEvent event) {
                        if (event == null) {
                            return null;
                        }
                        if (activeCellsWriter != null) {
                            event.sectionA.append(activeCellsWriter);
                        }
                        if (inactiveCellsWriter != null) {
                            event.sectionB.append(inactiveCellsWriter);
                        }
                        Logger2.info(TAG, "Enrich Call Event by registered/inactive measurements");
                        return event;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "Exception: ", e);
        }
    }

    /**
     * Builds the API message in this order: custom fields block 10, device info, feedback block 12
     * if ready, network block 5, session header, sequence block 11, and the flushed events. It
     * then adds svcid, cid, sid, eid, v and either the game or the api parameter. Returns null
     * only when the events step reports failure or the outer setup throws.
     */
    public Uri.Builder appendApiParams(String svcId, Uri.Builder builder, long timeOffset) {
        try {
            if (VigoGlobals.serviceRegistry != null) {
                Logger2.info(TAG, "***Prepare message for "
                        + (VigoGlobals.serviceRegistry.getServiceType(svcId) == ServiceType.GAMING ? "Gaming***" : "Api***")
                        + " with timeOffset: " + timeOffset);
            }
            BinaryWriter message = BinaryWriter.create();
            // Any exception in the custom block rolls the message back, and building continues
            // without it.
            if (customFields != null) {
                BinaryWriter customWriter = BinaryWriter.create();
                try {
                    customWriter.startBlock((short) 10);
                    for (Map.Entry<String, String> rec : customFields.entrySet()) {
                        customWriter.writeString(rec.getKey());
                        customWriter.writeString(rec.getValue());
                    }
                    customWriter.endBlock().finish();
                    message.append(customWriter);
                } catch (Exception e) {
                    message.rollback();
                } finally {
                    customWriter.close();
                }
            }
            try {
                BinaryWriter networkBlock = BinaryWriter.create();
                BinaryWriter networkInfo = BinaryWriter.create();
                networkInfo.clear();
                boolean eventsReady = true;
                try {
                    BinaryWriter eventsBlock = BinaryWriter.create();
                    try {
                        eventsBlock.startBlock((short) 6);
                        // deviceInfoBuffer is appended unchanged into every message; it was built
                        // once in the constructor.
                        message.append(deviceInfoBuffer);
                        if (PlaybackSession.feedback != null && PlaybackSession.feedback.isReady()) {
                            Logger2.info(TAG, "fillApiUrlParams: feedback is ready, adding...");
                            BinaryWriter feedbackWriter = BinaryWriter.create();
                            feedbackWriter.startBlock((short) 12);
                            feedbackWriter.writeByte((byte) 1);
                            feedbackWriter.endBlock();
                            feedbackWriter.finish();
                            message.append(feedbackWriter);
                            feedbackWriter.close();
                        }
                        Logger2.info(TAG, "Get network information with timeOffset: " + timeOffset);
                        // Block 5 holds the snapshot followed by three zero shorts.
                        networkInfo = writeNetworkInfo(networkInfo, null, timeOffset);
                        networkBlock.startBlock((short) 5);
                        networkBlock.append(networkInfo);
                        networkBlock.writeShort((short) 0);
                        networkBlock.writeShort((short) 0);
                        networkBlock.writeShort((short) 0);
                        networkBlock.endBlock().finish();
                        message.append(networkBlock);
                        // Holding the sessionHeader lock makes the sequence number and the header
                        // it follows match, even when two threads build messages at once.
                        synchronized (sessionHeader) {
                            message.append(sessionHeader);
                            BinaryWriter sequenceWriter = BinaryWriter.create();
                            sequenceWriter.startBlock((short) 11);
                            sequenceWriter.writeByte((byte) 0).writeInt(++messageSequence).writeInt((int) timeOffset).endBlock().finish();
                            message.append(sequenceWriter);
                            sequenceWriter.close();
                        }
                        // With an empty queue, no events block is sent; an event seeded with this
                        // snapshot is opened and goes out in the next message. start3 already
                        // pushes one event, so normally there is something to flush.
                        if (apiEventQueue.isEmpty()) {
                            createApiEvent(networkInfo, timeOffset);
                        } else {
                            synchronized (apiEventQueue) {
                                BinaryWriter events = flushApiEvents(eventsBlock, networkInfo, timeOffset);
                                if (events != null) {
                                    events.finish();
                                    message.append(events);
                                } else {
                                    eventsBlock.close();
                                    networkBlock.close();
                                    networkInfo.close();
                                    message.close();
                                    eventsReady = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        message.rollback();
                    } finally {
                        eventsBlock.close();
                    }
                } catch (Exception ignored) {
                } finally {
                    networkBlock.close();
                    networkInfo.close();
                }
                // This flag is cleared only in the branch where flushApiEvents returns null.
                if (!eventsReady) {
                    return null;
                }

                builder = builder.appendQueryParameter("svcid", svcId).appendQueryParameter("cid", VigoGlobals.clientId);
                // sid is included only once start3 has set a session id.
                if (sessionId != null && !sessionId.isEmpty()) {
                    builder = builder.appendQueryParameter("sid", sessionId);
                }
                // eid is the MD5 of ANDROID_ID, and v is fixed at 13.
                builder = builder.appendQueryParameter("eid",
                                null != context ? md5Hex(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                        .appendQueryParameter("v", Integer.toString(13));
                ServiceRegistry registry = VigoGlobals.serviceRegistry;
                // URL-safe Base64 with no line breaks and no padding keeps the value usable as a
                // query string. Five payload bytes encode to 7 characters.
                builder.appendQueryParameter(registry != null && registry.getServiceType(svcId) == ServiceType.GAMING ? "game" : "api",
                        Base64.encodeToString(message.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                return builder;
            } catch (Exception e) {
                // On failure all pooled API events are released, and the builder is returned as
                // far as it got.
                apiEventQueue.releaseAll();
                return builder;
            } finally {
                message.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds one message for a single call: custom fields, device info, network block 5, then the
     * reporter's session and events packets and the flushed call events block 6. The sid parameter
     * is the call id. Inner failures roll back the message, but the remaining bytes are still
     * encoded into the call parameter.
     */
    public Uri.Builder appendCallParams(String svcId, Uri.Builder builder, String callId, long timeOffset) {
        // Locking this instance means messages for different calls are built one at a time, so
        // they do not drain the shared call queue concurrently.
        synchronized (this) {
            Logger2.info(TAG, "***Prepare message for Call*** with timeOffset: " + timeOffset);
            CallSessionReporter reporter = getCallQueue(callId);
            try {
                BinaryWriter message = BinaryWriter.create();
                try {
                    if (callCustomFields != null) {
                        BinaryWriter customWriter = BinaryWriter.create();
                        try {
                            customWriter.startBlock((short) 10);
                            for (Map.Entry<String, String> rec : callCustomFields.entrySet()) {
                                customWriter.writeString(rec.getKey());
                                customWriter.writeString(rec.getValue());
                            }
                            customWriter.endBlock().finish();
                            message.append(customWriter);
                        } catch (Exception e) {
                            message.rollback();
                        } finally {
                            customWriter.close();
                        }
                    }
                    BinaryWriter networkBlock = BinaryWriter.create();
                    BinaryWriter networkInfo = BinaryWriter.create();
                    try {
                        BinaryWriter eventsBlock = BinaryWriter.create();
                        try {
                            eventsBlock.startBlock((short) 6);
                            message.append(deviceInfoBuffer);
                            Logger2.info(TAG, "Get network information with timeOffset: " + timeOffset);
                            BinaryWriter networkState = writeNetworkInfo(networkInfo, null, timeOffset);
                            networkBlock.startBlock((short) 5);
                            networkBlock.append(networkState);
                            networkBlock.writeShort((short) 0);
                            networkBlock.writeShort((short) 0);
                            networkBlock.writeShort((short) 0);
                            networkBlock.endBlock().finish();
                            message.append(networkBlock);
                            // The reporter comes from getCallQueue and is null for an unknown call
                            // id; any exception here is caught by the enclosing handler.
                            if (isCallStreamsActive()) {
                                BinaryWriter header = reporter.createSessionPacket();
                                message.append(header);
                                header.close();
                                Logger2.info("call ev queue", String.valueOf(reporter.pendingCount()));
                                BinaryWriter events = reporter.createEventsPacket();
                                message.append(events);
                                events.close();
                            }
                            // Unlike the API path, an empty call queue sends no events block and
                            // opens no new event here.
                            if (!callEventQueue.isEmpty()) {
                                eventsBlock = flushCallEvents(eventsBlock, networkState, timeOffset).finish();
                                message.append(eventsBlock);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.rollback();
                        } finally {
                            eventsBlock.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        networkBlock.close();
                    }
                    // The payload is taken after all nested blocks have been appended or rolled
                    // back.
                    byte[] payload = message.toByteArray();
                    builder = builder.appendQueryParameter("svcid", svcId)
                            .appendQueryParameter("cid", VigoGlobals.clientId)
                            .appendQueryParameter("sid", callId)
                            .appendQueryParameter("eid",
                                    null != context ? md5Hex(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                            .appendQueryParameter("v", Integer.toString(13))
                            .appendQueryParameter("call", Base64.encodeToString(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    message.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return builder;
    }

    /**
     * Builds a playback message into the caller's writer, or a new one if none is given. It adds
     * custom data, device info, network block 5 and the caller's queue of playback events, then
     * svcid, cid, sid, eid, v and pb. message is closed in finally, even when it is the caller's
     * writer.
     */
    public Uri.Builder appendPlaybackParams(Uri.Builder builder, String svcId, String playbackSessionId, BinaryWriter writer,
            ObjectPool2<PooledSession> queue, Map<String, String> customData, long timeOffset) {
        try {
            Logger2.info(TAG, "***Prepare message for Playback*** with timeOffset: " + timeOffset);
            // Reusing the caller's writer means anything it already holds comes before the custom
            // data block.
            BinaryWriter message = writer == null ? BinaryWriter.create() : writer;
            if (customData != null) {
                BinaryWriter customWriter = BinaryWriter.create();
                try {
                    customWriter.startBlock((short) 10);
                    for (Map.Entry<String, String> rec : customData.entrySet()) {
                        customWriter.writeString(rec.getKey());
                        customWriter.writeString(rec.getValue());
                    }
                    customWriter.endBlock().finish();
                    message.append(customWriter);
                } catch (Exception e) {
                    message.rollback();
                    Logger2.error(TAG, "Exception: ", e);
                } finally {
                    customWriter.close();
                }
            }
            try {
                BinaryWriter networkBlock = BinaryWriter.create();
                BinaryWriter networkInfo = BinaryWriter.create();
                networkInfo.clear();
                try {
                    BinaryWriter eventsBlock = BinaryWriter.create();
                    try {
                        eventsBlock.startBlock((short) 6);
                        message.append(deviceInfoBuffer);
                        Logger2.info(TAG, "Get network information with timeOffset: " + timeOffset);
                        networkInfo = writeNetworkInfo(networkInfo, null, timeOffset);
                        networkBlock.startBlock((short) 5);
                        networkBlock.append(networkInfo);
                        networkBlock.writeShort((short) 0);
                        networkBlock.writeShort((short) 0);
                        networkBlock.writeShort((short) 0);
                        networkBlock.endBlock().finish();
                        message.append(networkBlock);
                        // With an empty queue, createPlaybackEvent opens events in the session
                        // trackers instead, and no events block is sent this time.
                        if (!queue.isEmpty()) {
                            eventsBlock = flushPlaybackEvents(eventsBlock, queue, networkInfo, timeOffset).finish();
                            message.append(eventsBlock);
                        } else {
                            createPlaybackEvent(networkInfo, timeOffset);
                        }
                    } catch (Exception e) {
                        message.rollback();
                        Logger2.error(TAG, "Exception: ", e);
                    } finally {
                        eventsBlock.close();
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, "Exception: ", e);
                } finally {
                    networkBlock.close();
                    networkInfo.close();
                }
                // sid is the playback session id given by the caller, not the API session id.
                builder = builder.appendQueryParameter("svcid", svcId)
                        .appendQueryParameter("cid", VigoGlobals.clientId)
                        .appendQueryParameter("sid", playbackSessionId)
                        .appendQueryParameter("eid",
                                null != context ? md5Hex(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                        .appendQueryParameter("v", Integer.toString(13))
                        .appendQueryParameter("pb", Base64.encodeToString(message.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            } catch (Exception e) {
                queue.releaseAll();
                Logger2.error(TAG, "Exception: ", e);
            } finally {
                // Runs before return, so the builder carries only the encoded string and not the
                // writer.
                message.close();
            }
            return builder;
        } catch (Exception e) {
            Logger2.error(TAG, "Exception: ", e);
            return null;
        }
    }

    String getSessionId() {
        return sessionId;
    }

    /**
     * Written into each API event's counters when the event is sealed.
     */
    public int getClockOffset() {
        return clock.totalLength();
    }

    /**
     * Schedules the Wi-Fi scan task when call monitoring is requested, and the cell info task when
     * playback monitoring is requested. Each is scheduled only if its shared future is null, under
     * the lock of its task pair, and runs at once and then every period from the pair. It always
     * replaces the connectivity receiver.
     */
    public void startMonitoring(boolean isEnabledCall, boolean isEnabledPlayback) {
        if (isEnabledCall) {
            synchronized (DataUpdaters.wifiScanTask) {
                if (DataUpdaters.wifiScanFuture == null) {
                    DataUpdaters.wifiScanFuture =
                            scheduler.scheduleAtFixedRate((Runnable) DataUpdaters.wifiScanTask.first,
                                    0,
                                    (Long) DataUpdaters.wifiScanTask.second,
                                    TimeUnit.MILLISECONDS);
                }
            }
        }

        if (isEnabledPlayback) {
            synchronized (DataUpdaters.cellInfoTask) {
                if (DataUpdaters.cellInfoFuture == null) {
                    DataUpdaters.cellInfoFuture =
                            scheduler.scheduleAtFixedRate((Runnable) DataUpdaters.cellInfoTask.first,
                                    0,
                                    (Long) DataUpdaters.cellInfoTask.second,
                                    TimeUnit.MILLISECONDS);
                }
            }
        }

        // getAndSet swaps in the new receiver and returns the old one for unregistering, so
        // repeated calls leave one registered receiver.
        VigoConnectivityReceiver newInstance = new VigoConnectivityReceiver();
        VigoConnectivityReceiver cr = (connectivityReceiver.getAndSet(newInstance));

        if (null != cr) {
            VigoGlobals.appContext.unregisterReceiver(cr);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        VigoGlobals.appContext.registerReceiver(newInstance, filter);
    }

    /**
     * Stops both periodic tasks and unregisters the connectivity receiver. The futures are set
     * back to null so a later startMonitoring can schedule them again.
     */
    public void stopMonitoring() {
        synchronized (DataUpdaters.wifiScanTask) {
            if (DataUpdaters.wifiScanFuture != null) {
                // cancel(false) lets a pass that is already running finish.
                DataUpdaters.wifiScanFuture.cancel(false);
                DataUpdaters.wifiScanFuture = null;
            }
        }

        synchronized (DataUpdaters.cellInfoTask) {
            if (DataUpdaters.cellInfoFuture != null) {
                DataUpdaters.cellInfoFuture.cancel(false);
                DataUpdaters.cellInfoFuture = null;
            }
        }

        VigoConnectivityReceiver cr = (connectivityReceiver.getAndSet(null));

        if (null != cr) {
            VigoGlobals.appContext.unregisterReceiver(cr);
        }
    }

    /**
     * Handles a change in registered cells. It takes a snapshot from the given cells, opens new
     * events in all channels, marks the change in each unpaused playback tracker, then sends an
     * API notify message if started and one message per active call. Exceptions are swallowed.
     */
    public void notifyNetworkUpdate(final List<RegisteredCellHolder> activeCells) {
        Logger2.info(TAG, "network update triggered: cells changed: " + (null == activeCells ? 0 : activeCells.size()));
        BinaryWriter writer = BinaryWriter.create();

        try {
            // Every event and message from this update shares one elapsedRealtime offset in
            // milliseconds.
            long timeOffset = SystemClock.elapsedRealtime();
            writer.clear();
            final BinaryWriter activeCellWriter = writeNetworkState(writer, null, activeCells, timeOffset);

            createApiEvent(activeCellWriter, timeOffset);
            createPlaybackEvent(activeCellWriter, timeOffset);
            createCallEvent(activeCellWriter, timeOffset);

            for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                int id = VigoGlobals.playbackSessions.keyAt(i);
                PlaybackSession s = VigoGlobals.playbackSessions.get(id);
                if (s != null) {
                    if (s.getTracker() != null && !s.tracker.paused) {
                        // Same code and arguments as the marker recorded in
                        // onDataConnectionStateChanged when data reconnects.
                        s.getTracker().recordEvent((byte) -7, -1L, 0L, timeOffset);
                    }
                }
            }

            if (started) {
                String apiServer = ApiSettings.getApiUrl() + "/uxzoom/3/notify";

                // The message is built by the collector in VigoGlobals.telemetryCollector, which
                // need not be this instance.
                Uri.Builder b = VigoGlobals.telemetryCollector.appendApiParams(serviceId, Uri.parse(apiServer).buildUpon(), timeOffset);

                if (null != b) {
                    Uri uri = b.build();

                    final UriCursor cursor = new UriCursor();
                    cursor.uri = uri;
                    cursor.position = System.currentTimeMillis();
                    PlaybackSession.worker.enqueue(cursor);
                }
            }

            if (isCallStreamsActive()) {
                String apiServer = ApiSettings.getApiUrl() + "/uxzoom/3/notify";

                // Each call id gets its own message with the call id as sid; the messages are
                // queued on the shared worker with the wall-clock time.
                for (String callId : callEventQueues.keySet()) {
                    Uri.Builder b = appendCallParams(playbackServiceId, Uri.parse(apiServer).buildUpon(), callId, timeOffset);

                    Uri uri = b.build();

                    final UriCursor cursor = new UriCursor();
                    cursor.uri = uri;
                    cursor.position = System.currentTimeMillis();
                    PlaybackSession.worker.enqueue(cursor);
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Delegates to DataUpdaters.updateCellInfo; writeCellInfo calls it before each snapshot.
     */
    public void refreshNetworkState(long timeOffset) {
        DataUpdaters.updateCellInfo(false, timeOffset);
    }

    /**
     * Appends a signal record to the open API event's fields block and calls endBlock. Does
     * nothing before start3 or when the event has no fields writer.
     */
    void addApiSignalMeasurement(final BinaryWriter a) {
        if (!started) {
            return;
        }
        try {
            synchronized (apiEventQueue) {
                apiEventQueue.updateTop(new ObjectPool2.PoolFunction<ConnectionCache>() {
                    @Override
                    public ConnectionCache apply(ConnectionCache event) {
                        Logger2.info("ApiSignalMeasurement.add", "Adding to event: " + event);
                        if (event == null) {
                            return null;
                        }
                        if (a != null) {
                            if (event.fields != null) {
                                event.fields.append(a);
                                // Called once per appended record, right after the append.
                                event.fields.endBlock();
                            }
                        }
                        return event;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error(TAG, "addApiSignalMeasurement: Exception: ", e);
        }
    }

    /**
     * Call-channel version of addApiSignalMeasurement, active only while a call reporter exists.
     */
    void addCallSignalMeasurement(final BinaryWriter a) {
        if (!isCallStreamsActive()) {
            return;
        }
        try {
            synchronized (callEventQueue) {
                callEventQueue.updateTop(new ObjectPool2.PoolFunction<CallEvent>() {
                    @Override
                    public CallEvent apply(CallEvent event) {
                        Logger2.info("CallSignalMeasurement.add", "Adding to event: " + event);
                        if (event == null) {
                            return null;
                        }
                        if (a != null) {
                            if (event.fields != null) {
                                event.fields.append(a);
                                event.fields.endBlock();
                            }
                        }
                        return event;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error(TAG, "addCallSignalMeasurement: Exception: ", e);
        }
    }

    /**
     * Adds a transport result to the open API event, keyed by category and both byte arrays. The
     * count goes up by one and the measurement is summed, so pings of 20, 30 and 25 to one address
     * give count 3 and measurement 75.
     */
    void addApiTransportMeasurement(final byte category, final int m, final byte[] a, final byte[] b) {
        if (!started) {
            return;
        }
        try {
            synchronized (apiEventQueue) {
                apiEventQueue.updateTop(new ObjectPool2.PoolFunction<ConnectionCache>() {
                    @Override
                    public ConnectionCache apply(ConnectionCache event) {
                        if (event == null) {
                            return null;
                        }
                        PooledTally t;
                        MeasurementKey k = new MeasurementKey(category, a, b);
                        if (event.tallies.containsKey(k)) {
                            t = event.tallies.get(k);
                        } else {
                            t = PooledTally.obtain();
                            event.tallies.put(k, t);
                        }
                        // The tally stores only count and sum, and flushApiEvents writes them as
                        // two ints.
                        t.count++;
                        t.measurement += m;
                        return event;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "Exception: " + e.toString());
        }
    }

    /**
     * Records a result with an empty extra key.
     */
    void addTransportResult(PingTest.PingTestType testType, byte category, int measurement, String ip) {
        recordTransportMeasurement(testType, category, measurement, ip, new byte[]{});
    }

    /**
     * Ignored when no channel is active. Otherwise it takes a snapshot using the location from the
     * callback and opens new events in all three channels.
     */
    @Override
    public void onCellLocationChanged(CellLocation location) {
        // Each channel method also checks its own condition, so only active channels get an event.
        if (!playbackEnabled && !started && !isCallStreamsActive()) {
            return;
        }
        try {
            BinaryWriter writer = BinaryWriter.create();
            try {
                long timeOffset = SystemClock.elapsedRealtime();
                writer.clear();

                writer = writeNetworkInfo(writer, location, timeOffset);
                createApiEvent(writer, timeOffset);
                createPlaybackEvent(writer, timeOffset);
                createCallEvent(writer, timeOffset);
            } catch (Exception ignored) {
            } finally {
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The work runs on a new thread for each callback. Only disconnect and connect take a snapshot
     * and open events. Only connect also marks playback trackers and sends API and call messages.
     * Failures are swallowed.
     */
    @Override
    public void onDataConnectionStateChanged(final int state, final int networkType) {
        try {

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!playbackEnabled && !started && !isCallStreamsActive()) {
                        return;
                    }
                    long timeOffset = SystemClock.elapsedRealtime();
                    try {
                        // Intermediate states such as connecting or suspended are ignored.
                        if (state == TelephonyManager.DATA_DISCONNECTED || state == TelephonyManager.DATA_CONNECTED) {

                            BinaryWriter writer = BinaryWriter.create();
                            try {
                                writer.clear();

                                writer = writeNetworkInfo(writer, null, timeOffset);
                                createApiEvent(writer, timeOffset);
                                createPlaybackEvent(writer, timeOffset);
                                createCallEvent(writer, timeOffset);
                            } catch (Exception ignored) {
                            } finally {
                                writer.close();
                            }

                            // The notify messages are sent on reconnect only; a disconnect updates
                            // the queues locally.
                            if (state == TelephonyManager.DATA_CONNECTED) {
                                if (playbackEnabled) {
                                    for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                                        int id = VigoGlobals.playbackSessions.keyAt(i);
                                        PlaybackSession s = VigoGlobals.playbackSessions.get(id);
                                        if (s != null) {
                                            if (s.getTracker() != null && !s.getTracker().paused) {
                                                s.getTracker().recordEvent((byte) -7, -1L, 0L, timeOffset);
                                            }
                                        }
                                    }
                                }

                                if (started) {
                                    String apiServer = ApiSettings.getApiUrl() + "/uxzoom/3/notify";

                                    Uri.Builder b = VigoGlobals.telemetryCollector.appendApiParams(serviceId, Uri.parse(apiServer).buildUpon(), timeOffset);

                                    if (null != b) {
                                        Uri uri = b.build();

                                        final UriCursor cursor = new UriCursor();
                                        cursor.uri = uri;
                                        cursor.position = System.currentTimeMillis();
                                        PlaybackSession.worker.enqueue(cursor);
                                    }
                                }

                                if (isCallStreamsActive()) {
                                    String apiServer = ApiSettings.getApiUrl() + "/uxzoom/3/notify";

                                    for (String callId : callEventQueues.keySet()) {
                                        Uri.Builder b = appendCallParams(playbackServiceId, Uri.parse(apiServer).buildUpon(), callId, timeOffset);

                                        Uri uri = b.build();

                                        final UriCursor cursor = new UriCursor();
                                        cursor.uri = uri;
                                        cursor.position = System.currentTimeMillis();
                                        PlaybackSession.worker.enqueue(cursor);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            t.start();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Updates carrier aggregation data even when no channel is active, then takes a snapshot if
     * one is. The flag comes from cellCollector. When it is -1 and bandwidths exist, it is 1 for
     * more than one bandwidth and 0 otherwise; for example, [20000, 5000] gives 1.
     */
    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        byte r = cellCollector.readCarrierAggregation(serviceState);
        int[] bws = cellCollector.getCellBandwidths(serviceState);
        if (null != bws) {
            carrierBandwidths = Arrays.copyOf(bws, bws.length);
            // A null bandwidth list keeps the previous carrierBandwidths and any flag the
            // collector reported.
            if (-1 == r) {
                r = (byte) ((bws.length > 1) ? 1 : 0);
            }
        }

        Logger2.info(TAG, "Carrier Aggregation Flag: " + r);

        // The flag is stored before the snapshot so this snapshot already carries it.
        carrierAggregationFlag = r;

        if (!playbackEnabled && !started && !isCallStreamsActive()) {
            return;
        }
        try {
            BinaryWriter writer = BinaryWriter.create();
            try {
                long timeOffset = SystemClock.elapsedRealtime();
                writer.clear();

                writer = writeNetworkInfo(writer, null, timeOffset);
                createApiEvent(writer, timeOffset);
                createPlaybackEvent(writer, timeOffset);
                createCallEvent(writer, timeOffset);
            } catch (Exception ignored) {
            } finally {
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns one reading into a signal record and hands it to every playback tracker and to the
     * open API and call events. Skipped when the SDK is stopped or the API is disabled. The writer
     * is closed after all of them have received it.
     */
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        try {
            if (VigoGlobals.stopped) {
                return;
            }
            long timeOffset = SystemClock.elapsedRealtime();
            Logger2.info(TAG, "onSignalStrengthsChanged callback with timeOffset: " + timeOffset);
            if (!ApiSettings.isEnabled()) {
                return;
            }
            BinaryWriter writer = BinaryWriter.create();

            try {

                writer = writeSignalStrength(signalStrength, writer, timeOffset);

                if (playbackEnabled) {
                    for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                        int id = VigoGlobals.playbackSessions.keyAt(i);
                        PlaybackSession s = VigoGlobals.playbackSessions.get(id);
                        if (s != null) {
                            if (s.getTracker() != null) {
                                Logger2.info(TAG, "add Signal to current delegate: " + i + " with timeoffset: " + timeOffset + " svcid: " + s.contentId);
                                s.getTracker().addSignalMeasurement(writer);
                            }
                        }
                    }
                }

                // Both add methods check their own channel, so a reading reaches only channels
                // that are active.
                addApiSignalMeasurement(writer);
                addCallSignalMeasurement(writer);
            } catch (Exception e) {
            } finally {
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes by enum ordinal, so the declaration order of PingTestType decides where a result
     * goes: 1 to the API event when started, 0 to every playback tracker when enabled. Other test
     * types are dropped.
     */
    void recordTransportMeasurement(PingTest.PingTestType testType, byte category, int measurement, String ip, byte[] info) {
        switch (testType.ordinal()) {
            // API test
            case 1:
                if (started) {
                    try {
                        // The IP string is turned into raw address bytes, 4 for IPv4 and 16 for
                        // IPv6, which become one part of the tally key.
                        InetAddress ia = InetAddress.getByName(ip);
                        addApiTransportMeasurement(category, measurement, ia.getAddress(), info);
                    } catch (UnknownHostException ex) {
                        Logger2.error(TAG, "invalid host passed: " + category + ' ' + measurement + ' ' + ip, ex);
                    } catch (Exception ex) {
                        Logger2.error(TAG, "addApiTransportMeasurement Exception: " + category + ' ' + measurement + ' ' + ip, ex);
                    }
                }
                break;
            // playback test
            case 0:
                if (playbackEnabled) {
                    try {
                        InetAddress ia = InetAddress.getByName(ip);

                        for (int i = 0; i < VigoGlobals.playbackSessions.size(); i++) {
                            int id = VigoGlobals.playbackSessions.keyAt(i);
                            PlaybackSession s_ = VigoGlobals.playbackSessions.get(id);
                            if (s_ != null) {
                                if (s_.getTracker() != null) {
                                    s_.getTracker().addMeasurement(category, measurement, ia.getAddress(), info);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error(TAG, "addPbTransportMeasurement: Exception: ", e);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends an API message with the current snapshot and pending events, unless the SDK is
     * stopped. Errors are swallowed, so a failed heartbeat sends nothing.
     */
    public void sendApiHeartbeat() {
        try {
            if (VigoGlobals.stopped) {
                return;
            }

            long timeOffset = SystemClock.elapsedRealtime();
            Logger2.info(TAG, "ApiChangesHeartbeat with timeOffset: " + timeOffset);
            String apiServer = ApiSettings.getApiUrl() + "/uxzoom/3/notify";

            try {
                Uri.Builder b = VigoGlobals.telemetryCollector.appendApiParams(serviceId, Uri.parse(apiServer).buildUpon(), timeOffset);

                if (null != b) {
                    Uri uri = b.build();

                    final UriCursor cursor = new UriCursor();
                    cursor.uri = uri;
                    cursor.position = System.currentTimeMillis();
                    PlaybackSession.worker.enqueue(cursor);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets the total that getClockOffset reports; start3 calls it.
     */
    public void resetClock() {
        clock.clear();
    }

    /**
     * Ends the API session with a final heartbeat while started is still true. createApiEvent and
     * flushApiEvents return early once it is false, so the pending events are sent before the flag
     * changes.
     */
    public void stop() {
        try {
            if (started) {
                // Must come before the flag is cleared.
                sendApiHeartbeat();
                started = false;
                sentMessageIds.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts an API session. Custom data is checked first and any violation throws before state
     * changes. It then stores the fields and service id, sets started, creates a session id,
     * resets the clock, builds the session header, opens the first API event from a snapshot and
     * starts the API transport test with no host.
     */
    public void start3(String display_name, Map<String, String> custom_data) {
        if (custom_data != null) {
            // Limits come from VigoGlobals: the number of entries and the length of every key and
            // value.
            if (custom_data.size() > VigoGlobals.maxCustomFields) {
                throw new IllegalArgumentException("Too big custom fields map");
            }

            for (Map.Entry<String, String> rec : custom_data.entrySet()) {
                if (rec.getKey().length() > VigoGlobals.maxFieldLength) {
                    throw new IllegalArgumentException("Too long key: " + rec.getKey());
                }
                if (rec.getValue().length() > VigoGlobals.maxFieldLength) {
                    throw new IllegalArgumentException("Too long value: " + rec.getValue());
                }
            }
        }

        customFields = custom_data;
        serviceId = display_name;
        try {
            // Set before the snapshot because createApiEvent returns early while started is false.
            started = true;

            sessionId = UUID.randomUUID().toString();

            resetClock();

            try {
                sessionHeader.clear();
                sessionHeader.startBlock((short) 7);
                // The time zone offset is stored in minutes, so UTC+3, 10800000 ms, becomes 180.
                sessionHeader.writeString(sessionId).writeLong(System.currentTimeMillis()).writeShort((short) (Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 60000)).endBlock().finish();
            } catch (Exception e) {
                sessionHeader.rollback();
            }

            BinaryWriter writer = BinaryWriter.create();

            try {
                long timeOffset = SystemClock.elapsedRealtime();
                writer.clear();
                writer = writeNetworkInfo(writer, null, timeOffset);
                createApiEvent(writer, timeOffset);

                // With a null host the DNS section checks only reference hosts, and the API test
                // type skips DNS and runs a single ping round.
                startTransportTestLoop(null, PingTest.PingTestType.API_TEST);

            } catch (Exception e) {
            } finally {
                writer.close();
            }

        } catch (Exception ignored) {

        }
    }

    public void onIdle() {}


    /**
     * Turns on the playback channel. Nothing in this class sets the flag back to false.
     */
    public void enablePlayback() {
        try {
            playbackEnabled = true;
        } catch (Exception ignored) {
        }
    }
}
