/*
 * Dagger module wiring the FAQ chain: a local data source feeds FaqRepositoryImpl, which feeds
 * FaqPresenter, exposed as FaqUseCase. A standalone PagerAdapterFactoryImpl is provided alongside.
 * No provider is scoped, so each injection gets new instances.
 */
package faq.injection

import dagger.Module
import dagger.Provides
import faq.repository.FaqRepository
import faq2.FaqPresenter
import faq2.FaqUseCase
import pager.PagerAdapterFactory
import pager.PagerAdapterFactoryImpl
import app.faq.FaqLocalDataSource
import app.faq.FaqLocalDataSourceImpl
import faq.repository.FaqRepositoryImpl

@Module
class FaqModule {

    @Provides
    fun provideFaqLocalDataSource(): FaqLocalDataSource {
        return FaqLocalDataSourceImpl()
    }

    @Provides
    fun provideFaqUseCase(
        faqRepository: FaqRepository
    ): FaqUseCase {
        // The presenter is what consumers receive when they ask for FaqUseCase.
        return FaqPresenter(faqRepository)
    }

    @Provides
    fun provideFaqRepository(
        faqLocalDataSource: FaqLocalDataSource
    ): FaqRepository {
        return FaqRepositoryImpl(faqLocalDataSource)
    }

    @Provides
    fun provideFaqNavigator(): PagerAdapterFactory {
        return PagerAdapterFactoryImpl()
    }
}
