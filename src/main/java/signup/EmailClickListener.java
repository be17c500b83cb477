/*
 * Click listener that ignores the clicked view and calls onMainButtonClick on the stored
 * NameAndPasswordFragment.
 */
package signup;

import android.view.View;

import com.app.registration.email.ui.NameAndPasswordFragment;

public final class EmailClickListener implements View.OnClickListener {
    public final NameAndPasswordFragment fragment;

    public EmailClickListener(NameAndPasswordFragment nameAndPasswordFragment) {
        this.fragment = nameAndPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onMainButtonClick();
    }
}
