/*
 * Wires the dependency graph by hand. The Builder needs a dependencies object and falls back to a
 * new module. ComponentImpl builds every object fresh on each call by chaining static factories.
 * newEventRepository runs Retrofit, logger and track mapper through SinkFactory, MapperFactory,
 * TrackerFactory and EventRepositoryFactory. newEventPublisher runs Retrofit and logger through
 * StoreFactory, TransformerFactory, CollectorFactory and EventPublisherFactory. Nothing is cached,
 * so each call returns new instances.
 */
package app.di6;

import obrelio.EventRepository;
import musicset.api.GetMusicSetsUseCase;

import musicset.data.MusicSetDetailApi;
import musicset.data.MusicSetDetailSource;
import musicset.data.ObreLioApi;
import musicset.data.ObreLioDataSource;

import musicset.collector.Collector;
import repository.MusicSetDetailRepositoryApi;

import dagger.internal.Preconditions;

/**
 * Component builder: dependencies must be set, while the module defaults to a new ObreLioModule.
 */
public final class DaggerComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ObreLioModule module;
        private ObreLioDependencies dependencies;

        private Builder() {
        }

        public ObreLioComponent build() {
            if (this.module == null) {
                module = new ObreLioModule();
            }
            // Throws if setDependencies was never called.
            Preconditions.checkBuilderRequirement(this.dependencies, ObreLioDependencies.class);
            return new ComponentImpl(module, dependencies);
        }

        public Builder setDependencies(ObreLioDependencies dependencies) {
            // A null argument fails here at once instead of at build time.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static final class ComponentImpl extends ObreLioComponent {

        private final ObreLioDependencies dependencies;
        private final ComponentImpl self = this;
        private final ObreLioModule module;

        ComponentImpl(ObreLioModule module, ObreLioDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        @Override
        public EventRepository newEventRepository() {
            return EventRepositoryFactory.create(module, createTracker());
        }

        @Override
        public GetMusicSetsUseCase newEventPublisher() {
            return EventPublisherFactory.create(module, createCollector());
        }

        ObreLioApi createStore() {
            // Each dependency accessor is null-checked where it is used, so a missing Retrofit or
            // logger fails only when a graph that needs it is built.
            return StoreFactory.create(module, Preconditions.checkNotNullFromComponent(dependencies.getRetrofit()));
        }

        MusicSetDetailApi createSink() {
            return SinkFactory.create(module, Preconditions.checkNotNullFromComponent(dependencies.getRetrofit()));
        }

        Collector createCollector() {
            return CollectorFactory.create(module, createTransformer());
        }

        ObreLioDataSource createTransformer() {
            return TransformerFactory.create(module, createStore(), Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        MusicSetDetailSource createMapper() {
            return MapperFactory.create(module, createSink(), Preconditions.checkNotNullFromComponent(dependencies.getLogger()), Preconditions.checkNotNullFromComponent(dependencies.getTrackMapper()));
        }

        MusicSetDetailRepositoryApi createTracker() {
            return TrackerFactory.create(module, createMapper());
        }
    }
}
