/*
 * Routes a click on the dialog's second button to TwoButtonDialog's static onSecondButtonClick,
 * passing the captured dialog and the clicked view.
 */
package app.listener;

import android.view.View;

public final class SecondClickListener implements View.OnClickListener {
    public final TwoButtonDialog instance;

    public SecondClickListener(TwoButtonDialog dialog) {
        this.instance = dialog;
    }

    @Override
    public final void onClick(View view) {
        TwoButtonDialog.onSecondButtonClick(this.instance, view);
    }
}
