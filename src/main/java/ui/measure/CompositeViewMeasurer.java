/*
 * Combines several measurers of one view type into a single ViewMeasurer. Each lifecycle callback
 * is forwarded to every measurer in list order. The measurers are kept in a CopyOnWriteArrayList,
 * so iteration works on a snapshot while clearAndPost may empty the list. onFinished hands each
 * measurer a shared CompletionCounter built with the measurer count and a ClearAndPostRunnable.
 * That runnable clears the list and posts the caller's runnable to the handler from MainHandler.
 */
package ui.measure;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.style.LoadError;

import threading.CompletionCounter;
import threading.MainHandler;

public class CompositeViewMeasurer<MeasurerType extends ViewMeasurer<ViewType>, ViewType extends View>
        implements ViewMeasurer<ViewType> {

    @NonNull
    public final List<MeasurerType> measurers;

    public CompositeViewMeasurer(@NonNull List<MeasurerType> measurers) {
        // The list is copied into a CopyOnWriteArrayList, so the caller's list is not aliased.
        // Clearing this copy also leaves the caller's list intact.
        this.measurers = new CopyOnWriteArrayList<>(measurers);
    }

    /**
     * A static entry point that lets ClearAndPostRunnable reach the private clearAndPost.
     */
    public static void dispatchClear(CompositeViewMeasurer composite, Handler handler, Runnable runnable) {
        composite.clearAndPost(handler, runnable);
    }

    @Override
    public void onViewReady(@NonNull ViewType webView) {
        for (MeasurerType measurer : measurers) {
            measurer.onViewReady(webView);
        }
    }

    @Override
    public void onTrackEvent(@NonNull LoadError loadError) {
        for (MeasurerType measurer : measurers) {
            measurer.onTrackEvent(loadError);
        }
    }

    private void clearAndPost(
            @NonNull Handler handler, @NonNull Runnable finishedRunnable) {
        // Clearing comes before posting, so once the finish runnable is posted no measurer is left
        // to receive later callbacks.
        measurers.clear();
        handler.post(finishedRunnable);
    }

    @Override
    public void onFinished(@Nullable Runnable finishedRunnable) {
        // The handler is fetched even when finishedRunnable is null, but it is only used inside
        // the ClearAndPostRunnable.
        Handler finishHandler = MainHandler.get();

        CompletionCounter completionCounter = null;
        if (finishedRunnable != null) {
            // The counter gets the current measurer count, for example 3 measurers give 3, plus
            // the clear-and-post action. With a null finishedRunnable, no counter is built, every
            // measurer receives null, and this method does not clear the list.
            completionCounter = new CompletionCounter(measurers.size(),
                    new ClearAndPostRunnable(this, finishHandler, finishedRunnable));
        }

        for (MeasurerType measurer : measurers) {
            // Every measurer receives the same counter instance as its finish callback.
            measurer.onFinished(completionCounter);
        }
    }

    @Override
    public void onViewAdded(@NonNull ViewType view, @NonNull ViewGroup parent) {
        for (MeasurerType measurer : measurers) {
            measurer.onViewAdded(view, parent);
        }
    }

    @Override
    public void onViewDetached(@NonNull ViewType view) {
        for (MeasurerType measurer : measurers) {
            measurer.onViewDetached(view);
        }
    }

    @Override
    public void onShown() {
        for (MeasurerType measurer : measurers) {
            measurer.onShown();
        }
    }

    @Override
    public void onClicked() {
        for (MeasurerType measurer : measurers) {
            measurer.onClicked();
        }
    }
}
