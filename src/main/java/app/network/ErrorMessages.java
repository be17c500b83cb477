/*
 * Maps failures to Android string resource ids. An error that carries a numeric code is looked up
 * by that code, and any other throwable falls back to the generic unknown-error text.
 */
package app.network;

import androidx.annotation.StringRes;

import app.error2.ErrorCodeException;
import errors.CodedException;
import free.solnoto.net.R;

public class ErrorMessages {
    @StringRes
    public static int getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return R.string.ZException_NO_DATA;
            case 2:
                return R.string.no_internet_connection;
            // Any other code, including 0 and negative ones, gets the generic message.
            default:
                return R.string.unknowm_error;
        }
    }

    /** The message for a failure: that of the code it carries, or the generic one. */
    @StringRes
    public static int getMessageRes(Throwable error) {
        if (error instanceof CodedException) return getErrorMessage(((CodedException) error).getCode());
        if (error instanceof ErrorCodeException) return getErrorMessage(((ErrorCodeException) error).getCode());
        // Code 0 is passed only to reach the default branch.
        return getErrorMessage(0);
    }
}
