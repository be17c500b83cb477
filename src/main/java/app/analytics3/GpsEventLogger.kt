/*
 * Forwards events whose name contains "gps" to the Facebook implicit event logger, but only in
 * processes picked by a random draw with about a one-in-ten-thousand chance.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger as m0_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    companion object {

        /**
         * Drawn once, when the class loads, so every instance in the process shares the same
         * decision for as long as the process lives.
         */
        private val sampled = Random.nextDouble() <= 0.0001
    }

    private val logger = m0_2(context)

    private fun isGpsEvent(eventName: String?): Boolean {
        return eventName?.contains("gps") ?: false
    }

    fun logGpsEvent(eventName: String?, params: Bundle?) {
        if (sampled && isGpsEvent(eventName)) {
            logger.logEventImplicitly(eventName, params)
        }
    }
}
