package adapters

import net.solnoto.feature.music_set.api.MusicSet

/** Told which music set of the list was tapped. */
interface MusicSetsAdapterListener {
    fun openMusicSetDetail(musicSet: MusicSet)
}
