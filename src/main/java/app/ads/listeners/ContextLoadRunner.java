/*
 * Runnable holding a d3_2, an h6_2 and a Context; run calls loader.c(data, context), and all three
 * fields are final, so each run uses the same objects.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.d3_2;
import com.my.target.h6_2;

public final class ContextLoadRunner implements Runnable {

    public final d3_2 loader;
    public final h6_2 data;
    public final Context context;

    public ContextLoadRunner(d3_2 loader, h6_2 data, Context context) {
        this.loader = loader;
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        loader.c(data, context);
    }
}
