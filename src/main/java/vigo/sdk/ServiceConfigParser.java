/*
 * Turns one service's server survey document into a FeedbackConfig. It reads the ttl, a server
 * timestamp, enablement with an optional app-version filter, per-scenario perception surveys and
 * location prompts. Timing data goes into FeedbackConfig's static maps along the way, and the
 * config built at the end caches and stores itself. A JSON, package-lookup or null failure drops
 * everything parsed so far and stores a disabled config with a ttl of 0.
 */
package vigo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.EnumMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.SurveyConfig;
import app.config.SurveyPrompt;
import vigo.sdk.utils.Logger2;
import app.perception.LocationScenario;
import app.perception.PerceptionScenario;

public class ServiceConfigParser {

    @NonNull
    @WorkerThread
    public static FeedbackConfig parse(Context context, String serviceId, @NonNull final  JSONObject stars) throws JSONException {

        boolean enabled = false;
        long ttl = 0;
        EnumMap<LocationScenario, SurveyPrompt> locationConfig = new EnumMap<>(LocationScenario.class);
        EnumMap<PerceptionScenario, SurveyConfig> perceptionConfigs = new EnumMap<>(PerceptionScenario.class);
        // The language comes from the SDK's current locale setting, not from the document.
        LocaleType language = VigoGlobals.localeType;
        Logger2.log("VigoConfigParser", "parse current stars config: " + stars);

        try {
            // ttl arrives in days and is multiplied by 86,400,000 when the config is built, so 2
            // becomes 172,800,000 ms.
            if (stars.has("ttl"))
                ttl = stars.getInt("ttl");

            if (stars.has("timestamp")) {
                // serverTime is global, so the latest parse for any service sets it. A document
                // without a timestamp leaves the previous value and receive stamp in place.
                FeedbackConfig.serverTime = stars.getLong("timestamp");
                FeedbackConfig.feedbackTimes.put(serviceId, SystemClock.elapsedRealtime());
            }

            // This is recorded before the remaining parsing, so a failed parse still counts as
            // fresh; its ttl of 0, however, makes the next isUpdateNecessary call return true.
            FeedbackConfig.parseTimes.put(serviceId, android.os.SystemClock.elapsedRealtime());

            if (stars.has("enabled")) {
                enabled = stars.getBoolean("enabled");
            }
            Logger2.log("VigoConfigParser", "config is enabled: " + enabled);
            // The version filter runs only on an enabled config, and an empty list leaves the
            // config enabled.
            if (stars.has("versions") && enabled) {
                JSONArray versions = stars.getJSONArray("versions");
                PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String appVersion = pkg.versionName;
                Logger2.log("VigoConfigParser", "current version: " + appVersion);
                if (versions.length() != 0) {
                    // version_excluded is required once the list is non-empty: true means the list
                    // excludes versions, false means it includes them. Example: with ["2.0"],
                    // false and app version "1.9", there is no match, so enabled stays false.
                    boolean excl = stars.getBoolean("version_excluded");
                    enabled = excl;
                    for (int i = 0; i < versions.length(); i++) {
                        if (appVersion.equals(versions.getString(i))) {
                            enabled = !excl;
                            break;
                        }
                    }
                    if (excl) {
                        Logger2.log("VigoConfigParser", "versions to exclude: " + versions);
                    } else {
                        Logger2.log("VigoConfigParser", "versions to include: " + versions);
                    }
                }
                Logger2.log("VigoConfigParser", "current version is enabled: " + enabled);
            }


            if (stars.has("perception")) {

                JSONObject perceptionsParent = stars.getJSONObject("perception");

                // Only known scenario codes are looked up; unknown keys are ignored and a null
                // survey is skipped.
                for (PerceptionScenario scenario : PerceptionScenario.values()) {
                    if (perceptionsParent.has(scenario.getCode())) {
                        JSONObject perceptionObj = perceptionsParent.getJSONObject(scenario.getCode());
                        SurveyConfig survey = SurveyConfig.fromJsonObject(perceptionObj, scenario.getCode());
                        if (survey != null)
                            perceptionConfigs.put(PerceptionScenario.fromCode(scenario.getCode()), survey);
                    }
                }
            }

            if (stars.has("location")) {
                JSONObject location = stars.getJSONObject("location");
                for (LocationScenario scenario : LocationScenario.values()) {
                    // Location keys are the scenario code without its first two characters.
                    String scenarioKey = scenario.getCode().substring(2);
                    if (location.has(scenarioKey)) {

                        // A bad prompt drops only its own scenario.
                        try {
                            SurveyPrompt prompt = new SurveyPrompt(location.getJSONObject(scenarioKey));
                            locationConfig.put(scenario, prompt);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch(JSONException|PackageManager.NameNotFoundException|NullPointerException e) {
            // Fresh empty maps replace the partial results, so no half-parsed scenario survives.
            locationConfig = new EnumMap<>(LocationScenario.class);
            perceptionConfigs = new EnumMap<>(PerceptionScenario.class);
            Logger2.logFormat("VigoConfigParser", "Update  exception: %s", e.getMessage());
            enabled = false;
            ttl = 0;
        }
        // the constructor registers and saves the config
        new FeedbackConfig(serviceId, 1000L * 60 * 60 * 24 * ttl, enabled, language, perceptionConfigs, locationConfig);
        return null;
    }
}
