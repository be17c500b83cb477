package com.app.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

/**
 * A result receiver that services are handed to report back to a screen; it passes each result on
 * to the listener set on it, until that listener is cleared.
 */
public class CommonResultReceiver extends ResultReceiver {

    /** Receives each result the service sends. */
    public interface ResultListener {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Nullable
    private ResultListener receiver;

    public CommonResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(@Nullable ResultListener receiver) {
        this.receiver = receiver;
    }

    public void clearReceiver() {
        receiver = null;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        ResultListener listener = receiver;
        if (listener != null) {
            listener.onReceiveResult(resultCode, resultData);
        }
    }
}
