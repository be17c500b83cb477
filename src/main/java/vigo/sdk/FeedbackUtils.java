/*
 * Fetches the feedback configuration for each service, decides whether a perception question may
 * be shown, and sends the user's answers back. Network calls run in AsyncTasks on
 * AsyncTask.THREAD_POOL_EXECUTOR through VigoGlobals.viewPair.sender. Each entry point first
 * checks VigoGlobals.disabled and sets it to true on any Throwable while preparing or scheduling,
 * after which these methods return early. The methods share state through FeedbackConfig:
 * updateConfig fills configs through ServiceConfigParser, the canAsk methods read them with
 * getConfig, and sendUserFeedback refreshes serverTime and the last perception time per scenario
 * from the server reply.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ApiSettings;
import app.sender.RequestSender;
import app.perception.PerceptionScenario;
import vigo.sdk.utils.Logger2;

public class FeedbackUtils {
    /**
     * Holds only the most recent send task; each sendUserFeedback call replaces it.
     */
    private static AsyncTask<Void, Void, Void> sendTask;

    public static void updateConfig(final String serviceId, final boolean forceConfig) {
        try {
            if (VigoGlobals.disabled) return;
            boolean updateNeeded = FeedbackConfig.isUpdateNecessary(serviceId);
            Logger2.info("VigoFeedbackUtils", "is config update necessary: " + updateNeeded);
            // A fetch happens only when FeedbackConfig says an update is due for serviceId, or
            // when forceConfig is true.
            if (!updateNeeded && !forceConfig) return;

            Logger2.info("VigoFeedbackUtils", "Update!");
            VigoGlobals.feedbackTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    final RequestSender sender = VigoGlobals.viewPair.sender;
                    // eid is the MD5 hex of the device ANDROID_ID, or empty when appContext is
                    // unset; lang is added only when a locale type is set.
                    final ResponsePayload response = sender.send(ApiSettings.getApiUrl() +
                            "/uxzoom/2/service/rate?" +
                            "v=" + FeedbackConfig.version +
                            "&svcid=" + serviceId +
                            "&cid=" + VigoGlobals.clientId +
                            "&eid=" + (VigoGlobals.appContext != null ? NetworkTelemetryCollector.md5Hex(Settings.Secure.getString(VigoGlobals.appContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID)) : "") +
                            (VigoGlobals.localeType != null ? "&lang=" + VigoGlobals.localeType.getLanguageCode() : ""),
                            new HashMap<String, String>());

                    JSONObject json;
                    // Parse errors and missing fields are only logged; they leave the stored
                    // config as it was and do not set disabled.
                    try {
                        json = response.toJson();
                        ServiceConfigParser.parse(VigoGlobals.appContext, serviceId, json);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.error("VigoFeedbackUtils", "config parsing exception: ", e);
                    }
                    return null;
                }
            };
            VigoGlobals.feedbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            VigoGlobals.disabled = true;
            Logger2.info("VigoFeedbackUtils", e.getMessage());
        }
    }

    /**
     * Returns "good" on the first PerceptionScenario the config allows, and null when none is
     * allowed, no config exists or the SDK is disabled; unlike canAskPerception2 it never records
     * a time.
     */
    @Nullable
    static String canAskAnyPerception2(final String serviceId,
                                       @Nullable final PlaybackStats job) {
        String ret = null;

        try {
            if (VigoGlobals.disabled) return ret;

            final FeedbackConfig config = FeedbackConfig.getConfig(serviceId);

            if (config != null) {
                Logger2.infof("VigoFeedbackUtils", "canAskAnyPerception() Config found : %s", config.toString());
                final Context context = VigoGlobals.appContext;
                final PerceptionScenario[] scenarios = PerceptionScenario.values();
                for (PerceptionScenario scenario : scenarios) {
                    if (config.isAllowed(context, job, scenario)) {
                        Logger2.info("VigoFeedbackUtils", "canAskAnyPerception() userRate allowed");
                        ret = "good";
                        break;
                    }
                }
            } else {
                Logger2.info("VigoFeedbackUtils", "canAskAnyPerception() Config not found");
            }
        } catch (Throwable e) {
            VigoGlobals.disabled = true;
            Logger2.info("VigoFeedbackUtils", e.getMessage());
        }

        return ret;
    }

    /**
     * Checks a single scenario. When record is true, a positive answer also stamps that scenario
     * with FeedbackConfig.serverTime, the last time the server reported, so later isAllowed calls
     * see it.
     */
    @Nullable
    static String canAskPerception2(final String serviceId,
                                    final boolean record,
                                    @Nullable final PlaybackStats job,
                                    final PerceptionScenario scenario) {
        String ret = null;
        try {
            if (VigoGlobals.disabled) return ret;

            final FeedbackConfig config = FeedbackConfig.getConfig(serviceId);
            if (config != null) {
                Logger2.infof("VigoFeedbackUtils", "canAskPerception() Config found : %s", config.toString());
                final Context context = VigoGlobals.appContext;
                if (config.isAllowed(context, job, scenario)) {
                    Logger2.info("VigoFeedbackUtils", "canAskPerception() userRate allowed");
                    ret = "good";
                    if (record) config.setLastPerceptionTime(scenario, FeedbackConfig.serverTime);
                }
            } else {
                Logger2.info("VigoFeedbackUtils", "canAskPerception() Config not found");
            }
        } catch (Throwable e) {
            VigoGlobals.disabled = true;
            Logger2.info("VigoFeedbackUtils", e.getMessage());
        }
        return ret;
    }

    /**
     * The answer's getQuery text is appended as-is, so it must bring its own leading ampersands;
     * type is added only when it is non-empty.
     */
    static void sendUserFeedback(final String serviceId,
                                 final String widgetId,
                                 @NonNull final AnswerParams answer,
                                 final String type) {
        try {
            if (VigoGlobals.disabled) return;
            Logger2.info("VigoFeedbackUtils", "sendUserFeedback: send");
            sendTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    final String clientId = VigoGlobals.clientId;

                    String feedbackUrl = ApiSettings.getApiUrl() + "/uxzoom/2/rate?" +
                            "cid=" + clientId +
                            "&svcid=" + serviceId +
                            "&wid=" + widgetId +
                            "&eid=" + (VigoGlobals.appContext != null ? NetworkTelemetryCollector.md5Hex(Settings.Secure.getString(VigoGlobals.appContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID)) : "") +
                            "&version=" + FeedbackConfig.version +
                            "&sdk_variant=" + ApiSettings.getVersion() +
                            "&sdk_version=" + ApiSettings.getBuildId() +
                            answer.getQuery() +
                            (!type.isEmpty() ? "&type=" + type : "");

                    if (VigoGlobals.telemetryCollector != null) {
                        Logger2.info("VigoFeedbackUtils", "Add custom fields");
                        String customFields = "";

                        // Pairs are sent as key%3Dvalue joined by %2C in the map's iteration
                        // order, e.g. {a=1, b=2} gives a%3D1%2Cb%3D2; the custom parameter is
                        // added whenever the map exists, even when it is empty.
                        Map<String, String> extraFields = VigoGlobals.telemetryCollector.extraFields;
                        if (extraFields != null) {
                            Iterator<Map.Entry<String, String>> it = extraFields.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, String> entry = it.next();
                                if (!customFields.isEmpty()) customFields += "%2C";

                                // escape backslashes and commas in this pair only
                                String pair = entry.getKey() + "%3D" + entry.getValue();
                                // Backslashes are doubled before commas are escaped, so the
                                // backslash added before a comma is not doubled again; for
                                // example, the value x,y becomes x\,y.
                                pair = pair.replace("\\", "\\\\");
                                pair = pair.replace(",", "\\,");
                                customFields += pair;
                            }

                            feedbackUrl += "&custom=" + customFields;
                            Logger2.info("VigoFeedbackUtils", "Custom fields: " + customFields);
                        }
                    }


                    final RequestSender sender = VigoGlobals.viewPair.sender;
                    final ResponsePayload response = sender.send(feedbackUrl, new HashMap<String, String>());

                    JSONObject json;
                    try {
                        json = response.toJson();

                        final FeedbackConfig cfg = FeedbackConfig.instances.get(serviceId);

                        // The server time is taken only when the reply has a timestamp and a
                        // config exists for serviceId, and never for ScenarioFeedbackConfig
                        // answers; feedbackTimes stores the device's elapsedRealtime at that
                        // moment next to it.
                        if (json != null && json.has("timestamp") && cfg != null) {
                            if (!(answer instanceof ScenarioFeedbackConfig)) {
                                FeedbackConfig.serverTime = json.getLong("timestamp");
                                FeedbackConfig.feedbackTimes.put(serviceId, SystemClock.elapsedRealtime());
                                // An empty scenario code means the answer belongs to no scenario,
                                // so no scenario time is set.
                                if (!answer.scenario.isEmpty()) {
                                    final PerceptionScenario scenario = PerceptionScenario
                                            .fromCode(answer.scenario);
                                    cfg.setLastPerceptionTime(scenario, FeedbackConfig.serverTime);
                                }
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("VigoFeedbackUtils", e.toString());
                    }
                    return null;
                }
            };
            sendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            VigoGlobals.disabled = true;
            Logger2.warn("VigoFeedbackUtils", "sendUserFeedback: Error sending vigo event: " + e.getMessage());
        }
    }


    /**
     * Same as sendFeedbackAsync with an empty type, so the URL gets no type parameter.
     */
    static void sendFeedback(final String serviceId,
                             final String widgetId,
                             @NonNull final AnswerParams answer) {
        sendFeedbackAsync(serviceId, widgetId, answer, "");
    }

    @AnyThread
    static void sendFeedbackAsync(final String serviceId,
                                  final String widgetId,
                                  @NonNull final AnswerParams answer,
                                  final String type) {
        try {
            if (VigoGlobals.disabled) return;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendUserFeedback(serviceId, widgetId, answer, type);
                }
            });
            // run() executes the Runnable on the calling thread; the network send itself is queued
            // by sendUserFeedback on the AsyncTask pool.
            thread.run();
        } catch (Throwable e) {
            VigoGlobals.disabled = true;
            Logger2.info("VigoFeedbackUtils", e.getMessage());
        }
    }
}
