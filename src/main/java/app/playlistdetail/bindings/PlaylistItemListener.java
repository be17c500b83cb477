package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import stream.StreamEmitter;
import stream.StreamSource;

/**
 * On subscription, hands the emitter to the activity so the activity can push items.
 */
public final class PlaylistItemListener
    implements StreamSource
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void subscribe(StreamEmitter emitter)
    {
        PlaylistDetailActivity.onStreamSubscribe(activity, emitter);
    }

    public PlaylistItemListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
