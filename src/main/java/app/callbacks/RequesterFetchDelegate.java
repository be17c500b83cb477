/*
 * Keeps an Ab instance and calls the static Ab.b with it when the Runnable runs.
 */
package app.callbacks;

import com.inmobi.media.Ab;

public final class RequesterFetchDelegate implements Runnable {

    public final Ab response;

    public RequesterFetchDelegate(Ab isResolved) {
        this.response = isResolved;
    }

    @Override
    public final void run() {
        Ab.b(response);
    }
}
