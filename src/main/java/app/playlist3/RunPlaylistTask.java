package app.playlist3;

import app.playlist.view.PlaylistView;
/**
 * Runnable adapter that backs up, clears the search and reloads the tracks once a save is done.
 */
public final class RunPlaylistTask implements sr.a_2 {

	public final PlaylistDetailPresenter playlist;

	public RunPlaylistTask(PlaylistDetailPresenter playlist) {
		this.playlist = playlist;
	}

	@Override
	public final void run() {
		PlaylistView view = this.playlist.getView();
		if (view != null) {
			this.playlist.getBackupManager().backup();
			view.clearSearch();
			this.playlist.startTracksLoader();
		}
	}
}
