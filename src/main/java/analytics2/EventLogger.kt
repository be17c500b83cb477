/*
 * Declares the contract for recording named analytics events, with or without parameters.
 */
package analytics2

import androidx.annotation.Size
import app.analytics4.EventParams

interface EventLogger {

    fun logEvent (event: String)

    fun logEventWithParameters(@Size(max = 40) event: String, parameters: EventParams)
}
