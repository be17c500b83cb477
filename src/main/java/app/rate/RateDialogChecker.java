/*
 * Decides from the first-launch timestamp in AppPreferences, held in seconds, whether the rate
 * prompt is due, and creates a RateDialog only when it is. A stored 0 means there is no record
 * yet: the current time is saved and nothing is shown, so the first check never shows the prompt.
 * Otherwise the prompt also needs Settings2.logEnabled, a network connection, a positive stored
 * value and more than 1209600 seconds elapsed.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

import app.cipher.AppPreferences;
import app.cipher.Settings2;
import app.logging3.StringUtils;

import dialogs.DialogProvider;

public class RateDialogChecker implements DialogProvider {
    private boolean shouldShowRateDialog(Activity activity, long timeStamp) {
        // The caller passes milliseconds; dividing by 1000 matches the seconds that RateDialog
        // stores.
        long currentTimeSeconds = timeStamp / 1000;
        long firstLaunchTimeStamp = AppPreferences.getFirstLaunchTimeStamp(activity);
        if (firstLaunchTimeStamp == 0) {
            AppPreferences.setFirstLaunchTimeStamp(activity, currentTimeSeconds);
            return false;
        } else {
            return Settings2.logEnabled && StringUtils.isOnline(activity) && firstLaunchTimeStamp > 0 && firstLaunchTimeStamp + 1209600 < currentTimeSeconds;
        }
    }

    @Override
    @Nullable
    public Dialog createDialog(@NonNull Activity activity, long timeStamp) {
        if (shouldShowRateDialog(activity, timeStamp)) {
            return RateDialog.create(activity);
        }
        // Null tells the caller that no dialog is due.
        return null;
    }
}
