/*
 * On any broadcast it receives, sends a broadcast limited to the solnoto.fm package with isAuth
 * always false, then logs the request; failures are logged instead of thrown.
 */
package com.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.AppLogger;

/**
 * Отправляет broadcast в solnoto.fm с признаком авторизации
 */
public class SocialFmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent i = new Intent("solnoto.fm.receiver.social");
            i.setPackage("solnoto.fm");
            i.putExtra("isAuth", false);
            context.sendBroadcast(i);
            AppLogger.log("SocialFmReceiver", "Receive request social");
        } catch (Exception e) {
            AppLogger.logError(this, e);
        }
    }

}
