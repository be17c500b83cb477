/*
 * Casts an object to RecoverableSecurityException. An object of another type throws
 * ClassCastException, while null passes through as null.
 */
package app.interactors;

import android.app.RecoverableSecurityException;

public final class RecoverableSecurityExceptionCasts
{

    public static RecoverableSecurityException asRecoverableSecurityException(Object throwable)
    {
        return (RecoverableSecurityException)throwable;
    }
}
