package app.listener

import android.content.Context
import settings.AppSettings

/**
 * The ad views' volume controller, made by AdViewFactory from the ads feature's settings and a
 * context; the application graph hands one out as AppComponent.volumeController.
 */
class VolumeController(
    private val adPreferences: AppSettings,
    private val context: Context,
)
