/*
 * Binds a j9_2 instance to view clicks: each click passes that instance and the clicked view to
 * j9_2$b.a.
 */
package app.listeners;

import android.view.View;

import com.chartboost.sdk.impl.j9_2;
import com.chartboost.sdk.impl.j9_2$b;

public final class BoundClickListener implements View.OnClickListener {
    public final j9_2 target;

    public BoundClickListener(j9_2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        j9_2$b.a(target, view);
    }
}
