package app.dorvelio.di;

import app.prefs.ExplicitConstraintSettings;
import dorvelio.DorveLioPaginationSource;
import callator.IDorveLioRepository;
import ok.e_2;
import dagger.internal.Preconditions;

public final class ConfigProvider implements e_2<DorveLioPaginationSource> {
    /**
     * Builds the pagination source from the explicit-content constraint settings and the
     * repository; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static DorveLioPaginationSource provide(DorveLioModule module, ExplicitConstraintSettings constraintSettings, IDorveLioRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetDorveLioUseCase(constraintSettings, repository));
    }
}
