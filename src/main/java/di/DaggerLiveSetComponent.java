package di;

import com.app.App;
import com.app.liveset.ui.ActiveLiveSetActivity;

import context.ContextModule;
import preview.PreviewModule;
import proposals.DefaultProposalController;
import screen.ActivityModule;
import storage.StorageModule;

/**
 * The live set screen's graph, written by hand as the app's other components: it hands the screen
 * its proposal controller.
 */
public final class DaggerLiveSetComponent {
    private DaggerLiveSetComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ActiveLiveSetActivity activity) {
        activity.setTrackController(new DefaultProposalController(App.getInstance().getComponent().getPersonInfoInteractor().getPersonInfo()));
    }

    public static final class Builder {
        private ContextModule contextModule;
        private PreviewModule previewModule;
        private ActivityModule activityModule;
        private StorageModule storageModule;

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public Builder previewModule(PreviewModule previewModule) {
            this.previewModule = previewModule;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = storageModule;
            return this;
        }

        public DaggerLiveSetComponent build() {
            return new DaggerLiveSetComponent();
        }
    }
}
