package app.main.listeners;

import android.content.DialogInterface;

import com.app.ui.activity.MainActivity;

/**
 * Routes dialog dismissal back to the activity, passing along which dialog was dismissed.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity.dismissDialogFlag(this.activity, dialogInterface);
    }
}
