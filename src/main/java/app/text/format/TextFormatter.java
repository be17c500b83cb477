/*
 * Contract for turning share content into a non-null display string.
 */
package app.text.format;

import androidx.annotation.NonNull;

import app.share.content.ShareContent;

public interface TextFormatter {
    @NonNull
    String format(@NonNull ShareContent shareContent);
}
