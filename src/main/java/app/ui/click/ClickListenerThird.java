package app.ui.click;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

/**
 * Forwards clicks to PersonInfoActivity.onThirdClick. The listener holds a strong reference to its owner
 * while it is attached.
 */
public final class ClickListenerThird implements View.OnClickListener {

    public final PersonInfoActivity owner;

    public ClickListenerThird(PersonInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onThirdClick(owner, view);
    }
}
