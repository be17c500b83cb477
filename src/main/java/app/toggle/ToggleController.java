/*
 * Accepts a checked-change listener and can be asked to reset.
 */
package app.toggle;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public interface ToggleController {
    void setCheckedListener(@NonNull CompoundButton.OnCheckedChangeListener l);
    void reset();
}
