package app.util;

import android.content.Context;
import android.content.Intent;

import com.app.App;

/**
 * Starts the app from its launcher screen.
 */
public final class AppStarter {

    private AppStarter() {
    }

    public static void start() {
        Context context = App.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
