/*
 * Combines two Classifiers of ConstraintRules into one Classifier of Track through AppModule2's
 * provideTrackPlaybackHelper. Both inputs share one type, so only their order tells them apart.
 */
package app.di4;

import app.track.constraint.Classifier;
import net.solnoto.core.model.ConstraintRules;
import net.solnoto.core.model.Track;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackListFactory implements Factory<Classifier<Track>> {

    public TrackListFactory(AppModule2 instance, Provider<Classifier<ConstraintRules>> notifierProvider, Provider<Classifier<ConstraintRules>> listViewProvider) {
        this.instance = instance;
        this.notifierProvider = notifierProvider;
        this.listViewProvider = listViewProvider;
    }


    private final AppModule2 instance;

    private final Provider<Classifier<ConstraintRules>> notifierProvider;

    private final Provider<Classifier<ConstraintRules>> listViewProvider;


    @Override
    public Classifier<Track> get() {
        // notifierProvider is resolved first and fills the slot named explicitTrackFilter, and
        // listViewProvider fills geoTrackFilter. Swapping the two still compiles, because their
        // types are the same.
        return provideTrackPlaybackHelper(instance, notifierProvider.get(), listViewProvider.get());
    }

    public static TrackListFactory create(AppModule2 instance, Provider<Classifier<ConstraintRules>> notifierProvider, Provider<Classifier<ConstraintRules>> listViewProvider) {
        return new TrackListFactory(instance, notifierProvider, listViewProvider);
    }


    public static Classifier<Track> provideTrackPlaybackHelper(AppModule2 instance, Classifier<ConstraintRules> explicitTrackFilter, Classifier<ConstraintRules> geoTrackFilter) {
        // The two classifiers reach the module in the order received. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTrackPlaybackHelper(explicitTrackFilter, geoTrackFilter));
    }
}
