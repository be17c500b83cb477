/*
 * A BroadcastReceiver whose onReceive returns at once without reading the context or the intent it
 * is given.
 */
package com.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SolnotoPlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
