/*
 * Sends each click to onCancelClick of the RunningScannerDialog captured at construction, along
 * with the clicked view.
 */
package dialog;

import android.view.View;

public final class SharePrimaryClickListener implements View.OnClickListener {
    public final RunningScannerDialog owner;

    public SharePrimaryClickListener(RunningScannerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCancelClick(view);
    }
}
