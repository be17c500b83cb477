/*
 * Supplies the FaqLocalDataSource from FaqModule, with checkNotNullFromProvides throwing if the
 * module returns null.
 */
package faq.injection;

import app.faq.FaqLocalDataSource;
import di.Factory;
import dagger.internal.Preconditions;

/**
 * 工厂类
 */
public final class ClientFactory implements Factory<FaqLocalDataSource> {

    public static FaqLocalDataSource provideClient(FaqModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFaqLocalDataSource());
    }
}
