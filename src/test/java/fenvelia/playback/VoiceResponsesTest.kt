package fenvelia.playback

import ad.vast.VastParser
import com.pelrorio.vast.model.VASTInline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.xml.parsers.DocumentBuilderFactory

/** Voice ads: the answers a listener may give, read from the ad's "response" extension. */
@RunWith(RobolectricTestRunner::class)
class VoiceResponsesTest {

    /** A response without a priority is read with priority 0 and sorts after the prioritized ones. */
    @Test
    fun responseWithoutPriorityIsRead() {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse("""
            <VAST version="2.0"><Ad id="v"><InLine><AdSystem>S</AdSystem>
              <Creatives><Creative><Linear><Duration>00:00:10</Duration></Linear></Creative></Creatives>
              <Extensions><Extension type="response"><Responses>
                <Response action="no" type="intent"/>
                <Response action="yes" type="intent" priority="2"/>
              </Responses></Extension></Extensions>
            </InLine></Ad></VAST>""".byteInputStream())
        val inline = VastParser.parseAds(doc).single() as VASTInline

        val responses = DialogController.parseResponses(inline)

        assertEquals(listOf("yes", "no"), responses.map { it.values.b })
        assertEquals(listOf(2, 0), responses.map { it.values.e })
    }
}
