package app.dorvelio.di;

import callator.DorveLioDataSource;
import callator.IDorveLioRepository;
import ok.e_2;
import ok.h_2;

public final class PresenterProvider implements e_2<IDorveLioRepository> {
    /**
     * Wraps the data source in a repository through the module.
     */
    public static IDorveLioRepository provide(DorveLioModule module, DorveLioDataSource dataSource) {
        return h_2.f(module.provideDorveLioRepository(dataSource));
    }
}
