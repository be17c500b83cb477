/*
 * Stores subtitle cues in a list kept sorted by start time and answers queries by playback time,
 * all in microseconds. addCue inserts each cue at its sorted place, and discardCuesBeforeTimeUs
 * trims cues from the front. The lookups find the last cue starting at or before a time and then
 * check its end time. Only that one cue counts as active, so an earlier cue that still overlaps is
 * not returned. Inserts and lookups scan the list linearly.
 */
package subtitles;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.text.CuesWithTiming;

import androidx.media3.common.text.Cue;

/* package */ final class ArrayCueQueue implements CueQueue {

    /**
     * Sentinel equal to Long.MIN_VALUE + 1. As an end time it means the cue has no known end; a
     * start time must never hold it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Sorted ascending by startTimeUs. A cue with the same start as existing ones goes after them,
     * so equal starts keep insertion order.
     */
    private final ArrayList<CuesWithTiming> cues;

    public ArrayCueQueue() {
        cues = new ArrayList<>();
    }

    /**
     * Devuelve el índice del primer {@link CuesWithTiming} disponible justo después de {@code timeUs}
     * Si no hay un {@link CuesWithTiming} disponible después de {@code timeUs} devuelve
     * el tamaño de {@link #cues}.
     */
    private int findIndexAfterTime(long timeUs) {
        // The comparison is strict, so a cue starting exactly at timeUs counts as already started.
        // Example: with starts 0, 100 and 200, timeUs 100 gives index 2 and timeUs 99 gives 1.
        for (int i = 0; i < cues.size(); i++) {
            if (timeUs < cues.get(i).startTimeUs) {
                return i;
            }
        }
        return cues.size();
    }

    @Override
    public boolean addCue(CuesWithTiming cue, long timeUs) {
        // The sorted order depends on a real start time, so a cue with an unset start is rejected
        // with IllegalArgumentException.
        Assertions.checkArgument(cue.startTimeUs != TIME_UNSET);
        // Active means it has started and its end is either unset or still ahead; the end is
        // exclusive.
        boolean cueIsActive = cue.startTimeUs <= timeUs && (cue.endTimeUs == TIME_UNSET || timeUs < cue.endTimeUs);

        // Se inserta manteniendo el orden por tiempo de inicio.
        for (int i = cues.size() - 1; i >= 0; i--) {
            // Scans from the back. The first cue starting at or before the new one marks where to
            // insert, just after it.
            if (cue.startTimeUs >= cues.get(i).startTimeUs) {
                cues.add(i + 1, cue);
                return cueIsActive;
            } else if (cues.get(i).startTimeUs <= timeUs) {
                // A cue that sorts after the new one but has already started by timeUs would be
                // the one shown, so the new cue is not active. Example: existing start 50, timeUs
                // 60, new start 40 gives false.
                cueIsActive = false;
            }
        }
        // Reached when the list is empty or the new cue starts before every stored cue.
        cues.add(0, cue);
        return cueIsActive;
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public void discardCuesBeforeTimeUs(long timeUs) {
        // The cue at index - 1 is the one shown at timeUs; every cue before it can go.
        int index = findIndexAfterTime(timeUs);
        if (index == 0) {
            return;
        }
        // That cue is dropped too if it has already ended. The test is strict, so a cue ending
        // exactly at timeUs is kept. Example: starts 0, 100 and 200, ends 50, 150 and 250, timeUs
        // 120: only the cue at 0 is removed.
        long endTime = cues.get(index - 1).endTimeUs;
        if (endTime != TIME_UNSET && endTime < timeUs) {
            // Ha terminado, así que no se mantiene
            cues.subList(0, index).clear();
        } else {
            cues.subList(0, index - 1).clear();
        }
    }

    @Override
    public ImmutableList<Cue> getCuesAtTimeUs(long timeUs) {
        // Only the latest cue to have started is checked, even if an earlier one is still running.
        int index = findIndexAfterTime(timeUs);
        if (index == 0) {
            return ImmutableList.of();
        }
        // Se comprueba si la sugerencia ya ha terminado.
        CuesWithTiming cue = cues.get(index - 1);
        long endTimeUs = cue.endTimeUs;
        // The end is exclusive, so at timeUs equal to the end the result is already empty.
        if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
            return ImmutableList.of();
        }
        return cue.cues;
    }

    @Override
    public long getNextCueChangeTimeUs(long timeUs) {
        // Long.MIN_VALUE, not TIME_UNSET, signals that no change lies ahead.
        if (cues.isEmpty()) {
            return Long.MIN_VALUE;
        }
        // Before the first start, that start is the next change.
        if (timeUs < cues.get(0).startTimeUs) {
            return cues.get(0).startTimeUs;
        }
        // Encontrar un sugerencia que empiece después de timeUs
        for (int i = 1; i < cues.size(); i++) {
            // When the cue before the next start ends between timeUs and that start, its end comes
            // first. Example: the first cue runs 0 to 80 and the next starts at 100; timeUs 50
            // gives 80, timeUs 90 gives 100.
            CuesWithTiming cue = cues.get(i);
            if (timeUs < cue.startTimeUs) {
                long nextChangeTime = cue.startTimeUs;
                long previousCueEndTime = cues.get(i - 1).endTimeUs;
                if (previousCueEndTime != TIME_UNSET
                        && previousCueEndTime > timeUs
                        && previousCueEndTime < nextChangeTime) {
                    nextChangeTime = previousCueEndTime;
                }
                return nextChangeTime;
            }
        }
        // Every cue has started by now, so the last cue's end is the only change that can remain.
        long endTimeUs = Iterables.getLast(cues).endTimeUs;
        if (endTimeUs != TIME_UNSET && timeUs < endTimeUs) {
            // Ultimo sugerencia terminara.
            return endTimeUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public long getPreviousCueChangeTimeUs(long timeUs) {
        // TIME_UNSET means no cue has started by timeUs.
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return TIME_UNSET;
        }
        // Encontra una sugerencia que comienza antes de timeUs y, si termina antes o en timeUs, usa ese tiempo de finalización.
        for (int i = 1; i < cues.size(); i++) {
            long cueTimestamp = cues.get(i).startTimeUs;
            // A cue starting exactly at timeUs is itself the change at that moment.
            if (timeUs == cueTimestamp) {
                return cueTimestamp;
            }
            if (timeUs < cueTimestamp) {
                CuesWithTiming previousCue = cues.get(i - 1);
                long previousEndTimeUs = previousCue.endTimeUs;
                // timeUs falls between two starts. The result is the previous cue's end if it has
                // passed, else its start. Example: a cue runs 0 to 80 and the next starts at 100;
                // timeUs 90 gives 80 and timeUs 50 gives 0.
                return previousEndTimeUs != TIME_UNSET && previousEndTimeUs <= timeUs
                        ? previousEndTimeUs
                        : previousCue.startTimeUs;
            }
        }
        CuesWithTiming lastCue = Iterables.getLast(cues);
        long lastCueEndTimeUs = lastCue.endTimeUs;
        // Past the last start, the result is the last cue's end if it has been reached, else its
        // start.
        return lastCueEndTimeUs != TIME_UNSET && timeUs >= lastCueEndTimeUs
                ? lastCueEndTimeUs
                : lastCue.startTimeUs;
    }
}
