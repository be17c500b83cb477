package app.billing.purchased;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseListHandlerD implements Function1 {
    public final PurchasedScreenPresenterImpl owner;

    public PurchaseListHandlerD(PurchasedScreenPresenterImpl purchasedScreenPresenterImpl) {
        this.owner = purchasedScreenPresenterImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to List without checking. A non-list value throws
        // ClassCastException.
        return PurchasedScreenPresenterImpl.onPurchasesUpdated(this.owner, (List) obj);
    }
}
