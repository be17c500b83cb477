/*
 * Builds the FaqUseCase by passing a FaqRepository to FaqModule.provideFaqUseCase;
 * checkNotNullFromProvides throws if the module returns null.
 */
package faq.injection;

import di.Factory;
import dagger.internal.Preconditions;
import faq.repository.FaqRepository;
import faq2.FaqUseCase;

/**
 * 工厂类
 */
public final class ConfigFactory implements Factory<FaqUseCase> {

    public static FaqUseCase provideConfig(FaqModule instance, FaqRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideFaqUseCase(repository));
    }
}
