package app.network;

import androidx.annotation.StringRes;

import free.solnoto.net.R;

public class ErrorMessages {
    @StringRes
    public static int getErrorMessage(int errorCode) {
        // Codes 1 and 2 have their own messages. Every other code, including 0 and negatives, gets
        // the generic message.
        switch (errorCode) {
            case 1:
                return R.string.ZException_NO_DATA;
            case 2:
                return R.string.no_internet_connection;
            default:
                return R.string.unknowm_error;
        }
    }

}
