/*
 * Click listener that forwards the clicked view to c on the stored r7_2 target.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.r7_2;

public final class ViewClickForwarderF implements View.OnClickListener {

    public final r7_2 target;

    public ViewClickForwarderF(r7_2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.c(view);
    }
}
