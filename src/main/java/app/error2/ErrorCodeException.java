/*
 * Checked exception that carries only an integer code, set once and read through getCode.
 */
package app.error2;

public class ErrorCodeException extends Exception {
    private int code;

    public ErrorCodeException(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
