/*
 * Background loop that sends queued event URIs through the shared sender one at a time. Producers
 * call enqueue under a lock; run swaps the queue out under the same lock, sends outside it, and
 * puts unsent events back at the front so their order is kept. A failed send requeues that event
 * at the back while it is under five minutes old and lengthens the pause between passes from 50 ms
 * to 5 s until a send succeeds.
 */
package vigo.sdk;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import vigo.sdk.utils.Logger2;

public class EventSender implements Runnable {

    /**
     * 300 * 1000 ms is five minutes; failed events older than this are dropped instead of
     * requeued.
     */
    private static long maxAgeMs = 300 * 1000;
    private final ReentrantLock lock = new ReentrantLock();
    LinkedList<UriCursor> queue = new LinkedList<>();
    private long retryDelayMs = 50;

    void enqueue(UriCursor cursor) {
        lock.lock();
        queue.addLast(cursor);
        lock.unlock();
    }

    protected boolean sendEvent(UriCursor cursor) {

        ResponsePayload response = VigoGlobals.viewPair.sender.send(cursor.uri.toString(), null);

        // Only status -1 counts as a failure; any other status is treated as sent.
        if (-1 == response.statusCode) {
            // Age compares position with wall-clock time, so position must hold a
            // System.currentTimeMillis value; with the default 0 the age is far above five minutes
            // and a failed event is dropped.
            long ageMs = System.currentTimeMillis() - cursor.position;
            if (maxAgeMs > ageMs) {
                enqueue(cursor);
            }
            retryDelayMs = 5000;
            Logger2.debug("VigoEventSender", "sendVigoEvent: error occured while send request");
            return false;
        } else {
            retryDelayMs = 50;
            if (response.body == null || response.body.length == 0) {
                return true;
            }
            return true;
        }
    }

    @Override
    public void run() {
        while (true) {
            lock.lock();
            LinkedList<UriCursor> tmp = this.queue;
            this.queue = new LinkedList<>();
            lock.unlock();
            boolean connectionOk = true;

            // Stops at the first failure; events still unsent in tmp are put back at the front of
            // the queue, and the failed one was requeued by sendEvent.
            while (connectionOk && !tmp.isEmpty()) {
                UriCursor front = tmp.getFirst();
                tmp.removeFirst();
                connectionOk = sendEvent(front);
            }
            if (!tmp.isEmpty()) {
                lock.lock();
                this.queue.addAll(0, tmp);
                lock.unlock();
            }
            // The sleep also runs when nothing was queued, so a new event can wait up to one delay
            // before it is sent.
            SystemClock.sleep(this.retryDelayMs);

        }
    }

}
