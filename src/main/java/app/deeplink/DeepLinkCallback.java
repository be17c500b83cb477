/*
 * Callback that a DeepLinkHandler reports to with a non-null DeepLinkTarget.
 */
package app.deeplink;

import androidx.annotation.NonNull;

import app.deeplink.DeepLinkTarget;

public interface DeepLinkCallback {
    void onResult(@NonNull DeepLinkTarget deepLinkTarget);
}
