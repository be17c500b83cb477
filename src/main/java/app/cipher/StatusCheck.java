/*
 * A single yes/no availability probe, implemented by ContextStatusCheck.
 */
package app.cipher;

public interface StatusCheck {

    boolean isAvailable();
}
