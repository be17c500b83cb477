/*
 * Android click listener that holds a fragment and a Phone. Every click calls proceedWithPhone
 * with that same Phone.
 */
package countrycode;

import android.view.View;

import com.app.authorization.phone.model.Phone;
import com.app.registration.phone.presentation.PhoneInputFragment;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final PhoneInputFragment fragment;
    /**
     * Set once in the constructor, so every click sends the phone this listener was built with.
     */
    public final Phone phone;

    public ClickListenerAdapter(PhoneInputFragment fragment, Phone phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.proceedWithPhone(this.phone);
    }
}
