/*
 * Injects the presenter into the activity through its setPresenter method.
 */
package personinfo;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class PersonInfoBinder {

    public static void bind(PersonInfoActivity activity, PersonInfoPresenter presenter) {
        activity.setPresenter(presenter);
    }
}
