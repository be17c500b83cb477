package util;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.CdnConfig;

/**
 * Reads the CDN balancer's answer: its timeout and the CDN URL of each service. The config made
 * becomes the current one and is saved.
 */
public final class CdnResponseParser {

    public static void parse(JSONObject response) throws JSONException {
        new CdnConfig(response.getLong("timeout"), CdnConfig.parseUrlArray(response.getJSONArray("urls")));
    }
}
