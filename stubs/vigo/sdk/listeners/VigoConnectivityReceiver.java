// Stand-in for the video-quality SDK's connectivity receiver (vigo.sdk.listeners; the SDK's core is
// not in the tree): takes the connectivity broadcast and records nothing.
package vigo.sdk.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VigoConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
