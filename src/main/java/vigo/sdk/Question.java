/*
 * Holds one survey question and converts it to and from JSON. The constructor reads the id, text,
 * type and button text as required fields, then variants for SELECT and SELECT_SINGLE, or the low
 * and high labels for RATE; missing required keys throw JSONException. toJson writes the same keys
 * back, leaving out null optional fields, and the static list helpers apply both directions to
 * arrays, turning JSON errors into RuntimeException.
 */
package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {
    @NonNull public String id;
    @NonNull String text;
    @NonNull QuestionType type;
    @NonNull String buttonTextSend;

    @Nullable List<Variant> variants; // For multi choice
    @Nullable String lowRateText, highRateText; // For rate

    public Question(@NonNull final JSONObject json) throws JSONException {
        id = json.getString("id");
        text = json.getString("text");
        type = QuestionType.fromCode(json.getString("type"));
        buttonTextSend = json.getString("button_text_send");

        if (type == QuestionType.SELECT || type == QuestionType.SELECT_SINGLE) {
            // variants is read with getString and parsed again, so the field may hold the array as
            // a JSON string.
            JSONArray variantArray = new JSONArray(json.getString("variants"));
            variants = new ArrayList<>(variantArray.length());
            for (int i = 0; i < variantArray.length(); ++i) {
                JSONObject variantJson = variantArray.getJSONObject(i);
                String variantText = variantJson.getString("text");
                // Variants with empty text are dropped, so the list can be shorter than the array.
                if (!variantText.isEmpty()) {
                    // Every single-choice variant is excluding; multi-choice variants must carry
                    // an "excluding" boolean or parsing fails.
                    if (type == QuestionType.SELECT_SINGLE) {
                        variants.add(new Variant(variantText, true));
                    } else {
                        variants.add(new Variant(variantText, variantJson.getBoolean("excluding")));
                    }
                }
            }
        }

        if (type == QuestionType.RATE) {
            // Empty defaults make toJson write both rate labels for any RATE question, even when
            // they are missing from the input.
            lowRateText = "";
            highRateText = "";

            if (json.has("low_rate_text")) {
                lowRateText = json.getString("low_rate_text");
            }

            if (json.has("high_rate_text")) {
                highRateText = json.getString("high_rate_text");
            }
        }
    }

    public static String toJsonArray(final List<Question> questions) {
        if (questions == null) {
            // A null list serializes as an empty array.
            return "[]";
        }

        List<JSONObject> arr = new ArrayList<>(2);
        for (Question q : questions) {
            arr.add(q.toJson());
        }
        return new JSONArray(arr).toString();
    }

    public static List<Question> fromJsonArray(final String jsonArr) {
        List<Question> questions = new ArrayList<>(2);
        try {
            JSONArray arr = new JSONArray(jsonArr);
            for (int i = 0; i < arr.length(); ++i) {
                questions.add(new Question(arr.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return questions;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("text", text);
            json.put("type", type.toCode());
            json.put("button_text_send", buttonTextSend);
            // Null optional fields are omitted, so a question without variants or rate labels
            // writes only the four required keys.
            if (variants != null) {
                json.put("variants", Variant.toJsonArray(variants));
            }
            if (lowRateText != null) {
                json.put("low_rate_text", lowRateText);
            }
            if (highRateText != null) {
                json.put("high_rate_text", highRateText);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return json;
    }
}
