/*
 * Carries one boolean fixed at construction and passes it to the static Ce.b when run.
 */
package app.callbacks;

import com.inmobi.media.Ce;

public final class FlagDelegate implements Runnable {

    public final boolean enabled;

    public FlagDelegate(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void run() {
        Ce.b(enabled);
    }
}
