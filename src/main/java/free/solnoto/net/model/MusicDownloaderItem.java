/*
 * Pairs a Track with the Future of its download, whose result is a File, and a downloadFrom number
 * that defaults to 0. The Future is null until setFuture is called, so any code that reads it must
 * allow for null.
 */
package free.solnoto.net.model;

import net.solnoto.core.model.Track;

import java.io.File;
import java.util.concurrent.Future;

public class MusicDownloaderItem {
    private Future<File> future;
    public Track track;

    private int downloadFrom = 0;

    public MusicDownloaderItem(Track track) {
        this.track = track;
    }

    public MusicDownloaderItem(Track track, int downloadFrom) {
        this.track = track;
        setDownloadFrom(downloadFrom);
    }

    public int getDownloadFrom() {
        return downloadFrom;
    }

    public void setDownloadFrom(int downloadFrom) {
        this.downloadFrom = downloadFrom;
    }

    public Future<File> getFuture() {
        return future;
    }

    public void setFuture(Future<File> future) {
        this.future = future;
    }

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }
}
