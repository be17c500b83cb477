package musicset.model

import net.solnoto.feature.music_set.api.MusicSet

/**
 * One page of music sets as the data source hands it on: the sets, this page's number and the
 * number of the last page.
 */
data class MusicSetsPageDto(
    val items: List<MusicSet>,
    val currentPage: Int,
    val lastPage: Int
)
