/*
 * Binds PurchaseEvents to a new, unscoped PurchaseEventsImpl on each request.
 */
package app.billing.injection

import app.billing.PurchaseEvents
import dagger.Module
import dagger.Provides
import purchases.PurchaseEventsImpl

@Module
class ServiceModule {

  @Provides
  fun provideService(): PurchaseEvents = PurchaseEventsImpl()

}
