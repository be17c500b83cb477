/*
 * Supplies a DorveLioPaginationSource by passing a DorveLioPaginationProvider to the AppModule3
 * companion's provideDorveLioFeature. Only this static method is declared, and a null result is
 * rejected.
 */
package app.di4;

import dorvelio.DorveLioPaginationProvider;
import dorvelio.DorveLioPaginationSource;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory3 implements Factory<DorveLioPaginationSource> {

    public static DorveLioPaginationSource provideDorveLioPaginationSource(DorveLioPaginationProvider editableTrackList) {
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideDorveLioFeature(editableTrackList));
    }
}
