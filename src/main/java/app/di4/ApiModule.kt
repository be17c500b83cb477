/*
 * Dagger wiring for the FAQ feature: a dependencies object is handed to FaqComponentHolder, and
 * the holder's component then supplies the navigator that is bound as PagerAdapterFactory.
 */
package app.di4

import dagger.Module
import dagger.Provides
import faq.injection.FaqComponentApi
import faq.injection.FaqComponentHolder
import faq.injection.FaqDependencies
import pager.PagerAdapterFactory

@Module
class ApiModule {

    /**
     * FaqScope keeps one result per scoped component, so the holder is initialised once there.
     * This happens before getComponentApi is called.
     */
    @Provides
    @FaqScope
    fun provideApi(dependencies: FaqDependencies): FaqComponentApi {
        FaqComponentHolder.init(dependencies)
        return FaqComponentHolder.getComponentApi()
    }

    @FaqScope
    @Provides
    fun provideApiFeature(api: FaqComponentApi): PagerAdapterFactory {
        return api.getFaqNavigator()
    }

    @FaqScope
    @Provides
    fun provideApiDependencies(): FaqDependencies {
        // The dependencies object declares no members of its own.
        return NoOpApiDependencies()
    }

    class NoOpApiDependencies : FaqDependencies
}
