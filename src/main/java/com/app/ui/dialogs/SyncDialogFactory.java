package com.app.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import errordialog.ErrorDialogFragment;

import free.solnoto.net.R;

/**
 * The subscription sync screen's dialogs; those shown after a sign-in tell where the sync is found
 * later.
 */
public class SyncDialogFactory {

    public static ErrorDialogFragment createSyncDialog() {
        return ErrorDialogFragment.newInstance(
                R.string.sync_subscription_dialog_title,
                R.string.sync_subscription_dialog_description,
                R.drawable.ic_cloud_done
        );
    }

    public static ErrorDialogFragment createSyncPromptDialog() {
        return ErrorDialogFragment.newInstance(
                R.string.sync_subscription_prompt_title,
                R.string.sync_subscription_prompt_description,
                R.drawable.ic_cloud_done
        );
    }

    public static ErrorDialogFragment createSyncErrorDialog() {
        return ErrorDialogFragment.newInstance(
                R.string.sync_subscription_error_title,
                R.string.sync_subscription_error_description,
                R.drawable.ic_cloud_failure
        );
    }

    public static ErrorDialogFragment createSyncDialogAfterAuthorization(@NonNull Context context) {
        return afterAuthorization(context, createSyncDialog(), R.string.sync_subscription_dialog_description);
    }

    public static ErrorDialogFragment createSyncPromptDialogAfterAuthorization(@NonNull Context context) {
        return afterAuthorization(context, createSyncPromptDialog(), R.string.sync_subscription_prompt_description);
    }

    public static ErrorDialogFragment createSyncErrorDialogAfterAuthorization(@NonNull Context context) {
        return afterAuthorization(context, createSyncErrorDialog(), R.string.sync_subscription_error_description);
    }

    private static ErrorDialogFragment afterAuthorization(@NonNull Context context, @NonNull ErrorDialogFragment dialog, int description) {
        dialog.requireArguments().putCharSequence("description",
                context.getString(description) + " " + context.getString(R.string.sync_subscription_later_hint));
        return dialog;
    }
}
