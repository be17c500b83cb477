/*
 * Supplies PurchaseEvents from ServiceModule.provideService. get() calls the static provide with
 * the stored module, and checkNotNullFromProvides turns a null result into a failure, so callers
 * never receive null.
 */
package app.billing.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.billing.PurchaseEvents;

@SuppressWarnings("all")
public final class HolderProvider implements Factory<PurchaseEvents> {
  private final ServiceModule serviceModule;

  public HolderProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }

  public static HolderProvider create(ServiceModule serviceModule) {
    return new HolderProvider(serviceModule);
  }

  public static PurchaseEvents provide(ServiceModule serviceModule) {
    return Preconditions.checkNotNullFromProvides(serviceModule.provideService());
  }

  @Override
  public PurchaseEvents get() {
    return provide(serviceModule);
  }
}
