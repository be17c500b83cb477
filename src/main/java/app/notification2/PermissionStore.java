/*
 * Combines the read and write sides of a permission flag in one type.
 */
package app.notification2;

public interface PermissionStore extends PermissionReader, PermissionWriter {

}
