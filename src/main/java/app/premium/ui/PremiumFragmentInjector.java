/*
 * Assigns the countdown presenter directly into the fragment's field; a null fragment throws
 * NullPointerException.
 */
package app.premium.ui;

import com.app.premium.presentation.active.PremiumFragment;

import premium.presentation.CountdownPresenter;

public final class PremiumFragmentInjector {
    public static void injectPresenter(PremiumFragment fragment, CountdownPresenter presenter) {
        fragment.presenter = presenter;
    }
}
