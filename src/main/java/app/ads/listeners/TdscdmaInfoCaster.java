/*
 * Unchecked cast to CellInfoTdscdma, which throws ClassCastException for other non-null types.
 */
package app.ads.listeners;

import android.telephony.CellInfoTdscdma;

public final class TdscdmaInfoCaster {
    public static CellInfoTdscdma toTdscdmaInfo(Object data) {
        return (CellInfoTdscdma) data;
    }
}
