/*
 * Kotlin callback that passes its Map argument to the static
 * SubscriptionPresenterImpl.deliverSubscriptionData, together with the stored view and presenter,
 * and returns Unit.
 */
package app.subscription2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapResultHandler implements Function1 {
    public final SubscriptionView presenter;
    public final SubscriptionPresenterImpl mapper;

    public MapResultHandler(SubscriptionView presenter, SubscriptionPresenterImpl mapper) {
        this.presenter = presenter;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a Map fails this cast with a ClassCastException.
        SubscriptionPresenterImpl.deliverSubscriptionData(presenter, mapper, (Map) value);
        return kotlin.Unit.INSTANCE;
    }
}
