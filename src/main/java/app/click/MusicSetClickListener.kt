package app.click

import net.solnoto.feature.music_set.api.MusicSet

/** Told which music set of a list was tapped. */
fun interface MusicSetClickListener {
    fun onMusicSetClick(musicSet: MusicSet)
}
