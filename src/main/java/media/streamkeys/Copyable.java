/*
 * Declares a copy method that builds a new T from a list of StreamKey.
 */
package media.streamkeys;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface Copyable<T> {
    T copy(List<StreamKey> streamKeys);
}
