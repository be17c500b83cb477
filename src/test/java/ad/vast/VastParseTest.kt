package ad.vast

import com.pelrorio.vast.model.VASTInline
import com.pelrorio.vast.model.VASTWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.w3c.dom.Document
import javax.xml.parsers.DocumentBuilderFactory

/** Audio ads: a VAST answer read into the ads the player plays and tracks. */
@RunWith(RobolectricTestRunner::class)
class VastParseTest {

    private fun parse(xml: String): Document =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.byteInputStream())

    /** An inline ad gives its media, tracking, clicks, skip offset and duration; a wrapper its tag URI. */
    @Test
    fun inlineAndWrapperAdsAreRead() {
        val ads = VastParser.parseAds(parse(VAST))

        assertEquals(2, ads.size)
        val inline = ads[0] as VASTInline
        assertEquals("a1", inline.b)
        assertEquals(1, inline.sequence)
        assertEquals("inline", inline.c)
        assertEquals("Ads", inline.adSystem)
        assertEquals(listOf("http://t/imp"), inline.f)
        assertEquals(30, inline.l)
        assertEquals(5000L, inline.k.millis)
        assertEquals("http://m/ad.mp3", inline.j.single().url)
        assertEquals(128, inline.j.single().bitrate)
        assertEquals(listOf("start", "complete"), inline.h.map { it.b })
        assertEquals("http://click", inline.i.c)
        assertEquals(listOf("http://t/click"), inline.i.b)

        val wrapper = ads[1] as VASTWrapper
        assertEquals("http://next/vast.xml", wrapper.tagUri)
        assertTrue(wrapper.h.isEmpty())
        assertNull(wrapper.i.c)
    }

    /** A Type extension names the ad's type; an ad with neither InLine nor Wrapper is "unknown". */
    @Test
    fun typeExtensionAndPlainAd() {
        val ads = VastParser.parseAds(parse("""
            <VAST version="2.0">
              <Ad id="v"><InLine><AdSystem>S</AdSystem>
                <Creatives><Creative><Linear><Duration>00:01:00</Duration></Linear></Creative></Creatives>
                <Extensions><Extension type="Type">voice</Extension></Extensions>
              </InLine></Ad>
              <Ad id="p"><AdSystem>P</AdSystem><Impression>http://p</Impression></Ad>
            </VAST>"""))

        assertEquals("voice", ads[0].c)
        assertEquals(60, (ads[0] as VASTInline).l)
        assertNull((ads[0] as VASTInline).k)
        assertEquals("unknown", ads[1].c)
        assertEquals(listOf("http://p"), ads[1].f)
    }

    /** An inline ad with no Linear creative is still read, with no skip offset, and the ads after it too. */
    @Test
    fun inlineAdWithoutLinearIsRead() {
        val ads = VastParser.parseAds(parse("""
            <VAST version="2.0">
              <Ad id="c"><InLine><AdSystem>S</AdSystem>
                <Extensions><Extension type="Type">voice</Extension></Extensions>
              </InLine></Ad>
              <Ad id="a"><InLine><AdSystem>S</AdSystem>
                <Creatives><Creative><Linear><Duration>00:00:10</Duration></Linear></Creative></Creatives>
              </InLine></Ad>
            </VAST>"""))

        assertEquals(listOf("c", "a"), ads.map { it.b })
        assertNull((ads[0] as VASTInline).k)
        assertEquals(10, (ads[1] as VASTInline).l)
    }

    /** A query that is no XPath makes the whole document fail with VastException. */
    @Test(expected = VastException::class)
    fun badQueryFails() {
        VastParser.parseAdsWithXPath(parse(VAST), "/VAST/Ad[")
    }

    private companion object {
        const val VAST = """<VAST version="3.0">
          <Ad id="a1" sequence="1"><InLine>
            <AdSystem>Ads</AdSystem>
            <Impression>http://t/imp</Impression>
            <Creatives><Creative><Linear skipoffset="00:00:05">
              <Duration>00:00:30</Duration>
              <TrackingEvents>
                <Tracking event="start">http://t/start</Tracking>
                <Tracking event="complete">http://t/complete</Tracking>
              </TrackingEvents>
              <VideoClicks><ClickThrough> http://click </ClickThrough><ClickTracking>http://t/click</ClickTracking></VideoClicks>
              <MediaFiles><MediaFile type="audio/mpeg" bitrate="128" delivery="progressive">http://m/ad.mp3</MediaFile></MediaFiles>
            </Linear></Creative></Creatives>
          </InLine></Ad>
          <Ad id="w1"><Wrapper><AdSystem>W</AdSystem><VASTAdTagURI>http://next/vast.xml</VASTAdTagURI></Wrapper></Ad>
        </VAST>"""
    }
}
