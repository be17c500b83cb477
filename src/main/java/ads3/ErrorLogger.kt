package ads3

import android.util.Log

/**
 * Reports a failure of an ad element that is caught and not rethrown.
 */
object ErrorLogger {
    private const val TAG = "AdPhase"

    fun log(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
