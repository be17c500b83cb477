/*
 * Disposable pairing an observer with a view; closing it passes both to the static
 * SightActionIsEnabledObserver.a. Both references are fixed at construction and never replaced.
 */
package dorrarix;

import android.view.View;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.SightActionIsEnabledObserver;

public final class SightActionDisposable implements Disposable {

    public final SightActionIsEnabledObserver observer;
    public final View view;

    public SightActionDisposable(SightActionIsEnabledObserver observer, View view) {
        this.observer = observer;
        this.view = view;
    }

    @Override
    public void close() {
        SightActionIsEnabledObserver.a(observer, view);
    }
}
