package com.app.custom;

import android.content.Context;
import android.view.View;

/**
 * The offline listening button's click: opens the main screen through the view's own handler.
 */
public final class TryOfflineClickListener implements View.OnClickListener {

    private final Context context;

    public TryOfflineClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ConnectionProblemTryOfflineView.onOfflineButtonClick(context, view);
    }
}
