package app.errorcodes;

/** An error's code, as reported with the error. */
public interface ErrorCode {
    int getCode();
}
