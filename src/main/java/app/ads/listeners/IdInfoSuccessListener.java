/*
 * Success listener for a Google Play services Task that yields AppSetIdInfo.
 */
package app.ads.listeners;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.v8_2;

public final class IdInfoSuccessListener implements OnSuccessListener {
    public final com.my.target.b0_2 owner;
    public final int index;
    public final v8_2 options;
    public final String key;

    public IdInfoSuccessListener(com.my.target.b0_2 idInfoReceiver, int i, v8_2 slotOptions, String str) {
        this.owner = idInfoReceiver;
        this.index = i;
        this.options = slotOptions;
        this.key = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to AppSetIdInfo, so any other result type throws. b0_2.a receives the
        // captured index, options and key ahead of that result.
        this.owner.a(this.index, this.options, this.key, (AppSetIdInfo) obj);
    }
}
