/*
 * Checked-change listener that can be given a ToggleController and told to reset.
 */
package app.toggle;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public interface CheckedToggleListener extends CompoundButton.OnCheckedChangeListener {
    void setListener(@NonNull ToggleController controller);

    void onReset();
}
