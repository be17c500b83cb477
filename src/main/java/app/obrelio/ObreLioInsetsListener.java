/*
 * Routes window insets to ObreLioActivity.applyWindowInsets; since it holds no state, a single
 * instance can serve any number of views.
 */
package app.obrelio;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.obrelio.ui.ObreLioActivity;

/**
 * Stateless insets listener that passes the insets straight to
 * ObreLioActivity.applyWindowInsets.
 */
public final class ObreLioInsetsListener implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The activity method's result is returned unchanged, so any insets it consumes stay
        // consumed for the caller.
        return ObreLioActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
