// Stand-in for facebook-core's InstrumentUtility under the name app.zenlatra's ANR detector gives it: each
// member hands on to the served class.
package anr

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import org.json.JSONArray

object AnrUtils {

    fun getStackTrace(thread: Thread): String? = InstrumentUtility.getStackTrace(thread)

    /** True when the thread runs code of the SDK, as only those ANRs are reported. */
    fun isReportable(thread: Thread): Boolean = InstrumentUtility.isSDKRelatedThread(thread)

    fun listAnrReportFiles(): Array<File> = InstrumentUtility.listAnrReportFiles()

    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) =
        InstrumentUtility.sendReports(key, reports, callback)
}
