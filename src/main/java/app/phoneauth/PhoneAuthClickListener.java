/*
 * Click listener that passes the PhoneAuthActivity given at construction, together with the
 * clicked view, to the static PhoneAuthActivity.handleClick.
 */
package app.phoneauth;

import android.view.View;

import com.app.authorization.phone.PhoneAuthActivity;

public final class PhoneAuthClickListener implements View.OnClickListener {
    public final PhoneAuthActivity activity;

    public PhoneAuthClickListener(PhoneAuthActivity phoneAuthActivity) {
        this.activity = phoneAuthActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneAuthActivity.handleClick(this.activity, view);
    }
}
