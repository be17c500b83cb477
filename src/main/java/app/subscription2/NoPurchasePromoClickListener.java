/*
 * Routes every click to the promo subscribe handler of the NoPurchaseScreenFragment given at
 * construction, whichever View fired it.
 */
package app.subscription2;

import android.view.View;

import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment;

public final class NoPurchasePromoClickListener implements View.OnClickListener {

    public final NoPurchaseScreenFragment fragment;

    public NoPurchasePromoClickListener(NoPurchaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.onPromoSubscribeClick();
    }
}
