/*
 * Holds one stats event as a mutable record whose accessors, equals, hashCode, builder and
 * constructors Lombok generates; the constants give set meanings to zero and negative numbers.
 */
package com.cyronix.api.stats.eventconsumer.statsevent;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class StatsEvent {
  /**
   * Values repeat across constants: -1, -2, -3 and 0 each mark several cases, so the number alone
   * does not show which case applies.
   */
  public static final long EMPTY_NUMBER_VALUE = -1L;
  public static final long EMPTY_DURATION = -2L;
  public static final String EMPTY_STRING_VALUE = "";
  public static final long NOT_FOUND_TRACK_ID = 0L;
  public static final long NOT_FOUND_ARTIST_ID = 0L;
  public static final long EMPTY_TRACK_LIST_ID_CONTEXT = -1L;
  public static final long EMPTY_TRACK_LIST_POSITION_CONTEXT = -1L;
  public static final long ANONYMOUS_PERSON_ID = 0L;
  public static final long DURATION_CALCULATION_UNSUPPORTED = -1L;
  public static final long PLAYER_NOT_INITIALIZED = -4L;
  public static final long EMPTY_TRACK_TIME = -2L;
  public static final long PLAYER_RETURN_NEGATIVE_TRACK_TIME = -3L;
  public static final long PLAYER_RETURN_NEGATIVE_DURATION = -3L;
  /**
   * values() builds a new array on every call, so caching one here lets callers reuse it.
   */
  public static final StatsEventConst[] STATS_EVENT_CONST = StatsEventConst.values();

  EventType type;
  Long deviceTimestampUtc;
  Long personId;
  Long trackId;
  Long artistId;
  Long trackTimeMilliseconds;
  Long durationMilliseconds;
  Boolean hasSubscription;
  Boolean internetConnected;
  Boolean cached;
  String placeContext;
  Long placeContextId;
  String trackListContext;
  Long trackListIdContext;
  Long trackListPositionContext;
  ActionTypeContext actionTypeContext;
  String initiatorContext;
}
