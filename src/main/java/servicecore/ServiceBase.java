package servicecore;

/**
 * A connection to one of the app's bound services.
 */
public interface ServiceBase {
}
