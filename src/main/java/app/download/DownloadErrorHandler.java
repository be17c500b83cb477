package app.download;

import com.app.download.DownloadService;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Adapts DownloadService.onDownloadError to a one-argument function; the argument must be a
 * Throwable or the cast throws.
 */
public final class DownloadErrorHandler implements Function1 {
    public final DownloadService downloadService;
    public final Track track;

    public DownloadErrorHandler(DownloadService downloadService, Track track) {
        this.downloadService = downloadService;
        this.track = track;
    }

    @Override
    public final Object invoke(Object obj) {
        return DownloadService.onDownloadError(this.downloadService, this.track, (Throwable) obj);
    }
}
