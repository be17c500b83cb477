package app.operators;

import user.activity.MaybeObserver;
import user.activity.MaybeSource;

/**
 * A Maybe operator over one upstream Maybe source: a subscription goes to subscribeActual.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
abstract class SingleOperator<T, R> implements MaybeSource<R> {

    protected final MaybeSource<T> source;

    SingleOperator(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(MaybeObserver<? super R> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(MaybeObserver<? super R> observer);
}
