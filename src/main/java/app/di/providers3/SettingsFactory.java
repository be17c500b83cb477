/*
 * Factory that builds the PlayQueueRepository from a MetadataDataSource and TrackConstraints, each
 * fetched from its own provider on every get(). The repository it yields is the type that the
 * interactor and place provider factories in this package take as input.
 */
package app.di.providers3;

import app.playback.MetadataDataSource;
import app.track.constraint.TrackConstraints;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.flags.mapping.PlayQueueRepository;

public final class SettingsFactory implements Factory<PlayQueueRepository> {

    private final PlayQueueModule module;

    private final Provider<MetadataDataSource> settings;

    private final Provider<TrackConstraints> config;

    public SettingsFactory(PlayQueueModule module, Provider<MetadataDataSource> metadataProvider, Provider<TrackConstraints> constraintsProvider) {
        this.module = module;
        this.settings = metadataProvider;
        this.config = constraintsProvider;
    }

    public static SettingsFactory create(PlayQueueModule module, Provider<MetadataDataSource> metadataProvider, Provider<TrackConstraints> constraintsProvider) {
        return new SettingsFactory(module, metadataProvider, constraintsProvider);
    }

    /**
     * checkNotNull throws if the module returns null, so consumers never receive a null
     * repository.
     */
    public static PlayQueueRepository provide(PlayQueueModule module, MetadataDataSource metadataDataSource, TrackConstraints trackConstraints) {
        return Preconditions.checkNotNull(module.provideMetadataRepository(metadataDataSource, trackConstraints));
    }

    @Override
    public PlayQueueRepository get() {
        // The metadata source is fetched before the track constraints, following argument order.
        return provide(this.module, this.settings.get(), this.config.get());
    }
}
