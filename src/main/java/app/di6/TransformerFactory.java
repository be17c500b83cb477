/*
 * Static provider that builds the ObreLioDataSource from the API and logger through the module; a
 * null from the module throws instead of being passed on.
 */
package app.di6;

import musicset.data.ObreLioApi;
import musicset.data.ObreLioDataSource;

import app.logging3.AppLogger;

import inject.Factory;
import dagger.internal.Preconditions;

public final class TransformerFactory implements Factory<ObreLioDataSource> {
    public static ObreLioDataSource create(ObreLioModule module, ObreLioApi obreLioApi, AppLogger logger) {
        return Preconditions.checkNotNullFromProvides(module.provideObreLioDataSource(obreLioApi, logger));
    }
}
