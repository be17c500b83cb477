package net.solnoto.core.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackParcelTest {

    /** A track handed to another screen or the player service arrives with its artist, rules, lyrics and duration. */
    @Test
    fun trackKeepsItsDataThroughAParcel() {
        val track = Track()
        track.songTitle = "Song"
        track.artist = Artist(7L, "Band", "s", "m", "l", "t")
        track.setRules(ConstraintRules.ConstraintRulesBuilder().setRule(2, true).setRule(7, true).build())
        track.setLyrics(listOf(LyricInfo(5L, 1)))
        track.setDurationFromText("00:03:15")

        val parcel = Parcel.obtain()
        track.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Track.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Song", copy.songTitle)
        assertEquals(7L, copy.artist.id)
        assertEquals("l", copy.artist.imageUrl)
        assertEquals(195L, copy.durationMillis)
        assertEquals(5L, copy.lyrics!!.single().timeMillis)
        assertTrue(copy.getRules().hasFlag(4))
        assertTrue(copy.getRules().isCacheable)
        assertFalse(copy.getRules().hasRule(2))
    }

    /** Only playable: neither download nor cache flags, so the track shows the limited-download state. */
    @Test
    fun playOnlyRulesAreLimited() {
        val rules = ConstraintRules.ConstraintRulesBuilder().setRule(2, true).setRule(4, true).build()
        assertTrue(rules.isLimited)
        assertFalse(ConstraintRules().isLimited)
        assertTrue(ConstraintRules.ConstraintRulesBuilder().value(0).build().isEmpty)
    }
}
