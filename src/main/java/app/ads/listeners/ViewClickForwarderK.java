/*
 * Click listener that forwards the clicked view to b on the stored d9_2 engine.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d9_2;

public final class ViewClickForwarderK implements View.OnClickListener {

    public final d9_2 engine;

    public ViewClickForwarderK(d9_2 engine) {
        this.engine = engine;
    }

    @Override
    public void onClick(View view) {
        engine.b(view);
    }
}
