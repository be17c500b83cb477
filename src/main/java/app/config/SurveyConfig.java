/*
 * Survey settings: a period, a threshold, a minimum session length, the "good" and "bad" question
 * lists and a location scenario. fromJsonObject reads the server's form, in which a "scenarios"
 * object lists question ids that point into a shared "questions" array, and times come in days and
 * seconds. toJson and fromJson store and restore a config that is already built, keeping times in
 * milliseconds and letting Question serialize each list. So the "freq" key means days in one form
 * and milliseconds in the other.
 */
package app.config;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.Question;

public class SurveyConfig {

    /**
     * Both fields hold milliseconds once a config is built; fromJson takes them as stored, with no
     * conversion.
     */
    public long periodMillis, minSessionMillis;
    public int threshold;
    /**
     * Keyed "good" and "bad"; toJson reads only these two keys.
     */
    public Map<String, List<Question>> scenarios;
    public String locationScenario;

    /**
     * Private, so instances come only from the two static factories.
     */
    private SurveyConfig(long periodMillis, int threshold, long minSessionMillis,
        Map<String, List<Question>> scenarios, String locationScenario) {
        this.periodMillis = periodMillis;
        this.threshold = threshold;
        this.minSessionMillis = minSessionMillis;
        this.scenarios = scenarios;
        this.locationScenario = locationScenario;
    }

    public static String toJson(SurveyConfig config) {
        final JSONObject data = new JSONObject();

        try {
            // periodMillis is written as it is, so the stored "freq" holds milliseconds, not the
            // days that fromJsonObject expects.
            data.put("freq", config.periodMillis);
            data.put("threshold", config.threshold);
            data.put("min_session_time", config.minSessionMillis);
            data.put("location_scenario", config.locationScenario);
            data.put("good", Question.toJsonArray(config.scenarios.get("good")));
            data.put("bad", Question.toJsonArray(config.scenarios.get("bad")));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return data.toString();
    }

    public static SurveyConfig fromJsonObject(@NonNull JSONObject data, String scenario) {
        long freq, min_session_time;
        int threshold;
        Map<String, List<Question>> scenarios;

        try {
            // freq arrives in days, so 7 gives 7 * 86,400,000 = 604,800,000 ms; the product stays
            // in long because getLong returns long.
            freq = data.getLong("freq") * 24 * 60 * 60 * 1000;
            threshold = data.getInt("threshold");
            // Seconds to milliseconds: 30 becomes 30,000.
            min_session_time = data.getLong("min_session_time") * 1000;

            scenarios = new HashMap<>();

            JSONArray questions = data.getJSONArray("questions");
            Map<String, Question> questionsById = new HashMap<>();

            // If an id repeats, the question parsed last wins.
            for (int i = 0; i < questions.length(); i++) {
                JSONObject raw = questions.getJSONObject(i);
                Question question = new Question(raw);
                questionsById.put(question.id, question);
            }

            // map question ids into questions
            List<Question> goodQuestions = new ArrayList<>(2);
            List<Question> badQuestions = new ArrayList<>(2);

            JSONObject scenariosObj = data.getJSONObject("scenarios");
            JSONArray goodQuestionIds = scenariosObj.getJSONArray("good");
            JSONArray badQuestionIds = scenariosObj.getJSONArray("bad");

            for (int i = 0; i < goodQuestionIds.length(); i++) {
                // An id with no matching question in the array adds null to the list, because
                // HashMap.get returns null for it.
                goodQuestions.add(questionsById.get(goodQuestionIds.getString(i)));
            }

            for (int i = 0; i < badQuestionIds.length(); i++) {
                badQuestions.add(questionsById.get(badQuestionIds.getString(i)));
            }

            scenarios.put("good", goodQuestions);
            scenarios.put("bad", badQuestions);
        } catch (JSONException e) {
            // A missing key or a wrong type ends the parse with null rather than a partial config,
            // so callers must check for null.
            return null;
        }

        // The scenario argument, not a JSON field, becomes locationScenario.
        return new SurveyConfig(freq, threshold, min_session_time,
            scenarios, scenario);
    }

    public static SurveyConfig fromJson(String json) {
        SurveyConfig config;

        try {
            JSONObject data = new JSONObject(json);
            // Values are read as toJson wrote them, already in milliseconds.
            config = new SurveyConfig(data.getLong("freq"),
                data.getInt("threshold"),
                data.getLong("min_session_time"),
                new HashMap<String, List<Question>>() {{
                    // The double-brace initializer fills an anonymous HashMap subclass; each list
                    // is built by Question.fromJsonArray from the string form of its key.
                    put("bad", Question.fromJsonArray(data.getString("bad")));
                    put("good", Question.fromJsonArray(data.getString("good")));
                }},
                data.getString("location_scenario")
            );
        } catch (JSONException e) {
            // Unlike fromJsonObject, bad input throws here instead of giving null.
            throw new RuntimeException(e);
        }

        return config;
    }

}
