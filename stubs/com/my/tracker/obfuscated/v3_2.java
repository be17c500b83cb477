// Stand-in for myTracker's renamed API-29 cast helper (com.my.tracker.obfuscated.v3_2; myTracker
// isn't served): hands a cell info on as the 5G cell info it is.
package com.my.tracker.obfuscated;

import android.telephony.CellInfo;
import android.telephony.CellInfoNr;

public final class v3_2 {
    private v3_2() {
    }

    public static CellInfoNr a(CellInfo cellInfo) {
        return (CellInfoNr) cellInfo;
    }
}
