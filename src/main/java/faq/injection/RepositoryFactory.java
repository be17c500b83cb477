/*
 * Supplies the PagerAdapterFactory from FaqModule.provideFaqNavigator, with
 * checkNotNullFromProvides throwing if the module returns null.
 */
package faq.injection;

import di.Factory;
import dagger.internal.Preconditions;
import pager.PagerAdapterFactory;

public final class RepositoryFactory implements Factory<PagerAdapterFactory> {

    public static PagerAdapterFactory provideRepository(FaqModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFaqNavigator());
    }
}
