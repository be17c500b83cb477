/*
 * Forwards a dialog button click, with its dialog and index, to onPositiveClick on the activity
 * given at construction.
 */
package app.playlistdetail.bindings;

import android.content.DialogInterface;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistPositiveListener
    implements DialogInterface.OnClickListener
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialogintrf, int i)
    {
        activity.onPositiveClick(dialogintrf, i);
    }

    public PlaylistPositiveListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
