/*
 * Feedback answer with no rate that tags the request with a location flag and a scenario code.
 */
package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScenarioFeedbackConfig extends AnswerParams {
    private final boolean location;

    public ScenarioFeedbackConfig(final boolean location, final String scenario) {
        this.location = location;
        this.scenario = scenario;
    }

    @Override
    @Nullable Integer getRate() { return null; }

    /**
     * sendUserFeedback appends this directly after its own parameters, e.g. true and "x" give
     * &location=true&scenario=x.
     */
    @Override
    @NonNull String getQuery() {
        return "&location=" + location + "&scenario=" + (scenario);
    }
}
