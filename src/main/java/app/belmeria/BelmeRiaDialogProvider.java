/*
 * Decides whether the ad dialog is due and, if so, creates it; otherwise it returns null. The
 * dialog is due only when nothing has been recorded yet and more than 48 days have passed since
 * first launch.
 */
package app.belmeria;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import apptime.AppTimeRepository;
import dialogs.DialogProvider;

public class BelmeRiaDialogProvider implements DialogProvider {
    /**
     * 48 days is 4,147,200,000 ms.
     */
    private static final long CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(48);

    @NonNull
    private final AppTimeRepository sessionInfo;
    @NonNull
    private final AdTimestampStore timestampStore;

    public BelmeRiaDialogProvider(@NonNull AppTimeRepository sessionInfo, @NonNull AdTimestampStore timestampStore) {
        this.sessionInfo = sessionInfo;
        this.timestampStore = timestampStore;
    }

    private boolean isDialogDue(long currentTime) {
        // Example: with first launch at time F and nothing stored, the check is false at F +
        // 4,147,200,000 because < is strict, and true one millisecond later. Once a show stores a
        // nonzero time, the check stays false.
        return timestampStore.getLastShownTime() == 0L && (sessionInfo.getFirstLaunchTime() + CACHE_DURATION_MILLIS) < currentTime;

    }

    @Nullable
    @Override
    public Dialog createDialog(@NonNull Activity activity, long currentTime) {
        return isDialogDue(currentTime) ? BelmeRiaDialog.create(activity, timestampStore, currentTime) : null;
    }
}
