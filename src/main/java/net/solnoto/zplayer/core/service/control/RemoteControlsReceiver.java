/*
 * Forwards each non-null broadcast intent to the remote control handler reached through the
 * application's player builder; the application object must implement PlayerBuilderProvider.
 */
package net.solnoto.zplayer.core.service.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import net.solnoto.zplayer.core.PlayerBuilderProvider;

public class RemoteControlsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// A null intent is ignored without error.
		if (intent != null) {
			Context appContext = context.getApplicationContext();
			if (appContext instanceof PlayerBuilderProvider) {
				// Hand the media button / remote control intent to the player's control handler
				((PlayerBuilderProvider) appContext)
						.getPlayerBuilder()
						.getRemoteControlHandler()
						.handleIntent(intent);
			} else {
				// Fails loudly rather than dropping the intent.
				throw new RuntimeException("Application in not implemented IPlayerBuilderProvider");
			}
		}
	}

}
