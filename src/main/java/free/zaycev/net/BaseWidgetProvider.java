/*
 * Widget provider base that draws the home-screen player widgets and turns their button taps into
 * player commands. updateWidgets rebuilds every instance of both widget sizes with buildViews.
 * buildViews wires the previous, toggle and next buttons to broadcasts and the launch button to
 * MainActivity. onReceive takes those broadcasts, makes sure the app's MainService exists, hands
 * it the intent and then redraws all widgets with the intent's extras.
 */
package free.zaycev.net;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The passed ids are ignored; every widget of both sizes is redrawn.
		updateWidgets(context, (Bundle) null);
	}

	protected RemoteViews buildViews(Context context, int appWidgetId, int id, Bundle extras) {
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), id);

		updateViews.setOnClickPendingIntent(R.id.btnWToggle, createBroadcastIntent(context, "free.zaycev.net.main.TOGGLE_PL"));
		updateViews.setOnClickPendingIntent(R.id.btnWPrev, createBroadcastIntent(context, "free.zaycev.net.main.PLAY_PREV"));
		updateViews.setOnClickPendingIntent(R.id.btnWNext, createBroadcastIntent(context, "free.zaycev.net.main.PLAY_NEXT"));
		updateViews.setOnClickPendingIntent(R.id.btnWLaunch,
				createOpenAppIntent(context));

		return updateViews;
	}

	public void updateWidgets(final Context context, final Bundle extras) {
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Both provider classes are queried on each call, so any subclass refreshes the 2x1 and
		// 4x2 widgets alike.
		int widgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget2x1Provider.class));
		for (int i = 0; i < widgetIds.length; i++) {
			updateWidget(appWidgetManager, widgetIds[i], buildViews(context, widgetIds[i], R.layout.widget_2x1, extras));
		}
		widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget4x2Provider.class));
		for (int i = 0; i < widgetIds.length; i++) {
			updateWidget(appWidgetManager, widgetIds[i], buildViews(context, widgetIds[i], R.layout.widget_4x2, extras));
		}
	}

	private void updateWidget(AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews updateViews) {
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	protected PendingIntent createBroadcastIntent(Context context, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		// All broadcasts use request code 0; they stay separate PendingIntents because Intent
		// matching compares the action, which differs per button.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	protected PendingIntent createOpenAppIntent(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.setAction("free.zaycev.net.main.OPEN_APP");
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		super.onReceive(context, intent);
		final String action = intent.getAction();
		if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			onUpdate(context, null, null);
		}
		// Only intents addressed to Widget4x2Provider that carry one of the three player actions
		// go on to the service; everything else stops here.
		if (!intent.getComponent().getClassName().equals(Widget4x2Provider.class.getName()) ||
				!("free.zaycev.net.main.TOGGLE_PL".equals(action) || "free.zaycev.net.main.PLAY_NEXT".equals(action)
						|| "free.zaycev.net.main.PLAY_PREV".equals(action)))
			return;
		final SolnotoApp app = (SolnotoApp) context.getApplicationContext();
		if (app == null)
			return;
		MainService s = app.getService();
		// ensureService does not fill s, so s is read again once the service is ensured.
		if (s == null) {
			app.ensureService();
			s = app.getService();
		}
		if (s == null)
			return;
		Bundle extras = intent.getExtras();
		// A toggle that carries extras is not forwarded and only triggers the redraw below, while
		// next and previous are always forwarded.
		if ("free.zaycev.net.main.TOGGLE_PL".equals(action)) {
			if (extras == null) {
				s.handleCommand(intent);
			}
		} else {
			s.handleCommand(intent);
		}
		updateWidgets(context, extras);
	}

	/**
	 * Maps true to the play drawable and false to the pause drawable.
	 */
	protected int getPlayPauseIcon(boolean playing) {
		return playing ? R.drawable.ic_player_play_bp : R.drawable.ic_player_pause_bp;
	}
}
