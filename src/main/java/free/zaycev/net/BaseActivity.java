/*
 * Base activity that routes the volume keys to the music stream. It opens an analytics session in
 * onStart and closes it in onStop, and calls the com.vk.sdk.m hooks on create, resume and destroy.
 * While resumed, it records itself in the shared application object as the current activity.
 */
package free.zaycev.net;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;

public class BaseActivity extends Activity {

	/**
	 * The application object, cast once in onCreate, which holds the current-activity reference
	 * used by the methods below.
	 */
	protected SolnotoApp app;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		com.vk.sdk.m.a(this);
		app = (SolnotoApp) getApplicationContext();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			FlurryAgent.onStartSession(this);
		} catch (Exception e) {
			com.a.a.a_2.a(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.vk.sdk.m.b(this);
		app.setCurrentActivity(this);
	}

	@Override
	protected void onPause() {
		clearCurrentActivity();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			com.a.a.a_2.a(e);
		}
	}

	/**
	 * Unsets the reference only when it still points here, so an activity that resumed before this
	 * one paused stays registered.
	 */
	private void clearCurrentActivity() {
		Activity oldActivity = app.getCurrentActivity();
		if (oldActivity != null && oldActivity.equals(this)) {
			app.setCurrentActivity((Activity) null);
		}
	}

	@Override
	protected void onDestroy() {
		clearCurrentActivity();
		com.vk.sdk.m.c(this);
		super.onDestroy();
	}
}
