/*
 * Runnable that forwards a captured owner and request to s_2.d, differing from AdRequestTask only
 * in the static method invoked.
 */
package app.callbacks;

import com.inmobi.media.Ib;
import com.inmobi.media.s_2;
import com.inmobi.media.z5_2;

public final class AdStateTask implements Runnable {

    public final z5_2 owner;

    public final Ib request;

    public AdStateTask(z5_2 owner, Ib request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        s_2.d(owner, request);
    }

}
