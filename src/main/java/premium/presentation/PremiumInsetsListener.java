/*
 * Hands each view and its insets to the static PremiumActivity.applyWindowInsets and returns
 * whatever insets that method gives back; this listener keeps no state of its own.
 */
package premium.presentation;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.premium.presentation.PremiumActivity;

/**
 * Forwards window insets to {@link PremiumActivity}.
 */
public final class PremiumInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

        return PremiumActivity.applyWindowInsets(v, insets);

    }


}
