/*
 * Checked exception that carries only a message; setComponentState declares it for a failed state
 * change.
 */
package app.accessibility;

public class ServiceToggleException extends Exception {

    public ServiceToggleException(String message) {
        super(message);
    }
}
