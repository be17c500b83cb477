/*
 * Holds a track given through setTrack and writes its ID3 tag into an MP3 file; writeTags does
 * nothing when the file or the stored track is null.
 */
package app.audio.tags

import app.cipher.TrackFactory
import app.id3.Mp3File
import net.solnoto.core.model.Track

class TrackTagWriter {
    private var track: Track? = null

    fun writeTags(mp3File: Mp3File?) {
        if (mp3File != null) {
            // Copying the mutable field into a local lets the null check smart-cast it for the
            // factory call.
            val track = this.track
            if (track != null) {
                TrackFactory.writeId3Tag(mp3File, track)
            }
        }
    }

    fun setTrack(track: Track) {
        this.track = track
    }
}
