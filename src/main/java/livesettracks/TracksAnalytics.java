package livesettracks;

import java.util.List;

import dialogs.TrackItem;

/**
 * Follows whether a live set's tracks are all downloaded: the menu offers the download or the removal,
 * and a confirmed choice queues or cancels the set.
 */
public class TracksAnalytics {
    private TracksDownloadView view;
    private boolean fullyDownloaded;

    public void attachView(TracksDownloadView view, String setKey) {
        this.view = view;
        refreshState();
    }

    public void detachView() {
        view = null;
    }

    public void onTracksLoaded(String setKey, List<TrackItem> tracks) {
        fullyDownloaded = !tracks.isEmpty() && countDownloaded(tracks) == tracks.size();
        refreshState();
    }

    public void refreshState() {
        if (view != null) {
            view.updateMenuVisibility(fullyDownloaded);
        }
    }

    public void onMenuClick() {
        if (view == null) {
            return;
        }
        if (fullyDownloaded) {
            view.showDeleteDialog();
        } else {
            view.showDownloadDialog();
        }
    }

    public void onDownloadConfirmed(String setKey, String title, String description, List<TrackItem> tracks,
                                    int downloadedCount) {
        if (view != null && downloadedCount < tracks.size()) {
            view.onDownloadClick();
        }
    }

    public void onDeleteConfirmed(String setKey, boolean withFiles) {
        if (view != null) {
            view.onStopPlayback();
            view.onTracksChanged();
        }
    }

    static int countDownloaded(List<TrackItem> tracks) {
        int count = 0;
        for (TrackItem item : tracks) {
            if (item.getTrack().isDownloaded()) {
                count++;
            }
        }
        return count;
    }
}
