package com.app.custom;

import android.content.Context;
import android.view.View;

/**
 * Each layout pass of the offline problem view: the view shows or hides its icon for the screen's
 * size and orientation.
 */
public final class TryOfflineLayoutListener implements View.OnLayoutChangeListener {

    private final Context context;
    private final ConnectionProblemTryOfflineView view;

    public TryOfflineLayoutListener(Context context, ConnectionProblemTryOfflineView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ConnectionProblemTryOfflineView.onLayoutChanged(context, view, v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom);
    }
}
