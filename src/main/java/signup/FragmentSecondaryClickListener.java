/*
 * Click listener that ignores the clicked view and calls onResetPassClick on the stored
 * RegistrationByEmailFragment.
 */
package signup;

import android.view.View;

public final class FragmentSecondaryClickListener implements View.OnClickListener {
    public final RegistrationByEmailFragment fragment;

    public FragmentSecondaryClickListener(RegistrationByEmailFragment registrationByEmailFragment) {
        this.fragment = registrationByEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onResetPassClick();
    }
}
