/*
 * Click listener that passes each click, with the clicked view, to submitPassword on the
 * PhoneAuthPasswordInputFragment given at construction.
 */
package app.phoneauth;

import android.view.View;

import com.app.authorization.phone.PhoneAuthPasswordInputFragment;

public final class ClickListener implements View.OnClickListener {
    public final PhoneAuthPasswordInputFragment fragment;

    public ClickListener(PhoneAuthPasswordInputFragment phoneAuthPasswordInputFragment) {
        this.fragment = phoneAuthPasswordInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.submitPassword(view);
    }
}
