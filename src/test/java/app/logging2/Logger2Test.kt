package app.logging2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Logger2Test {

    @Test
    fun debugMessageReachesAnAddedListener() {
        val messages = mutableListOf<String>()
        val logger = Logger2("Test")
        logger.addListener { level, _, message -> messages += "$level $message" }

        logger.debug2("Tag", "loaded %d", 3)

        assertEquals(listOf("debug [Tag] loaded 3"), messages)
    }
}
