/*
 * Orders AnrReport objects by delegating to AnrReportSender.compareReports; other argument types
 * fail the cast.
 */
package app.zenlatra;

import anr.AnrReport;

import java.util.Comparator;

public final class RequestComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return AnrReportSender.INSTANCE.compareReports((AnrReport) o1, (AnrReport) o2);
    }
}
