/*
 * Implements m8_2 by forwarding each view and index pair unchanged to a(View, int) on the held
 * d9_2.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d9_2;
import com.my.target.m8_2;

public final class ViewIndexForwarder implements m8_2 {
    public final d9_2 target;

    public ViewIndexForwarder(d9_2 target) {
        this.target = target;
    }

    @Override
    public final void a(View view, int i) {
        this.target.a(view, i);
    }
}
