/*
 * Implements gc_2.d_2 so that its no-argument a() callback finishes the MyTargetActivity held
 * since construction.
 */
package app.ads.listeners;

import com.my.target.common.MyTargetActivity;
import com.my.target.gc_2;

public final class ActivityFinisher implements gc_2.d_2 {
    public final MyTargetActivity activity;

    public ActivityFinisher(MyTargetActivity myTargetActivity) {
        this.activity = myTargetActivity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
