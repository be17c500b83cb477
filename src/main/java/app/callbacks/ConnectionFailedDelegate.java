/*
 * Field-less listener for GoogleApiClient connection failures that hands the ConnectionResult,
 * with its error details, straight to the static X6.a.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.X6;

public final class ConnectionFailedDelegate implements GoogleApiClient.OnConnectionFailedListener {

    public ConnectionFailedDelegate() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        X6.a(result);
    }
}
