package app.dorvelio.di;

import app.playback.GlobalIdProvider;
import callator.DorveLioApi;
import callator.DorveLioDataSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class FlowProvider implements e_2<DorveLioDataSource> {
    /**
     * Builds the data source from the API and the global ID provider; the result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DorveLioDataSource provide(DorveLioModule module, DorveLioApi api, GlobalIdProvider globalIdProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDorveLioDataSource(api, globalIdProvider));
    }
}
