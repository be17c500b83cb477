/*
 * Builds the untitled, cancelable ad dialog from a layout and records the show time in an
 * AdTimestampStore once the dialog actually appears. The close button dismisses it. The
 * constructor is private, so instances come only from create.
 */
package app.belmeria;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import free.solnoto.net.R;

public class BelmeRiaDialog extends Dialog {
    private BelmeRiaDialog(@NonNull Context context) {
        super(context);
    }

    static BelmeRiaDialog create(@NonNull final Context context, @NonNull final AdTimestampStore timestampStore, final long currentTime) {
        BelmeRiaDialog dialog = new BelmeRiaDialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.explicit_filter_ad_dialog);

        dialog.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Recording on show rather than at creation means a dialog that is built but never
                // shown does not count as shown.
                timestampStore.setLastShownTime(currentTime);
            }
        });

        // This must follow setContentView, since findViewById searches the content just set.
        // Inside onClick, dialog is the outer local, not the shadowed listener parameter.
        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
