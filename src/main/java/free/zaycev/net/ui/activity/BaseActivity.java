/*
 * Base activity that stores the App reference, sends volume keys to the music stream, logs each
 * lifecycle step, and wraps onStart/onStop in an analytics session. It registers itself as the
 * app's current activity on resume and clears that registration on pause or destroy, but only if
 * it is still the one registered.
 */
package free.zaycev.net.ui.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;

import free.zaycev.net.AppLog;
import com.app.App;

public class BaseActivity extends Activity {
	protected App app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = ((App) getApplicationContext());
		// While this activity is in front, the hardware volume keys change media volume rather
		// than ringer volume.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppLog.log(getClass().getName(), "onStart");
		// If the analytics session fails to start, the error is only logged and the activity
		// carries on.
		try {
			FlurryAgent.onStartSession(this);
		} catch (Exception e) {
			AppLog.logError(this, e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLog.log(getClass().getName(), "onResume");
		app.setCurrentActivity(this);
	}

	@Override
	protected void onPause() {
		unregisterActivity();
		AppLog.log(getClass().getName(), "onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		AppLog.log(getClass().getName(), "onStop");
		try {
			FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			AppLog.logError(this, e);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unregisterActivity();
		AppLog.log(getClass().getName(), "onDestroy");
		super.onDestroy();
	}

	/**
	 * The equality check stops a late onDestroy of an older activity from clearing a newer one
	 * that has already registered in its onResume.
	 */
	private void unregisterActivity() {
		Activity current = app.getCurrentActivity();
		if ((current != null) && current.equals(this)) {
			app.setCurrentActivity((Activity) null);
		}
	}

}
