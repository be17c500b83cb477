/*
 * Builds the RemoteViews for the small player widget on top of what the base provider returns.
 * Each rebuild reads the playback state from PlayerManager and looks up the now-playing track in
 * TrackCache. It stores both in protected fields, so a subclass that calls super first can reuse
 * them. The track's status picks the state-button icon, and the playback state picks between the
 * play and pause icons.
 */
package com.app.services;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import com.app.App;

import free.zaycev.net.services.BaseWidgetProvider;
import free.zaycev.net.services.PlayerManager;
import net.solnoto.core.model.Track;
import track.cache.TrackCache;

import free.solnoto.net.R;

public class Widget2x1Provider extends BaseWidgetProvider {

    /**
     * Refreshed on every buildRemoteViews call and null when the lookup fails; Widget4x2Provider
     * reads it right after calling super.
     */
    protected Track track;
    protected PlaybackStateCompat playbackState;

    @Override
    protected RemoteViews buildRemoteViews(Context context, int appWidgetId, int layoutId, Bundle newOptions) {
        RemoteViews views = super.buildRemoteViews(context, appWidgetId, layoutId, newOptions);

        // May be null; the branch further down treats null like any state other than playing.
        playbackState = PlayerManager.getInstance().getPlaybackState();
        // Long.valueOf throws NumberFormatException for a null or non-numeric media id, so that
        // case also ends with track null.
        try {
            // Any NullPointerException on this chain, from nothing playing or a missing track,
            // leaves track null instead of failing the widget update; the media id is the track's
            // version, which the track cache is keyed by.
            track = TrackCache.getInstance().findById(Long.valueOf(App.getInstance().getAppComponent()
                    .getMusicServiceConnection().getNowPlaying().getValue().getDescription().getMediaId()));
        } catch (NullPointerException | NumberFormatException e) {
            // no player or no current track available
            track = null;
        }

        if (track != null) {
            // The switch has no default: any other status sets no image on btn_state_track, which
            // keeps whatever the layout from super provides.
            switch (track.getStatus()) {
                case READY:
                    if (track.isFavorite())
                        views.setImageViewResource(R.id.btn_state_track, R.drawable.infavorite);
                    else
                        views.setImageViewResource(R.id.btn_state_track, R.drawable.addinfavorite);
                    break;
                case QUEUED_FOR_DOWNLOAD:
                    views.setImageViewResource(R.id.btn_state_track, R.drawable.ic_track_action_download_stop);
                    break;
                case NOT_STARTED:
                    views.setImageViewResource(R.id.btn_state_track, R.drawable.download);
                    break;
            }
        }

        // Only STATE_PLAYING shows the pause icon (getPlayPauseIcon(false)); paused, stopped,
        // buffering or no state at all show play.
        if (playbackState != null) {
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING)
                views.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(false));
            else
                views.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(true));
        } else
            views.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(true));

        return views;
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * true returns the play drawable and false the pause drawable; it is protected so a subclass
     * can supply other icons.
     */
    protected int getPlayPauseIcon(boolean showPlay) {
        return showPlay ? R.drawable.ic_player_play_bp : R.drawable.ic_player_pause_bp;
    }
}
