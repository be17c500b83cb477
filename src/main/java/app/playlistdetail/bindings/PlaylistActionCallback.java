/*
 * Adapts PlaylistDetailActivity.ActionCallback to the activity's own handleAction, so each
 * onAction call runs that method on the instance given at construction.
 */
package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistActionCallback
    implements PlaylistDetailActivity.ActionCallback
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onAction()
    {
        activity.handleAction();
    }

    public PlaylistActionCallback(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
