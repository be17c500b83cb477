/*
 * Sends each click, with the clicked view, to the static PersonInfoActivity.onFirstClick along
 * with the activity given at construction.
 */
package personinfo;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class FirstClickListener implements View.OnClickListener {
    public final PersonInfoActivity activity;

    public FirstClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onFirstClick(activity, view);
    }
}
