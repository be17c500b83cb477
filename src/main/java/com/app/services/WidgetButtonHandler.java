package com.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the widget button broadcasts (see {@link AbstractBaseWidgetProvider#intentFilter()})
 * and hands each action name to {@link #onAction}.
 */
public abstract class WidgetButtonHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            onAction(context, action);
        }
    }

    public abstract void onAction(Context context, String playbackAction);
}
