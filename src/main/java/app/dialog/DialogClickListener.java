package app.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Where a dialog's offers lead: the constraint dialog's click router (the premium subscription,
 * the rewarded video); a dialog container's binding (native_container) stores one as its model.
 */
public interface DialogClickListener {
    void onSubscribeClicked(@NonNull Activity activity);

    void onRewardedClicked(@NonNull Activity activity);
}
