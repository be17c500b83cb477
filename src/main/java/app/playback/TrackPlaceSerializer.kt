package app.playback

import app.feed.model.FeedElementType

/**
 * Writes a place as text, "name;value", and reads it back: the value is the item id (a feed
 * element as "id,TYPE"), or the description of an unknown place. Text that names no place reads
 * as an unknown place holding that text.
 */
object TrackPlaceSerializer {
    private const val UNKNOWN = "Unknown"

    private val objects: List<TrackPlace> = listOf(
        OnlinePopular, OnlineFresh, PlayHistory, OnlineSearch, OfflineSearch, OfflineDownloadSort,
        OfflineFolders, OfflineSystemFileManager, OfflineSortedByArtist, OfflineRandomSort,
        OfflinePopularSort, OfflineUsersTracksSort, OfflineCachedTracksSort, OfflineDownloadedTracksSort
    )

    @JvmStatic
    fun serialize(place: TrackPlace): String = when (place) {
        is UnknownPlace -> "$UNKNOWN;${place.description}"
        is MusicSetViewedEvent -> "MusicSetViewedEvent;${place.id}"
        is OnlineGenre -> "OnlineGenre;${place.id}"
        is OnlineArtist -> "OnlineArtist;${place.id}"
        is PlaylistPlayedEvent -> "PlaylistPlayedEvent;${place.playlistId}"
        is LogEvent -> "LogEvent;${place.elementId},${place.elementType.name}"
        is OnlineDorveLio -> "OnlineDorveLio;${place.id}"
        else -> "${place.javaClass.simpleName};"
    }

    @JvmStatic
    fun deserialize(text: String): TrackPlace {
        val name = text.substringBefore(';')
        val value = text.substringAfter(';', "")
        return runCatching {
            when (name) {
                UNKNOWN -> UnknownPlace(value)
                "MusicSetViewedEvent" -> MusicSetViewedEvent(value.toLong())
                "OnlineGenre" -> OnlineGenre(value.toLong())
                "OnlineArtist" -> OnlineArtist(value.toLong())
                "PlaylistPlayedEvent" -> PlaylistPlayedEvent(value.toLong())
                "LogEvent" -> LogEvent(
                    value.substringBefore(',').toLong(),
                    FeedElementType.valueOf(value.substringAfter(','))
                )
                "OnlineDorveLio" -> OnlineDorveLio(value.toLong())
                else -> objects.firstOrNull { it.javaClass.simpleName == name }
            }
        }.getOrNull() ?: UnknownPlace(text)
    }
}
