/*
 * Supplies WriteableExplicitConstraintSettings by passing a ProcessorStore to AppModule2's
 * provideSettingsAccessor. Only this static method is declared, and a null result throws
 * NullPointerException.
 */
package app.di4;

import app.prefs.ProcessorStore;
import app.prefs.WriteableExplicitConstraintSettings;
import ok.Factory;
import dagger.internal.Preconditions;

public final class SearchServiceFactory implements Factory<WriteableExplicitConstraintSettings> {

    public static WriteableExplicitConstraintSettings provideSettingsAccessor(AppModule2 instance, ProcessorStore processorStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsAccessor(processorStore));
    }
}
