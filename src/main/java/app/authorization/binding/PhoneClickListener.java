/*
 * Click listener that passes the activity and the clicked view to the phone binding activity's
 * static onBackClick handler.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.PhoneNumberBindingActivity;

public final class PhoneClickListener implements View.OnClickListener {
    public final PhoneNumberBindingActivity activity;
    public PhoneClickListener(PhoneNumberBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneNumberBindingActivity.onBackClick(activity, view);
    }
}
