/*
 * Receives decoded cues; implementers must handle onCueGroup, while the list-based onCues does
 * nothing by default.
 */
package subtitles;

import java.util.List;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

public interface CueOutput {

    @Deprecated
    default void onCues(List<Cue> cues) {}

    void onCueGroup(CueGroup cueGroup);
}
