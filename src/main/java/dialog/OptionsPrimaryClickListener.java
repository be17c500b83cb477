/*
 * Sends each click to onCancelClick of the RemoveAccountDialog captured at construction, along
 * with the clicked view.
 */
package dialog;

import android.view.View;

public final class OptionsPrimaryClickListener implements View.OnClickListener {
    public final RemoveAccountDialog owner;

    public OptionsPrimaryClickListener(RemoveAccountDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCancelClick(view);
    }
}
