/*
 * Adds the play/pause toggle icon to the base widget views, chosen from the isPaused flag in args;
 * with no args the base views are returned unchanged.
 */
package free.zaycev.net;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

public class Widget2x1Provider extends BaseWidgetProvider {

    @Override
    protected RemoteViews buildViews(Context context, int widgetId, int resId, Bundle args) {
        RemoteViews result = super.buildViews(context, widgetId, resId, args);
        if (args != null) {
            result.setImageViewResource(R.id.btnWToggle, getPlayPauseIcon(args.getBoolean("isPaused")));
        }
        return result;
    }

}
