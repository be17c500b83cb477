/*
 * Checked exceptions that callers tell apart by an integer code read with getCode. Each nested
 * subclass passes its own fixed code to super and carries its own payload: a list of accounts with
 * a message, an unverified login with its text, or a server title and text.
 */
package errors;

import androidx.annotation.NonNull;

import java.util.List;

import account.dto.Account;

/**
 * Exception carrying a numeric error code.
 */
public class CodedException extends Exception {

    private int code;

    public CodedException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class ListErrorException extends CodedException {

        private final List<Account> details;
        /**
         * Kept apart from Exception's own message: the super call passes none, so getMessage()
         * returns null and callers must use getErrorMessage instead.
         */
        private final String message;

        public ListErrorException(@NonNull List<Account> details,
                                  @NonNull String message) {
            super(5);
            // The list is stored by reference, so later changes to it show through getItems.
            this.details = details;
            this.message = message;
        }

        public List<Account> getItems() {
            return details;
        }

        public String getErrorMessage() {
            return message;
        }
    }

    /**
     * Always carries code 6: the e-mail sign-in of an account whose address is not verified yet,
     * with the server's text for it and the login tried.
     */
    public static class NotVerifiedException extends CodedException {

        @NonNull
        private final String verifyMessage;
        @NonNull
        private final String login;

        public NotVerifiedException(@NonNull String verifyMessage, @NonNull String login) {
            super(6);
            this.verifyMessage = verifyMessage;
            this.login = login;
        }

        @NonNull
        public String getVerifyMessage() {
            return verifyMessage;
        }

        @NonNull
        public String getLogin() {
            return login;
        }
    }

    public static class ServerMessageException extends CodedException {

        @NonNull
        private final String title;
        @NonNull
        private final String message;

        public ServerMessageException(@NonNull String title, @NonNull String message) {
            super(8);
            this.title = title;
            // As in ListErrorException, this text is not passed to Exception, so getMessage()
            // returns null here too.
            this.message = message;
        }

        @NonNull
        public String getMessageText() {
            return message;
        }

        @NonNull
        public String getTitle() {
            return title;
        }
    }
}
