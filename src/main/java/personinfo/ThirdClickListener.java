/*
 * Sends each click, with the clicked view, to the static PersonInfoActivity.onThirdClick along
 * with the activity given at construction.
 */
package personinfo;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class ThirdClickListener implements View.OnClickListener {
    public final PersonInfoActivity activity;

    public ThirdClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onThirdClick(activity, view);
    }
}
