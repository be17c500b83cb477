package monitoring

import android.app.Activity
import android.app.Application
import android.os.Bundle
import taskmonitor.IApplicationForegroundChangeListener
import taskmonitor.SessionManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the resumed activity and the count of started ones from the application's activity
 * callbacks; the app is in the foreground while one is started, and the listeners hear when it
 * comes back.
 */
class TaskMonitorStorage : SessionManager, Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null
    private var started = 0
    private val listeners = CopyOnWriteArrayList<IApplicationForegroundChangeListener>()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun isInForeground(): Boolean = started > 0

    override fun currentActivity(): Activity? = current?.get()

    override fun addForegroundChangeListener(listener: IApplicationForegroundChangeListener) {
        listeners.add(listener)
    }

    override fun removeForegroundChangeListener(listener: IApplicationForegroundChangeListener) {
        listeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) {
            listeners.forEach { it.onForeground() }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) {
            current = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
