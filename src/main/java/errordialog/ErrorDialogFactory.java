/*
 * Static factories for the stock error dialogs. The no-internet and service-unavailable dialogs
 * get a title, description and image; the unknown-error dialog also gets a button; the
 * empty-result case returns a separate TrackGoneDialog.
 */
package errordialog;

import androidx.annotation.NonNull;

import dialog.TrackGoneDialog;

import free.solnoto.net.R;

public class ErrorDialogFactory {
    public static ErrorDialogFragment createNoInternetDialog() {
        return ErrorDialogFragment.newInstance(
                R.string.no_internent_connection_title,
                R.string.no_internet_connection_description,
                R.drawable.no_internet_connection
        );
    }

    public static ErrorDialogFragment createServiceUnavailableDialog() {
        return ErrorDialogFragment.newInstance(
                R.string.service_anavailable_title,
                R.string.service_unavailable_description,
                R.drawable.no_server_connection
        );
    }

    @NonNull
    public static TrackGoneDialog createEmptyResult() {
        return new TrackGoneDialog();
    }

    /**
     * newInstanceWithButton puts a button_text argument in the bundle. That key makes the fragment
     * show an action button that opens TechSupportActivity.
     */
    public static ErrorDialogFragment createUnknownErrorDialog() {
        return ErrorDialogFragment.newInstanceWithButton(
                R.string.unknown_error_title,
                R.string.unknown_error_description,
                R.drawable.image_unknown_error,
                R.string.unknown_error_button_text
        );
    }
}
