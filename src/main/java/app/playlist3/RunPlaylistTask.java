package app.playlist3;

/**
 * Runnable adapter that forwards to onPlaylistCleared for the held presenter.
 */
public final class RunPlaylistTask implements sr.a_2 {

	public final PlaylistDetailPresenter playlist;

	public RunPlaylistTask(PlaylistDetailPresenter playlist) {
		this.playlist = playlist;
	}

	@Override
	public final void run() {
		PlaylistDetailPresenter.onPlaylistCleared(this.playlist);
	}
}
