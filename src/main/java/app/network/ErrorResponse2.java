/*
 * Gson model of an error body; the integer "error" field is read through getErrorCode and stays 0
 * when absent.
 */
package app.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {

    @SerializedName("error")
    @Expose
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
