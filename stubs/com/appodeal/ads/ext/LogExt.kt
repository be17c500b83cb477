// Stand-in for Appodeal's internal log helper: writes to the Android log.
package com.appodeal.ads.ext

import android.util.Log

fun logInternal(tag: String, message: String) {
    Log.d("Appodeal/$tag", message)
}
