package app.dorvelio.di;

import app.prefs.ExplicitConstraintSettings;
import dorvelio.DorveLioPaginationSource;
import callator.IDorveLioRepository;
import ok.e_2;
import ok.h_2;

public final class ConfigProvider implements e_2<DorveLioPaginationSource> {
    /**
     * Builds the pagination source from the explicit-content constraint settings and the
     * repository; the result goes through h_2.f.
     */
    public static DorveLioPaginationSource provide(DorveLioModule module, ExplicitConstraintSettings constraintSettings, IDorveLioRepository repository) {
        return h_2.f(module.provideGetDorveLioUseCase(constraintSettings, repository));
    }
}
