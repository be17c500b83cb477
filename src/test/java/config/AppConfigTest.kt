package config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    /** The server's config is read with its constraint flags, possessors and verified geo ban. */
    @Test
    fun configIsReadFromTheServerAnswer() {
        val json = """{"url":"https://x","possessorIds":[3,4],
            "constraintRules":{"freemiumPL":true,"premiumDLOnly":true,"filezmetaVerified":true}}"""

        val config = Gson().fromJson(json, AppConfig::class.java)

        assertEquals(listOf(3L, 4L), config.possessorIds)
        assertTrue(config.constraints!!.freemiumPlayEnabled)
        assertTrue(config.constraints!!.premiumDownloadEnabled)
        assertFalse(config.constraints!!.freemiumDownloadEnabled)
        assertTrue(config.isConstrained())
    }
}
