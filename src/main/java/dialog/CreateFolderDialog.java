/*
 * Builds a cancelable folder-name prompt from the dialog_create_folder layout and wires both
 * buttons to one listener. Create trims the text only to test it. A non-blank name goes to the
 * optional callback and the dialog closes. A blank one clears the field and shows an error on the
 * input layout. A text watcher turns that error off as soon as the field holds text again. The
 * keyboard is requested when the dialog is built and hidden again in onDismiss.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import free.solnoto.net.R;
import app.logging3.StringUtils;

public class CreateFolderDialog extends DialogFragment {
    public interface FolderNameCallback {
        void onFolderNameEntered(@NonNull String folderName);
    }

    public static String TAG = "CREATE_FOLDER_DIALOG";

    private TextInputEditText folderNameInput;
    private TextInputLayout folderNameLayout;
    private Button createButton;
    private Button cancelButton;
    /**
     * Optional receiver of the name. When it is null, Create still dismisses the dialog and the
     * entered name is dropped.
     */
    @Nullable
    private FolderNameCallback callback;

    public void setCallback(@Nullable FolderNameCallback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View root = inflater.inflate(R.layout.dialog_create_folder, null);
        builder.setView(root);

        // The view fields are set only here, so onDismiss relies on onCreateDialog having run
        // first.
        folderNameLayout = root.findViewById(R.id.folder_name_layout);
        folderNameInput = root.findViewById(R.id.et_folder_name);
        createButton = root.findViewById(R.id.bt_create);
        cancelButton = root.findViewById(R.id.bt_cancel);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons, told apart by view id. Clicks from any other
                // id do nothing.
                switch (v.getId()) {
                    case R.id.bt_create: {
                        String folderName = folderNameInput.getText().toString();
                        // Trimming applies only to this test. The callback gets the raw text, so "
                        // Rock " is delivered with its spaces, while "   " is rejected.
                        if (!TextUtils.isEmpty(StringUtils.trim(folderName))) {
                            if (callback != null) {
                                callback.onFolderNameEntered(folderName);
                            }
                            dismiss();
                        } else {
                            // show error
                            folderNameInput.setText("");
                            // Clearing the text fires the watcher with empty text, which leaves
                            // the error in place.
                            folderNameLayout.setErrorEnabled(true);
                            folderNameLayout.setError(getString(R.string.create_folder_error_empty_name));
                        }
                        break;
                    }
                    case R.id.bt_cancel: {
                        dismiss();
                        break;
                    }
                }
            }
        };

        folderNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                String folderName = folderNameInput.getText().toString();
                // Any character clears the error, even a lone space, though such a name would
                // still be rejected on Create.
                if (folderNameLayout.isErrorEnabled() && !TextUtils.isEmpty(folderName)) {
                    folderNameLayout.setErrorEnabled(false);
                }
            }
        });

        createButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);

        StringUtils.showKeyboard(folderNameInput);

        // getWindow can be null, hence the check before asking for the keyboard to be visible.
        if (dialog.getWindow() != null) {
            // Show keyboard
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        StringUtils.hideKeyboard(folderNameInput);
    }
}
