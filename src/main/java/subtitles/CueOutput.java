package subtitles;

import java.util.List;

import subtitletext.Cue;
import subtitletext.CueGroup;

public interface CueOutput {

    /**
     * Does nothing by default, so implementers only have to provide onCueGroup.
     */
    @Deprecated
    default void onCues(List<Cue> cues) {}

    void onCueGroup(CueGroup cueGroup);
}
