/*
 * Defines how to turn an optional reference and an optional Bundle into an optional string.
 */
package app.bundle;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface BundleResolver {
    @Nullable
    String resolve(@Nullable String reference, @Nullable Bundle bundle);
}
