/*
 * Click listener that ignores the clicked view and calls handleNextClick on the PhoneInputFragment
 * given at construction.
 */
package app.phoneauth;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final PhoneInputFragment fragment;

    public DelegatingClickListener(PhoneInputFragment phoneInputFragment) {
        this.fragment = phoneInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.handleNextClick();
    }
}
