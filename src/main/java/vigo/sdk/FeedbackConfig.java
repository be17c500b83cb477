/*
 * Holds one service's survey settings (perception surveys and location prompts per scenario, plus
 * enablement, ttl and language) and decides when a survey or a location request may be shown.
 * Configs are cached per service id in the static instances map and persisted as a JSON string
 * under "conf_" + serviceId in shared preferences. That stored object keeps the settings under
 * "config", beside per-scenario "last_perception_" times and "l_count_" counters, so every writer
 * reads the whole object, changes one key and writes it back. Constructing a config both registers
 * and saves it. ServiceConfigParser fills serverTime, parseTimes and feedbackTimes, which
 * isUpdateNecessary and isAllowed read.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.config.ApiSettings;
import app.config.SurveyConfig;
import app.config.SurveyPrompt;
import vigo.sdk.utils.Logger2;
import app.perception.LocationScenario;
import app.perception.PerceptionScenario;

public class FeedbackConfig {
    private static final String name = "VigoConfig"; //NON-NLS
    /**
     * Timestamp from the latest server config, shared by all services. A value of 0 means none has
     * been received yet, which makes isAllowed return false and stops saveConfig from seeding last
     * perception times.
     */
    static long serverTime;

    /**
     * elapsedRealtime of the latest parse per service. It is held only in memory, so after a
     * restart isUpdateNecessary reports an update until the next parse.
     */
    static Map<String, Long> parseTimes = new HashMap<>();
    /**
     * elapsedRealtime at which serverTime was received for each service; isAllowed uses it to
     * advance serverTime by the device's elapsed time.
     */
    static Map<String, Long> feedbackTimes = new HashMap<>();
    /**
     * The constructor puts each new config here, replacing any earlier one for the same service
     * id.
     */
    static volatile Map<String, FeedbackConfig> instances = new HashMap<>();
    public static int version = 3;

    final String serviceId;
    /**
     * Milliseconds, compared with an elapsedRealtime difference in isUpdateNecessary; a ttl of 0
     * makes every check ask for an update.
     */
    final long ttl;
    final boolean enabled;
    LocaleType language;
    EnumMap<PerceptionScenario, SurveyConfig> perceptionConfigs;
    EnumMap<LocationScenario, SurveyPrompt> locationConfigs;

    /**
     * Wall-clock milliseconds at creation, or the value restored from preferences.
     */
    final long requestedTime;

    /**
     * The side effects run after all fields are set: the config replaces the cached one and is
     * written to preferences. Because of this, loadConfig's call here also rewrites the entry it
     * just read.
     */
    private FeedbackConfig(long requestedTime, String serviceId, long ttl, boolean enabled,
                     LocaleType language,
                     EnumMap<PerceptionScenario, SurveyConfig> perceptionConfigs,
                     EnumMap<LocationScenario, SurveyPrompt> locationConfigs)
        {
        this.requestedTime = requestedTime;
        this.serviceId = serviceId;
        this.ttl = ttl;
        this.enabled = enabled;
        this.language = language;
        this.perceptionConfigs = perceptionConfigs;
        this.locationConfigs = locationConfigs;
        instances.put(serviceId, this);
        Logger2.logFormat(name, "requested %d enabled %s lang %s", requestedTime, enabled, language);
        saveConfig();
        }

    FeedbackConfig(String serviceId, long ttl, boolean enabled,
                     LocaleType language,
                     EnumMap<PerceptionScenario, SurveyConfig> perceptionConfigs,
                     EnumMap<LocationScenario, SurveyPrompt> locationConfigs)
        {
        // Stamps the config with the current wall-clock time.
        this(System.currentTimeMillis(), serviceId, ttl, enabled, language, perceptionConfigs, locationConfigs);
        }

    /**
     * Check if current build version the same as last build version saved in sharedPreferences
     * If version is different, drop the preferences but keep the askLocation flag
     */
    static void checkBuildVersion() {
        // Without a preferences provider, nothing is checked or cleared.
        PreferencesProvider preferencesProvider = VigoGlobals.preferencesProvider;
        if (preferencesProvider != null) {
            SharedPreferences preferences = preferencesProvider.getPreferences();
            try {
                int prefBuildVersion = preferences.getInt("buildVersion", -1);
                int buildVersion = ApiSettings.getBuildId();
                // A stored value of -1 marks a missing build id, so a first run also clears.
                // Clearing removes every key, including all stored configs, counters and
                // perception times; only askLocation is carried over, and the current build id is
                // written.
                if ((prefBuildVersion == -1) || (buildVersion != prefBuildVersion)) {
                    boolean locationFlag = preferences.getBoolean("askLocation", true);
                    Logger2.log(name, "checkBuildVersion: build version is different, dropping config preferences");
                    preferences
                            .edit()
                            .clear()
                            .putInt("buildVersion", ApiSettings.getBuildId())
                            .putBoolean("askLocation", locationFlag)
                            .apply();
                }
            } catch (ClassCastException e) {
                // a stored value has an unexpected type
                preferences.edit().clear().apply();
            }
        }
    }

    /**
     * Checks whether the manifest requests ACCESS_FINE_LOCATION, not whether it has been granted.
     * A missing context, an empty permission list or a failed package lookup all give false.
     */
    private boolean hasFineLocationPermission() {
        try {
            Context context = VigoGlobals.appContext;
            if (context != null) {
                PackageInfo pkg = context.getPackageManager().getPackageInfo(VigoGlobals.appContext.getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] permissions = pkg != null ? pkg.requestedPermissions : null;
                if (permissions != null && permissions.length > 0) {
                    List<String> list = Arrays.asList(permissions);
                    return list.contains("android.permission.ACCESS_FINE_LOCATION");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log(name, "checkFineLocationManifest exception: " + e);
        }
        return false;
    }

    /**
     * @param serviceId - id of a concrete service
     * @return cached or saved config
     */
    @Nullable
    static FeedbackConfig getConfig(String serviceId) {
        // Looks in memory first. On a miss the stored JSON is parsed, and that path also caches
        // the result, so later calls hit the map.
        FeedbackConfig conf = instances.get(serviceId);
        if (conf != null)
            return conf;

        FeedbackConfig loadConfig = loadConfig(serviceId);
        if (loadConfig != null) {
            Logger2.log(name, "getConfig: not null");
            return loadConfig;
        }
        return null;
    }

    private long getLastPerceptionTime(PerceptionScenario forScenario) {
        try {
            if (VigoGlobals.preferencesProvider != null) {
                SharedPreferences pref = VigoGlobals.preferencesProvider.getPreferences();
                // Falls back to serverTime when the key, the provider or readable JSON is missing.
                // With that fallback, the delta in isAllowed reduces to the device's elapsed time
                // since serverTime arrived.
                JSONObject json = new JSONObject(pref.getString("conf_" + serviceId, "{}"));
                return json.optLong("last_perception_" +
                                forScenario.getCode(), serverTime);
            }
        } catch (Exception e) {
            Logger2.error(name, "getLastServerPerceptionPollTimeInMillis: ", e);
        }

        return serverTime;
    }

    private int getLocationCount(LocationScenario forScenario) {
        try {
            if (VigoGlobals.preferencesProvider != null) {
                // An absent counter defaults to the scenario's frequency, so the first
                // canAskLocation call for a scenario is due. A missing prompt throws here, is
                // logged, and gives 0.
                int freq = locationConfigs.get(forScenario).frequency;
                JSONObject json = new JSONObject(VigoGlobals.preferencesProvider.getPreferences().getString("conf_" + serviceId, "{}"));
                return json.optInt("l_count_" + forScenario.getCode(), freq);
            }
        } catch (Exception e) {
            Logger2.error(name, "getLocationCount: ", e);
        }
        return 0;
    }

    /**
     * Check if current config is missing or outdated
     * @param serviceId - id of a concrete service
     * @return if config should be updated
     */
    static boolean isUpdateNecessary(String serviceId) {
        try {
            // A changed build wipes stored configs before they are loaded, so a config stored by
            // an earlier build cannot satisfy the check.
            checkBuildVersion();
            if (instances.get(serviceId) == null)
                loadConfig(serviceId);
            FeedbackConfig aConfig = instances.get(serviceId);
            Long aParseTime = parseTimes.get(serviceId);
            if (aParseTime == null)
                aParseTime = 0L;

            // Example: with a ttl of 86,400,000 ms (one day) and a parse 90,000,000 ms of uptime
            // ago, the difference reaches ttl, so an update is due.
            return aParseTime == 0 || aConfig == null
                    || android.os.SystemClock.elapsedRealtime() - aParseTime >= aConfig.ttl;
        } catch (Exception e) {
            Logger2.error(name, "isUpdateNecessary: ", e);
            // Any failure asks for an update.
            return true;
        }
    }

    /**
     * loads saved config
     * @param serviceId - id of a concrete service
     * @return a saved config or null
     */
    @Nullable
    private static FeedbackConfig loadConfig(String serviceId) {
        try {
            if (VigoGlobals.preferencesProvider != null) {
               Logger2.log(name, "Load config");
                SharedPreferences pref = VigoGlobals.preferencesProvider.getPreferences();
                // An absent entry parses as {}, so no "config" key is found and null is returned.
                JSONObject json = new JSONObject(pref.getString("conf_" + serviceId, "{}"));

                {
                    String configStr = json.optString("config", "");
                    if (!configStr.isEmpty()) {
                        // The settings object stores requested, ttl, enabled, lang and one entry
                        // per scenario code. Missing values default to the current time, 0, false
                        // and an empty language code.
                        final JSONObject j = new JSONObject(configStr);
                        LocaleType l;
                        {
                            String lang = j.optString("lang", "");
                            l = LocaleType.fromLanguageCode(lang);
                        }

                        // Perception and location scenarios share this one object, each keyed by
                        // its own code; only the codes present are restored.
                        FeedbackConfig config = new FeedbackConfig(j.optLong("requested", System.currentTimeMillis()),
                                serviceId,
                                j.optLong("ttl", 0),
                                j.optBoolean("enabled", false),
                                l,
                                new EnumMap<PerceptionScenario, SurveyConfig>(PerceptionScenario.class) {{
                                    for (PerceptionScenario scenario : PerceptionScenario.values())
                                        if (j.has(scenario.getCode()))
                                            put(scenario, SurveyConfig.fromJson(
                                                    j.optString(scenario.getCode(), "")));
                                }},
                                new EnumMap<LocationScenario, SurveyPrompt>(LocationScenario.class) {{
                                    for (LocationScenario scenario : LocationScenario.values())
                                        if (j.has(scenario.getCode()))
                                            put(scenario, SurveyPrompt.fromJson(
                                                    j.optString(scenario.getCode(), "")));
                                }});
                        instances.put(serviceId, config);
                        return config;
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a failing fromJson yields null, so the service is treated as
            // having no stored config.
            Logger2.error(name, "load: ", e);
        }
        return null;
    }

    private void saveConfig() {
        try {
            PreferencesProvider preferencesProvider = VigoGlobals.preferencesProvider;
            if (preferencesProvider != null) {
                SharedPreferences pref = preferencesProvider.getPreferences();
                // The existing object is read first so that the sibling last_perception_ and
                // l_count_ keys survive; only "config" is replaced.
                JSONObject json = new JSONObject(pref.getString("conf_" + serviceId, "{}"));

                {
                    JSONObject j = new JSONObject();
                    j.put("requested", requestedTime)
                            .put("ttl", ttl)
                            .put("enabled", enabled);
                    for(Map.Entry<PerceptionScenario, SurveyConfig> entry : perceptionConfigs.entrySet()) {
                        j.put(entry.getKey().getCode(), SurveyConfig.toJson(entry.getValue()));
                        // getLastPerceptionTime returns serverTime when no time is stored, so this
                        // branch seeds an absent key. With serverTime 5000 and no entry it stores
                        // 5000, while a stored 3000 is left unchanged.
                        if (serverTime != 0 && serverTime == getLastPerceptionTime(entry.getKey())) { // save last perception time only from the server
                            Logger2.logFormat(name, "Setup lastPerception %d for svcid %s", serverTime, serviceId);
                            json.put("last_perception_" + entry.getKey().getCode(), serverTime);
                        } else {
                            Logger2.logFormat(name, "Current lastPerception is %d for svcid %s", getLastPerceptionTime(entry.getKey()), serviceId);
                        }
                    }
                    for (Map.Entry<LocationScenario, SurveyPrompt> entry : locationConfigs.entrySet())
                        j.put(entry.getKey().getCode(), SurveyPrompt.toJson(entry.getValue()));
                    // Without a language the key is omitted, and loadConfig then reads an empty
                    // code.
                    if (language != null)
                        j.put("lang", language.getLanguageCode());
                    json.put("config", j);
                }

                pref.edit()
                        .putString("conf_" + serviceId, json.toString())
                        .apply();
            }

        } catch (Exception e) {
            Logger2.error(name, "save: ", e);
        }
    }

    /**
     * Stops further requests for the location permission
     */
    static void setAskLocationFlag() {
        // askLocation is the one key checkBuildVersion keeps when it clears preferences, so this
        // setting survives app updates.
        try {
            PreferencesProvider preferencesProvider = VigoGlobals.preferencesProvider;
            if (preferencesProvider != null) {
                SharedPreferences pref = preferencesProvider.getPreferences();
                pref.edit().putBoolean("askLocation", false).apply();
            }
        } catch (Exception e) {
            Logger2.log(name, "setAskLocationFlag: " + e.getMessage());
        }
    }

    private void setLocationCount(int count, LocationScenario forScenario) { // store location counter
        try {
            if (VigoGlobals.preferencesProvider != null) {
                // Read-modify-write of the shared per-service object; only the counter key
                // changes.
                JSONObject json = new JSONObject(VigoGlobals.preferencesProvider.getPreferences().getString("conf_" + serviceId, "{}"));
                json.put("l_count_" + forScenario.getCode(), count);

                VigoGlobals.preferencesProvider.getPreferences().edit().putString("conf_" + serviceId, json.toString()).apply();
            }
        } catch (Exception e) {
            Logger2.error(name, "setLocationCount: ", e);
        }
    }

    /**
     * Check whether the location permission may be requested for the scenario
     * @return flag to ask for location
     */
    boolean canAskLocation(LocationScenario forScenario) {
        try {
            // check manifest for FINE_LOCATION permission
            if (!hasFineLocationPermission()) {
                Logger2.log(name, "no FINE_LOCATION permission in manifest");
                return false;
            }
            // default: true - if key is missing
            boolean locationFlag = false;
            // if preference exists and can be casted to boolean, check if it's true
            PreferencesProvider preferencesProvider = VigoGlobals.preferencesProvider;
            // Without a provider, locationFlag stays false and no request is allowed.
            if (preferencesProvider != null) {
                SharedPreferences pref = preferencesProvider.getPreferences();
                locationFlag = pref.getBoolean("askLocation", true);
            }
            boolean hasLocationPermission = ContextCompat.checkSelfPermission(VigoGlobals.appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // All of these refusals happen before the counter is touched, so they never advance
            // it.
            if (hasLocationPermission || !enabled || !locationFlag) {
                Logger2.log(name, "canAskLocation: flag is false (location is already granted, config is disabled or askLocation is false)");
                return false;
            }

            SurveyPrompt conf = locationConfigs.get(forScenario);
            if (conf == null) {
                Logger2.log(name, "canAskLocation: no config for passed scenario: " + forScenario);
                return false;
            }

            Logger2.log(name, "canAskLocation: freq: " + conf.frequency);
            // A frequency of 0 switches requests off for the scenario, also without touching the
            // counter.
            if (conf.frequency == 0) {
                return false;
            }


            // Counter example with frequency 3: the first call finds no counter, gets 3, adds 1,
            // asks and stores 0. The next two calls store 1 and 2, and the call after that reaches
            // 3, asks and resets to 0.
            int locationCount = getLocationCount(forScenario);
            Logger2.log(name, "canAskLocation: locationCount: " + locationCount);
            ++locationCount;
            Logger2.log(name, "canAskLocation: locationCount + 1: " + locationCount);

            if (locationCount >= conf.frequency) {
                setLocationCount(0, forScenario);
                return true;
            }

            setLocationCount(locationCount, forScenario);
            Logger2.log(name, "canAskLocation: locationCount before: " + (locationCount - 1));

        } catch (Exception e) {
            Logger2.log(name, "exception: " + e.getMessage());
        }
        return false;
    }

    /**
     * playbackStats must be non-null, since its session start time is read without a check.
     */
    public boolean isAllowed(@NonNull Context appContext, PlaybackStats playbackStats, PerceptionScenario forScenario) {
        Logger2.log(name, "current server time: " + serverTime);
        SurveyConfig conf = perceptionConfigs.get(forScenario);
        // A missing survey for the scenario, or no server time yet, blocks the survey.
        if ( conf == null || serverTime == 0) {
            return false;
        }

        long now = 0, feedbackTimestamp = 0, deviceDelta = 0;
        // Without a receive stamp, both values stay 0 and deviceDelta is 0, so serverTime is used
        // without being advanced.
        if (feedbackTimes.containsKey(serviceId)) {
            feedbackTimestamp = feedbackTimes.get(serviceId);
            now = android.os.SystemClock.elapsedRealtime();
        }
        deviceDelta = now - feedbackTimestamp;
        // delta estimates the server's current time minus the last perception, treating the server
        // timestamp as milliseconds. Example: serverTime 1,000,000, received 30,000 ms ago, with a
        // last perception of 900,000, gives a delta of 130,000, which passes a 100,000 ms period.
        long delta =  serverTime + deviceDelta - getLastPerceptionTime(forScenario);

        Logger2.logFormat(name, "feedbackTimestamp: now = %d, feedbackTimestamp = %d deviceDelta = %d", now, feedbackTimestamp, deviceDelta);
        Logger2.logFormat(name, "currentServerTime = %d", serverTime);
        Logger2.logFormat(name, "lastServerPerception = %d for scenario %s", getLastPerceptionTime(forScenario), forScenario.getCode());
        Logger2.logFormat(name, "isAllowed delta = %d", delta);
        Logger2.logFormat(name, "isAllowed period = %d", conf.periodMillis);

        //check last session playback time
        long startTime = playbackStats.getSessionStartTime();
        Logger2.log(name, "sessionStartTime: " + startTime);
        Logger2.log(name, "current time - startTime: " + (android.os.SystemClock.elapsedRealtime() - startTime));
        Logger2.log(name, "minSessionTime: " + conf.minSessionMillis);

        Logger2.log(name, "is enabled: " + enabled);
        // A startTime of 0 skips the session-length test. Otherwise the session, measured on
        // elapsedRealtime, must have run longer than minSessionMillis.
        return conf.periodMillis < delta && delta > 0
                && enabled
                && (startTime == 0 || android.os.SystemClock.elapsedRealtime() - startTime > conf.minSessionMillis);
    }

    void clearLastPerceptionTime(PerceptionScenario forScenario) {
        try {
            PreferencesProvider preferencesProvider = VigoGlobals.preferencesProvider;
            if (preferencesProvider != null) {
                // Removes the "last_perception_" entry inside the "conf_" + serviceId JSON.
                SharedPreferences pref = preferencesProvider.getPreferences();
                JSONObject json = new JSONObject(pref.getString("conf_" + serviceId, "{}"));
                // Once the key is removed, getLastPerceptionTime falls back to serverTime, so
                // isAllowed measures only device time since the last config arrived. The next
                // saveConfig with a nonzero serverTime seeds the key again.
                json.remove("last_perception_" + forScenario.getCode());
                pref.edit().putString("conf_" + serviceId, json.toString()).apply();
            }
        } catch (Exception e) {
            Logger2.error(name, "setLastPerceptionPollTimeInMillis: ", e);
        }
    }

    void setLastPerceptionTime(PerceptionScenario forScenario, long lastPerceptionTime) {
        try {
            if (VigoGlobals.preferencesProvider != null) {
                Logger2.log(name, "setting perception time: " + lastPerceptionTime);
                JSONObject json = new JSONObject(VigoGlobals.preferencesProvider.getPreferences().getString("conf_" + serviceId, "{}"));
                // Overwrites any earlier time for the scenario. isAllowed subtracts this value
                // from an estimate of server time.
                json.put("last_perception_" + forScenario.getCode(), lastPerceptionTime);
                VigoGlobals.preferencesProvider.getPreferences().edit().putString("conf_" + serviceId, json.toString()).apply();
            }
        } catch (Exception e) {
            Logger2.error(name, "setLastPerceptionPollTimeInMillis: ", e);
        }
    }

}
