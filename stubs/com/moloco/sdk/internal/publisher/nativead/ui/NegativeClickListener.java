// Stand-in for the Moloco SDK's shared native-ad click handler (the name NativeClickListener gives
// it): runs the clicked element's action.
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NegativeClickListener {
    private NegativeClickListener() {
    }

    public static void handleClick(Function0<?> onClickAction, View view) {
        onClickAction.invoke();
    }
}
