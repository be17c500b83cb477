/*
 * Converts genre network DTOs into domain and paging models. A track page becomes a
 * GenreTracksEntity whose tracks go through TrackMapper, a genre list becomes Genre objects copied
 * field by field, and a GenreTracksEntity becomes a ListPage built from the paging source, its
 * page and page count, and its tracks.
 */
package app.genres.mapping

import app.genre.entity.GenreTracksEntity
import app.model.TrackMapper
import genre.dto.GenreItemList
import genre.dto.GenreTracksDto
import genres.GenreTracksPagingSource
import net.solnoto.core.model.Track
import net.solnoto.feature.genres.api.Genre
import pagination.ContentId
import pagination.MusicSetPageExtra
import pagination.ListPage as Paginator

fun GenreTracksDto.toTracksPage(trackMapper: TrackMapper): GenreTracksEntity {
    return GenreTracksEntity(
        genreId,
        page,
        pagesCount,
        trackMapper.mapTracks(tracks)
    )
}

fun GenreItemList.toGenres(): List<Genre> {
    val branches = this

    // Yields one Genre per item in the same order; an empty list gives an empty list.
    return branches.map { remoteEntity ->
        val id = remoteEntity.id
        val name = remoteEntity.name
        val engName = remoteEntity.engName
        val url = remoteEntity.url
        val image = remoteEntity.image

        Genre(id, name, engName, url, image)
    }
}

fun GenreTracksEntity.toPager(genreTracksPaginationDataSource: GenreTracksPagingSource): Paginator<Track> {
    // The page and pagesCount are wrapped in MusicSetPageExtra next to the paging source.
    return ContentId(
        genreTracksPaginationDataSource,
        MusicSetPageExtra(page, pagesCount),
        tracks
    )
}
