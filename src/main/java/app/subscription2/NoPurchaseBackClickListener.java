/*
 * Holds the NoPurchaseScreenFragment given at construction and calls it on every click. The
 * clicked View is never read, so one instance can serve any number of views.
 */
package app.subscription2;

import android.view.View;

import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment;

/**
 * Sends back-button clicks to the fragment's onBackClick handler.
 */
public final class NoPurchaseBackClickListener implements View.OnClickListener {

    public final NoPurchaseScreenFragment fragment;

    public NoPurchaseBackClickListener(NoPurchaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.onBackClick();
    }
}
