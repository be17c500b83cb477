// Stand-in for the audio ad SDK's ad screen (com.pelrorio.fenvelia.FenveliaActivity, not served), with the
// one static its lambda class app.config3.ActivityRunnable calls; it shows no ad.
package com.pelrorio.fenvelia;

import android.app.Activity;

public class FenveliaActivity extends Activity {

    /** Applies the enabled flag to the ad screen: there is no ad, so nothing changes. */
    public static void b(FenveliaActivity activity, boolean enabled) {
    }
}
