/*
 * Base for the home-screen widget providers: any update rebuilds the RemoteViews for every placed
 * instance of both the 2x1 and 4x2 widget classes, not just those of the provider that received
 * it. buildRemoteViews wires the toggle, previous, next and launch buttons to PendingIntents.
 * Subclasses override it, call super first, then add state such as the play icon or track text.
 */
package free.zaycev.net.services;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import free.zaycev.net.R;
import com.app.ui.activity.MainActivity;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The manager and ids passed in are not used, which lets onReceive call this with nulls.
        updateWidgets(context, null);
    }

    /**
     * widgetId and newOptions are passed through for subclasses; this version builds the same four
     * button bindings for every id.
     */
    protected RemoteViews buildRemoteViews(Context context, int widgetId, int layout, Bundle newOptions) {

        RemoteViews widget = new RemoteViews(context.getPackageName(), layout);

        widget.setOnClickPendingIntent(R.id.btnWToggle,
                createServiceIntent(context, "free.zaycev.net.main.TOGGLE_PL"));

        widget.setOnClickPendingIntent(R.id.btnWPrev,
                createServiceIntent(context, "free.zaycev.net.main.PLAY_PREV"));


        widget.setOnClickPendingIntent(R.id.btnWNext,
                createServiceIntent(context, "free.zaycev.net.main.PLAY_NEXT"));


        widget.setOnClickPendingIntent(R.id.btnWLaunch,
                createOpenAppIntent(context));

        return widget;
    }

    /**
     * newOptions is forwarded unchanged to each buildRemoteViews call; onUpdate passes null.
     */
    public void updateWidgets(Context context, Bundle newOptions) {
        AppWidgetManager awm = AppWidgetManager.getInstance(context);

        // An empty array when no 2x1 widget is placed, so the loop does nothing.
        int[] widgets2x1 = awm.getAppWidgetIds(new ComponentName(context, Widget2x1Provider.class));
        for (int i = 0; i < widgets2x1.length; i++) {
            updateWidget(awm, widgets2x1[i], buildRemoteViews(context, widgets2x1[i], R.layout.widget_2x1, newOptions));
        }

        int[] widgets4x2 = awm.getAppWidgetIds(new ComponentName(context, Widget4x2Provider.class));
        for (int i = 0; i < widgets4x2.length; i++) {
            updateWidget(awm, widgets4x2[i], buildRemoteViews(context, widgets4x2[i], R.layout.widget_4x2, newOptions));
        }
    }

    private void updateWidget(AppWidgetManager awm, int id, RemoteViews widget) {
        awm.updateAppWidget(id, widget);
    }

    protected PendingIntent createServiceIntent(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);

        // Every service intent uses request code 0, but intents with different actions give
        // distinct PendingIntents, so each button keeps its own action.
        PendingIntent pi = PendingIntent.getService(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return pi;
    }

    protected PendingIntent createOpenAppIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("free.zaycev.net.main.OPEN_APP");

        // FLAG_CANCEL_CURRENT replaces any earlier launch PendingIntent, so each rebuild hands the
        // widgets a fresh one.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Other actions are handled only by the base AppWidgetProvider dispatch above.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            onUpdate(context, null, null);
        }
    }
}
