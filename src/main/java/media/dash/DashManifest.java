/*
 * Models a DASH manifest as timing fields plus an ordered list of periods. copy builds a new
 * manifest that keeps only the representations picked by stream keys. Periods without keys are
 * dropped, and the start time of each kept period moves back by the length of the dropped periods
 * before it. The overall duration shrinks by the total length of all dropped periods.
 * copyAdaptationSets consumes the sorted key queue one period at a time, and getPeriodDurationMs
 * works out each period's length from the start of the next period.
 */
package media.dash;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import media.streamkeys.Copyable;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.ServiceDescriptionElement;
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement;

public class DashManifest implements Copyable<DashManifest> {

    /**
     * Marks an unknown time; it equals Long.MIN_VALUE + 1, so it never collides with a real
     * millisecond value.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int INDEX_UNSET = -1;

    public final long availabilityStartTimeMs;
    public final long durationMs;
    public final long minBufferTimeMs;
    public final boolean dynamic;
    public final long minUpdatePeriodMs;
    public final long timeShiftBufferDepthMs;
    public final long suggestedPresentationDelayMs;
    public final long publishTimeMs;
    @Nullable
    public final StreamMetadata programInformation;
    @Nullable
    public final UtcTimingElement utcTiming;
    @Nullable
    public final Uri location;
    @Nullable
    public final ServiceDescriptionElement serviceDescription;
    private final List<Period> periods;

    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs,
                        boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs,
                        long suggestedPresentationDelayMs, long publishTimeMs,
                        @Nullable StreamMetadata programInformation,
                        @Nullable UtcTimingElement utcTiming,
                        @Nullable ServiceDescriptionElement serviceDescription,
                        @Nullable Uri location, List<Period> periods) {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.programInformation = programInformation;
        this.utcTiming = utcTiming;
        this.location = location;
        this.serviceDescription = serviceDescription;
        // A null list becomes empty, so getPeriodCount returns 0 and copy produces no periods
        // instead of throwing.
        this.periods = periods == null ? Collections.emptyList() : periods;
    }

    /**
     * Precondition: keys are sorted, and the head key belongs to the period whose adaptation sets
     * are passed in. It pops keys, grouping each run of equal groupIndex into one new
     * AdaptationSet with only the chosen representations. It stops at the first key of another
     * period and leaves that key at the head of the queue. For example, keys
     * (0,0,1),(0,0,2),(0,1,0),(1,0,0) give set 0 with representations 1 and 2 and set 1 with
     * representation 0, and (1,0,0) stays queued.
     */
    private static ArrayList<AdaptationSet> copyAdaptationSets(
            List<AdaptationSet> adaptationSets, LinkedList<StreamKey> keys) {
        StreamKey key = keys.poll();
        int periodIndex = key.periodIndex;
        ArrayList<AdaptationSet> copyAdaptationSets = new ArrayList<>();
        do {
            int adaptationSetIndex = key.groupIndex;
            AdaptationSet adaptationSet = adaptationSets.get(adaptationSetIndex);
            List<Representation> representations = adaptationSet.representations;
            ArrayList<Representation> copiedRepresentations = new ArrayList<>();
            do {
                Representation representation = representations.get(key.streamIndex);
                copiedRepresentations.add(representation);
                key = keys.poll();
            } while (key.periodIndex == periodIndex && key.groupIndex == adaptationSetIndex);
            copyAdaptationSets.add(
                    new AdaptationSet(
                            adaptationSet.timeOffset,
                            adaptationSet.type,
                            copiedRepresentations,
                            adaptationSet.accessibilityDescriptors,
                            adaptationSet.essentialDescriptors,
                            adaptationSet.supplementalDescriptors));
        } while (key.periodIndex == periodIndex);
        // Add back the last item which will be processed in the next iteration.
        keys.addFirst(key);
        return copyAdaptationSets;
    }

    @Override
    public final DashManifest copy(List<StreamKey> streamKeys) {
        LinkedList<StreamKey> keys = new LinkedList<>(streamKeys);
        // Sorting orders keys by period, then group, then stream, which makes each period's and
        // each group's keys contiguous. The sentinel is appended only after sorting because its -1
        // indices would otherwise sort to the front.
        Collections.sort(keys);
        // Sentinel key that ends the iteration over the sorted keys
        keys.add(new StreamKey(INDEX_UNSET, INDEX_UNSET, INDEX_UNSET));
        ArrayList<Period> copiedPeriods = new ArrayList<>();
        long shiftMs = 0;
        // Example: periods start at 0, 10000 and 25000 ms, with a total duration of 40000, and
        // keys fall only in periods 1 and 2. Period 0 adds 10000 to shiftMs, so the copies start
        // at 0 and 15000 and the new duration is 30000.
        for (int i = 0; i < getPeriodCount(); i++) {
            if (keys.peek().periodIndex != i) {
                long periodDurationMs = getPeriodDurationMs(i);
                // Only the last period can have an unknown length, and only when durationMs is
                // unset; it then adds nothing to the shift.
                if (periodDurationMs != TIME_UNSET) {
                    shiftMs += periodDurationMs;
                }
            } else {
                Period period = getPeriod(i);
                ArrayList<AdaptationSet> adaptationSets = copyAdaptationSets(period.adaptationSets, keys);
                copiedPeriods.add(
                        new Period(period.id, period.startMs - shiftMs, adaptationSets, period.eventStreams));
            }
        }
        // An unknown total duration stays unknown rather than being shifted.
        long newDuration = durationMs != TIME_UNSET ? durationMs - shiftMs : TIME_UNSET;
        return new DashManifest(
                availabilityStartTimeMs,
                newDuration,
                minBufferTimeMs,
                dynamic,
                minUpdatePeriodMs,
                timeShiftBufferDepthMs,
                suggestedPresentationDelayMs,
                publishTimeMs,
                programInformation,
                utcTiming,
                serviceDescription,
                location,
                copiedPeriods);
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    /**
     * The last period runs from its start to durationMs, and any other period runs until the next
     * one starts. With starts 0 and 10000 and a duration of 40000, the lengths are 10000 and
     * 30000.
     */
    public final long getPeriodDurationMs(int index) {
        return index == periods.size() - 1
                ? (durationMs == TIME_UNSET ? TIME_UNSET : durationMs - periods.get(index).startMs)
                : (periods.get(index + 1).startMs - periods.get(index).startMs);
    }

    public final long getPeriodDurationUs(int index) {
        // media3's msToUs multiplies by 1000 but returns TIME_UNSET unchanged, so an unknown
        // length stays unknown.
        return Util.msToUs(getPeriodDurationMs(index));
    }

}
