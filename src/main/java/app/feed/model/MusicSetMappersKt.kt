/*
 * Maps a feed music set DTO to MusicSetModel, converting its tracks.
 */
package app.feed.model

import app.mapper.toTracks

fun MusicSetFeedDto.toMusicSetModel(): MusicSetModel {
    return MusicSetModel(
        id = id,
        name = name,
        tracksCount = tracksCount,
        imageOptimal = if (imageUrlTop917.isNotBlank()) {
            imageUrlTop917
        } else if (imageUrlTop592.isNotBlank()) {
            imageUrlTop592
        } else {
            imageUrl
        },
        isNeedToVisibleTitle = isTitleShow,
        tracks = tracks.toTracks()
    )
}
