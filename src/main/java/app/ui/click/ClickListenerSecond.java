package app.ui.click;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

/**
 * Forwards clicks to PersonInfoActivity.onSecondClick. The listener holds a strong reference to its
 * owner while it is attached.
 */
public final class ClickListenerSecond implements View.OnClickListener {

    public final PersonInfoActivity owner;

    public ClickListenerSecond(PersonInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onSecondClick(owner, view);
    }
}
