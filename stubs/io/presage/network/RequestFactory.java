// Stand-in for Ogury's (Presage SDK) RequestFactory (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; its requests carry empty base parameters.
package io.presage.network;

import okhttp3.Request;
import org.json.JSONObject;

public final class RequestFactory {
    public JSONObject getBaseParams() {
        return new JSONObject();
    }

    public Request createRequest() {
        return null;
    }
}
