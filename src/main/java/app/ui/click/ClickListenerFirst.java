package app.ui.click;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

/**
 * Forwards clicks to PersonInfoActivity.onFirstClick. The listener holds a strong reference to its owner
 * while it is attached.
 */
public final class ClickListenerFirst implements View.OnClickListener {

    public final PersonInfoActivity owner;

    public ClickListenerFirst(PersonInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onFirstClick(owner, view);
    }
}
