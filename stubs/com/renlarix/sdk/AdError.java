// Stand-in for the MobileFuse SDK's AdError (renamed com.renlarix; its core isn't in the tree): only the members
// its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

public final class AdError {
    private final String errorMessage;
    private final int errorCode;

    public AdError(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
