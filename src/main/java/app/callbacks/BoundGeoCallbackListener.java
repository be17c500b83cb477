/*
 * Forwards a dialog click to Xb.a along with a geolocation permission callback and origin captured
 * at construction. The which value is the pressed button constant or the item index.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class BoundGeoCallbackListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public BoundGeoCallbackListener(GeolocationPermissions.Callback callback, String origin) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Xb.a(this.callback, this.origin, dialog, which);
    }
}
