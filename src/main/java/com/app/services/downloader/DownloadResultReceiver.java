/*
 * Forwards results sent through Android's ResultReceiver to a single replaceable listener; any
 * result that arrives while no listener is set is dropped.
 */
package com.app.services.downloader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

@SuppressLint("ParcelCreator")
public class DownloadResultReceiver extends ResultReceiver {
    private ResultListener listener;

    /**
     * onReceiveResult runs on this handler's thread, or directly in the sender's call when the
     * handler is null.
     */
    public DownloadResultReceiver(Handler handler) {
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }

    /**
     * After this call, incoming results are discarded until setListener is called again.
     */
    public void clearListener() {
        this.listener = null;
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }
}
