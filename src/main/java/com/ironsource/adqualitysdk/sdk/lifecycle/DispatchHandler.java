/*
 * Handler on a given looper that turns message 1 into delivery of the dispatcher's pending
 * broadcasts, passing any other message to the default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DispatchHandler extends Handler {
    private BroadcastDispatcher dispatcher;

    DispatchHandler(BroadcastDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            BroadcastDispatcher.deliverPendingFrom(this.dispatcher);
        } else {
            super.handleMessage(msg);
        }
    }
}
