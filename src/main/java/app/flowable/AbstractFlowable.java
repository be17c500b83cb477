package app.flowable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservablePublishClassic;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base connectable observable that exposes itself as a ref-counted Observable through the RxJava
 * assembly hooks.
 */
public abstract class AbstractFlowable<T> extends ConnectableObservable<T> {
    // A classic publish source is replaced by the alternate publish over its underlying source.
    private ConnectableObservable<T> wrapIfNeeded() {
        if (this instanceof ObservablePublishClassic) {
            @SuppressWarnings("unchecked")
            ObservablePublishClassic<T> classic = (ObservablePublishClassic<T>) this;
            return RxJavaPlugins.onAssembly(new ObservablePublishAlt<>(classic.publishSource()));
        } else {
            return this;
        }
    }

    @Override
    public abstract void connect(Consumer<? super Disposable> connection);

    public Observable<T> asFlowable() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(wrapIfNeeded()));
    }
}
