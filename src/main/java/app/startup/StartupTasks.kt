package app.startup

import android.content.Context

/**
 * The startup tasks that ContextTask and FlagTask post: each hands what it was built with to its callback.
 */
object StartupTasks {

    @JvmStatic
    fun runWithContext(context: Context, name: String, callback: NegativeClickListener) {
        callback.onNegativeClick(context, name)
    }

    @JvmStatic
    fun runWithFlag(callback: NegativeClickListener, enabled: Boolean) {
        callback.onNegativeClick(enabled)
    }
}
