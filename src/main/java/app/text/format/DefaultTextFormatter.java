/*
 * Formats share content by returning its getText value unchanged.
 */
package app.text.format;

import androidx.annotation.NonNull;

import app.share.content.ShareContent;

public class DefaultTextFormatter implements TextFormatter {
    @Override
    @NonNull
    public String format(@NonNull ShareContent shareContent) {
        return shareContent.getText();
    }
}
