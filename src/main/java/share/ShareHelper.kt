/*
 * Builds plain-text share messages for tracks, artists and music sets and opens the system chooser
 * with them. Each public method fills a string resource with the item's name, an optional link and
 * the app web page URL. It wraps the text in an ACTION_SEND intent and starts the chooser from the
 * given Context. Track and music-set shares log an analytics event first.
 */
package share

import android.content.Context
import android.content.Intent

import free.solnoto.net.R

import analytics2.EventLogger
import app.analytics4.EventParams

import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet

class ShareHelper(private val eventLogger: EventLogger) {

    /**
     * Every share goes through this intent, and the text/plain type lets the chooser offer apps
     * that accept text.
     */
    private fun createShareIntent(text: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
    }

    private fun logTrackShare(track: Track) {
        eventLogger.logEventWithParameters(
                "share_track", EventParams().apply {
            putParam("track_name", track.displayName)
            putParam("section_name", track.sourceName)
        })
    }

    private fun logMusicSetShare(musicSet: String) {
        eventLogger.logEventWithParameters(
                "share_musicset", EventParams().apply {
            putParam("musicset_name", musicSet)
        })
    }

    /**
     * Read on each share, so all three message kinds end with the same web page URL.
     */
    private fun getWebPageUrl(context: Context) = context.getString(R.string.solnoto_apps_web_page)

    fun shareTrack(track: Track, context: Context) {
        // Logged before the chooser starts, so the event is recorded even if the user then cancels
        // the share.
        logTrackShare(track)
        val webPage = getWebPageUrl(context)
        // A null chooser title still shows the system picker each time instead of sending straight
        // to a remembered app.
        context.startActivity(
                Intent.createChooser(
                        createShareIntent(
                                context.getString(
                                        R.string.share_track,
                                        track.displayName,
                                        track.source.let {
                                            // only tracks of source 1 get a link
                                            if (it == 1) {
                                                // This link is built from the artist id and track
                                                // id. For any other source, for example 2, an empty
                                                // string fills the format slot so the message has no
                                                // link text.
                                                context.getString(R.string.share_link_pattern, track.artist.id, track.trackId)
                                            } else {
                                                ""
                                            }
                                        },
                                        webPage
                                )
                        ), null
                )
        )
    }

    /**
     * No analytics event is logged here, and the caller passes the link ready-made.
     */
    fun shareArtist(deepLink: String, artist: Artist, context: Context) {
        val webPage = getWebPageUrl(context)
        context.startActivity(
                Intent.createChooser(
                        createShareIntent(
                                context.getString(
                                        R.string.share_artist,
                                        artist.name,
                                        deepLink,
                                        webPage
                                )
                        ), null
                )
        )
    }

    fun shareMusicSet(musicSet: MusicSet, context: Context) {
        val webPage = getWebPageUrl(context)
        logMusicSetShare(musicSet.name)
        // The link comes from the set's url formatted through share_musicset_link_pattern, unlike
        // the prebuilt deep link in shareArtist.
        context.startActivity(
                Intent.createChooser(
                        createShareIntent(
                                context.getString(
                                        R.string.share_musicset,
                                        musicSet.name,
                                        context.getString(R.string.share_musicset_link_pattern, musicSet.url),
                                        webPage
                                )
                        ), null
                )
        )
    }
}
