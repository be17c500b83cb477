package queue;

/**
 * Takes items one by one to show them in turn.
 */
public interface ItemQueue<T> {
    void add(T item);
}
