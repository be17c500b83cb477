/*
 * Write side of a permission flag: records whether it is allowed.
 */
package app.notification2;

public interface PermissionWriter {

    void setAllowed(boolean allowed);

}
