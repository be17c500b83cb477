/*
 * Captures a c1_2 and an ApplicationExitInfo and passes both to c1_2.a when run;
 * ApplicationExitInfo exists only from Android API level 30.
 */
package app.callbacks;

import android.app.ApplicationExitInfo;

import com.inmobi.media.c1_2;

public final class ExitInfoDelegate implements Runnable {

    public final c1_2 monitor;
    public final ApplicationExitInfo exitInfo;

    public ExitInfoDelegate(c1_2 processExitInfo, ApplicationExitInfo info) {
        this.monitor = processExitInfo;
        this.exitInfo = info;
    }

    @Override
    public final void run() {
        c1_2.a(monitor, exitInfo);
    }
}
