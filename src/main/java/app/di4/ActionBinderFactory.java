package app.di4;

import events.EventDataSource;
import events.GetObreLioUseCase;
import ok.Factory;
import ok.Preconditions;

/**
 * Factory binding for GetObreLioUseCase. Only the static provider method below is declared here.
 */
public final class ActionBinderFactory implements Factory<GetObreLioUseCase> {

    /**
     * Takes no module instance. The use case comes from the AppModule3 companion, built from
     * EventDataSource.
     */
    public static GetObreLioUseCase provideActionsInteractor(EventDataSource allMusic) {
        return Preconditions.f(AppModule3.Companion.provideActionsInteractor(allMusic));
    }
}
