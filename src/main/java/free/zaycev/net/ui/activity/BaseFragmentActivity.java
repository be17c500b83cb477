/*
 * Same lifecycle base as BaseActivity, but for FragmentActivity and without lifecycle logging: it
 * keeps the App reference, routes volume keys to media, runs the analytics session, and tracks the
 * current activity.
 */
package free.zaycev.net.ui.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.flurry.android.FlurryAgent;

import free.zaycev.net.AppLog;
import com.app.App;

public class BaseFragmentActivity extends FragmentActivity {
	protected App app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = ((App) getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Analytics failures are logged so they never break activity startup or shutdown.
			FlurryAgent.onStartSession(this);
		} catch (Exception e) {
			AppLog.logError(this, e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		app.setCurrentActivity(this);
	}

	@Override
	protected void onPause() {
		unregisterActivity();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			AppLog.logError(this, e);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterActivity();
		super.onDestroy();
	}

	/**
	 * Clears the registration only if this activity still holds it, so a newer activity that has
	 * already resumed stays registered.
	 */
	private void unregisterActivity() {
		Activity current = app.getCurrentActivity();
		if ((current != null) && current.equals(this)) {
			app.setCurrentActivity((Activity) null);
		}
	}

}
