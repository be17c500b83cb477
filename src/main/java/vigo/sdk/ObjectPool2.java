/*
 * Keeps a stack of values in a linked list guarded by topLock, and reuses list nodes through a
 * free list guarded by freeLock, so pushes after pops take old nodes instead of allocating. Each
 * removed node has its value cleared before it joins the free list. The locks nest only as topLock
 * then freeLock, because obtainEntry and recycleEntry are called inside topLock blocks and never
 * take topLock themselves.
 */
package vigo.sdk;

public class ObjectPool2<E> {
    private final Object freeLock = new Object();
    private PoolEntry<E> freeList = null;

    private final Object topLock = new Object();
    private PoolEntry<E> top = null;

    /**
     * Allocates a fresh node when the free list is empty, otherwise pops the free list's head.
     */
    private PoolEntry<E> obtainEntry() {
        if (freeList == null) {
            return new PoolEntry<>();
        }
        synchronized (freeLock) {
            PoolEntry<E> entry = freeList;
            freeList = entry.next;

            return entry;
        }
    }

    private void recycleEntry(PoolEntry<E> entry) {
        synchronized (freeLock) {
            entry.next = freeList;
            entry.value = null;

            freeList = entry;
        }
    }

    /**
     * Detaches the whole stack in one step under topLock, then frees the nodes outside it, so
     * other threads can push while the chain is walked.
     */
    public void releaseAll() {
        PoolEntry<E> node;
        synchronized (topLock) {
            node = top;
            top = null;
        }
        while (node != null) {
            PoolEntry<E> next = node.next;
            recycleEntry(node);

            node = next;
        }
    }

    /**
     * Passes the top value, or null on an empty stack, to fn. A null result pops the top (nothing
     * on an empty stack); a non-null result pushes onto an empty stack or overwrites the top in
     * place. poll and push take topLock again, which Java monitors allow on the same thread.
     */
    public void updateTop(PoolFunction<E> fn) {
        synchronized (topLock) {
            E value = fn.apply(top == null ? null : top.value);

            if (value == null) {
                poll();
            } else if (top == null) {
                push(value);
            } else {
                top.value = value;
            }
        }
    }

    public boolean hasSingleEntry() {
        if (isEmpty()) {
            return false;
        }

        return top.next == null;
    }

    public boolean isEmpty() {
        return top == null;
    }

    public E poll() {
        synchronized (topLock) {
            if (top != null) {
                E value;
                PoolEntry<E> node = top;
                top = node.next;

                value = node.value;
                recycleEntry(node);

                return value;
            }
        }
        return null;
    }

    /**
     * Pops the current top, if any, and pushes value in its place, returning the popped value or
     * null; on an empty stack this is just a push.
     */
    public E exchangeTop(E value) {
        E oldValue = null;

        synchronized (topLock) {
            if (top != null) {
                PoolEntry<E> node = top;
                top = node.next;

                oldValue = node.value;
                recycleEntry(node);
            }
            PoolEntry<E> node = obtainEntry();
            node.value = value;
            node.next = top;

            top = node;
        }
        return oldValue;
    }

    public void push(E value) {
        synchronized (topLock) {
            PoolEntry<E> node = obtainEntry();
            node.value = value;
            node.next = top;

            top = node;
        }
    }

    public interface PoolFunction<E> {
        E apply(E value);
    }

    private class PoolEntry<E> {
        private E value = null;
        private PoolEntry<E> next = null;
    }
}
