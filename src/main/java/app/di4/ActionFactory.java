/*
 * Supplies the EventRepository binding. It passes the ObreLioFeatureApi to the AppModule3
 * companion's provideObreLioFeature and rejects a null result.
 */
package app.di4;

import obrelio.ObreLioFeatureApi;
import obrelio.EventRepository;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ActionFactory implements Factory<EventRepository> {

    public static EventRepository provideActionRepository(ObreLioFeatureApi allMusic) {
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideObreLioFeature(allMusic));
    }
}
