package com.cyronix.api.stats.eventconsumer.statsevent;

/**
 * The meanings of the sentinel numbers a stats event stores in place of a value (see StatsEvent).
 */
public enum StatsEventConst {
    EMPTY_NUMBER_VALUE,
    EMPTY_DURATION,
    EMPTY_STRING_VALUE,
    NOT_FOUND_TRACK_ID,
    NOT_FOUND_ARTIST_ID,
    EMPTY_TRACK_LIST_ID_CONTEXT,
    EMPTY_TRACK_LIST_POSITION_CONTEXT,
    ANONYMOUS_PERSON_ID,
    DURATION_CALCULATION_UNSUPPORTED,
    PLAYER_NOT_INITIALIZED,
    EMPTY_TRACK_TIME,
    PLAYER_RETURN_NEGATIVE_TRACK_TIME,
    PLAYER_RETURN_NEGATIVE_DURATION
}
