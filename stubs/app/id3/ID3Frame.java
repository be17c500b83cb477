// Stands in for the ID3 tag library the app uses under the renamed package app.id3 (not served here): one frame.
package app.id3;

/** One ID3v2 frame: its four-letter id and its raw body (for text frames the encoding byte comes first). */
public class ID3Frame {
    private final String id;
    private final byte[] data;

    public ID3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
