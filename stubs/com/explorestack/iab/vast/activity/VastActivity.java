// Stand-in for the IAB VAST SDK's ad screen (com.explorestack.iab.vast.activity.VastActivity, not served).
// Nothing starts it; no ad is shown.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
