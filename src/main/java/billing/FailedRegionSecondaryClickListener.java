/*
 * Forwards each click to onSecondaryClick of the FailedRegionPurchaseScreenFragment given at
 * construction, passing the clicked view through unchanged.
 */
package billing;

import android.view.View;

import com.app.billing.ui.failed_region_purchase.FailedRegionPurchaseScreenFragment;

public final class FailedRegionSecondaryClickListener implements View.OnClickListener {
    /**
     * Held as a strong reference, so the fragment stays reachable for as long as a view keeps this
     * listener.
     */
    public final FailedRegionPurchaseScreenFragment fragment;

    public FailedRegionSecondaryClickListener(FailedRegionPurchaseScreenFragment failedRegionPurchaseScreenFragment) {
        this.fragment = failedRegionPurchaseScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onSecondaryClick(view);
    }
}
