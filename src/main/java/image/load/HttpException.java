/*
 * IOException for a failed HTTP request that keeps the status code alongside the message.
 */
package image.load;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Http 请求错误异常
 */
public final class HttpException extends IOException {

    private static final long   serialVersionUID = 1L;
    private final        int    statusCode        ;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        // The code is appended to the message, so new HttpException(404) reads "Http request
        // failed, status code: 404". The shorter constructors chain here with a null cause.
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
