// Stand-in for the Moloco SDK's analytics clock (com.moloco.sdk.acm.services): the device's elapsed time.
package com.moloco.sdk.acm.services

import android.os.SystemClock

class TimeProviderImpl {
    fun currentTime(): Long = SystemClock.elapsedRealtime()
}
