/*
 * Supplies a PagerAdapterFactory by passing a FaqComponentApi to ApiModule's provideApiFeature.
 * Only this static method is declared, and a null result is rejected.
 */
package app.di4;

import faq.injection.FaqComponentApi;
import ok.Factory;
import dagger.internal.Preconditions;
import pager.PagerAdapterFactory;

public final class TrackResultFactory implements Factory<PagerAdapterFactory> {

    public static PagerAdapterFactory provideApiFeature(ApiModule instance, FaqComponentApi apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiFeature(apiService));
    }
}
