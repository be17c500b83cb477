// Stands in for the ID3 tag library the app uses under the renamed package app.id3 (not served here): an ID3v2 tag.
package app.id3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** An ID3v2 tag; read from versions 2.3 and 2.4, written as 2.3. */
public class ID3v2Tag extends ID3Tag {

    /** The tag at the start of the file's bytes, or null when they start with none. */
    static ID3v2Tag read(byte[] file) {
        if (tagLength(file) == 0) return null;
        int version = file[3];
        if (version != 3 && version != 4) return null;
        int end = tagLength(file);
        int pos = 10;
        if ((file[5] & 0x40) != 0) {
            // extended header: 2.3 gives its size without these four bytes, 2.4 with them
            pos += version == 3 ? 4 + plainSize(file, pos) : syncsafe(file, pos);
        }
        ID3v2Tag tag = new ID3v2Tag();
        while (pos + 10 <= end && file[pos] != 0) {
            String id = new String(file, pos, 4, StandardCharsets.ISO_8859_1);
            int size = version == 4 ? syncsafe(file, pos + 4) : plainSize(file, pos + 4);
            if (size < 0 || pos + 10 + size > end) break;
            byte[] data = new byte[size];
            System.arraycopy(file, pos + 10, data, 0, size);
            ID3FrameGroup group = tag.getFrameGroups().get(id);
            if (group == null) {
                group = new ID3FrameGroup(id);
                tag.getFrameGroups().put(id, group);
            }
            group.addFrame(new ID3Frame(id, data));
            pos += 10 + size;
        }
        return tag;
    }

    /** The length of the ID3v2 tag at the start of the bytes, header included, or 0 when there is none. */
    static int tagLength(byte[] file) {
        if (file.length < 10 || file[0] != 'I' || file[1] != 'D' || file[2] != '3') return 0;
        return Math.min(file.length, 10 + syncsafe(file, 6) + ((file[5] & 0x10) != 0 ? 10 : 0));
    }

    /** The tag as ID3v2.3 bytes. */
    byte[] toBytes() {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (ID3FrameGroup group : getFrameGroups().values()) {
            for (ID3Frame frame : group.getFrames()) {
                byte[] data = frame.getData();
                frames.write(frame.getId().getBytes(StandardCharsets.ISO_8859_1), 0, 4);
                frames.write(data.length >>> 24);
                frames.write(data.length >>> 16);
                frames.write(data.length >>> 8);
                frames.write(data.length);
                frames.write(0);
                frames.write(0);
                frames.write(data, 0, data.length);
            }
        }
        int size = frames.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('I');
        out.write('D');
        out.write('3');
        out.write(3);
        out.write(0);
        out.write(0);
        out.write((size >>> 21) & 0x7f);
        out.write((size >>> 14) & 0x7f);
        out.write((size >>> 7) & 0x7f);
        out.write(size & 0x7f);
        out.write(frames.toByteArray(), 0, size);
        return out.toByteArray();
    }

    private static int syncsafe(byte[] b, int at) {
        return (b[at] & 0x7f) << 21 | (b[at + 1] & 0x7f) << 14 | (b[at + 2] & 0x7f) << 7 | (b[at + 3] & 0x7f);
    }

    private static int plainSize(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }
}
