package di;

import com.app.livesets.presentation.PublishedLiveSetTracksActivity;

import livesettracks.TracksAnalytics;
import livesettracks.TracksPresenter;
import modules.ActivityModule;
import network.NetworkState;
import repository.MusicSetRepository;
import storage.DownloadStoreImpl;
import tracking.LiveSetTracker;

/**
 * The published live set screen's graph: builds its repository, download store, tracker, presenter
 * and analytics and hands them to the screen.
 */
public class DiComponent {
    private final ActivityModule activityModule;
    private final FragmentComponent fragmentComponent;

    private DiComponent(ActivityModule activityModule, FragmentComponent fragmentComponent) {
        this.activityModule = activityModule;
        this.fragmentComponent = fragmentComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PublishedLiveSetTracksActivity activity) {
        MusicSetRepository repository = new MusicSetRepository();
        activity.setRepository(repository);
        activity.setDownloadStore(new DownloadStoreImpl());
        activity.setPresenter(new LiveSetTracker());
        activity.setNetworkState(new NetworkState());
        activity.tracksPresenter = new TracksPresenter();
        activity.analytics = new TracksAnalytics();
    }

    public static class Builder {
        private ActivityModule activityModule;
        private FragmentComponent fragmentComponent;

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public Builder fragmentComponent(FragmentComponent fragmentComponent) {
            this.fragmentComponent = fragmentComponent;
            return this;
        }

        public DiComponent build() {
            return new DiComponent(activityModule, fragmentComponent);
        }
    }
}
