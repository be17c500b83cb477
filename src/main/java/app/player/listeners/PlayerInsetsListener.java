/*
 * Window insets listener that forwards each insets event to PlayerActivity's static
 * applyWindowInsets and returns whatever insets that method gives back.
 */
package app.player.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.player.PlayerActivity;

public final class PlayerInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        return PlayerActivity.applyWindowInsets(v, windowInsetsCompat);
    }
}
