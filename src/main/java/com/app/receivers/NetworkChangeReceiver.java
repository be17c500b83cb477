/*
 * Marks the app's network state as connected when a broadcast carries connected NetworkInfo;
 * disconnections are not passed on from here.
 */
package com.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.App;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (hasNetworkConnection(intent)) {
            ((App) context.getApplicationContext()).getNetworkStateManager().get().setConnected(true);
        }
    }

    private boolean hasNetworkConnection(Intent intent) {
        // A missing NetworkInfo extra counts as not connected.
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        return networkInfo != null && networkInfo.isConnected();
    }

}
