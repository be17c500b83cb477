package app.repository

import android.content.Context
import android.os.Process
import android.os.SystemClock
import startup.AppStartTimeRepository

/**
 * The wall-clock time this app process started, in ms; the user activity events of one run share it
 * as their session id.
 */
class AppStartTimeRepositoryImpl(appContext: Context) : AppStartTimeRepository {

    private val startTime: Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())

    override fun getAppStartTime(): Long = startTime
}
