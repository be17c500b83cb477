/*
 * Routes each click to onCloseClick of the DeleteUnavailableTrackDialog fixed at construction,
 * handing over the clicked view as it arrives.
 */
package dialog;

import android.view.View;

public final class ActionSecondaryClickListener implements View.OnClickListener {
    public final DeleteUnavailableTrackDialog owner;

    public ActionSecondaryClickListener(DeleteUnavailableTrackDialog deleteUnavailableTrackDialog) {
        this.owner = deleteUnavailableTrackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onCloseClick(view);
    }
}
