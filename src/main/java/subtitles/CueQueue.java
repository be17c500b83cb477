package subtitles;

import com.google.common.collect.ImmutableList;

import subtitledecoding.TimedCues;

import subtitletext.Cue;

/* package */ interface CueQueue {


    /**
     * ArrayCueQueue treats the second argument as the current time, not as an end time.
     */
    boolean addCue(TimedCues cue, long endTimeUs);


    void clear();


    void discardCuesBeforeTimeUs(long timeUs);


    ImmutableList<Cue> getCuesAtTimeUs(long timeUs);


    long getNextCueChangeTimeUs(long timeUs);


    long getPreviousCueChangeTimeUs(long timeUs);
}
