package util;

import android.telephony.CellIdentityNr;

/**
 * Type check for CellIdentityNr; false for null and for any other type.
 */
public final class NrCellIdentityChecks {

    public static boolean isCellIdentityNr(Object value) {
        return value instanceof CellIdentityNr;
    }
}
