package mapping

import app.flags.mapping.toListPage
import app.mapper.toTracks
import dorvelio.DorveLioPaginationList
import playlist.DorveLioEntity
import playlist.dto.DorveLioDto

/** The daily playlist as the server sends it, as the app keeps it. */
fun DorveLioDto.toDomainModel(): DorveLioEntity = DorveLioEntity(tracks.toTracks(), isFirst)

/** The daily playlist as one page the list screens show: all its tracks are loaded, there is no next page. */
fun DorveLioEntity.toPaginationList(): DorveLioPaginationList = DorveLioPaginationList(tracks.toListPage(), isFirst)
