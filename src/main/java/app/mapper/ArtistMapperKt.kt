package app.mapper

import com.app.data.dto.ArtistDto
import net.solnoto.core.model.Artist

// Extension for ArtistDto → Artist
fun ArtistDto.toArtist(): Artist = Artist(
    this.id.toLong(),
    this.name,
    this.smallImageUri,
    this.imageUri,
    this.bigImageUrl,
    this.imageUrlTop917
)

// Extension for list of ArtistDto → List<Artist>
fun List<ArtistDto>.toArtists(): List<Artist> = this.map { it.toArtist() }
