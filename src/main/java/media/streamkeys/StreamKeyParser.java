/*
 * Wraps another ParsingLoadable parser. It parses the stream with the upstream parser, then, when
 * stream keys were supplied, returns the parsed result's copy built from those keys. The upstream
 * parser's IOException propagates unchanged.
 */
package media.streamkeys;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

public final class StreamKeyParser<T extends Copyable<T>> implements ParsingLoadable.Parser<T> {

    private final ParsingLoadable.Parser<? extends T> upstream;
    @Nullable
    private final List<StreamKey> streamKeys;

    public StreamKeyParser(ParsingLoadable.Parser<? extends T> upstream, @Nullable List<StreamKey> streamKeys) {
        this.upstream = upstream;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T t = upstream.parse(uri, inputStream);
        List<StreamKey> streamKeys = this.streamKeys;
        // A null or empty key list returns the upstream result as it is. Otherwise the result is
        // replaced, so keys [k1, k2] give t.copy([k1, k2]).
        if (streamKeys != null && !streamKeys.isEmpty()) {
            t = t.copy(this.streamKeys);
        }
        return t;
    }
}
