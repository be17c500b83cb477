/*
 * Provider for the 2x1 widget: it keeps the base buttons and sets the toggle icon from the
 * player's playback state. It stores the playback state and current track in fields, which
 * Widget4x2Provider reads after calling this method to fill its text.
 */
package free.zaycev.net.services;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import free.zaycev.net.R;
import com.app.model.CurrentTrack;

public class Widget2x1Provider extends BaseWidgetProvider {

    /**
     * Refreshed by each buildRemoteViews call; holds no value until one has run.
     */
    protected PlaybackStateCompat playbackState;
    protected CurrentTrack currentTrack;

    @Override
    protected RemoteViews buildRemoteViews(Context context, int widgetId, int layout, Bundle newOptions) {

        RemoteViews widget = super.buildRemoteViews(context, widgetId, layout, newOptions);

        playbackState = PlayerManager.getInstance().getPlaybackState();
        currentTrack = PlayerManager.getInstance().getCurrentTrack();

        // A pause icon appears only in STATE_PLAYING; a null state or any other state shows the
        // play icon.
        if(playbackState != null) {
            if(playbackState.getState() == PlaybackStateCompat.STATE_PLAYING)
                widget.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(false));
            else
                widget.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(true));
        } else {
            widget.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(true));
        }

        return widget;
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

    }

    /**
     * true gives the play drawable, false the pause drawable.
     */
    protected int getPlayPauseIcon(boolean showPlay)
    {
        if (showPlay) {
            return R.drawable.ic_player_play_bp;
        } else {
            return R.drawable.ic_player_pause_bp;
        }
    }
}
