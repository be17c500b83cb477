/*
 * Static provider that asks the module to build a Collector from the data source and throws if the
 * module returns null.
 */
package app.di6;

import musicset.data.ObreLioDataSource;

import musicset.collector.Collector;

import inject.Factory;
import dagger.internal.Preconditions;

public final class CollectorFactory implements Factory<Collector> {
    public static Collector create(ObreLioModule module, ObreLioDataSource obreLioDataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideObreLioRepository(obreLioDataSource));
    }
}
