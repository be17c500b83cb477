/*
 * Reports its tag as an event at most once per interval, five minutes unless the constructor sets
 * another, by recording when it last reported.
 */
package app.service;

import app.logging3.StringUtils;

/**
 * Defines a runnable that could be run at most once in a certain interval.
 */
public class ThrottledAction implements ContentListCallbacks {

    private final String tag;
    private long lastRunTime;
    private int intervalMillis = 300_000;

    public ThrottledAction(int intervalMillis, String tag) {
        this(tag);
        this.intervalMillis = intervalMillis;
    }

    public ThrottledAction(String tag) {
        this.tag = tag;
    }

    private boolean isIntervalElapsed() {
        // The comparison is strict: with lastRunTime 1,000 and interval 300,000, a call at 301,000
        // is skipped and one at 301,001 runs.
        return System.currentTimeMillis() > lastRunTime + intervalMillis;
    }

    @Override
    public void run() {
        if (isIntervalElapsed()) {
            StringUtils.reportEvent(tag);
            lastRunTime = System.currentTimeMillis();
        }
    }

}
