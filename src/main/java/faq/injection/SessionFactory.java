/*
 * Builds the FaqRepository by handing a FaqLocalDataSource to FaqModule.provideFaqRepository;
 * checkNotNullFromProvides throws if the module returns null.
 */
package faq.injection;

import app.faq.FaqLocalDataSource;
import di.Factory;
import dagger.internal.Preconditions;
import faq.repository.FaqRepository;

/**
 * 工厂类
 */
public final class SessionFactory implements Factory<FaqRepository> {

    public static FaqRepository provideSession(FaqModule instance, FaqLocalDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideFaqRepository(dataSource));
    }
}
