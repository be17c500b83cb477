/*
 * Holds a CDN timeout and a map from service id to CDN URL, saving both to shared preferences each
 * time an instance is constructed and rebuilding them from preferences on demand. Construction
 * also sets the static instance, so loadCurrent, which constructs a new object, re-saves what it
 * read and replaces instance as a side effect. URLs are stored as a JSON array of one-key objects,
 * and parsing keeps only keys matching ids currently known to the service registry.
 */
package vigo.sdk;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.utils.Logger2;
import app.playback.services.ServiceRegistry;

public class CdnConfig {
    static CdnConfig instance;
    final long timeoutMs;
    final HashMap<String, String> cdnUrls;

    public CdnConfig(long timeoutMs, HashMap<String, String> cdnUrls) {
        this.timeoutMs = timeoutMs;
        this.cdnUrls = cdnUrls;
        CdnConfig.instance = this;
        this.save();
    }


    /**
     * Each entry becomes its own one-key object, so the map {a=u1, b=u2} is stored as
     * [{"a":"u1"},{"b":"u2"}] in key iteration order.
     */
    private String serializeUrls(Map<String, String> cdn) {
        List<Map<String, String>> list = new ArrayList<>();

        for (String key : cdn.keySet()) {
            list.add(Collections.singletonMap(key, cdn.get(key)));
        }
        return new JSONArray(list).toString();
    }

    @Nullable
    static CdnConfig current() {
        return loadCurrent();
    }

    @Nullable
    static CdnConfig loadCurrent() {
        try {
            PreferencesProvider prefs = VigoGlobals.preferencesProvider;
            if (prefs == null)
                return null;
            SharedPreferences prefs2 = prefs.getPreferences();

            // When the stored text does not parse as a JSON array, parseUrls yields null and the
            // check below rejects the config.
            HashMap<String, String> cdnUrls = parseUrls(prefs2.getString("cdnUrls", ""));

            // Constructing here saves these values back and overwrites the static instance before
            // the check below runs, even when that check returns null.
            CdnConfig cdnConf = new CdnConfig(prefs2.getLong("cdnTimeout", 0L), cdnUrls);
            // A timeout of zero, which is the default when the key is missing, or an unparsable
            // URL list counts as no config.
            if (cdnConf.timeoutMs <= 0L || cdnConf.cdnUrls == null) return null;
            return cdnConf;
        } catch (Exception e) {
            Logger2.debug("VigoCDNConfig", "Exception: " + e.getMessage());
        }
        return null;
    }

    private void save() {
        try {
            PreferencesProvider prefs = VigoGlobals.preferencesProvider;
            if (prefs == null)
                return;
            SharedPreferences prefs2 = prefs.getPreferences();

            SharedPreferences.Editor editor = prefs2.edit();

            editor.putLong("cdnTimeout", timeoutMs);
            editor.putString("cdnUrls", serializeUrls(cdnUrls));

            // apply writes in the background; any exception raised inside this try is only logged.
            editor.apply();
        } catch (Exception ex) {
            Logger2.warn("VigoCDNConfig", "Exception occurred while saving cdn config");

        }
    }

    /**
     * A parse failure leaves array null, which parseUrlArray turns into a null result rather than
     * an empty map.
     */
    public static HashMap<String, String> parseUrls(String jotaBee) {
        JSONArray array = null;
        try {
            array = new JSONArray(jotaBee);
        } catch (JSONException e) {
            Logger2.warn("VigoCDNConfig", "stringToCdnMap: failed");
        }
        return parseUrlArray(array);
    }


    public static HashMap<String, String> parseUrlArray(JSONArray array) {
        if (array == null)
            return null;
        HashMap<String, String> map = new HashMap<>();
        try {
            ServiceRegistry reg = VigoGlobals.serviceRegistry;
            // With no registry an empty map is returned, not null.
            if (reg == null)
                return map;
            Set<String> ids = reg.getServiceIds();
            // Эври сервис имеет свой уникальный идентификатор и свой url
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                // Only registry ids are looked up, so other keys are ignored, and a later element
                // holding the same id overwrites an earlier one; optString gives an empty string
                // for absent keys, which the check skips.
                for (String id : ids) {
                    String url = obj.optString(id);
                    if (!url.isEmpty()) {
                        map.put(id, url);
                    }
                }
            }

        } catch (JSONException e) {
            // A JSON error, such as a non-object element, stops parsing there and keeps the
            // entries already collected.
            Logger2.warn("VigoCDNConfig", "stringToCdnMap: failed");
        }
        return map;
    }


}
