/*
 * Fragment-based counterpart of BaseActivity with the same analytics session, volume stream,
 * com.vk.sdk.m hooks and current-activity bookkeeping. It also forwards every activity result to
 * com.vk.sdk.m.a after the framework has passed it to the fragments.
 */
package free.zaycev.net;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.flurry.android.FlurryAgent;

public class BaseFragmentActivity extends FragmentActivity {

	protected SolnotoApp app;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		app = (SolnotoApp) getApplicationContext();
		com.vk.sdk.m.a(this);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		com.vk.sdk.m.a(this, requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		// Unregistered on pause and again on destroy; the check in clearCurrentActivity makes the
		// second call do nothing once another activity has taken over.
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

	@Override
	protected void onDestroy() {
		clearCurrentActivity();
		com.vk.sdk.m.c(this);
		super.onDestroy();
	}

	/**
	 * Unsets only when the app still points at this instance.
	 */
	private void clearCurrentActivity() {
		Activity oldActivity = app.getCurrentActivity();
		if (oldActivity != null && oldActivity.equals(this)) {
			app.setCurrentActivity((Activity) null);
		}
	}

}
