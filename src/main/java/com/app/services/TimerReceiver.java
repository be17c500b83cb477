package com.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.app.data.MusicService;

/**
 * The sleep timer's end: while registered (the service registers it while audio plays), the
 * timer-complete broadcast pauses the music service's playback.
 */
public class TimerReceiver extends BroadcastReceiver {

    /** The sleep timer's completion action, as media.timer.TimerIntents names it. */
    public static final String ACTION_TIMER_COMPLETE = "com.solnoto.timer.TIMER_COMPLETE";

    private final MusicService service;
    private boolean registered;

    public TimerReceiver(MusicService service) {
        this.service = service;
    }

    public void start(Context context) {
        if (!registered) {
            ContextCompat.registerReceiver(context, this, new IntentFilter(ACTION_TIMER_COMPLETE),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public void stop(Context context) {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.pausePlayback();
    }
}
