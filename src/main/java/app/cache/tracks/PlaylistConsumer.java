/*
 * Subscription callback that asks the owning repository's isCached about the stored id and relays
 * that call's success value or error to the given observer.
 */
package app.cache.tracks;

import mr.u_2;
import mr.w_2;

public final class PlaylistConsumer implements w_2 {

	public PlaylistConsumer(SqliteTrackRepository callback, long playlistId) {
		this.owner = callback;
		this.playlistId = playlistId;
	}

	@Override
	public final void a(u_2 observer) {
		owner.isCached(playlistId).u(observer::onSuccess, observer::onError);
	}

	public final SqliteTrackRepository owner;
	public final long playlistId;
}
