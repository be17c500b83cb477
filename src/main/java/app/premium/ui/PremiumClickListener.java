/*
 * Click listener that passes the clicked view and its stored fragment to the fragment's static
 * action handler.
 */
package app.premium.ui;

import android.view.View;

import com.app.premium.presentation.active.PremiumFragment;

public final class PremiumClickListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    public PremiumClickListener(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumFragment.onActionClick(this.fragment, view);
    }
}
