/*
 * Describes one period: an optional id, a start time, its adaptation sets and event streams as
 * read-only views, and an optional asset identifier.
 */
package media.dash;

import androidx.annotation.Nullable;

import androidx.media3.exoplayer.dash.manifest.EventStream;

import java.util.Collections;
import java.util.List;

public class Period {

    @Nullable
    public final String id;
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;
    public final List<EventStream> eventStreams;
    @Nullable
    public final Descriptor assetIdentifier;

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets,
                  List<EventStream> eventStreams) {
        // Leaves assetIdentifier null.
        this(id, startMs, adaptationSets, eventStreams, null);
    }

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets,
                  List<EventStream> eventStreams, @Nullable Descriptor assetIdentifier) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
        this.assetIdentifier = assetIdentifier;
    }

    /**
     * Scans in list order and returns the index of the first set whose type equals trackType, or
     * -1 if none matches. For types [2, 1, 2] and trackType 2, it returns 0.
     */
    public int indexOfAdaptationSet(int trackType) {
        for (int i = 0, n = adaptationSets.size(); i < n; i++) {
            if (adaptationSets.get(i).type == trackType) {
                return i;
            }
        }
        return -1;
    }

}
