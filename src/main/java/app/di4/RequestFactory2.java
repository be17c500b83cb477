package app.di4;

import app.dorvelio.di.DorveLioDependencies;
import dorvelio.DorveLioPaginationProvider;
import ok.Factory;
import dagger.internal.Preconditions;

/**
 * Factory binding for the daily playlist pagination provider. Only the static provider method
 * below is declared here.
 */
public final class RequestFactory2 implements Factory<DorveLioPaginationProvider> {

    /**
     * The method name says pagination provider, but the module method it calls is
     * provideDorveLioFeatureApi.
     */
    public static DorveLioPaginationProvider provideDorveLioPaginationProvider(DorveLioModule instance, DorveLioDependencies dorveLioDependencies) {
        return Preconditions.checkNotNullFromProvides(instance.provideDorveLioFeatureApi(dorveLioDependencies));
    }
}
