/*
 * Routes a click on the dialog's first button to TwoButtonDialog's static onFirstButtonClick,
 * passing the captured dialog and the clicked view.
 */
package app.listener;

import android.view.View;

public final class FirstClickListener implements View.OnClickListener {
    public final TwoButtonDialog instance;

    public FirstClickListener(TwoButtonDialog dialog) {
        this.instance = dialog;
    }

    @Override
    public final void onClick(View view) {
        TwoButtonDialog.onFirstButtonClick(this.instance, view);
    }
}
