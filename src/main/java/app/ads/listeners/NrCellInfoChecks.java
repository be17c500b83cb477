/*
 * Reports whether an object is a CellInfoNr; a null argument yields false.
 */
package app.ads.listeners;

import android.telephony.CellInfoNr;

public final class NrCellInfoChecks {

    public static boolean isCellInfoNr(Object info) {
        return info instanceof CellInfoNr;
    }
}
