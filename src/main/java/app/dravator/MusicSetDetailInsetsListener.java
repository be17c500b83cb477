/*
 * Hands the insets applied to a view to MusicSetDetailActivity's static applyWindowInsets and
 * returns its result, keeping no state of its own.
 */
package app.dravator;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.ui.obrelio.MusicSetDetailActivity;

public final class MusicSetDetailInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MusicSetDetailActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
