/*
 * Sends each click, with the clicked view, to the static PersonInfoActivity.onFourthClick along
 * with the activity given at construction.
 */
package personinfo;

import android.view.View;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class FourthClickListener implements View.OnClickListener {
    public final PersonInfoActivity activity;

    public FourthClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PersonInfoActivity.onFourthClick(activity, view);
    }
}
