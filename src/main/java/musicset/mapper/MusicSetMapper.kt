package musicset.mapper

import dto.MusicSetSearchDto
import dto.MusicSetsCompilationDto
import musicset.model.MusicSetsPageDto
import net.solnoto.feature.music_set.api.MusicSet
import net.solnoto.feature.music_set.api.MusicSetType
import net.solnoto.feature.music_set.data.dto.MusicSetDto
import net.solnoto.feature.music_set.data.dto.ObreLioDto
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra
import pagination.PaginationDataSource

/**
 * Turns the server's music set pages into model pages, and a first page into a [ListPage] that
 * fetches the following pages from the given source.
 */
object MusicSetMapper {

    fun toPageDto(dto: ObreLioDto): MusicSetsPageDto =
        MusicSetsPageDto(dto.list.map { toMusicSet(it) }, dto.page, dto.pagesCount)

    fun toPageDto(dto: MusicSetsCompilationDto): MusicSetsPageDto =
        MusicSetsPageDto(dto.list.map { toMusicSet(it) }, dto.page, dto.pagesCount)

    fun toPageDto(dto: MusicSetSearchDto): MusicSetsPageDto =
        MusicSetsPageDto(dto.list.map { toMusicSet(it) }, dto.page, dto.pagesCount)

    fun toListPage(
        page: MusicSetsPageDto,
        pagingSource: PaginationDataSource<MusicSet, MusicSetPageExtra>
    ): ListPage<MusicSet> =
        ContentId(pagingSource, MusicSetPageExtra(page.currentPage, page.lastPage), page.items)

    fun toMusicSet(dto: MusicSetDto): MusicSet = MusicSet(
        id = dto.id,
        name = dto.name,
        about = dto.about,
        artistNames = dto.artistNames,
        isNeedToVisibleTitle = dto.isNeedToVisibleTitle,
        imageUrlSquare200 = dto.imageUrlSquare200,
        imageUrlTop592 = dto.imageUrlTop592,
        imageUrlTop917 = dto.imageUrlTop917,
        musicSetType = MusicSetType(
            dto.musicSetTypeDto.title,
            dto.musicSetTypeDto.id,
            dto.musicSetTypeDto.isNeedToVisible
        ),
        size = dto.size,
        tracksCount = dto.tracksCount,
        url = dto.url,
        imageOptimal = dto.imageUrlSquare200
    )
}
