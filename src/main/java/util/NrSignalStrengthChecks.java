package util;

import android.telephony.CellSignalStrengthNr;

/**
 * Type check for CellSignalStrengthNr; false for null and for any other type.
 */
public final class NrSignalStrengthChecks {

    public static boolean isCellSignalStrengthNr(Object value) {
        return value instanceof CellSignalStrengthNr;
    }
}
