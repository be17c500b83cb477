/*
 * Media-button handler for MediaSessionConnector that passes each button intent to the bound
 * MusicService and ignores the player argument. The service's boolean result tells the connector
 * whether the event was handled.
 */
package app.playback;

import android.content.Intent;

import com.app.data.MusicService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class MediaButtonHandler implements MediaSessionConnector.MediaButtonEventHandler {
    public final MusicService service;

    public MediaButtonHandler(final MusicService service) {
        this.service = service;
    }

    @Override
    public final boolean onMediaButtonEvent(Player player, Intent intent) {
        return this.service.onMediaButtonEvent(intent);
    }
}
