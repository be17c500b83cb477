/*
 * Base for ad holders whose subclasses implement load and destroy; showIfNeeded calls the attach
 * hook only while isShown is false, then marks it shown.
 */
package ads2

import android.app.Activity

abstract class AdLifecycle {
    private var shown = false

    open fun canLoad(): Boolean {
        return true
    }

    protected open fun onActivityAttached(activity: Activity) {}

    protected open fun setShown(shown: Boolean) {
        this.shown = shown
    }

    protected open fun isShown(): Boolean {
        return shown
    }


    /**
     * The shown flag is set only after onActivityAttached returns, so an exception there leaves
     * the ad unmarked for a later call.
     */
    open fun showIfNeeded(activity: Activity) {
        if (!isShown()) {
            onActivityAttached(activity)
            setShown(true)
        }
    }

    abstract fun destroy()
    abstract fun load(callbacks: AdCallbacks?)
}
