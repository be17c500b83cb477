/*
 * Maps an item to an integer category; the classifiers shown return 1, 2 or 8.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

public interface Classifier<T> {
    int classify(@NonNull T item);
}
