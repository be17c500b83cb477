package com.app.billing.syncsubscription.ui;

import androidx.annotation.NonNull;

/**
 * The subscription sync screen: an offer to sync, progress, then success or failure.
 */
public interface SyncSubscriptionContract {

    interface View {
        void showSyncOffer();

        void showSyncSuccess();

        void showSyncFailure();

        void showSyncDialog();

        void showSyncPromptDialog();

        void showSyncErrorDialog();

        void showProgress();

        void finishScreen();
    }

    interface Presenter {
        void attach(@NonNull View view);

        void detach();

        void onSyncClick();

        void onOkClick();

        void onCancelClick();
    }
}
