package ad.vast;

/**
 * Thrown by VastParser when a VAST document can't be read as a whole.
 */
public class VastException extends Exception {
    public VastException(String message, Throwable cause) {
        super(message, cause);
    }
}
