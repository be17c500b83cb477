package app.billing.purchased;

import android.view.View;

import com.app.billing.ui.purchased.PurchasedScreenFragment;

public final class PurchasedClickListenerB implements View.OnClickListener {
    public final PurchasedScreenFragment fragment;

    public PurchasedClickListenerB(PurchasedScreenFragment purchasedScreenFragment) {
        this.fragment = purchasedScreenFragment;
    }

    /**
     * Auto-renewal disable clicks go to the fragment's handler, with the fragment captured
     * here and the clicked view.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.onAutoRenewalDisableClick();
    }
}
