/*
 * View.OnClickListener that keeps a Function0 action and, on each click, passes that action
 * together with the clicked view to NegativeClickListener.handleClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NativeClickListener implements View.OnClickListener {
    public final Function0 onClickAction;

    public NativeClickListener(Function0 function0) {
        this.onClickAction = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NegativeClickListener.handleClick(this.onClickAction, view);
    }
}
