/*
 * Contract for a store of CuesWithTiming ordered by time, which is queried by playback time for
 * the cues active then and for the next or previous change point.
 */
package subtitles;

import com.google.common.collect.ImmutableList;

import androidx.media3.extractor.text.CuesWithTiming;

import androidx.media3.common.text.Cue;

/* package */ interface CueQueue {


    boolean addCue(CuesWithTiming cue, long endTimeUs);


    void clear();


    void discardCuesBeforeTimeUs(long timeUs);


    ImmutableList<Cue> getCuesAtTimeUs(long timeUs);


    long getNextCueChangeTimeUs(long timeUs);


    long getPreviousCueChangeTimeUs(long timeUs);
}
