/*
 * Track storage contract: save one track or a list of tracks under a playlist id, and ask whether
 * a track id is cached.
 */
package app.cache.tracks;

import androidx.annotation.NonNull;

import java.util.List;

import app.cipher.Pair2;
import mr.m_2;
import mr.t_2;
import net.solnoto.core.model.Track;

public interface TrackStorage {
	
	t_2<Boolean> saveTrack(@NonNull Track track, long playlistId);
	
	m_2<Pair2<Track, Boolean>> saveTracks(@NonNull List<Track> tracks, long playlistId);
	
	t_2<Boolean> isCached(long trackId);
}
