package app.main.listeners;

import android.content.DialogInterface;

import com.app.ui.activity.MainActivity;

/**
 * Clears the activity's dialog flag when its dialog is dismissed, so the next dialog may show.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.setDialogShowing(false);
    }
}
