package app.service.storage;

import android.app.Activity;
import android.os.Bundle;

import com.app.services.CommonResultReceiver;
import com.app.tools.storage.StorageAccessRequest;

/**
 * Hands a storage access request's result to the callback captured at construction: confirmed is
 * granted, any other result denied.
 */
public final class StorageResultReceiverListener implements CommonResultReceiver.ResultListener {


    public final StorageAccessRequest.Callback storageCallback;

    public StorageResultReceiverListener(StorageAccessRequest.Callback storageCallback) {

        this.storageCallback = storageCallback;

    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {

        if (resultCode == Activity.RESULT_OK) {
            storageCallback.onGranted();
        } else {
            storageCallback.onDenied();
        }

    }

}
