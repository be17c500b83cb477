/*
 * Dismisses the stored TrackGoneDialog on click through its static dismissOnClick helper. The
 * clicked view is passed along, but that helper ignores it.
 */
package dialog;

import android.view.View;

public final class TrackGoneCloseClickListener implements View.OnClickListener {
    public final TrackGoneDialog owner;

    public TrackGoneCloseClickListener(TrackGoneDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TrackGoneDialog.dismissOnClick(this.owner, view);
    }
}
