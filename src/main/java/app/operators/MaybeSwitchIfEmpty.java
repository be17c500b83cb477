/*
 * Wraps a Maybe source so that, when it completes without a value, the downstream observer is fed
 * from a fallback Maybe instead. SwitchIfEmptyObserver subscribes to the source and is itself the
 * handle given to the downstream. It holds the current upstream handle in its own slot, and on
 * empty completion it empties that slot and subscribes a SwitchIfEmptyFallbackObserver, which
 * stores the fallback's handle in the same slot. One dispose from the downstream therefore reaches
 * whichever source is live. Values, errors and the fallback's completion pass straight through.
 */
package app.operators;

import java.util.concurrent.atomic.AtomicReference;

import user.activity.MaybeObserver;
import user.activity.MaybeSource;
import rx.disposables.DisposableHandle;
import rx.internal.DisposableHelper;

/**
 * 当Maybe完成而不发出任何事件时，订阅其他Maybe源。
 * @param <T> the success value type of the sources and destination
 */
public final class MaybeSwitchIfEmpty<T> extends SingleOperator<T, T> {

    final MaybeSource<? extends T> fallback;

    public MaybeSwitchIfEmpty(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new SwitchIfEmptyObserver<T>(observer, fallback));
    }

    static final class SwitchIfEmptyObserver<T> extends AtomicReference<DisposableHandle> implements MaybeObserver<T>, DisposableHandle {
        private static final long serialVersionUID = -2223459372976438024L;

        final MaybeObserver<? super T> downstream;

        final MaybeSource<? extends T> fallback;

        SwitchIfEmptyObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // The downstream receives this observer as its handle only when setOnce accepts d, so
            // it is told of the subscription at most once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            DisposableHandle d = get();
            if (d != DisposableHelper.DISPOSED) {
                // The compare-and-set both confirms that no dispose happened since the read and
                // empties the slot, which lets the fallback observer's setOnce store its own
                // handle there; if dispose wins the race, the fallback is never subscribed.
                if (compareAndSet(d, null)) {
                    fallback.subscribe(new SwitchIfEmptyFallbackObserver<T>(downstream, this));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        /**
         * 订阅备用源并把其事件转发给下游的观察者。
         *
         * @param <T> 值的类型
         */
        static final class SwitchIfEmptyFallbackObserver<T> implements MaybeObserver<T> {
            final MaybeObserver<? super T> downstream;

            final AtomicReference<DisposableHandle> parent;

            SwitchIfEmptyFallbackObserver(MaybeObserver<? super T> downstream, AtomicReference<DisposableHandle> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(DisposableHandle d) {
                // The fallback's handle goes into the parent's slot, which the downstream disposes
                // through the parent; the downstream is not sent a second onSubscribe.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
