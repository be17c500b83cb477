/*
 * Tests MIME types against a fixed array and stores a width and height alongside it.
 */
package media.filter;

import java.util.Arrays;

public class ArrayMimeFilter implements MimeFilter {

    public final String[] mimeTypes;
    public final int width;
    public final int height;

    public ArrayMimeFilter(int width, int height) {
        // Defaults to JPEG, PNG and GIF.
        this(new String[]{"image/jpeg", "image/png", "image/gif"}, width, height);
    }

    public ArrayMimeFilter(String[] mimeTypes, int width, int height) {
        this.mimeTypes = mimeTypes;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean contains(String mimeType) {
        // The match is an exact, case-sensitive equals against each entry.
        return Arrays.asList(mimeTypes)
                .contains(mimeType);
    }
}
