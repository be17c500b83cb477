/*
 * Pauses music when audio output is about to fall back to the speaker, and resumes it when a
 * headset is plugged in again, but only if this receiver did the pausing. The pausedByHeadset flag
 * carries that state from one broadcast to the next. register listens on the application context,
 * and unregister acts only after a successful register.
 */
package free.zaycev.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import free.zaycev.net.services.MainService;
import free.zaycev.net.tools.AudioFocusHelper;

public class RemoteControlReceiver extends BroadcastReceiver {

	/**
	 * Set when a noisy broadcast paused active playback; cleared on resume or on a noisy event
	 * while nothing plays.
	 */
	private boolean pausedByHeadset = false;
	private boolean registered = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLog.log("RemoteControlReceiver", intent.toString() + "");
		try {
			MainService musicService = getMainService(context);
			if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
				if (musicService != null) {
					if (musicService.isPlaying()) {
						musicService.pause();
						pausedByHeadset = true;
					} else {
						// Nothing was playing, so focus is released and no later plug-in will
						// resume.
						AudioFocusHelper.setFocus(false);
						pausedByHeadset = false;
					}
				}
			}
			if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
				// A value of 1 means plugged in; a missing extra gives -1 and never resumes.
				int state = intent.getIntExtra("state", -1);
				if (pausedByHeadset && state == 1) {
					if (musicService != null) {
						if (!musicService.isPlaying() && !AudioFocusHelper.isFocused()) {
							musicService.resume();
							pausedByHeadset = false;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private MainService getMainService(Context context) {
		// A non-SolnotoApp application context throws ClassCastException, which the catch in
		// onReceive absorbs.
		MainService musicService = ((SolnotoApp) context.getApplicationContext()).getMainService();
		return musicService;
	}

	public void unregister() {
		try {
			if (registered) {
				SolnotoApp.instance.getApplicationContext().unregisterReceiver(this);
				registered = false;
			}
		} catch (Exception ignored) {
		}
	}

	public void register(Context context) {
		try {
			IntentFilter rcvFilter = new IntentFilter();
			rcvFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
			if (Build.VERSION.SDK_INT < 21) {
				rcvFilter.addAction(Intent.ACTION_HEADSET_PLUG);
			} else {
				rcvFilter.addAction(Intent.ACTION_HEADSET_PLUG);
			}
			// The application context is used here, and unregister uses the same context.
			SolnotoApp.instance.getApplicationContext().registerReceiver(this, rcvFilter);
			registered = true;
		} catch (Exception e) {
			AppLog.logException(context, e);
		}
	}
}
