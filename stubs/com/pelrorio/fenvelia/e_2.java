// Stand-in for a renamed class of the audio ad SDK (com.pelrorio.fenvelia.e_2, not served), with the one
// static its lambda class app.config3.ContextRunnable calls; it starts and sends nothing.
package com.pelrorio.fenvelia;

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    public static void a(Context context) {
    }
}
