package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Answer data for a question. The priority may be null; the key never is.
 */
public abstract class AnswerParams {
    String name = "";

    @Nullable abstract Integer getPriority();
    @NonNull abstract String getKey();
}
