/*
 * Routes a click on the create-playlist button through
 * AddToPlaylistDialogFragment.onCreatePlaylistClicked to the presenter's onCreatePlaylist.
 */
package app.playlist.dialog2;

import android.view.View;

public final class CreatePlaylistClickListener implements View.OnClickListener{
    public final AddToPlaylistDialogFragment fragment;

    public CreatePlaylistClickListener(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddToPlaylistDialogFragment.onCreatePlaylistClicked(fragment, v);
    }
}
