/*
 * Stateless insets listener that delegates each call to TimerActivity.applySystemBarInsets and
 * returns the insets it produces for the given view.
 */
package app.timer;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.timer.presentation.TimerActivity;

public final class TimerInsetsListener implements OnApplyWindowInsetsListener {

	public TimerInsetsListener() {
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		return TimerActivity.applySystemBarInsets(view, insets);
	}
}
