/*
 * Exception holding an integer status code fixed at construction.
 */
package errors;

public class StatusException extends Exception {

    private int code;

    public StatusException(int code) {
        this.code = code;
    }
}
