/*
 * Contract taking a possibly null Intent, its Activity and a non-null DeepLinkCallback for
 * results, plus a separate dismiss call.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DeepLinkHandler {
    void dismiss();

    void handleIntent(@NonNull DeepLinkCallback deepLinkCallback, @Nullable Intent intent, Activity activity);
}
