/*
 * Runnable that forwards a captured owner and request to s_2.b; AdStateTask captures the same pair
 * but calls s_2.d instead.
 */
package app.callbacks;

import com.inmobi.media.Ib;
import com.inmobi.media.s_2;
import com.inmobi.media.z5_2;

public final class AdRequestTask implements Runnable {

    public final z5_2 owner;

    public final Ib request;

    public AdRequestTask(z5_2 owner, Ib request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        s_2.b(owner, request);
    }

}
