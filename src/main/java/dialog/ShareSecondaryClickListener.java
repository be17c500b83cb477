/*
 * Sends each click to onCloseClick of the RunningScannerDialog captured at construction, along
 * with the clicked view.
 */
package dialog;

import android.view.View;

public final class ShareSecondaryClickListener implements View.OnClickListener {
    public final RunningScannerDialog owner;

    public ShareSecondaryClickListener(RunningScannerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCloseClick(view);
    }
}
