/*
 * A checked exception that carries only a message string and no cause.
 */
package app.error4;

public class ProcessingException extends Exception {
    public ProcessingException(String str) {
        super(str);
    }
}
