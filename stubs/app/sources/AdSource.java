// Stand-in for the audio ad SDK's ad source plugin base (app.sources.AdSource; the SDK's core is not in the
// tree): it keeps the player it is attached to.
package app.sources;

import com.pelrorio.fenvelia.FenveliaApi;

import app.events.SourceDependency;
import plugin.AdmanPlugin;

public abstract class AdSource implements AdmanPlugin {
    private FenveliaApi api;

    public abstract String getId();

    public abstract SourceDependency[] getDependencies();

    @Override
    public void attach(FenveliaApi api) {
        this.api = api;
    }

    @Override
    public void release() {
        api = null;
    }

    public FenveliaApi getApi() {
        return api;
    }
}
