package com.cyronix.api.stats.eventconsumer.statsevent;

/**
 * The kind of a stats event: the player's actions on a track and its download.
 */
public enum EventType {
    PLAY,
    PAUSE,
    RESUME,
    PROGRESS,
    SEEK,
    REWIND,
    SKIP,
    DOWNLOAD
}
