package trackinfo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import free.solnoto.net.R;

/**
 * A short dialog about one track of a live set, by its id.
 */
public class TrackInfoDialog extends DialogFragment {
    public static final String TAG = "TrackInfoDialog";
    private static final String ARG_TRACK_ID = "track_id";

    public static TrackInfoDialog newInstance(long trackId) {
        final TrackInfoDialog dialog = new TrackInfoDialog();
        final Bundle args = new Bundle();
        args.putLong(ARG_TRACK_ID, trackId);
        dialog.setArguments(args);
        return dialog;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.liveset_track_info, requireArguments().getLong(ARG_TRACK_ID)))
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
