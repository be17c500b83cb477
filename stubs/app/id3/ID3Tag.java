// Stands in for the ID3 tag library the app uses under the renamed package app.id3 (not served here): a tag.
package app.id3;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An ID3 tag: its frames grouped by frame id. */
public abstract class ID3Tag {
    private final Map<String, ID3FrameGroup> frameGroups = new LinkedHashMap<>();

    public Map<String, ID3FrameGroup> getFrameGroups() {
        return frameGroups;
    }

    public void setTitle(String title) {
        setText("TIT2", title);
    }

    public void setArtist(String artist) {
        setText("TPE1", artist);
    }

    /** Replaces the frames of the id by one UTF-8 text frame. */
    private void setText(String id, String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[bytes.length + 1];
        data[0] = 3;
        System.arraycopy(bytes, 0, data, 1, bytes.length);
        ID3FrameGroup group = new ID3FrameGroup(id);
        group.addFrame(new ID3Frame(id, data));
        frameGroups.put(id, group);
    }
}
