/*
 * Holds the API service, global id, app name and logger as private constructor values.
 */
package app.share

import app.network2.ApiService
import app.logging3.AppLogger

class ShareConfig(
        private val solnotoApi: ApiService,
        private val globalId: String,
        private val appName: String,
        private val logger: AppLogger,
) {

    companion object {
    }

}
