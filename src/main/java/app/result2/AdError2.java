/*
 * Immutable ad error that pairs a numeric code with a message. The static factories fix the code
 * at a value from 0 to 7, and code 1 appears only in the shared NO_INTERNET instance; toString
 * shows the code in parentheses, then the message.
 */
package app.result2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdError2 {
    public static final AdError2 NO_INTERNET = new AdError2(
        1, "No internet connection");
    private final int code;
    private final String message;

    public AdError2(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 ofCode3(@NonNull String message) {
        return new AdError2(3, message);
    }

    public static AdError2 ofCode6(@NonNull String message) {
        return new AdError2(6, message);
    }

    public static AdError2 ofCode4(@NonNull String message) {
        return new AdError2(4, message);
    }

    public static AdError2 ofCode0(@NonNull String message) {
        return new AdError2(0, message);
    }

    public static AdError2 ofCode7(@NonNull String message) {
        return new AdError2(7, message);
    }

    public static AdError2 ofCode2(@NonNull String message) {
        return new AdError2(2, message);
    }

    public static AdError2 ofCode5(@NonNull String message) {
        return new AdError2(5, message);
    }

    /**
     * Folds the cause into the message under code 0: "Load failed" with an IOException whose
     * message is "timeout" becomes "Load failed - java.io.IOException: timeout", and an empty
     * cause message leaves off the colon part.
     */
    public static AdError2 ofException(@NonNull String message, @Nullable Throwable cause) {
        if (cause != null) {
            try {
                StringBuilder builder = new StringBuilder(message);
                builder.append(" - ").append(cause.getClass().getName());
                String causeMsg = cause.getMessage();
                if (!TextUtils.isEmpty(causeMsg)) {
                    builder.append(": ").append(causeMsg);
                }

                return ofCode0(builder.toString());
            } catch (Throwable ignore) {
            }
        }

        // Reached with a null cause, or when building the combined text threw, in which case only
        // the plain message is kept.
        return ofCode0(message);
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    @NonNull
    public String toString() {
        // Example: code 3 with message "Timeout" prints "(3) Timeout".
        return String.format("(%s) %s", this.code, this.message);
    }
}
