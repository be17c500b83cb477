/*
 * Connects a toggle controller to a PlaybackControl. setListener registers this binding as the
 * controller's checked listener and refreshes the control, and each check change sets the control
 * enabled only while unchecked. onReset resets and releases the current controller, and does
 * nothing to it when none is set.
 */
package app.ui.binding;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.control.PlaybackControl;
import app.toggle.CheckedToggleListener;
import app.toggle.ToggleController;

public class CheckBinding implements CheckedToggleListener {
    @Nullable
    private ToggleController presenter;
    @NonNull
    private final PlaybackControl listener;

    public CheckBinding(@NonNull PlaybackControl listener) {
        this.listener = listener;
    }

    @Override
    public void onReset() {
        if (presenter != null) {
            presenter.reset();
        }
        presenter = null;
    }

    @Override
    public void setListener(@NonNull ToggleController presenter) {
        this.presenter = presenter;
        this.presenter.setCheckedListener(this);
        // Refresh runs after registration, so the control updates once the new controller is wired
        // in.
        listener.refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked disables the control and unchecked enables it.
        listener.setEnabled(!isChecked);
    }
}
