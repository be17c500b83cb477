/*
 * Sends clicks from any view it is set on to the activity's onViewClick, passing the clicked view
 * so the activity can branch on which one was tapped.
 */
package app.playlistdetail.bindings;

import android.view.View;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistViewClickListener
    implements View.OnClickListener
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.onViewClick(view);
    }

    public PlaylistViewClickListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
