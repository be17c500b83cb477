/*
 * Moves the subscription to a Maybe source onto a Scheduler, while the source's signals reach the
 * downstream on whatever thread the source emits them. subscribeActual hands the downstream a
 * SubscribeOnObserver first, then schedules a SubscribeTask that subscribes that observer to the
 * source. The observer keeps the upstream handle in its own slot and the scheduled task in a
 * SequentialDisposable, and dispose cancels both.
 */
package app.operators;

import java.util.concurrent.atomic.AtomicReference;

import user.activity.MaybeObserver;
import user.activity.MaybeSource;
import user.activity.Scheduler;
import rx.disposables.DisposableHandle;
import rx.internal.DisposableHelper;
import rx.internal.SequentialDisposable;

/**
 * 在Scheduler上执行对上游Maybe的订阅，onSuccess()、onComplete()或onError()原样转发给下游。
 * @param <T> 值的类型
 */
public final class SingleSubscribeOn<T> extends SingleOperator<T, T> {

    final Scheduler scheduler;

    public SingleSubscribeOn(MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final MaybeObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);
        // The downstream gets its handle before anything is scheduled, so it can dispose while the
        // task is still pending.
        observer.onSubscribe(parent);
        final Scheduler scheduler = this.scheduler;
        // The scheduled work's handle is kept in task, so a later dispose of the observer also
        // cancels it.
        parent.task.replace(scheduler.scheduleDirect(new SubscribeTask<T>(parent, source)));
    }

    /**
     * 将onSuccess、onError或onComplete转发给下游的MaybeObserver，并持有调度任务以便一起释放。
     *
     * @param <T> 成功值的类型
     */
    static final class SubscribeOnObserver<T> extends AtomicReference<DisposableHandle> implements MaybeObserver<T>, DisposableHandle {

        private static final long serialVersionUID = 8571289934935992137L;

        final MaybeObserver<? super T> downstream;

        final SequentialDisposable task;

        SubscribeOnObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // Called from within the scheduled task; setOnce keeps only the first upstream handle
            // in this observer's slot.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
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

    /**
     * 触发上游订阅的任务。
     *
     * @param <T> 数据类型
     */
    static final class SubscribeTask<T> implements Runnable {

        final MaybeObserver<? super T> observer;

        final MaybeSource<T> source;

        SubscribeTask(MaybeObserver<? super T> observer, MaybeSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread and subscribes the SubscribeOnObserver, whose
            // onSubscribe then records the source's handle.
            source.subscribe(observer);
        }
    }

}
