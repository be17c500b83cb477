package mapper

import app.model.TrackMapper
import dto.MusicSetDetailDto
import musicset.mapper.MusicSetMapper
import net.solnoto.feature.music_set.api.MusicSet

/**
 * The set's fields as the set lists map them, with its tracks mapped by [trackMapper].
 */
fun MusicSetDetailDto.toMusicSet(trackMapper: TrackMapper): MusicSet =
    MusicSetMapper.toMusicSet(musicSet).copy(tracks = trackMapper.mapTracks(tracks))
