/*
 * Contract for an object that follows an AppCompatActivity through its create and resume steps and
 * shows DialogFragments under a string tag.
 */
package app.dialog3;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public interface DialogHost {
    void onScreenCreated(@NonNull AppCompatActivity activity);

    void onScreenResumed(@NonNull AppCompatActivity activity);

    void showDialog(@NonNull DialogFragment dialog, @NonNull String tag);
}
