// Stand-in for the audio ad SDK's VAST loader (ad.vast.VastLoader; absent from the tree's copy and not
// served): the ad server can't be had, so every fetch fails and no ad is filled.
package ad.vast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.ResultCallback;
import app.vast.response.VastAdResponse;

public class VastLoader {
    protected final List<VastAdResponse> previousResponses = new ArrayList<>();

    public void fetch(String url, Map<String, String> headers, ResultCallback<VastAdResponse> callback) {
        callback.onError(new IOException("No ad server"));
    }
}
