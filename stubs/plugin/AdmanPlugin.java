// Stand-in for the audio ad SDK's plugin type (plugin.AdmanPlugin; the SDK's plugins are not in the
// tree): a plugin has an id and is attached to and released from the player. No plugin is loaded from outside.
package plugin;

import com.pelrorio.fenvelia.FenveliaApi;

public interface AdmanPlugin {
    String getId();

    void attach(FenveliaApi api);

    void release();
}
