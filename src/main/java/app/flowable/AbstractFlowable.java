package app.flowable;

import operators.DelegatingSource;
import operators.SourceWrapper;
import operators.WrappedSource;

import plugins.Flowables;

import reactive.BaseObservable;

import disposables.DisposableHandle;

import consumers.ActionConsumer;

/**
 * Base flowable that exposes itself as a BaseObservable through the Flowables assembly hooks.
 */
public abstract class AbstractFlowable<T> extends BaseObservable<T> {

    // A delegating source is replaced by a wrapper around its underlying source.
    private AbstractFlowable<T> wrapIfNeeded() {
        // A delegating source is unwrapped to its underlying source before wrapping again.
        if (this instanceof DelegatingSource) {
            return Flowables.assembleConnectable(new WrappedSource<>(((DelegatingSource) this).getSource()));
        } else {
            return this;
        }
    }

    public abstract void subscribeActual(ActionConsumer<? super DisposableHandle> actionConsumer);

    public BaseObservable<T> asFlowable() {
        return Flowables.assembleObservable(new SourceWrapper<>(wrapIfNeeded()));
    }
}
