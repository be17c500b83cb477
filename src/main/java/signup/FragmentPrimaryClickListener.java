/*
 * Click listener that ignores the clicked view and calls onContinueWithPhoneClick on the stored
 * RegistrationByEmailFragment.
 */
package signup;

import android.view.View;

public final class FragmentPrimaryClickListener implements View.OnClickListener {
    public final RegistrationByEmailFragment fragment;

    public FragmentPrimaryClickListener(RegistrationByEmailFragment registrationByEmailFragment) {
        this.fragment = registrationByEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onContinueWithPhoneClick();
    }
}
