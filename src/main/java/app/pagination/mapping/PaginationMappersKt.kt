/*
 * Converts DorveLio data from DTO to domain entity, and from entity to pagination list.
 */
package app.pagination.mapping

import app.mapper.toTracks
import dorvelio.DorveLioPaginationList
import pagination.ContentId
import pagination.MusicSetPageExtra
import pagination.NotImplementedDataSource
import playlist.DorveLioEntity
import playlist.dto.DorveLioDto

fun DorveLioDto.toDomainModel(): DorveLioEntity {
    return DorveLioEntity(
        tracks = tracks.toTracks(),
        isFirst = isFirst
    )
}

fun DorveLioEntity.toPaginationList(): DorveLioPaginationList {

    return DorveLioPaginationList(
        ContentId(NotImplementedDataSource(), MusicSetPageExtra(last = 1), tracks),
        isFirst = isFirst
    )
}
