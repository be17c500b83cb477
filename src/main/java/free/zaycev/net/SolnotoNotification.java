package free.zaycev.net;

import android.app.Notification;
import android.os.Build;
import android.widget.RemoteViews;

import java.lang.reflect.Field;

/**
 * Notification subclass that sets the normal content view and, on API 16 or newer, also writes the
 * same RemoteViews into the public bigContentView field through reflection.
 */
public class SolnotoNotification extends Notification {
    public SolnotoNotification(int icon, String tickerText, long when)
    {
        super(icon, tickerText, when);
    }

    public void setBigContentView(RemoteViews contentView) {
        this.contentView = contentView;
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // getField finds public fields only; a missing field is silently ignored, while
                // any other failure is reported.
                Field f = getClass().getField("bigContentView");
                if (f != null)
                    f.set(this, contentView);
            } catch (NoSuchFieldException e) {
            } catch (Exception e) {
                ErrorReporter.report(this, e);
            }
        }
    }
}
