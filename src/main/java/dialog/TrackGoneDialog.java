/*
 * Configures an ErrorDialogFragment for a track that is gone. The constructor stores the title,
 * description and image resource ids as fragment arguments. setupView then reveals the action
 * button container and gives its single button a Close label. That button dismisses the dialog
 * through TrackGoneCloseClickListener.
 */
package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import errordialog.ErrorDialogFragment;
import free.solnoto.net.R;

public class TrackGoneDialog extends ErrorDialogFragment {
    public TrackGoneDialog() {
        super();
        final Bundle bundle = new Bundle();
        bundle.putInt("titleId", R.string.track_is_gone_title);
        bundle.putInt("descriptionId", R.string.track_is_gone_subtitle);
        bundle.putInt("image", R.drawable.track_is_gone_image);
        this.setArguments(bundle);
    }

    /**
     * Static entry point used by the close listener. The view argument is accepted but never read.
     */
    public static void dismissOnClick(final TrackGoneDialog dialog, final View v) {
        dialog.dismiss();
    }

    @Override
    protected void setupView(final View view) {
        view.findViewById(R.id.action_button_container).setVisibility(View.VISIBLE);
        final Button primaryButton = view.findViewById(R.id.action_button);
        primaryButton.setText(R.string.close);
        primaryButton.setOnClickListener(new TrackGoneCloseClickListener(this));
    }
}
