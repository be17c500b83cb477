/*
 * Click listener that ignores the clicked view and calls onContinueWithEmailClick on the stored
 * RegistrationByEmailFragment.
 */
package signup;

import android.view.View;

public final class FragmentTertiaryClickListener implements View.OnClickListener {
    public final RegistrationByEmailFragment fragment;

    public FragmentTertiaryClickListener(RegistrationByEmailFragment registrationByEmailFragment) {
        this.fragment = registrationByEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onContinueWithEmailClick();
    }
}
