/*
 * Ignores the clicked view and calls the user-agreement controller's handleClick on every click.
 */
package listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final UserAgreementController controller;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.controller.handleClick();
    }

    public ClickListener(UserAgreementController userAgreementController) {
        this.controller = userAgreementController;
    }
}
