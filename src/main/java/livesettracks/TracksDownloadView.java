package livesettracks;

/**
 * A live set's tracks screen as its download state drives it: the menu, the dialogs and the queue.
 */
public interface TracksDownloadView {
    void updateMenuVisibility(boolean fullyDownloaded);

    void showDownloadDialog();

    void showDeleteDialog();

    void onDownloadClick();

    void onStopPlayback();

    void onTracksChanged();

    void showDownloadError();

    void showRemoveError();
}
