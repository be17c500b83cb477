/*
 * Narrows Queue so that poll declares no checked Exception, and callers need no try block.
 */
package app.collections;

public interface PollableQueue<T> extends Queue<T> {

    @Override
    T poll();
}
