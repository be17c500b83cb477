package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import free.solnoto.net.R;

/**
 * Asks whether to download a whole set, naming its title, description and date.
 */
public class DownloadDialog {
    private final String title;
    private final String description;
    private final String date;

    public DownloadDialog(String title, String description, String date) {
        this.title = title;
        this.description = description;
        this.date = date;
    }

    public Dialog create(Activity activity, DialogInterface.OnClickListener onConfirm,
                         DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(R.string.liveset_download_question, description, date))
                .setPositiveButton(R.string.liveset_download, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .create();
    }
}
