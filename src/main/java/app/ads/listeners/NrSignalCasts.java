/*
 * Casts an object to CellSignalStrengthNr; null returns null, and another type throws
 * ClassCastException.
 */
package app.ads.listeners;

import android.telephony.CellSignalStrengthNr;

public final class NrSignalCasts {

    public static CellSignalStrengthNr asCellSignalStrengthNr(Object strength) {
        return (CellSignalStrengthNr) strength;
    }
}
