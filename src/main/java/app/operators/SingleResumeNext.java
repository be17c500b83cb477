/*
 * Turns a Maybe source into a single-value result by switching to a fallback Single when the Maybe
 * completes empty. ResumeNextObserver subscribes to the Maybe and serves as the downstream's
 * handle. On empty completion it empties its handle slot and subscribes a
 * ResumeNextFallbackObserver, whose upstream handle then fills the same slot. One dispose from the
 * downstream thus reaches whichever source is active. A value or error from either source is
 * forwarded unchanged, so the downstream only ever sees onSuccess or onError.
 */
package app.operators;

import java.util.concurrent.atomic.AtomicReference;

import user.activity.Flow2;
import user.activity.MaybeObserver;
import user.activity.MaybeSource;
import user.activity.SingleObserver;
import user.activity.SingleSource;
import rx.disposables.DisposableHandle;
import rx.internal.DisposableHelper;

/**
 * 恢复操作符：Maybe完成而不发出任何事件时，改为订阅备用的Single源。
 * @param <T> 值的类型
 */
public final class SingleResumeNext<T> extends Flow2<T> {

    final MaybeSource<T> source;

    final SingleSource<? extends T> fallback;

    public SingleResumeNext(MaybeSource<T> source, SingleSource<? extends T> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ResumeNextObserver<T>(observer, fallback));
    }

    static final class ResumeNextObserver<T> extends AtomicReference<DisposableHandle> implements MaybeObserver<T>, DisposableHandle {

        private static final long serialVersionUID = 4603919676453758899L;

        final SingleObserver<? super T> downstream;

        final SingleSource<? extends T> fallback;

        ResumeNextObserver(SingleObserver<? super T> actual, SingleSource<? extends T> nextFunction) {
            this.downstream = actual;
            this.fallback = nextFunction;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // Only when setOnce stores d is the downstream handed this observer, so it gets
            // onSubscribe at most once.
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
                // Setting the slot to null only if it still holds d skips the fallback when a
                // dispose raced in, and frees the slot for the fallback's setOnce.
                if (compareAndSet(d, null)) {
                    fallback.subscribe(new ResumeNextFallbackObserver<T>(downstream, this));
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

        static final class ResumeNextFallbackObserver<T> implements SingleObserver<T> {
            final SingleObserver<? super T> downstream;

            final AtomicReference<DisposableHandle> parent;

            ResumeNextFallbackObserver(SingleObserver<? super T> actual, AtomicReference<DisposableHandle> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(DisposableHandle d) {
                // The Single's handle lands in the parent's slot, so disposing the parent cancels
                // the fallback; the downstream gets no second onSubscribe.
                DisposableHelper.setOnce(this.parent, d);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }
        }
    }
}
