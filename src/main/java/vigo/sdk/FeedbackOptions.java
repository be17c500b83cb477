/*
 * Builder for one feedback request: each setter stores one option and returns the same object so
 * calls can be chained, while the fields stay package-visible for the SDK to read.
 */
package vigo.sdk;

import android.content.Context;

import androidx.annotation.FloatRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.perception.LocationScenario;
import app.perception.PerceptionScenario;
import app.playback.services.ServiceType;

public class FeedbackOptions {

    Context context;
    /**
     * The 0 to 25 range is enforced only by the annotation's lint check, not at run time.
     */
    @FloatRange(from = 0, to = 25) float blurRadius = 0;
    boolean enabled = false;
    boolean logging = false;
    boolean requestLocation = false;
    boolean isDark = false;
    Runnable onFinishCallback = null;
    ServiceType callback;
    LocationScenario location = null;
    /**
     * Defaults to the first perception scenario; location stays null unless a scenario is set.
     */
    PerceptionScenario perception = PerceptionScenario.PERCEPTION_1;
    Map<String, String> customFields = null;
    List<Integer> flags = new ArrayList<>();
    /**
     * Stays null until setSessionProvider is called.
     */
    PlaybackStats stats = null;



    public FeedbackOptions(Context context) {
        this.context = context;
    }
    public FeedbackOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    public FeedbackOptions setLogging(boolean logging) {
        this.logging = logging;
        return this;
    }

    FeedbackOptions setSessionProvider(PlaybackStats sessionProvider) {
        this.stats = sessionProvider;
        return this;
    }

    FeedbackOptions forceLocation(boolean requestLocation) {
        this.requestLocation = requestLocation;
        return this;
    }

    public FeedbackOptions setCallback(ServiceType callback) {
        this.callback = callback;
        return this;
    }

    public FeedbackOptions setScenario(LocationScenario scenario) {
        this.location = scenario;
        return this;
    }

    public FeedbackOptions setPerception(PerceptionScenario perception) {
        this.perception = perception;
        return this;
    }


}
