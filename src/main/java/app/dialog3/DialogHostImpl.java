package app.dialog3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * Shows dialogs on the screen that was last created or resumed with this host. A dialog asked for
 * while no screen can take it waits for the next resumed screen; the screen is held weakly.
 */
public class DialogHostImpl implements DialogHost {
    @Nullable
    private WeakReference<AppCompatActivity> screen;
    @Nullable
    private DialogFragment pendingDialog;
    @Nullable
    private String pendingTag;

    @Override
    public void onScreenCreated(@NonNull AppCompatActivity activity) {
        screen = new WeakReference<>(activity);
    }

    @Override
    public void onScreenResumed(@NonNull AppCompatActivity activity) {
        screen = new WeakReference<>(activity);
        if (pendingDialog != null && pendingTag != null) {
            DialogFragment dialog = pendingDialog;
            String tag = pendingTag;
            pendingDialog = null;
            pendingTag = null;
            showDialog(dialog, tag);
        }
    }

    @Override
    public void showDialog(@NonNull DialogFragment dialog, @NonNull String tag) {
        AppCompatActivity activity = screen != null ? screen.get() : null;
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            pendingDialog = dialog;
            pendingTag = tag;
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
