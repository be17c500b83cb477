/*
 * Click listener that hands every clicked view to a(View) on the held c1_2.
 */
package app.ads.listeners;

import android.view.View;

public final class TaskClickBridge implements View.OnClickListener {
    public final com.my.target.c1_2 task;

    public TaskClickBridge(com.my.target.c1_2 clickTarget) {
        this.task = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        this.task.a(view);
    }
}
