package com.app.services;

import android.appwidget.AppWidgetProvider;
import android.content.IntentFilter;

/**
 * Base of the home-screen player widgets. Its buttons send these actions as broadcasts to the
 * app's own package; the music service registers a {@link WidgetButtonHandler} with
 * {@link #intentFilter()} to act on them.
 */
public abstract class AbstractBaseWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_SKIP_TO_PREVIOUS = "action_skip_to_previous";
    public static final String ACTION_SKIP_TO_NEXT = "action_skip_to_next";
    public static final String ACTION_PLAY = "action_play";

    /** The widget button actions the music service listens to. */
    public static IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SKIP_TO_PREVIOUS);
        filter.addAction(ACTION_SKIP_TO_NEXT);
        filter.addAction(ACTION_PLAY);
        return filter;
    }
}
