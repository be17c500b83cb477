package app.genre.entity

import net.solnoto.core.model.Track

/**
 * Genre Tracks Entity
 * */
data class GenreTracksEntity(
    val genreId: Int,
    val page: Int,
    val pagesCount: Int,
    val tracks: List<Track>
)
