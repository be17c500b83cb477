/*
 * Read side of a warning store: whether warnings are suppressed, plus a stored last date.
 */
package prefs;

public interface WarningReader {
    boolean getNoMoreWarning();

    long getLastDate();
}
