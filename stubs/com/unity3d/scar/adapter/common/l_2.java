// Stand-in for Unity Ads' SCAR adapter thread helper (com.unity3d.scar.adapter.common, renamed; the SDK isn't served): runs a task on the main thread.
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class l_2 {

    private l_2() {
    }

    public static void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
