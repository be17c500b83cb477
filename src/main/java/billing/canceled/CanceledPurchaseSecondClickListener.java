/*
 * Click listener for the canceled-purchase screen: every click on the attached view is handed,
 * with that view, to the fragment's second-button handler, which decides what the click does.
 */
package billing.canceled;

import android.view.View;

import com.app.billing.ui.canceled_purchase.CanceledPurchaseScreenFragment;

public final class CanceledPurchaseSecondClickListener implements View.OnClickListener {
    public final CanceledPurchaseScreenFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onSecondButtonClick(view);
    }

    public CanceledPurchaseSecondClickListener(CanceledPurchaseScreenFragment canceledPurchaseScreenFragment) {
        this.fragment = canceledPurchaseScreenFragment;
    }
}
