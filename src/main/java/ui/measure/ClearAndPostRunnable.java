/*
 * A Runnable that hands its captured composite, handler and callback to
 * CompositeViewMeasurer.dispatchClear. That call empties the composite's measurer list and then
 * posts the callback to the handler. CompositeViewMeasurer.onFinished builds one as the action it
 * hands to CompletionCounter.
 */
package ui.measure;

import android.os.Handler;

public final class ClearAndPostRunnable implements Runnable {
    public final CompositeViewMeasurer composite;
    public final Handler handler;
    public final Runnable callback;

    public ClearAndPostRunnable(CompositeViewMeasurer compositeViewMeasurer, Handler handler, Runnable runnable) {
        composite = compositeViewMeasurer;
        this.handler = handler;
        callback = runnable;
    }

    @Override
    public final void run() {
        CompositeViewMeasurer.dispatchClear(composite, handler, callback);
    }
}
