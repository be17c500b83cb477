package app.text.format;

import androidx.annotation.NonNull;

import sharing.ShareContent;

/**
 * Turns share content into the string that is actually sent.
 */
public interface TextFormatter {
    @NonNull
    String format(@NonNull ShareContent shareContent);
}
