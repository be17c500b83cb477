/*
 * A window insets listener that keeps one int set at construction and hands each insets event,
 * with its view and insets, to ViewUtils.applyInsets, returning that result.
 */
package app.startup;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int inset;

    public InsetsListener(int inset) {
        this.inset = inset;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return ViewUtils.applyInsets(inset, view, insets);
    }
}
