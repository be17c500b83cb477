package app.billing.purchased;

import android.view.View;

import com.app.billing.ui.purchased.PurchasedScreenFragment;

public final class PurchasedClickListenerA implements View.OnClickListener {
    public final PurchasedScreenFragment fragment;

    public PurchasedClickListenerA(PurchasedScreenFragment purchasedScreenFragment) {
        this.fragment = purchasedScreenFragment;
    }

    /**
     * Back-button clicks go to the fragment's onBackClick, with the fragment captured at
     * construction and the clicked view.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.onBackClick();
    }
}
