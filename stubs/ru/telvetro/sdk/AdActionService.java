// Stand-in for the audio ad SDK's action service (ru.telvetro.sdk, not served): applies a user's
// action on an ad screen to that placement's session.
package ru.telvetro.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdActionService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) dispatch(intent);
        return START_NOT_STICKY;
    }

    public static void dispatch(Intent intent) {
        String action = intent.getAction();
        AdSessionManager session = AdSessionManager.getInstance(intent.getStringExtra("ru.telvetro.sdk.instance.ident"));
        if (action == null) return;
        switch (action) {
            case "ru.telvetro.sdk.action.close":
            case "ru.telvetro.sdk.action.skip":
                session.stop();
                break;
            case "ru.telvetro.sdk.action.pause":
                session.pause();
                break;
            case "ru.telvetro.sdk.action.resume":
                session.resume();
                break;
        }
        AdSession.getInstance().logEvent(action);
    }
}
