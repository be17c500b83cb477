package exceptions;

/**
 * A failed API call with the app's code for it (TokenProvider: 1 server error, 2 refused with 422,
 * 3 forbidden, -1 anything else).
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code) {
        super("API error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
