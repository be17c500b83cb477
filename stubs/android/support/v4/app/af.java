// Stand-in for android.support.v4.app.af, the renamed NotificationCompat of the Android support library
// (not served): its Builder (d_2) and BigPictureStyle (b_2) hand on to androidx.core's NotificationCompat,
// under the short member names the older code calls.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class af {

    public static class d_2 extends NotificationCompat.Builder {

        public d_2(Context context) {
            super(context);
        }

        /** setSmallIcon */
        public d_2 a(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setLargeIcon */
        public d_2 a(Bitmap icon) {
            setLargeIcon(icon);
            return this;
        }

        /** setContentTitle */
        public d_2 a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setTicker */
        public d_2 c(CharSequence ticker) {
            setTicker(ticker);
            return this;
        }

        /** setContentText */
        public d_2 b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setAutoCancel */
        public d_2 b(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** setSound */
        public d_2 a(Uri sound) {
            setSound(sound);
            return this;
        }

        /** setContentIntent */
        public d_2 a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** build */
        public Notification b() {
            return build();
        }
    }

    public static class b_2 extends NotificationCompat.BigPictureStyle {

        public b_2(d_2 builder) {
            super(builder);
        }

        /** setSummaryText */
        public b_2 a(CharSequence summary) {
            setSummaryText(summary);
            return this;
        }

        /** bigPicture */
        public b_2 a(Bitmap picture) {
            bigPicture(picture);
            return this;
        }

        /** build */
        public Notification d() {
            return build();
        }
    }
}
