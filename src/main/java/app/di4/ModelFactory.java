/*
 * Supplies a SubscriptionProductUseCase by passing a PurchaseManager to the AppModule3 companion's
 * provideSubscriptionSpecification. The static method is named provideBuySubscriptionInteractor
 * and rejects a null result.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.premium.domain.SubscriptionProductUseCase;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<SubscriptionProductUseCase> {

    public static SubscriptionProductUseCase provideBuySubscriptionInteractor(PurchaseManager productRepository) {
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideSubscriptionSpecification(productRepository));
    }
}
