/*
 * Supplies a non-null text description on request, taking no input.
 */
package app.notification2;

import androidx.annotation.NonNull;

public interface DescriptionProvider {

    @NonNull
    String getDescription();

}
