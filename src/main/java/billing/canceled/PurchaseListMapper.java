/*
 * Receives a value, casts it to a raw List and passes it to the presenter's applySubscriptions,
 * returning Unit because only the side effect matters.
 */
package billing.canceled;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseListMapper implements Function1 {
    public final CanceledPurchasePresenterImpl presenter;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.applySubscriptions((List) obj);
        return kotlin.Unit.INSTANCE;
    }

    public PurchaseListMapper(CanceledPurchasePresenterImpl canceledPurchasePresenterImpl) {
        this.presenter = canceledPurchasePresenterImpl;
    }
}
