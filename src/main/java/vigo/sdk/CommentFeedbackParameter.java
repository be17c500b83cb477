/*
 * Answer for a comment question: it carries no rating and adds a query fragment with the comment
 * URL-encoded as UTF-8, so "a b" becomes "&feedback=a+b".
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vigo.sdk.utils.Logger2;

class CommentFeedbackParameter extends AnswerParams {
    @NonNull
    private final String comment;

    CommentFeedbackParameter(@NonNull String comment) {
        this.comment = comment;
    }

    @Override
    Integer getRate() {
        return null;
    }

    @NonNull
    @Override
    String getQuery() {
        try {
            return "&feedback=" + URLEncoder.encode(comment, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            // If encoding fails, the comment is left out of the query entirely.
            Logger2.error("CommentFeedbackResponse", "Failed to encode the comment", e);
            return "";
        }
    }
}
