/*
 * Holds a shared empty-string value in a public, non-final static field.
 */
package app.result2;

public class Config {
    public static String EMPTY = "";
}
