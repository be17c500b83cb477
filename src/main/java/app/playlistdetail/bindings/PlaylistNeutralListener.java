/*
 * Forwards a dialog click to the static PlaylistDetailActivity.onNeutralClick. It keeps no state,
 * so a single instance works for any dialog.
 */
package app.playlistdetail.bindings;

import android.content.DialogInterface;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistNeutralListener
    implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialogintrf, int i)
    {
        PlaylistDetailActivity.onNeutralClick(dialogintrf, i);
    }
}
