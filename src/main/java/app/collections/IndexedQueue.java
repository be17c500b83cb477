/*
 * Adds elementAt to Queue, which returns an int for the given index.
 */
package app.collections;

public interface IndexedQueue<T> extends Queue<T> {

    int elementAt(final int index);
}
