/*
 * Routes a view click to the static e9_2.a, passing the e9_2 bound at construction followed by the
 * clicked view.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.e9_2;

public final class BoundE9ClickListener implements View.OnClickListener {
    public final e9_2 target;

    public BoundE9ClickListener(e9_2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        e9_2.a(this.target, view);
    }
}
