/*
 * Tests whether an object is a RecoverableSecurityException; null yields false. Run this check
 * before using the cast helper.
 */
package app.interactors;

import android.app.RecoverableSecurityException;

public final class RecoverableSecurityExceptionUtils
{

    public static boolean isRecoverableSecurityException(Object obj)
    {
        return obj instanceof RecoverableSecurityException;
    }
}
