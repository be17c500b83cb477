/*
 * Accepts broadcasts and ignores every one, since onReceive has an empty body.
 */
package free.zaycev.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SolnotoPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
