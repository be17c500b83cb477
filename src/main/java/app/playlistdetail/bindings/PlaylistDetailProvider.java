package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import kotlin.jvm.functions.Function0;

/**
 * Function0 returning whatever the activity's provideDetail yields for the held activity.
 */
public final class PlaylistDetailProvider
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return PlaylistDetailActivity.provideDetail(activity);
    }

    public final PlaylistDetailActivity activity;

    public PlaylistDetailProvider(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
