package app.util;

import android.content.Context;
import android.content.Intent;

import com.app.App;

/**
 * Hands an action with its text on to the app's own receivers as a broadcast.
 */
public final class ActionHandler {

    private ActionHandler() {
    }

    public static final class Dispatcher {

        private Dispatcher() {
        }

        /** Broadcasts the action inside the app, with the text as {@link Intent#EXTRA_TEXT}. */
        public static void handle(String action, String text) {
            Context context = App.getContext();
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(Intent.EXTRA_TEXT, text));
        }
    }
}
