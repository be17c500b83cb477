/*
 * Converts a search API response into a SearchResponseDto by mapping its tracks, artist and
 * artists and copying its paging values.
 */
package app.artist2

import api.SearchApiResponse
import app.mapper.toArtist
import app.mapper.toArtists
import app.mapper.toTracks
import model.SearchResponseDto

fun SearchApiResponse.toTrackItem(): SearchResponseDto {
	return SearchResponseDto(
		tracks.toTracks(),
		total = total(),
		page = page(),
		artist = artist?.toArtist(),
		artists = artists.toArtists(),
		hasMore = hasMore()
	)
}
