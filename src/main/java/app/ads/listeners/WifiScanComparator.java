/*
 * Sorts Wi-Fi ScanResult objects through the static z1_2.f_2.a(ScanResult, ScanResult).
 */
package app.ads.listeners;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class WifiScanComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return com.my.target.z1_2.f_2.a((ScanResult) obj, (ScanResult) obj2);
    }
}
