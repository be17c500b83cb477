/*
 * Dialog fragment that shows an error with a title, description and image read from its argument
 * bundle, optionally with an action button that opens TechSupportActivity. The static factories
 * store resource ids under fixed keys, and onCreateDialog inflates dialog_error, fills its views
 * from those keys and wraps the view in an AlertDialog. Every show path goes through
 * showIfNotSaved, which skips showing once the fragment manager has saved its state.
 */
package errordialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.technicalsupport.presentation.TechSupportActivity;

import free.solnoto.net.R;

public class ErrorDialogFragment extends DialogFragment {

    /**
     * This tag is passed to show, so the dialog can be found in the fragment manager under this
     * name.
     */
    public static String DIALOG_TAG = "ERROR_DIALOG";

    public static void startActivityFromClick(ErrorDialogFragment dialog, Intent intent, View view) {
        dialog.startActivity(intent);
    }

    public static ErrorDialogFragment newInstance(@StringRes int title, @StringRes int description, @DrawableRes int image) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", title);
        bundle.putInt("descriptionId", description);
        bundle.putInt("image", image);

        ErrorDialogFragment errorFragment = new ErrorDialogFragment();
        errorFragment.setArguments(bundle);
        return errorFragment;
    }

    public static ErrorDialogFragment newInstanceWithButton(@StringRes int title, @StringRes int description, @DrawableRes int image,
                                                            @StringRes int buttonText) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", title);
        bundle.putInt("descriptionId", description);
        bundle.putInt("image", image);
        // Whether this key is present, not its value, is what selects the button branch in
        // onCreateDialog.
        bundle.putInt("button_text", buttonText);

        ErrorDialogFragment errorFragment = new ErrorDialogFragment();
        errorFragment.setArguments(bundle);
        return errorFragment;
    }

    /**
     * This hook is empty here and may be overridden. It runs before the title, description and
     * image are set, so those later writes take precedence.
     */
    protected void setupView(View layout) {

    }

    public void showIfNotSaved(@NonNull FragmentManager fragmentManager) {
        // DialogFragment.show commits a transaction, and committing after state is saved throws
        // IllegalStateException. Skipping the call avoids the exception, but the dialog then does
        // not appear.
        if (!fragmentManager.isStateSaved()) {
            ErrorDialogFragment.this.show(fragmentManager, DIALOG_TAG);
        }
    }

    /** The callers' names for showIfNotSaved. */
    public void show(@NonNull FragmentManager fragmentManager) {
        showIfNotSaved(fragmentManager);
    }

    public void showDialog(@NonNull FragmentManager fragmentManager) {
        showIfNotSaved(fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogInflatedView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_error, null);
        setupView(dialogInflatedView);

        TextView mTitle = (TextView) dialogInflatedView.findViewById(R.id.text_title);
        TextView mDescription = (TextView) dialogInflatedView.findViewById(R.id.text_description);
        ImageView mImage = (ImageView) dialogInflatedView.findViewById(R.id.image_error);
        FrameLayout actionButtonContainer = (FrameLayout) dialogInflatedView.findViewById(R.id.action_button_container);
        Button actionButton = (Button) dialogInflatedView.findViewById(R.id.action_button);
        Bundle args = getArguments();
        // Branch order: a text stored under "description" comes first; otherwise the presence of
        // button_text decides between the button layout and the plain description id.
        if (null != args) {
            mTitle.setText(args.getInt("titleId"));
            if (args.containsKey("description")) {
                mDescription.setText(args.getCharSequence("description"));
            } else if (args.containsKey("button_text")) {
                // Example: createUnknownErrorDialog sets button_text, so this branch shows the
                // container, the button label and the description id, and wires the button to open
                // TechSupportActivity.
                actionButton.setText(args.getInt("button_text"));
                actionButtonContainer.setVisibility(View.VISIBLE);
                mDescription.setText(args.getInt("descriptionId"));

                Intent intent = new Intent(requireContext(), TechSupportActivity.class);

                actionButton.setOnClickListener(new ErrorDialogClickListener(ErrorDialogFragment.this, intent));
            } else {
                mDescription.setText(args.getInt("descriptionId"));
            }

            mImage.setImageResource(args.getInt("image"));
        } else {
            ErrorDialogFragment.this.dismiss();
        }

        AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogInflatedView)
                .show();

        // The close button is found in the same inflated view and dismisses the fragment, which
        // also closes its dialog.
        dialogInflatedView.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorDialogFragment.this.dismiss();
            }
        });

        return mAlertDialog;
    }
}
