/*
 * Builds a NavigationMenuInteractor in one static call through
 * AppModule3.Companion.provideNavigationMenuItems. Its inputs are a disabled-item repository, a
 * subscription-product use case and a title repository, all resolved by the caller.
 */
package app.di4;

import app.premium.domain.SubscriptionProductUseCase;
import navigation2.DisabledItemRepository;
import navigation2.NavigationMenuInteractor;
import navigation2.NavigationMenuTitleRepository;
import ok.e_2;
import dagger.internal.Preconditions;

public final class QueueFactory implements e_2<NavigationMenuInteractor> {
  /**
   * NavigationMenuTitleRepository is the type WorkerFactory2 creates. A null interactor throws
   * NullPointerException.
   */
  public static NavigationMenuInteractor create(
      DisabledItemRepository disabledItemRepository,
      SubscriptionProductUseCase subscriptionProduct,
      NavigationMenuTitleRepository titleRepository) {
    return Preconditions.checkNotNullFromProvides(
        AppModule3.Companion.provideNavigationMenuItems(
            disabledItemRepository, subscriptionProduct, titleRepository));
  }
}
