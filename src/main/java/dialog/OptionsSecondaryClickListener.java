/*
 * Sends each click to onCloseClick of the RemoveAccountDialog captured at construction, along with
 * the clicked view.
 */
package dialog;

import android.view.View;

public final class OptionsSecondaryClickListener implements View.OnClickListener {
    public final RemoveAccountDialog owner;

    public OptionsSecondaryClickListener(RemoveAccountDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCloseClick(view);
    }
}
