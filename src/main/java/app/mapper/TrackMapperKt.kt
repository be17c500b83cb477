package app.mapper

import app.cipher.TrackDatabase
import app.service.ConstraintRulesMapper
import app.network.model.ResponseBody
import net.solnoto.core.model.Artist
import net.solnoto.core.model.LyricInfo
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.ExplicitDto
import net.solnoto.core.model.dto.track.LyricsDetailsDto
import net.solnoto.core.model.dto.track.LyricsDto
import net.solnoto.core.model.dto.track.TrackDto
import model.ArtistTracksPage
import track.cache.TrackCache

// ---------------------------------------------------------------------
// Extension for TrackDto → Artist
// ---------------------------------------------------------------------
fun TrackDto.toArtist(): Artist = Artist(
    this.artistId,
    this.artistName,
    this.artistImageUrlSquare100,
    this.artistImageUrlSquare250,
    this.artistImageUrlSquare800,
    this.artistImageUrlTop917
)

// ---------------------------------------------------------------------
// Extension for ExplicitDto → List<String>
// ---------------------------------------------------------------------
fun ExplicitDto.toContentTags(): List<String> =
    this.trackContentTags.map { it.name }

// ---------------------------------------------------------------------
// Extension for LyricsDetailsDto → LyricInfo
// ---------------------------------------------------------------------
fun LyricsDetailsDto.toLyricInfo(): LyricInfo =
    LyricInfo(this.id, this.type)

// ---------------------------------------------------------------------
// Extension for LyricsDto → List<LyricInfo>
// ---------------------------------------------------------------------
fun LyricsDto.toLyricInfoList(): List<LyricInfo> =
    this.lyricsList.map { it.toLyricInfo() }

// ---------------------------------------------------------------------
// Extension for TrackDto → Track (full mapping)
// Takes the cached track for this id (or a new basic one) and fills it from the DTO.
// ---------------------------------------------------------------------
fun TrackDto.toFullTrack(): Track {
    // Lookup TrackCache
    var t = TrackCache.getInstance().getOrCreateTrack(
        this.id
    ) { this.createBasicTrack() }

    // The cache may hand back a track built earlier for this id, so every field below is
    // overwritten in place; callers holding that instance see the new values too.
    t.updateVersion(this.id)

    // Title
    t.songTitle = this.name

    // Duration
    t.setDurationFromText(this.duration)

    // Track id
    t.trackId = this.id.toString()

    // Artist object
    t.artist = this.toArtist()

    // Bitrate
    t.title = this.bitrate.toString()

    // Image URI
    t.setUrl(this.trackImageUrl)

    // Constraint rules (converted from DTO)
    t.rules = ConstraintRulesMapper.toConstraintRules(this)

    // Content tags
    t.labels = this.explicitDto.toContentTags()

    // Lyrics info
    t.setLyrics(this.lyricsDto.toLyricInfoList())

    // Foreign agent → favorite marker
    t.isFavorite = this.isArtistForeignAgent

    // Refresh internal state
    TrackDatabase.getInstance().refreshTrackState(t)

    // The same cached instance is returned, so mapping one id twice yields one shared object, and
    // the state refresh above must run after all fields are set.
    return t
}

// ---------------------------------------------------------------------
// Extension to create base Track
// ---------------------------------------------------------------------
fun TrackDto.createBasicTrack(): Track = Track(
    1,
    this.id
)

// ---------------------------------------------------------------------
// Extension for list: List<TrackDto> → List<Track>
// ---------------------------------------------------------------------
fun List<TrackDto>.toTracks(): List<Track> =
    this.map { it.toFullTrack() }

// ---------------------------------------------------------------------
// Extension for ResponseBody → ArtistTracksPage
// ---------------------------------------------------------------------
fun ResponseBody.toSearchResult(): ArtistTracksPage =
    ArtistTracksPage(
        this.tracks.toTracks(),
        this.page,
        this.totalPages
    )
