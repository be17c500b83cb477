package app.download;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import com.app.download.DownloadService;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Completion handler of a track's download job: a cancelled job (the argument a
 * CancellationException) has its track's download cancelled in the service.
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
        if (obj instanceof CancellationException) {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> this.downloadService.onCanceled(this.track, false, continuation));
            } catch (InterruptedException error) {
                throw rethrow(error);
            }
        }
        return Unit.INSTANCE;
    }

    /** Hands on runBlocking's InterruptedException unchanged, as the Kotlin lambda does. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
