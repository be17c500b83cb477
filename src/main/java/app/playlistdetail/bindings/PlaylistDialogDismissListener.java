/*
 * Dialog click listener that hands the dialog and the clicked index to the activity's
 * onDismissClick. The index is one of DialogInterface's BUTTON constants for alert buttons, or a
 * list position for item clicks.
 */
package app.playlistdetail.bindings;

import android.content.DialogInterface;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistDialogDismissListener
    implements DialogInterface.OnClickListener
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialogintrf, int i)
    {
        activity.onDismissClick(dialogintrf, i);
    }

    public PlaylistDialogDismissListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
