/*
 * Combines the warning read and write contracts into one store type.
 */
package prefs;

public interface PrefsWarningStore extends WarningReader, WarningWriter {
}
