/*
 * Click listener that passes the held fragment and the clicked view to NoPremiumFragment's static
 * onUpgradeClick.
 */
package app.premium.listeners;

import android.view.View;

import com.app.premium.presentation.no_premium.NoPremiumFragment;

public final class UpgradeClickListener implements View.OnClickListener {
    public final NoPremiumFragment fragment;

    public UpgradeClickListener(NoPremiumFragment noPremiumFragment) {
        this.fragment = noPremiumFragment;
    }

    @Override
    public final void onClick(View view) {
        NoPremiumFragment.onUpgradeClick(this.fragment, view);
    }
}
