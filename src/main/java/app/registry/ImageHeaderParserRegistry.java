/*
 * Collects image header parsers in the order they are added; getParsers returns the backing list
 * itself rather than a copy, so later additions appear in it.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    public void add(@NonNull ImageHeaderParser parser) {
        synchronized (this) {
            parsers.add(parser);
        }
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        return parsers;
    }
}
