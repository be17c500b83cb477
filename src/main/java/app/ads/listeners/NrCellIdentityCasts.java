/*
 * Casts an object to CellIdentityNr; null passes through as null, and another type throws
 * ClassCastException.
 */
package app.ads.listeners;

import android.telephony.CellIdentityNr;

public final class NrCellIdentityCasts {

    public static CellIdentityNr asCellIdentityNr(Object identity) {
        return (CellIdentityNr) identity;
    }
}
