// Stand-in for the audio ad SDK's calendar helper (calendar.CalendarUtils; the SDK's core is not in the tree):
// it adds no event.
package calendar;

import android.content.Context;

import com.pelrorio.vast.model.VASTCalendar;

public class CalendarUtils {
    public static void addEvent(Context context, VASTCalendar calendar) {
    }
}
