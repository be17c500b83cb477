/*
 * Forwards a dialog button click, with the dialog and the button index, to the activity's
 * onNegativeClick on the instance fixed at construction.
 */
package app.playlistdetail.bindings;

import android.content.DialogInterface;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistNegativeListener
    implements DialogInterface.OnClickListener
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialogintrf, int i)
    {
        activity.onNegativeClick(dialogintrf, i);
    }

    public PlaylistNegativeListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
