/*
 * Sends each click to onCancelClick of the StartScannerDialog captured at construction, along with
 * the clicked view.
 */
package dialog;

import android.view.View;

public final class PickerSecondaryClickListener implements View.OnClickListener {
    public final StartScannerDialog owner;

    public PickerSecondaryClickListener(StartScannerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCancelClick(view);
    }
}
