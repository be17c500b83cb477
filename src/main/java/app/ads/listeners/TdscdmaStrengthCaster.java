/*
 * Unchecked cast to CellSignalStrengthTdscdma, where null passes through and other types throw
 * ClassCastException.
 */
package app.ads.listeners;

import android.telephony.CellSignalStrengthTdscdma;

public final class TdscdmaStrengthCaster {
    public static CellSignalStrengthTdscdma toTdscdmaStrength(Object data) {
        return (CellSignalStrengthTdscdma) data;
    }
}
