/*
 * Runnable that calls the no-argument static m6_2.a when executed; it holds no state.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.m6_2;

public final class AdRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        m6_2.a();
    }
}
