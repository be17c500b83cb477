package app.purchase.click;

import android.view.View;

import com.app.billing.ui.no_purchase_variant.NoPurchaseVariantScreenFragment;

/**
 * Forwards secondary button clicks to the fragment's handler, keeping no other state.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final NoPurchaseVariantScreenFragment fragment;

    public SecondaryClickListener(NoPurchaseVariantScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSecondaryClick(v);
    }
}
