/*
 * Assigns an integer rank to an item; TrackClassifier returns 8 or 1.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

public interface Ranker<T> {
    int rank(@NonNull T item);
}
