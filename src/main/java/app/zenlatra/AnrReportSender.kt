/*
 * Uploads stored ANR reports and starts ANR polling, once per process. initialize guards itself
 * with a lock and the isUploading flag, optionally calls sendAnrReports, then calls
 * AnrDetector.scheduleChecks. sendAnrReports loads report files, keeps those that should upload,
 * sorts them and sends up to five, passing the response to processUploadResponse, which deletes
 * the reports on success. Every method returns early when CrashGuard.isCrashing is true for this
 * class.
 */
package app.zenlatra

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import anr.AnrReport
import anr.AnrUtils
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import crashguard.CrashGuard
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

/** Processes and sends the ANR reports */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportSender {

    /**
     * Set on the first initialize call and not reset in this object, so later calls return without
     * doing anything.
     */
    private val isUploading = AtomicBoolean(false)

    @JvmStatic
    fun initialize() {
        synchronized(AnrReportSender::class.java) {
            if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
                return
            }
            try {
                if (isUploading.getAndSet(true)) {
                    return
                }
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    sendAnrReports()
                }
                // Runs whether or not auto-logging is enabled; only the upload of saved reports
                // depends on that setting.
                AnrDetector.scheduleChecks()
            } catch (t: Throwable) {
                CrashGuard.handle(t, AnrReportSender::class.java)
            }
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun sendAnrReports() {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            // Returns before any report file is read when data processing is restricted.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            // Fetch all of the remaining ANR reports
            val reports =
                AnrUtils.listAnrReportFiles().map { file -> AnrReport.Factory.fromFile(file) }
                    .filter { it.shouldUpload() }
                    .sortedWith(Comparator<AnrReport> { o1, o2 -> compareReports(o1, o2) })

            // Send the first 5 ANR reports
            val reportsJsonArray = JSONArray()
            // coerceAtMost caps the count: 8 reports give indices 0 to 4, while 3 reports give 0
            // to 2.
            for (i in 0 until reports.size.coerceAtMost(5)) {
                reportsJsonArray.put(reports[i])
            }

            // Send out the call to upload reports
            AnrUtils.sendReports("anr_reports", reportsJsonArray) { response ->
                processUploadResponse(reports, response)
            }
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrReportSender::class.java)
        }
    }

    fun compareReports(o1: AnrReport, o2: AnrReport): Int {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
            return 0
        }
        try {
            // Ordering comes from AnrReport.compareTo; a failure yields 0, treating the pair as
            // equal.
            return o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrReportSender::class.java)
            return 0
        }
    }

    fun processUploadResponse(validReports: List<AnrReport>, response: GraphResponse) {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (response.error != null) {
                return
            }
            val result = response.jsonObject
            // A missing or non-boolean success field throws JSONException, which is ignored,
            // leaving the reports in place; an error response also keeps them.
            if (result != null && result.getBoolean("success")) {
                for (report in validReports) {
                    report.delete()
                }
            }
        } catch (e: JSONException) {
            // ignore
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrReportSender::class.java)
        }
    }
}
