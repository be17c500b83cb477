package com.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import free.solnoto.net.R;

/**
 * Tells that the track named in the "failedTrackName" argument can't be downloaded.
 */
public class DownloadRejectDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String trackName = requireArguments().getString("failedTrackName");
        return new AlertDialog.Builder(requireContext())
                .setTitle(trackName)
                .setMessage(R.string.download_rejected)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
