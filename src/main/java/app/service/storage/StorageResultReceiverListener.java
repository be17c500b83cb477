package app.service.storage;

import android.os.Bundle;

import com.app.services.CommonResultReceiver;
import com.app.tools.storage.StorageResultDispatcher;

/**
 * Every result code and bundle is passed unchanged to StorageResultDispatcher together with the
 * callback captured at construction. No filtering happens here.
 */
public final class StorageResultReceiverListener implements CommonResultReceiver.ResultListener {


    public final StorageResultDispatcher.StorageCallback storageCallback;

    public StorageResultReceiverListener(StorageResultDispatcher.StorageCallback storageCallback) {

        this.storageCallback = storageCallback;

    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {

        StorageResultDispatcher.dispatchResult(storageCallback, resultCode, resultData);

    }

}
