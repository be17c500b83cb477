package app.di4;

import obrelio.ObreLioFeatureApi;
import obrelio.GetObreLioUseCase;
import ok.Factory;
import dagger.internal.Preconditions;

/**
 * Factory binding for GetObreLioUseCase. Only the static provider method below is declared here.
 */
public final class ActionBinderFactory implements Factory<GetObreLioUseCase> {

    /**
     * Takes no module instance. The use case comes from the AppModule3 companion, built from
     * ObreLioFeatureApi.
     */
    public static GetObreLioUseCase provideActionsInteractor(ObreLioFeatureApi allMusic) {
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideObreLioRepository(allMusic));
    }
}
