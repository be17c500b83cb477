/*
 * Builds a DownloadTrackClickHandler from seven dependencies through the AppModule3 companion's
 * provideAdPlaybackController. It holds no module instance, because the companion is reached
 * statically. get() resolves all seven providers and passes them, in constructor order, to the
 * static provideDownloadTrackClickHandler.
 */
package app.di4;

import android.content.Context;

import analytics2.EventLogger;
import app.bridge.CacheStore;
import app.dialog.DialogPresenter;
import app.interactors.BillingStatusChecker;
import app.track.DownloadTrackClickHandler;
import app.track.constraint.TrackConstraints;
import net.solnoto.core.model.Track;
import ads.AdShowOnClickListener;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceBundleFactory implements Factory<DownloadTrackClickHandler> {

    public ServiceBundleFactory(Provider<EventLogger> tracer, Provider<TrackConstraints> networkStatusGetter, Provider<CacheStore> statusCheck, Provider<DialogPresenter<Track>> router, Provider<BillingStatusChecker> audioSessionId, Provider<AdShowOnClickListener> networkUtils, Provider<Context> app) {
        this.tracer = tracer;
        this.networkStatusGetter = networkStatusGetter;
        this.statusCheck = statusCheck;
        this.router = router;
        this.audioSessionId = audioSessionId;
        this.networkUtils = networkUtils;
        this.app = app;
    }


    private final Provider<EventLogger> tracer;

    private final Provider<TrackConstraints> networkStatusGetter;

    private final Provider<CacheStore> statusCheck;

    private final Provider<DialogPresenter<Track>> router;

    private final Provider<BillingStatusChecker> audioSessionId;

    private final Provider<AdShowOnClickListener> networkUtils;

    private final Provider<Context> app;


    @Override
    public DownloadTrackClickHandler get() {
        // Providers are resolved left to right: EventLogger, TrackConstraints, CacheStore,
        // DialogPresenter, BillingStatusChecker, AdShowOnClickListener, then Context. If one
        // throws, the later ones are not resolved and the companion is never called.
        return provideDownloadTrackClickHandler(tracer.get(), networkStatusGetter.get(), statusCheck.get(), router.get(), audioSessionId.get(), networkUtils.get(), app.get());
    }

    public static ServiceBundleFactory create(Provider<EventLogger> tracer, Provider<TrackConstraints> networkStatusGetter, Provider<CacheStore> statusCheck, Provider<DialogPresenter<Track>> router, Provider<BillingStatusChecker> audioSessionId, Provider<AdShowOnClickListener> networkUtils, Provider<Context> app) {
        return new ServiceBundleFactory(tracer, networkStatusGetter, statusCheck, router, audioSessionId, networkUtils, app);
    }


    public static DownloadTrackClickHandler provideDownloadTrackClickHandler(EventLogger tracer, TrackConstraints networkStatusGetter, CacheStore statusCheck, DialogPresenter<Track> router, BillingStatusChecker audioSessionId, AdShowOnClickListener networkUtils, Context app) {
        // The seven values reach the companion in the order they arrive. Names such as
        // networkStatusGetter and audioSessionId hold a TrackConstraints and a
        // BillingStatusChecker, so go by the types when changing this call. A null handler throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideAdPlaybackController(tracer, networkStatusGetter, statusCheck, router, audioSessionId, networkUtils, app));
    }
}
