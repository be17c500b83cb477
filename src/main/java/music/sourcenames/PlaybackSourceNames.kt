/*
 * Maps playback sources and track places to fixed string keys, and pulls an optional item id from
 * a track place. Each function is a `when` expression with no else branch, so it must cover every
 * subtype of its receiver type, and a new subtype will not compile until a branch is added here.
 */
package music.sourcenames

import app.playback.BluetoothAutoSource
import app.playback.LogEvent
import app.playback.MusicSetViewedEvent
import app.playback.OfflineCachedTracksSort
import app.playback.OfflineDownloadSort
import app.playback.OfflineDownloadedTracksSort
import app.playback.OfflineFolders
import app.playback.OfflinePopularSort
import app.playback.OfflineRandomSort
import app.playback.OfflineSearch
import app.playback.OfflineSortedByArtist
import app.playback.OfflineSystemFileManager
import app.playback.OfflineUsersTracksSort
import app.playback.OnlineArtist
import app.playback.OnlineDorveLio
import app.playback.OnlineFresh
import app.playback.OnlineGenre
import app.playback.OnlinePlace
import app.playback.OnlinePopular
import app.playback.OnlineSearch
import app.playback.PlayHistory
import app.playback.PlayerAutoSource
import app.playback.PlaybackSource
import app.playback.PlaylistPlayedEvent
import app.playback.TrackPlace
import app.playback.UnknownPlace
import app.playback.UserSource

/**
 * Covers the three source objects, each with one literal name.
 */
fun PlaybackSource.sourceName(): String {
    return when (this) {
        UserSource -> "user"
        PlayerAutoSource -> "playerAuto"
        BluetoothAutoSource -> "bluetoothAuto"
    }

}

/**
 * Singleton places are matched by equality and the others by `is` checks. Keys need not echo class
 * names, e.g. a LogEvent gives "onlineFeedPost".
 */
fun TrackPlace.sectionKey(): String {
    return when (this) {
        is UnknownPlace -> "unknown"
        OnlinePopular -> "onlinePopular"
        is MusicSetViewedEvent -> "onlineMusicSet"
        is OnlineGenre -> "onlineGenre"
        is OnlineArtist -> "onlineArtist"
        OnlineFresh -> "onlineFresh"
        PlayHistory -> "playHistory"
        OnlineSearch -> "onlineSearch"
        OfflineSearch -> "offlineSearch"
        OfflineDownloadSort -> "offlineDownloadSort"
        is PlaylistPlayedEvent -> "offlinePlaylist"
        OfflineFolders -> "offlineFolders"
        OfflineSystemFileManager -> "offlineSystemFileManager"
        OfflineSortedByArtist -> "offlineSortedByArtist"
        OfflineRandomSort -> "offlineRandomSort"
        OfflinePopularSort -> "offlinePopularSort"
        OfflineUsersTracksSort -> "offlineUsersTracksSort"
        OfflineCachedTracksSort -> "offlineCachedTracksSort"
        OfflineDownloadedTracksSort -> "offlineDownloadedTracksSort"
        is LogEvent -> "onlineFeedPost"
        is OnlineDorveLio -> "onlineDorveLio"

    }
}

/**
 * Only OnlinePlace subtypes can give an id; every other place gives null. E.g. an OnlineArtist
 * with id 42 gives "42", and a LogEvent gives its postId as text.
 */
fun TrackPlace.itemId(): String? {
    return when (this) {
        is OnlinePlace -> {
            // Must cover every OnlinePlace subtype; PlaylistPlayedEvent and UnknownPlace fall in
            // it here but have no id to give.
            when (this) {
                is MusicSetViewedEvent -> this.id.toString()
                is OnlineGenre -> this.id.toString()
                is OnlineArtist -> this.id.toString()
                is PlaylistPlayedEvent -> null
                is UnknownPlace -> null
                is LogEvent -> this.postId.toString()
            }
        }
        else -> null
    }
}
