/*
 * Lets code that takes a Kotlin Function0 get an EditableTrackAdapter from the activity lazily:
 * nothing is built until invoke runs. Each invoke calls provideDetail again, so whether callers
 * get a new or a shared adapter depends on that method.
 */
package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import kotlin.jvm.functions.Function0;

import playlist2.EditableTrackAdapter;

/**
 * Function0 returning the edit mode's adapter that the activity's provideDetail builds.
 */
public final class PlaylistDetailProvider
    implements Function0<EditableTrackAdapter>
{

    @Override
    public final EditableTrackAdapter invoke()
    {
        return activity.provideDetail();
    }

    public final PlaylistDetailActivity activity;

    public PlaylistDetailProvider(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
