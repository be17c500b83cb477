/*
 * Returns false for null and for any object that is not a CellInfoTdscdma.
 */
package app.ads.listeners;

import android.telephony.CellInfoTdscdma;

public final class TdscdmaInfoChecker {
    public static boolean isTdscdmaInfo(Object data) {
        return data instanceof CellInfoTdscdma;
    }
}
