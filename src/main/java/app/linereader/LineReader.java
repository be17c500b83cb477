/*
 * Reads UTF-8 text lines from an InputStream through a fixed byte buffer. Each line is returned
 * without its '\n' or a '\r' just before it. readLine first scans the buffered bytes. If no '\n'
 * is there, it copies them into a growable ByteArrayOutputStream and refills until one turns up.
 * readLine and close both lock the stream, so calls from different threads run one at a time.
 * After close, readLine throws an IOException.
 */
package app.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

class LineReader implements Closeable {
    private final InputStream stream;
    private byte[] buffer;
    private int position;
    private int limit;
    private final Charset charset;

    LineReader(InputStream in, int capacity, Charset charset) {
        // throw null raises a NullPointerException.
        if (in == null || charset == null) throw null;
        if (capacity < 0) throw new IllegalArgumentException("capacity <= 0");
        if (!charset.equals(Charsets.UTF_8)) throw new IllegalArgumentException("Unsupported encoding");
        stream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Refills from offset 0. At end of stream it throws EOFException and leaves position and limit
     * as they were.
     */
    private void fill() throws IOException {
        int len = stream.read(buffer, 0, buffer.length);
        if (len == -1) throw new EOFException();
        position = 0;
        limit = len;
    }

    @Override
    public void close() throws IOException {
        synchronized (LineReader.this.stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * True only after the limit = -1 step in readLine, when the refill that follows hits end of
     * stream. An EOF on the first refill in readLine leaves limit unchanged.
     */
    boolean isEndOfStream() {
        return (limit == -1);
    }

    String readLine() throws IOException {
        synchronized (LineReader.this.stream) {
            if (buffer == null) throw new IOException("LineReader is closed");
            if (position >= limit) fill();

            int terminator;
            for (terminator = position; terminator != limit; ++terminator) {
                if (buffer[terminator] == '\n') {
                    // Example: buffer "ab\r\ncd\n" gives "ab", because the '\r' at index 2 is
                    // dropped, and moves position to 4; the next call gives "cd".
                    int lineEnd = (terminator != position && buffer[terminator - 1] == '\r') ? terminator - 1 : terminator;
                    String s = new String(buffer, position, lineEnd - position, charset.name());
                    position = terminator + 1;
                    return s;
                }
            }

            ByteArrayOutputStream buf = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    // Inside this subclass, buf and count are the stream's own fields. A trailing
                    // '\r' is stripped here because it may have been copied at the end of an
                    // earlier chunk, with the '\n' arriving in the next one.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;

                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            do {
                buf.write(buffer, position, limit - position);
                // Marks the buffer empty before refilling. If fill then throws EOFException, the
                // bytes collected for this unterminated line are dropped and isEndOfStream reports
                // true.
                limit = -1;
                fill();

                for (terminator = position; terminator != limit; ++terminator) {
                    if (buffer[terminator] == '\n') {
                        if (terminator != position) buf.write(buffer, position, terminator - position);
                        position = terminator + 1;
                        return buf.toString();
                    }
                }
            } while (true);
        }
    }
}
