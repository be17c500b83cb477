/*
 * Passes the held fragment and the clicked view to PremiumAlreadyUsedFragment's static
 * onButtonClick. Each instance is bound to the one fragment given at construction.
 */
package app.premium.already_used;

import android.view.View;

import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment;

public final class PremiumAlreadyUsedClickListener implements View.OnClickListener {
    public final PremiumAlreadyUsedFragment fragment;

    public PremiumAlreadyUsedClickListener(PremiumAlreadyUsedFragment premiumAlreadyUsedFragment) {
        this.fragment = premiumAlreadyUsedFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumAlreadyUsedFragment.onButtonClick(this.fragment, view);
    }
}
