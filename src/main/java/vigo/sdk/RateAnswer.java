/*
 * Rating answer for a survey question, turned by getQuery into a query-string fragment.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

class RateAnswer extends AnswerParams {
    private final int rate;

    RateAnswer(int rate, String scenario) {
        this.rate = rate;
        this.scenario = scenario;
    }

    @Override
    Integer getRate() {
        return rate;
    }

    @NonNull
    @Override
    String getQuery() {
        // Rate 4 with scenario "x" gives "&rate=4&scenario=x", and an empty scenario leaves out
        // its parameter; scenario is the field inherited from AnswerParams.
        return "&rate=" + String.valueOf(rate) + (!scenario.isEmpty() ? "&scenario=" + scenario : "");
    }
}
