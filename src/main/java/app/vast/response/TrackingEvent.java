/*
 * Lists twelve VAST tracking event kinds; constant names keep their lowercase spelling, so name()
 * returns them exactly as written.
 */
package app.vast.response;

public enum TrackingEvent {
    impression,
    error,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    pause,
    resume,
    click,
    progress,
    skip
}
