/*
 * Names VAST tracking events, from creative view and quartile progress through player actions to
 * close.
 */
package vast.events;

public enum VastEvent {

    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip,
    pause,
    rewind,
    resume,
    fullscreen,
    expand,
    collapse,
    acceptInvitation,
    close
}
