/*
 * Stores when the ad dialog was last shown, as a long. BelmeRiaDialogProvider treats 0 as never
 * shown.
 */
package app.belmeria;

public interface AdTimestampStore {
    long getLastShownTime();
    void setLastShownTime(long someTime);
}
