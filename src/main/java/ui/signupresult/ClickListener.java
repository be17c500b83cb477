/*
 * Click listener that forwards the clicked view, together with the SignUpResultActivity it was
 * built with, to the activity's static handleClick method.
 */
package ui.signupresult;

import android.view.View;

import com.app.registration.presentation.SignUpResultActivity;

public final class ClickListener implements View.OnClickListener {
    public final SignUpResultActivity activity;

    public ClickListener(SignUpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignUpResultActivity.handleClick(this.activity, view);
    }
}
