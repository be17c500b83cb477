package com.app.billing;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import free.solnoto.net.R;

/** Tells that the market's billing can't be reached. */
public class BillingUnavailableDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.billing_unavailable)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
