package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Answer data for a question. The rate may be null; the query never is.
 */
public abstract class AnswerParams {
    String scenario = "";

    @Nullable abstract Integer getRate();
    @NonNull abstract String getQuery();
}
