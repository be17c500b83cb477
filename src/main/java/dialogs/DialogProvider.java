package dialogs;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds its dialog when it is due at the given time, or returns null.
 */
public interface DialogProvider {

    @Nullable
    Dialog createDialog(@NonNull Activity activity, long currentTime);
}
