/*
 * Kotlin one-argument callback that casts its argument to a List, passes it to the presenter's
 * onSubscriptionsUpdated and returns Unit.
 */
package app.billing.purchased;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseListHandlerE implements Function1 {
    public final PurchasedScreenPresenter owner;

    public PurchaseListHandlerE(PurchasedScreenPresenter purchasedScreenPresenterImpl) {
        this.owner = purchasedScreenPresenterImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.onSubscriptionsUpdated((List) obj);
        return kotlin.Unit.INSTANCE;
    }
}
