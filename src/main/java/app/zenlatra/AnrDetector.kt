/*
 * Polls for this app being reported as not responding and sends one report per distinct
 * main-thread stack trace. scheduleChecks runs checkAnrState every 500 ms on a single background
 * thread; checkAnrState gets the ActivityManager from the Facebook SDK application context and
 * passes it to detectAnr, which scans processes in error state. lastAnrMessage carries the last
 * sent trace between polls, so a lasting hang is reported once. Each entry point returns early
 * when CrashGuard.isCrashing is true for this class.
 */
package app.zenlatra

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import anr.AnrReport
import anr.AnrUtils
import com.facebook.FacebookSdk
import crashguard.CrashGuard
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Represents the detection of ANR */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    /**
     * Compared with each error entry's uid so only this app's own process counts.
     */
    private val myUid: Int = android.os.Process.myUid()
    private val anrCheckRunnable: Runnable = Runnable { checkAnrState() }
    /**
     * One thread, so scheduled polls never overlap and lastAnrMessage changes from the loop happen
     * in order.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // Stack trace of the last reported ANR
    private var lastAnrMessage: String? = ""

    fun checkAnrState() {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }
        // Ordinary exceptions are dropped silently; other Throwables, such as Errors, go to
        // CrashGuard.handle.
        try {
            val am =
                FacebookSdk.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            detectAnr(am)
        } catch (ex: Exception) {
            // ignore
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun detectAnr(am: ActivityManager?) {
        if (CrashGuard.isCrashing(AnrDetector::class.java) || am == null) {
            return
        }
        try {
            val processes = am.processesInErrorState
            if (processes != null) {
                for (processInfo in processes) {
                    if (processInfo.condition ==
                        ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        processInfo.uid == myUid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stackTrace = AnrUtils.getStackTrace(mainThread)
                        // skip stacktrace that is the same as the previous one
                        if (!stackTrace.equals(lastAnrMessage) &&
                            AnrUtils.isReportable(mainThread)
                        ) {
                            // Stored before sending, so a main thread stuck on the same frames for
                            // 3 s is polled about 6 times but reported once.
                            lastAnrMessage = stackTrace
                            val report = AnrReport.Factory.create(processInfo.shortMsg, stackTrace)
                            report.send()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun scheduleChecks() {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // The first run is immediate; each later run starts 500 ms after the previous one
            // finishes.
            executor.scheduleWithFixedDelay(anrCheckRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrDetector::class.java)
        }
    }
}
