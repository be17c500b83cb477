/*
 * Text and frequency of a survey prompt, read from a JSON object with the keys freq, text_header,
 * text_body, button_yes and button_no. toJson writes the same keys, so fromJson can rebuild the
 * prompt from its output.
 */
package app.config;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyPrompt {

    @NonNull
    public int frequency;
    @NonNull
    public String headerText;
    @NonNull
    public String bodyText;
    @NonNull
    public String yesButton;
    @NonNull
    public String noButton;

    /**
     * Throws JSONException if any of the five keys is missing or if freq is not an int.
     */
    public SurveyPrompt(@NonNull JSONObject data) throws JSONException {
        frequency = data.getInt("freq");
        headerText = data.getString("text_header");
        bodyText = data.getString("text_body");
        yesButton = data.getString("button_yes");
        noButton = data.getString("button_no");
    }

    public static String toJson(SurveyPrompt prompt) {
        final JSONObject data = new JSONObject();

        try {
            data.put("freq", prompt.frequency);
            data.put("text_header", prompt.headerText);
            data.put("text_body", prompt.bodyText);
            data.put("button_yes", prompt.yesButton);
            data.put("button_no", prompt.noButton);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return data.toString();
    }

    /**
     * Wraps parse errors in RuntimeException, so a bad string shows up as an unchecked exception.
     */
    public static SurveyPrompt fromJson(String json) {
        try {
            JSONObject data = new JSONObject(json);
            return new SurveyPrompt(data);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
