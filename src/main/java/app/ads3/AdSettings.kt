/*
 * Exposes ad settings: the media type is always audio, and the limit comes from preferences.
 */
package app.ads3

import media.MediaType
import settings.AppSettings

class AdSettings(

    private val adPreferences: AppSettings

) {

    companion object

    val mediaType: MediaType
        get() = MediaType.AUDIO

    val adLimit
        get() = adPreferences.getLimit()
}
