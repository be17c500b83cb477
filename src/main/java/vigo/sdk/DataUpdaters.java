/*
 * Provides two periodic jobs, each paired with its repeat interval in milliseconds, and holders
 * for the futures of their schedules. The Wi-Fi job starts a scan only when the app's permission
 * set allows it for the running Android release and target SDK. The cell job calls updateCellInfo
 * every second. updateCellInfo reads every visible cell from the telemetry collector's
 * TelephonyManager, logs each one by radio type, and hands only the registered cells to the
 * collector state, together with a periodic flag and an elapsedRealtime stamp. Both jobs do
 * nothing while VigoGlobals.disabled is set, and both swallow any exception.
 */
package vigo.sdk;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_WIFI_STATE;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.my.tracker.obfuscated.v3_2;

import app.ads.listeners.NrCellInfoChecks;
import vigo.sdk.utils.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

class DataUpdaters {

    /**
     * Pair.first is the job and Pair.second is its interval in milliseconds: 1000 * 60 = 60,000.
     */
    static final Pair<? extends Runnable, Long> wifiScanTask = new Pair<>(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!VigoGlobals.disabled) {
                            Context c = VigoGlobals.telemetryCollector.context;
                            // This default rule holds for releases below 28 and for release 30 and
                            // up when the app targets below 29. The scan is blocked only when all
                            // three permissions are denied, so any one grant is enough.
                            boolean hasNoPermission =
                                    (ContextCompat.checkSelfPermission(c, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(c, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(c, ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED);

                            int target = VigoGlobals.appContext.getApplicationInfo().targetSdkVersion;
                            // On release 28, or on 29 when the app targets below 29, Wi-Fi state
                            // is required plus either location permission; for example, coarse
                            // location plus Wi-Fi state allows a scan.
                            if ((Build.VERSION.SDK_INT == 28) || (Build.VERSION.SDK_INT == 29 && target < 29))
                                hasNoPermission = (ContextCompat.checkSelfPermission(c, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(c, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                                        ContextCompat.checkSelfPermission(c, ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED;
                            // From release 29, for apps targeting 29 or higher, fine location and
                            // Wi-Fi state are both required, and coarse location alone no longer
                            // counts.
                            if (Build.VERSION.SDK_INT >= 29 && target >= 29)
                                hasNoPermission = ContextCompat.checkSelfPermission(c, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                                        ContextCompat.checkSelfPermission(c, ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED;

                            if (!hasNoPermission) {
                                WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);

                                // getSystemService may return null; the boolean result of
                                // startScan is ignored, so a refused scan passes silently.
                                if (wifi != null)
                                    wifi.startScan();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            },
            1000L*60  // 1 minute
    );

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static final Pair<? extends Runnable, Long> cellInfoTask = new Pair<>(
            new Runnable() {
                @Override
                public void run() {
                    // Passes true as the periodic flag and the monotonic time since boot, so the
                    // reported stamp is unaffected by wall-clock changes.
                    updateCellInfo(true, android.os.SystemClock.elapsedRealtime());
                }
            },
            1000L // 1 second
    );

    /**
     * Slots for the handles of the two tasks' scheduled runs; they stay null until a handle is
     * stored.
     */
    static ScheduledFuture<?> wifiScanFuture = null;
    static ScheduledFuture<?> cellInfoFuture = null;

    /**
     * isPeriodic and updateTime are passed unchanged to reportCells; the cell task always supplies
     * true and elapsedRealtime.
     */
    static void updateCellInfo(boolean isPeriodic, long updateTime) {
        try {
            if (!VigoGlobals.disabled) {
                Logger2.log("VigoDataUpdaters", "cellInfoUpdater: " + isPeriodic + " timeOffset: " + updateTime);
                List<CellInfo> cellInfo = null;
                TelephonyManager tm = VigoGlobals.telemetryCollector.telephonyManager;
                if (tm != null) {
                    // getAllCellInfo can return null, which is logged below and reports nothing.
                    cellInfo = tm.getAllCellInfo();
                }
                if (cellInfo != null) {
                    List<CellInfo> registeredCells = new ArrayList<>();
                    for (CellInfo ci : cellInfo) {
                        if (ci != null) {
                            // The type branches only log. The SDK_INT checks keep the WCDMA and
                            // LTE classes from being touched before API 18, and NR before API 29.
                            if (ci instanceof CellInfoGsm) {
                                CellInfoGsm cigsm = (CellInfoGsm) ci;
                                Logger2.log("VigoDataUpdaters", "GSM CellInfo: Register Status: " + ci.isRegistered() + " " + cigsm.getCellIdentity().toString());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && ci instanceof CellInfoWcdma) {
                                CellInfoWcdma ciwcdma = (CellInfoWcdma) ci;
                                Logger2.log("VigoDataUpdaters", "WCDMA CellInfo: Register Status: " + ci.isRegistered() + " " + ciwcdma.getCellIdentity().toString());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && ci instanceof CellInfoLte) {
                                CellInfoLte cilte = (CellInfoLte) ci;
                                Logger2.log("VigoDataUpdaters", "LTE CellInfo: Register Status: " + ci.isRegistered() + " " + cilte.getCellIdentity().toString());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NrCellInfoChecks.isCellInfoNr(ci)) {
                                CellInfoNr cellInfoNr = v3_2.a(ci);
                                Logger2.log("VigoDataUpdaters", "NR CellInfo: Register Status: " + ci.isRegistered() + " " + cellInfoNr.getCellIdentity().toString());
                            }
                            // Registration is checked for every cell regardless of type, so a
                            // registered cell of an unlisted type is still reported.
                            if (ci.isRegistered())
                                registeredCells.add(ci);
                        }
                    }
                    // An empty list is still reported when no cell is registered, unlike the null
                    // case, which reports nothing.
                    VigoGlobals.telemetryCollector.state.reportCells(registeredCells, isPeriodic, updateTime);
                } else {
                    Logger2.log("VigoDataUpdaters", "cellInfoUpdater cellInfo is null");
                }
            }
        } catch (Exception ignored) {
        }
    }


}
