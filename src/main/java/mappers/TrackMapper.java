package mappers;

import events.LiveSetEvent;
import items.LiveTrackItem;

/**
 * Turns a track message of the socket into a row of the live tracks page.
 */
public class TrackMapper {
    public LiveTrackItem map(LiveSetEvent event) {
        return new LiveTrackItem(event.getTrackId(), event.getTitle());
    }
}
