/*
 * Stateless insets listener that delegates each insets pass to
 * GenreDetailActivity.applyWindowInsets and returns whatever insets that method produces.
 */
package zenvoria;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.genre_detail.GenreDetailActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return GenreDetailActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
