// Stands in for the ID3 tag library the app uses under the renamed package app.id3 (not served here): frames of one id.
package app.id3;

import java.util.ArrayList;
import java.util.List;

/** The frames of a tag that share one id, in file order. */
public class ID3FrameGroup {
    private final String id;
    private final List<ID3Frame> frames = new ArrayList<>();

    public ID3FrameGroup(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addFrame(ID3Frame frame) {
        frames.add(frame);
    }

    public List<ID3Frame> getFrames() {
        return frames;
    }
}
