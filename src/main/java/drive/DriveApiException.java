package drive;

/**
 * Failure of a backup step; the message is the key that the backup screen maps to its text
 * ("drive_api_connect", "network_error", ...).
 */
public class DriveApiException extends Exception {

    public DriveApiException(String message) {
        super(message);
    }
}
