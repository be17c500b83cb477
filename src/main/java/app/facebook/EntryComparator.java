/*
 * Orders ReportEntry objects by delegating to ReportHandler.compareEntries; elements of any other
 * type fail the cast with ClassCastException.
 */
package app.facebook;

import java.util.Comparator;

public final class EntryComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ReportHandler.compareEntries((ReportEntry)first, (ReportEntry)second);
    }
}
