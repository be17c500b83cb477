/*
 * Checked-change listener that forwards the captured view, the button and its new checked state to
 * NightThemeViewHolder.onNightThemeToggled.
 */
package app.ui2;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final View view;

    public CheckedChangeHandler(View view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NightThemeViewHolder.onNightThemeToggled(this.view, compoundButton, z);
    }
}
