/*
 * Read side of a permission flag: reports whether it is allowed.
 */
package app.notification2;

public interface PermissionReader {

    boolean isAllowed();

}
