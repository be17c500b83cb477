/*
 * Two constants, DEFAULT and OKHTTP3, identifying kinds of request sender.
 */
package app.sender;

public enum SenderType {
    DEFAULT, OKHTTP3
}
