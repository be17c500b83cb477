package lyrics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import analytics2.EventLogger;
import free.solnoto.net.R;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.solnoto.core.model.Track;
import retrofit2.HttpException;

/**
 * The player's lyrics presenter: the preview button's state for the playing track (text there, text requested,
 * no text yet), opening and closing the lyrics panel, loading the text and asking for a missing one.
 * Preview styles: 1 requested (coming soon), 2 none (ask for it), 3 there (open), 4 request in flight.
 * Error types: 1 no connection, 2 server unavailable, 3 other.
 */
public class LyricsCallbacks implements LyricsPresenter {

    private static final int STYLE_REQUESTED = 1;
    private static final int STYLE_NONE = 2;
    private static final int STYLE_AVAILABLE = 3;
    private static final int STYLE_REQUESTING = 4;

    private final LyricsRepository repository;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable private LyricsView view;
    @Nullable private Disposable load;
    @Nullable private Track track;
    @Nullable private String text;
    private boolean open;
    /** While the panel animates, the text waits; retry shows it. */
    private boolean held;

    public LyricsCallbacks(LyricsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(@NonNull LyricsView view) {
        this.view = view;
        if (track != null) {
            showPreview(track);
        }
    }

    @Override
    public void detach() {
        dispose();
        view = null;
    }

    /** A new track plays: the panel closes and the preview shows whether its text is there. */
    @Override
    public void saveLyrics(@Nullable Track track) {
        if (track == null || (this.track != null && java.util.Objects.equals(this.track.getVersion(), track.getVersion()))) {
            return;
        }
        this.track = track;
        dispose();
        text = null;
        if (open) {
            setOpen(false);
        }
        showPreview(track);
    }

    /** The preview was clicked: a text that is there opens (or closes); a missing one is asked for. */
    @Override
    public void loadLyrics(@Nullable Track track, EventLogger eventLogger) {
        if (track == null || view == null) {
            return;
        }
        if (repository.isStoredLocally(track) || open) {
            cancelLoad(track);
        } else if (!repository.isRemoteAvailable(track)) {
            view.showProgress(STYLE_REQUESTING);
            repository.requestLyricsText(track, eventLogger);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.showProgress(STYLE_REQUESTED);
                    }
                }
            });
        }
    }

    /** Opens the panel (and loads the text) or closes it. */
    @Override
    public void cancelLoad(@Nullable Track track) {
        if (track == null || view == null) {
            return;
        }
        if (open) {
            dispose();
            setOpen(false);
        } else if (repository.isStoredLocally(track)) {
            setOpen(true);
            fetch(track, null);
        }
    }

    @Override
    public void release() {
        held = true;
    }

    @Override
    public void retry() {
        held = false;
        if (view != null && open && text != null) {
            view.showLyricsText(text);
            view.setLoading(true);
        }
    }

    private void fetch(@NonNull Track track, @Nullable EventLogger eventLogger) {
        dispose();
        if (view != null) {
            view.setLoading(false);
        }
        load = Maybe.wrap(repository.fetchLyrics(track))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LyricsFetchConsumer(this, track, eventLogger), new LyricsErrorConsumer(this),
                        new LyricsCompleteAction(this));
    }

    private void setOpen(boolean open) {
        this.open = open;
        if (view != null) {
            view.setEmptyState(open);
        }
    }

    private void showPreview(@NonNull Track track) {
        if (view == null) {
            return;
        }
        view.setLyricsHidden(false);
        if (repository.isStoredLocally(track)) {
            view.showProgress(STYLE_AVAILABLE);
        } else if (repository.isRemoteAvailable(track)) {
            view.showProgress(STYLE_REQUESTED);
        } else {
            view.showProgress(STYLE_NONE);
        }
    }

    private void dispose() {
        if (load != null) {
            load.dispose();
            load = null;
        }
    }

    private void showText(@NonNull Track track, @NonNull List<LyricItem> items) {
        if (this.track == null || !java.util.Objects.equals(this.track.getVersion(), track.getVersion())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (LyricItem item : items) {
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            builder.append(item.getText());
        }
        text = builder.toString();
        if (view != null && !held) {
            view.showLyricsText(text);
            view.setLoading(true);
        }
    }

    private void showError(Throwable error) {
        if (view == null) {
            return;
        }
        if (error instanceof HttpException) {
            view.showLyricType(2);
        } else if (error instanceof IOException) {
            view.showLyricType(1);
        } else {
            view.showLyricType(3);
        }
    }

    /** The text loaded from the store. */
    public static void notifyStored(LyricsCallbacks callbacks, Track track, List list) {
        callbacks.showText(track, list);
    }

    /** The text loaded for the track. */
    public static void notifyFetched(LyricsCallbacks callbacks, Track track, EventLogger eventLogger, List list) {
        callbacks.showText(track, list);
    }

    /** The load ended with no text. */
    public static void notifyComplete(LyricsCallbacks callbacks) {
        if (callbacks.view != null && callbacks.text == null && callbacks.open) {
            callbacks.view.showLyricType(3);
        }
    }

    public static void reportError(LyricsCallbacks callbacks, Throwable error) {
        callbacks.showError(error);
    }

    public static void reportFailure(LyricsCallbacks callbacks, Throwable error) {
        callbacks.showError(error);
    }
}
