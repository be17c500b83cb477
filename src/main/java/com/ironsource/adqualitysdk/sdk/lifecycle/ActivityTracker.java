/*
 * Tracks which Android activities are running so that listeners learn when the app enters or
 * leaves the foreground and which activity is current. getInstance lazily builds a
 * ForegroundTracker. After init registers it with the Application, the framework's lifecycle
 * callbacks feed a weakly keyed set of started activities and a weak reference to the current
 * activity. Listeners are copied under the instance lock before each dispatch, so add and remove
 * calls may run at any time. AppProcessChecker instead answers isForeground by asking
 * ActivityManager whether the app's own process has foreground importance.
 */
package com.ironsource.adqualitysdk.sdk.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker
{

	private static ActivityTracker sInstance;
	/**
	 * Set when an activity stops because of a configuration change, and read on the next start, so
	 * a rotation's stop/start pair raises neither a background nor a foreground event.
	 */
	boolean mIsConfigChanged = false;
	private Set<ActivityLifecycleListener> mListeners = new HashSet<>();

	public static synchronized ActivityTracker getInstance() {
		if (sInstance == null) {
			sInstance = new ForegroundTracker();
		}
		return sInstance;
	}

	public abstract void init(Application application, Activity activity);

	/**
	 * Returns a copy so callers iterate without holding the lock, and a listener that adds or
	 * removes listeners cannot disturb the loop.
	 */
	protected final List<ActivityLifecycleListener> getListeners() {
		synchronized (this) {
			return new ArrayList<>(mListeners);
		}
	}

	public final void removeListener(ActivityLifecycleListener listener) {
		synchronized (this) {
			mListeners.remove(listener);
		}
	}

	public final synchronized void addListener(ActivityLifecycleListener listener) {
		mListeners.add(listener);
	}

	public abstract boolean isForeground();
	public abstract Activity getCurrentActivity();

	@TargetApi(14)
	/*package*/ static final class ForegroundTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks
	{
		@Override
		public void init(Application application, Activity activity)
		{
			synchronized (this) {
				// Only the first call registers callbacks; later calls leave the tracker
				// unchanged, so callbacks are never registered twice.
				if (mApplication == null) {
					mApplication = new WeakReference<Application>(application);
					// The activity passed in already went through onStart before registration, so
					// it is seeded as started; without this isForeground would report false until
					// the next start.
					if (activity != null) {
						setCurrentActivity(activity);
						synchronized (this) {
							mStartedActivities.put(activity, true);
						}
					}
					application.registerActivityLifecycleCallbacks(this);
				}
			}
		}

		private static long sCipherKey = -94023936668216804L;

		private WeakReference<Application> mApplication;
		/**
		 * WeakHashMap keys let a destroyed activity be collected even if no stop was seen for it,
		 * so the map does not hold activities alive.
		 */
		private Map<Activity, Boolean> mStartedActivities = new WeakHashMap<>();
		private WeakReference<Activity> mCurrentActivity;

		// Decodes an obfuscated string constant.
		private static String decode(String input, int seed) {
			char[] chars = (input != null) ? input.toCharArray() : null;
			synchronized (StringCipher.lock) {
				char[] result = StringCipher.transform(sCipherKey, chars, seed);
				StringCipher.index = 4;
				while (StringCipher.index < result.length) {
					StringCipher.counter = StringCipher.index - 4;
					result[StringCipher.index] = (char) (result[StringCipher.index] ^ result[StringCipher.index % 4] ^ StringCipher.counter * sCipherKey);
					StringCipher.index++;
				}
				return new String(result, 4, result.length - 4);
			}
		}

		private void dispatchForeground(Activity activity) {
			for (ActivityLifecycleListener listener : getListeners()) {
				listener.onForeground(activity);
			}
		}

		private void dispatchBackground(Activity activity) {
			for (ActivityLifecycleListener listener : getListeners()) {
				listener.onBackground(activity);
			}
		}

		/**
		 * The reference is replaced at once, but trackActivity runs later on ThreadRunner, and the
		 * runnable holds the activity strongly until it runs.
		 */
		private void setCurrentActivity(Activity activity) {
			final Activity fActivity = activity;
			mCurrentActivity = new WeakReference<>(activity);
			ThreadRunner.post(new ThrowingRunnable() {
				@Override
				public void run() {
					ActivityUtils.trackActivity(fActivity);
				}
			});
		}

		@Override
		public Activity getCurrentActivity() {
			return mCurrentActivity != null ? mCurrentActivity.get() : null;
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			try{
				// Locks the class monitor rather than the instance so that threads waiting on
				// ActivityTracker.class for a first activity are woken by notifyAll once one is
				// recorded.
				synchronized (ActivityTracker.class) {
					if (mCurrentActivity == null) {
						setCurrentActivity(activity);
						ActivityTracker.class.notifyAll();
					}
				}
				// A listener that throws ends the loop for this event; the exception goes to
				// ErrorReporter and does not reach the framework.
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityCreated(activity, savedInstanceState);
				}

			} catch (Exception e) {ErrorReporter.report(decode("", ViewConfiguration.getTapTimeout() >> 16).intern(), decode("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), e, false);}
		}

		@Override
		public void onActivityStarted(Activity activity) {
			try{
				if (mCurrentActivity == null) {
					setCurrentActivity(activity);
				}
				synchronized (this) {
					mStartedActivities.put(activity, true);
				}

				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityStarted(activity);
				}

				// One activity class, matched by its local name, is left out of foreground
				// detection, though it is still counted as started.
				if(!activity.getLocalClassName().equals(decode("", TextUtils.indexOf("", "")).intern())){
					synchronized (this) {
						// Foreground fires only on the transition to exactly one started activity:
						// with A already started, starting B gives size 2 and no event.
						if (mStartedActivities.size() == 1 && !mIsConfigChanged) {
							dispatchForeground(activity);
						}
					}
				}

			} catch (Exception e) {ErrorReporter.report(decode("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), e, false);}
		}

		@Override
		public void onActivityStopped(Activity activity) {
			try {
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityStopped(activity);
				}

				// Read before the map update so the background check below and the next
				// onActivityStarted both see whether this stop is a configuration change.
				mIsConfigChanged = activity.isChangingConfigurations();
				// Stays -1 when the activity was never recorded as started or is the excluded
				// class, which blocks the background event.
				int start = -1;
				synchronized (this) {
					if (mStartedActivities.containsKey(activity)) {
						if (!activity.getLocalClassName().equals(decode("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
							mStartedActivities.remove(activity);
							start = mStartedActivities.size();
						}
					}
				}
				// Background fires only when the last tracked activity stops: with A and B
				// started, stopping A leaves 1 and nothing fires, then stopping B leaves 0 and
				// listeners are told.
				if (start >= 0 && start == 0 && !mIsConfigChanged) {
					dispatchBackground(activity);
				}
			} catch (Exception e) {ErrorReporter.report(decode("", TextUtils.indexOf("", "")).intern(), decode("", Color.green(0)).intern(), e, false);}
		}

		@Override
		public void onActivityResumed(Activity activity) {
			try {
				// Every resume replaces the current activity, unlike create and start, which set
				// it only when none is held yet.
				setCurrentActivity(activity);

				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityResumed(activity);
				}
			} catch (Exception e) {ErrorReporter.report(decode("", ExpandableListView.getPackedPositionGroup(0L)).intern(), decode("", Color.alpha(0)).intern(), e, false);}
		}

		@Override
		public void onActivityPaused(Activity activity) {
			try{
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityPaused(activity);
				}
			} catch (Exception e) {ErrorReporter.report(decode("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decode("", View.combineMeasuredStates(0, 0)).intern(), e, false);}
		}
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			try{
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivitySaveInstanceState(activity, outState);
				}
			} catch (Exception e) {
				float minVolume = AudioTrack.getMinVolume();
				ErrorReporter.report(decode("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), decode("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), e, false);
			}
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			try{
				for (ActivityLifecycleListener listener : getListeners()) {
					listener.onActivityDestroyed(activity);
				}
			} catch (Exception e) {
				float minVolume = AudioTrack.getMinVolume();
				ErrorReporter.report(decode("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), decode("", TextUtils.indexOf("", '0') + 1).intern(), e, false);
			}
		}

		@Override
		public boolean isForeground() {
			synchronized (this) {
				// Counts activities between start and stop, including the excluded class and any
				// activity seeded by init.
				return mStartedActivities.size() > 0;
			}
		}

	}

	/**
	 * Uses the process list instead of lifecycle callbacks, so it keeps no activity state and its
	 * init only stores a context.
	 */
	static final class AppProcessChecker extends ActivityTracker
	{
		private Context mContext;
		@Override
		public void init(Application application, Activity activity)
		{
			synchronized (this) {
				// Prefers the application's context and falls back to the activity's application
				// context. If both arguments are null, the previous context is kept.
				if (application == null) {
					if (activity != null) {
						mContext = activity.getApplicationContext();
					}
				} else {
					mContext = application.getApplicationContext();
				}
			}
		}

		@Override
		public boolean isForeground() {
			// The returned service is cast to ActivityManager, so the name produced by decode must
			// match that service.
			ActivityManager ams = (ActivityManager) mContext.getSystemService(decode("", (ViewConfiguration.getTapTimeout() >> 16) + 8).intern());

			List<ActivityManager.RunningAppProcessInfo> runningTasks = ams.getRunningAppProcesses();
			// getRunningAppProcesses may return null, which is treated as not in the foreground.
			if (runningTasks != null) {
				String packageName = mContext.getPackageName();
				for (ActivityManager.RunningAppProcessInfo taskInfo : runningTasks) {
					if (taskInfo.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						// Matches on the process name equal to the package name, so only the app's
						// default process counts; other processes of the same app are ignored.
						if (taskInfo.processName.equals(packageName)) return true;
					}
				}
			}
			return false;
		}

		@Override
		public Activity getCurrentActivity() {
			// This checker does not track activities, so there is never a current activity to
			// report.
			return null;
		}

		private static char sKey0, sKey1, sKey2, sKey3; static { sKey0 = '\uc2de'; sKey1 = '\ueba4'; sKey2 = '\u4969'; sKey3 = '\uceff';}

		// Decodes an obfuscated string constant, two chars per block.
		private static String decode(String input, int length){
			char[] chars = (input == null) ? (char[])null : input.toCharArray();
			synchronized (BlockCipherState.lock) {
				char[] result = new char[chars.length];

				BlockCipherState.index = 0;
				char[] block = new char[2];

				while(BlockCipherState.index < chars.length)
				{
					block[0] = chars[BlockCipherState.index];
					// Reads two chars per step, so the input length is expected to be even.
					block[1] = chars[BlockCipherState.index + 1];

					int sum = 58224;
					for(int round = 0; round < 16; round++) {
						block[1] -= ((block[0] << 4) + sKey2) ^ (block[0] + sum) ^ ((block[0] >>> 5) + sKey3);
						block[0] -= ((block[1] << 4) + sKey0) ^ (block[1] + sum) ^ ((block[1] >>> 5) + sKey1);
						sum -= 40503;
					}

					result[BlockCipherState.index] = block[0];
					result[BlockCipherState.index + 1] = block[1];

					BlockCipherState.index += 2;
				}

				// Only the first length chars of the decoded buffer are returned.
				return new String(result, 0, length);
			}
		}
	}
}
