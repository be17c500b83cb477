/*
 * Sends each click to onCloseClick of the StartScannerDialog captured at construction, along with
 * the clicked view.
 */
package dialog;

import android.view.View;

public final class PickerPrimaryClickListener implements View.OnClickListener {
    public final StartScannerDialog owner;

    public PickerPrimaryClickListener(StartScannerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onCloseClick(view);
    }
}
