/*
 * Builds the 4x2 widget: after the 2x1 logic sets up the buttons and toggle icon, it fills the
 * artist and title text from the currentTrack field that this superclass call has just refreshed.
 */
package free.zaycev.net.services;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import free.zaycev.net.R;

public class Widget4x2Provider extends Widget2x1Provider {

    @Override
    protected RemoteViews buildRemoteViews(Context context, int widgetId, int layout, Bundle newOptions) {

        RemoteViews widget = super.buildRemoteViews(context, widgetId, layout, newOptions);

        // With no current track, two placeholder strings fill the text views.
        if(currentTrack != null) {
            widget.setTextViewText(R.id.textWidgetArtistName, currentTrack.getArtist());
            widget.setTextViewText(R.id.textWidgetTrackName, currentTrack.getTitle());
        } else {
            widget.setTextViewText(R.id.textWidgetArtistName, context.getString(R.string.drawer_solnoto));
            widget.setTextViewText(R.id.textWidgetTrackName, context.getString(R.string.have_mp3));
        }

        return widget;
    }
}
