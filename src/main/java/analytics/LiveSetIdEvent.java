package analytics;

import ids.LiveSetId;

/**
 * A live set being opened, by its id; the screen hands it to the playback analytics and its tracks list.
 */
public class LiveSetIdEvent {
    private final LiveSetId liveSetId;

    public LiveSetIdEvent(LiveSetId liveSetId) {
        this.liveSetId = liveSetId;
    }

    @Override
    public String toString() {
        return "live_set_opened " + liveSetId;
    }
}
