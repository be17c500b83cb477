/*
 * Asks the module for the IDorveLioRepository built over a data source, with
 * Preconditions.checkNotNullFromProvides rejecting a null result.
 */
package app.dorvelio.di;

import callator.DorveLioDataSource;
import callator.IDorveLioRepository;
import ok.e_2;
import dagger.internal.Preconditions;

public final class PresenterProvider implements e_2<IDorveLioRepository> {
    public static IDorveLioRepository provide(DorveLioModule module, DorveLioDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideDorveLioRepository(dataSource));
    }
}
