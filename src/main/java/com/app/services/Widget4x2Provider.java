/*
 * Extends the small player widget with artist and title text, using the track field that the
 * superclass sets while building the views.
 */
package com.app.services;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import free.solnoto.net.R;

public class Widget4x2Provider extends Widget2x1Provider {

    @Override
    protected RemoteViews buildRemoteViews(Context context, int appWidgetId, int layoutId, Bundle newOptions) {
        // super must run first, because it is what refreshes track for this update.
        RemoteViews views = super.buildRemoteViews(context, appWidgetId, layoutId, newOptions);
        if (track != null) {
            views.setTextViewText(R.id.textWidgetArtistName, track.getArtist().getName());
            views.setTextViewText(R.id.textWidgetTrackName, track.getSongTitle());
        } else {
            views.setTextViewText(R.id.textWidgetArtistName, context.getString(R.string.drawer_solnoto));
            views.setTextViewText(R.id.textWidgetTrackName, context.getString(R.string.have_mp3));
        }

        return views;
    }
}
