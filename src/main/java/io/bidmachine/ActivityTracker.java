/*
 * Keeps a weak handle on the most recently started or resumed activity, and turns activity
 * lifecycle events into session resume and pause calls. registerLifecycleCallbacks installs one
 * LifecycleCallbacks on the Application, guarded by an atomic flag. Started and resumed events
 * store the activity through setActivity. Resumed and paused events pass ResumeSessionRunnable or
 * PauseSessionRunnable to CoreUtils.runTask. Those runnables call back into the static
 * resumeSession and pauseSession, which reach SessionManager. getActivity reads the shared static
 * reference and returns null when nothing was stored or the activity has been collected.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.core.CoreLogger;
import io.bidmachine.core.CoreUtils;

class ActivityTracker {

    /**
     * A weak reference does not keep the activity from being garbage collected, so a finished
     * activity is not held here.
     */
    @Nullable
    private static WeakReference<Activity> activityRef;

    @NonNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Nullable
    static Activity getActivity() {
        // Reads the field once into a local so the null check and get() use the same reference
        // even if setActivity replaces it at the same time.
        WeakReference<Activity> ref = activityRef;
        return ref != null ? ref.get() : null;
    }

    static void registerLifecycleCallbacks(@NonNull Context context) {
        // The flag is set before registering, so only the first call ever registers. If that call
        // fails or gets a non-Application context, it is not retried.
        if (initialized.compareAndSet(false, true)) {
            try {
                Context applicationContext = context.getApplicationContext();
                // Only an Application context can register activity lifecycle callbacks; any other
                // context leaves tracking off.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
                }
            } catch (Throwable t) {
                CoreLogger.log(t);
            }
        }
    }

    static void setActivity(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Private, so instances are created only inside ActivityTracker, by
         * registerLifecycleCallbacks.
         */
        private LifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Errors are swallowed so this callback never throws into the framework's lifecycle
            // dispatch.
            try {
                setActivity(activity);
            } catch (Throwable ignore) {}
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            try {
                setActivity(activity);
                CoreUtils.runTask(new ResumeSessionRunnable());
            } catch (Throwable ignore) {}
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            try {
                CoreUtils.runTask(new PauseSessionRunnable());
            } catch (Throwable ignore) {}
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        /**
         * Static so ResumeSessionRunnable can call it without a callbacks instance; any error from
         * SessionManager is dropped.
         */
        public static void resumeSession() {
            try {
                SessionManager.get().resume();
            } catch (Throwable ignored) {}
        }

        public static void pauseSession() {
            try {
                SessionManager.get().pause();
            } catch (Throwable ignored) {}
        }
    }

}
