/*
 * Builds a VolumeController from the given settings and context on each create call.
 */
package app.ads4

import android.content.Context
import app.listener.VolumeController
import settings.AppSettings

class AdViewFactory {

    fun create(
        adPreferences: AppSettings,
        context: Context,
    ): VolumeController = VolumeController(adPreferences, context)
}
