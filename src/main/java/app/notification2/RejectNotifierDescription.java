/*
 * Builds a two-line description from two string resources: the constraint text, then the premium
 * constraint text.
 */
package app.notification2;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import free.solnoto.net.R;

import java.util.Locale;

public class RejectNotifierDescription implements DescriptionProvider {

    @NonNull
    private final Resources resources;

    public RejectNotifierDescription(@NonNull Resources resources) {
        this.resources = resources;
    }

    @NonNull
    @Override
    public String getDescription() {
        // With only %s placeholders the locale does not change the output; the result is the first
        // string, a newline, then the second.
        return String.format(Locale.getDefault(), "%s\n%s",
                resources.getString(R.string.reject_notifier_description_has_constraint),
                resources.getString(R.string.reject_notifier_description_premium_constraint)
        );
    }

}
