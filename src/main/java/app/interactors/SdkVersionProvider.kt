/*
 * Supplies the integer that ApiClient callers invoke for, read from AppPreferences' default code.
 */
package app.interactors

import android.content.Context
import app.cipher.AppPreferences
import vu.ApiClient

class SdkVersionProvider(private val applicationContext: Context) : ApiClient {
    override fun invoke(): Int {
        return AppPreferences.getDefaultCode(applicationContext)
    }
}
