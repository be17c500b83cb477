/*
 * Focus listener that passes only the gained-or-lost flag to the fragment's
 * onPasswordFocusChanged, ignoring which view changed focus.
 */
package signup;

import android.view.View;

import com.app.registration.email.ui.NameAndPasswordFragment;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final NameAndPasswordFragment fragment;

    public EmailFocusListener(NameAndPasswordFragment nameAndPasswordFragment) {
        this.fragment = nameAndPasswordFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.fragment.onPasswordFocusChanged(z);
    }
}
