package app.files;

import java.io.File;

/**
 * How long a cached file is kept after it was last written.
 */
public final class CachePolicy {

    public final long maxAgeMillis;

    public CachePolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean keeps(File file) {
        return System.currentTimeMillis() - file.lastModified() <= maxAgeMillis;
    }
}
