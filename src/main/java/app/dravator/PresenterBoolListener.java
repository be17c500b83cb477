/*
 * Forwards each download state change to the held MusicSetDetailPresenter's onMusicSetDownloaded,
 * passing the boolean unchanged.
 */
package app.dravator;

import app.download.DownloadResultReceiver;

public final class PresenterBoolListener implements DownloadResultReceiver.DownloadListener {
    public final MusicSetDetailPresenter presenter;

    public PresenterBoolListener(MusicSetDetailPresenter musicSetDetailPresenter) {
        this.presenter = musicSetDetailPresenter;
    }

    @Override
    public final void onStateChanged(boolean z) {
        this.presenter.onMusicSetDownloaded(z);
    }
}
