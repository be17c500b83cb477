/*
 * Routes a click on the dialog's cancel button through AddToPlaylistDialogFragment.onCancelClicked
 * to the fragment presenter's onCancel.
 */
package app.playlist.dialog2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener{
    public final AddToPlaylistDialogFragment fragment;

    public CancelClickListener(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddToPlaylistDialogFragment.onCancelClicked(fragment, v);
    }
}
