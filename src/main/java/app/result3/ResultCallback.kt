package app.result3

import android.os.Bundle

/**
 * Receives a result code and optional result data.
 */
fun interface ResultCallback {

    /**
     * Method-callback for receiving [resultCode], [resultData].
     */
    fun onResult(
        resultCode: Int,
        resultData: Bundle?,
    )
}
