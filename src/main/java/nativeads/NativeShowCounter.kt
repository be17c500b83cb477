/*
 * Quota counter whose increment, decrement and reset take the object lock, while the volatile
 * count lets isShowing read without locking.
 */
package nativeads

import android.util.Log

class NativeShowCounter constructor() {

    @Volatile
    private var count: Int = 0

    private var limitSet: Boolean = false

    fun decrementCount() {
        synchronized(this) {
            count--
            Log.i("NativeShowCounter", " count $count")
        }
    }

    fun incrementCount() {
        synchronized(this) {
            count++
            Log.i("NativeShowCounter", " count $count")
        }
    }

    fun isShowing() = count > 0

    fun reset() {
        synchronized(this) {
            count = 0
            limitSet = false
        }
    }

    fun initLimit(limit: Int) {
        // Applies only once per reset, e.g. initLimit(3) then initLimit(5) leaves count at 3.
        if (!limitSet) {
            count = limit
            limitSet = true
        }
    }

}
