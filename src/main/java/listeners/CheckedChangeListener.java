/*
 * Forwards each checked-state change of a compound button to the user-agreement controller,
 * passing only the new flag and ignoring which button changed.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final UserAgreementController controller;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.controller.handleCheckedChange(isChecked);
    }

    public CheckedChangeListener(UserAgreementController userAgreementController) {
        this.controller = userAgreementController;
    }
}
