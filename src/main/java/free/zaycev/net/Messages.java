package free.zaycev.net;

import android.widget.Toast;

import com.app.App;

/**
 * Short messages of the older program, shown as a toast over whatever screen is up.
 */
public class Messages {

    public static void show(int messageId, boolean longDuration) {
        Toast.makeText(App.getAppContext(), messageId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
