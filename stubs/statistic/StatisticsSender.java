// Stand-in for the audio ad SDK's statistics plugin (statistic.StatisticsSender; the SDK's statistics core is
// not in the tree): it sends nothing.
package statistic;

import com.pelrorio.fenvelia.FenveliaApi;
import com.pelrorio.fenvelia.FenveliaRequest;

import plugin.AdmanPlugin;

public class StatisticsSender implements AdmanPlugin {
    @Override
    public String getId() {
        return "statistic";
    }

    @Override
    public void attach(FenveliaApi api) {
    }

    @Override
    public void release() {
    }

    public void sendPending() {
    }

    public void sendRequestEvent(FenveliaRequest request, String event) {
    }
}
