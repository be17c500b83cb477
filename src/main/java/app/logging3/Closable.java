/*
 * Declares one operation, close, which takes no arguments and returns nothing.
 */
package app.logging3;

public interface Closable {
    void close();
}
