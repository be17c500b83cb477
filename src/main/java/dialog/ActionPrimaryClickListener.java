/*
 * Routes each click to onCancelClick of the DeleteUnavailableTrackDialog fixed at construction,
 * handing over the clicked view as it arrives.
 */
package dialog;

import android.view.View;

public final class ActionPrimaryClickListener implements View.OnClickListener {
    public final DeleteUnavailableTrackDialog owner;

    public ActionPrimaryClickListener(DeleteUnavailableTrackDialog deleteUnavailableTrackDialog) {
        this.owner = deleteUnavailableTrackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onCancelClick(view);
    }
}
