// Stands in for the ID3 tag library the app uses under the renamed package app.id3 (not served here): an MP3 file
// and its ID3v2 tag.
package app.id3;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** An MP3 file on disk; its ID3v2 tag is read when it is opened and written back by setTag. */
public class Mp3File {
    private final File file;
    private byte[] data;
    private ID3Tag tag;

    /** The second argument asks for the audio frames to be scanned too; only the tag is read here. */
    public Mp3File(String path, boolean scanFrames) throws IOException {
        file = new File(path);
        tag = ID3v2Tag.read(Files.readAllBytes(file.toPath()));
    }

    /** The start of an MP3 file held in memory; its tag is read at once, as by the path constructor. */
    public Mp3File(byte[] bytes, boolean scanFrames) {
        file = null;
        data = bytes;
        tag = ID3v2Tag.read(bytes);
    }

    /** The file's tag, or null when it has none. */
    public ID3Tag getTag() {
        return tag;
    }

    /** Writes the tag in place of the file's present ID3v2 tag, before the audio. */
    public void setTag(ID3Tag tag) throws IOException {
        ID3v2Tag v2 = new ID3v2Tag();
        v2.getFrameGroups().putAll(tag.getFrameGroups());
        byte[] bytes = file != null ? Files.readAllBytes(file.toPath()) : data;
        int audio = ID3v2Tag.tagLength(bytes);
        byte[] header = v2.toBytes();
        byte[] out = new byte[header.length + bytes.length - audio];
        System.arraycopy(header, 0, out, 0, header.length);
        System.arraycopy(bytes, audio, out, header.length, bytes.length - audio);
        if (file != null) Files.write(file.toPath(), out); else data = out;
        this.tag = tag;
    }

    /** Writes the whole file, with its present tag, to the stream. */
    public void writeTo(OutputStream out) throws IOException {
        out.write(file != null ? Files.readAllBytes(file.toPath()) : data);
    }
}
