/*
 * Builds on the 2x1 widget views, including its toggle icon, and fills in the artist and title of
 * the service's current track.
 */
package free.zaycev.net;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

public class Widget4x2Provider extends Widget2x1Provider {

    @Override
    protected RemoteViews buildViews(Context context, int widgetId, int resId, Bundle args) {
        RemoteViews result = super.buildViews(context, widgetId, resId, args);
        SolnotoApp zapp = (SolnotoApp) context.getApplicationContext();
        if (zapp != null) {
            MainService service = zapp.getService();
            // With no service available, the app is asked to bind one, and the two text views keep
            // what the parent built for this update.
            if (service == null) {
                zapp.bindService();
            }
            if (service != null) {
                Track track = service.getCurrentTrack();
                if (track != null) {
                    result.setTextViewText(R.id.textWidgetArtistName, track.getArtist().getName());
                    result.setTextViewText(R.id.textWidgetTrackName, track.getTitle());
                }
            }
        }
        return result;
    }

}
