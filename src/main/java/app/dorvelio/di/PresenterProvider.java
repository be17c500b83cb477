package app.dorvelio.di;

import callator.DorveLioDataSource;
import callator.DorveLioRepository;
import ok.e_2;
import ok.h_2;

public final class PresenterProvider implements e_2<DorveLioRepository> {
    /**
     * Wraps the data source in a repository through the module.
     */
    public static DorveLioRepository provide(DorveLioModule module, DorveLioDataSource dataSource) {
        return h_2.f(module.provideDorveLioRepository(dataSource));
    }
}
