/*
 * Builds the query-string tail that reports a survey's answers: &answers= followed by the chosen
 * options, &answer_text= with their texts in DEFAULT mode, and &scenario=. For DEFAULT with
 * answers [true, false, true], the options become 1%2C3. CROSS_PRESSED and BACK_PRESSED send the
 * fixed codes -1 and -2 instead, with no answer_text.
 */
package vigo.sdk;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

class AnswerParams2 extends AnswerParams {
    /**
     * Only DEFAULT carries answers; the other two modes report how the survey was dismissed.
     */
    public enum AnswerMode {DEFAULT, CROSS_PRESSED, BACK_PRESSED}
    @NonNull private final List<Boolean> answers;
    /**
     * Read at the same index as answers, so it needs a text at every index whose answer is true.
     */
    private final List<String> answerTexts;
    private final AnswerMode mode;

    AnswerParams2(@NonNull final List<Boolean> answers, @NonNull List<String> answerTexts, final AnswerMode mode, final String scenario) {
        this.answers = answers;
        this.answerTexts = answerTexts;
        this.mode = mode;
        this.scenario = scenario;
    }
    
    @Override
    Integer getRate() {
        // No single result code applies; the answers are sent through getQuery instead.
        return null;
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    @NonNull
    String getQuery() {
        StringBuilder result = new StringBuilder();
        StringBuilder answerText = new StringBuilder();
        switch (mode) {
            case DEFAULT:
                for (int i = 0; i < answers.size(); i++) {
                    // A null element in answers throws here on unboxing.
                    if (answers.get(i)) {
                        if (result.length() != 0) {
                            result.append("%2C"); // add value separator, ','
                        }
                        if (answerText.length() != 0) {
                            answerText.append("%2C"); // add value separator, ','
                        }
                        // Options are reported 1-based, so index 0 becomes option 1.
                        result.append(i + 1);
                        // escape backslash and comma inside the answer text
                        answerText.append(Uri.encode(answerTexts.get(i).replace("\\","\\\\").replace(",", "\\,")));
                    }
                }
                result
                        .append("&answer_text=")
                        .append(answerText);
                break;
            case CROSS_PRESSED:
                result.append("-1");
                break;
            case BACK_PRESSED:
                result.append("-2");
                break;
        }

        // The prefix is inserted only at the end so one builder serves all three modes.
        return result
                .insert(0, "&answers=")
                .append("&scenario=").append(scenario)
                .toString();
    }
}
