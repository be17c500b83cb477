/*
 * Forwards each dialog button click to the static PersonInfoActivity.onDialogClick, together with
 * the dialog, the clicked button index and the activity held since construction.
 */
package personinfo;

import android.content.DialogInterface;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PersonInfoActivity activity;

    public DialogClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonInfoActivity.onDialogClick(activity, dialog, which);
    }
}
