/*
 * Write side of a warning store: sets the suppression flag and the stored last date.
 */
package prefs;

public interface WarningWriter {
    void setNoMoreWarning(boolean noMoreWarning);

    void setLastDate(long lastDate);
}
