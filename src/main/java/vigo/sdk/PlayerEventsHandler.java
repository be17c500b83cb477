/*
 * Turns player callbacks into VigoPlaybackDelegate reports. createListener resets the static byte
 * and position baselines and returns a Player.Listener that reads and updates the flags of a
 * PlaybackSession, reporting state changes, play and pause, seeks and errors to its tracker, and
 * adding loading time to the timer shared through NetworkTelemetryCollector. On track changes,
 * reportTrackInfo estimates a bitrate from received bytes against buffered media time, reads the
 * selected format from an ExoPlayer, picks a bitrate and height, and reports them. The two static
 * fields are shared by every listener, so each createListener call also resets the baseline used
 * by earlier listeners.
 */
package vigo.sdk;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import app.sender.Pair2;
import app.playback.services.ServiceRegistry;
import app.playback.services.ServiceType;
import utils.DescendingComparator;
import vigo.sdk.utils.Logger2;

public class PlayerEventsHandler {

    /**
     * Buffered content position in ms at the last baseline; paired with lastRxBytes.
     */
    private static long lastBufferedPosition;
    /**
     * UID received-byte count at the last baseline; 0 means no baseline yet, so the next
     * computeBitrate call only records one.
     */
    private static long lastRxBytes;

    /**
     * Negative when t1 is larger, so larger values sort first; e.g. (5, 3) gives -2.
     */
    public static int compareDescending(Integer t1, Integer t2) {
        return t2 - t1;
    }

    /**
     * Estimates bits per second as received bytes over buffered media time since the baseline;
     * returns -1 for a null player, on the first call, and whenever the buffer has not grown by
     * more than 2000 ms.
     */
    private static int computeBitrate(Player player) {

        if (player == null) {
            Logger2.debug("VigoPlayerEventsHandler", "player == null");
            return -1;
        }

        long rxBytes = TrafficStats.getUidRxBytes(VigoGlobals.callingUid);
        long bufferPosition = player.getContentBufferedPosition();
        int calculatedBitrate;

        Logger2.debug("VigoPlayerEventsHandler", " rxRxUidBytes = " + lastRxBytes
                + " bufferPosition = " + lastBufferedPosition + " currentUidRxBytes = " + rxBytes
                + " currentBufferedPosition = " + bufferPosition);

        // The first call only stores the baseline, because there is nothing yet to take a
        // difference against.
        if (0 == lastRxBytes) {
            lastRxBytes = rxBytes;
            lastBufferedPosition = bufferPosition;
            return -1;
        }

        long bufferedPositionDelta = bufferPosition - lastBufferedPosition;
        // Between 0 and 2000 ms the baseline is kept, so the buffered delta keeps growing across
        // calls until it passes the threshold.
        if (bufferedPositionDelta > 2000) {
            long rxBytesDelta = rxBytes - lastRxBytes;
            // Bytes times 8 gives bits, and times 1000 turns the ms denominator into seconds; e.g.
            // 500000 bytes over 4000 ms gives 8*1000*500000/4000 = 1000000 bps.
            calculatedBitrate = (int) ((8 * 1000 * rxBytesDelta) / bufferedPositionDelta);

            Logger2.debug("VigoPlayerEventsHandler", "bufferedPositionDelta = " + bufferedPositionDelta
                    + " rxBytesDelta = " + rxBytesDelta + " calculatedBitrate = " + calculatedBitrate);

            lastRxBytes = rxBytes;
            lastBufferedPosition = bufferPosition;
            return calculatedBitrate;
        } else if (bufferedPositionDelta < 0) {
            // Live case: reset it
            Logger2.debug("VigoPlayerEventsHandler", "Live case: Reset last_buffered_position = " + lastBufferedPosition
                    + " last_rx_uid_bytes = " + lastRxBytes);
            // A buffered position that moved backwards gives a negative delta, so both baselines
            // are moved to the current values instead of producing a bitrate.
            lastRxBytes = rxBytes;
            lastBufferedPosition = bufferPosition;
        }

        return -1;
    }

    /**
     * Combines computeBitrate, collectTrackInfo and selectTrackInfo, then reports either bitrate
     * with height or height alone to the delegate; nothing is reported when neither is positive.
     */
    public static void reportTrackInfo(Player player, ServiceType contentId, VigoPlaybackDelegate delegate) {

        if (VigoGlobals.disabled) {
            return;
        }

        if (player == null) {
            Logger2.debug("VigoPlayerEventsHandler", "player == null");
            return;
        }

        if (delegate == null) {
            Logger2.debug("VigoPlayerEventsHandler", "delegate == null");
            return;
        }

        int currentBitrate = -1;
        int currentHeight = -1;
        int calculatedBitrate = computeBitrate(player);
        TreeMap<Integer, Integer> bitrateMap = collectTrackInfo(player, contentId);
        Map<Integer, Integer> bitrateAndHeight = selectTrackInfo(calculatedBitrate, bitrateMap);
        // selectTrackInfo always returns a one-entry map, so next() always finds an entry; the key
        // is the height and the value is the bitrate.
        Map.Entry<Integer, Integer> result = bitrateAndHeight.entrySet().iterator().next();
        currentHeight = result.getKey();
        currentBitrate = result.getValue();

        if (currentBitrate > 0) {
            // Bitrate is divided by 1000, so bps becomes kbps; e.g. 1500000 is reported as 1500.
            delegate.onAutoBitrateChange((byte) 0, (short)currentHeight,
                    currentBitrate / 1000, player.getDuration(), player.getCurrentPosition());
        } else if (currentHeight > 0) {
            Logger2.debug("VigoPlayerEventsHandler", "onHeightUpdate currentBitrate = " + currentBitrate
                    + " currentHeight = " + currentHeight);
            delegate.onHeightUpdate((short)currentHeight, player.getDuration(), player.getCurrentPosition());
        }
    }

    /**
     * Returns the bitrate and height of the first selected format whose kind matches contentId, so
     * the map holds at most one entry; it stays empty for a non-ExoPlayer player or when no format
     * matches.
     */
    public static TreeMap<Integer, Integer> collectTrackInfo(Player player, ServiceType contentId) {

        TreeMap<Integer, Integer> bitrateMap = new TreeMap<>(new DescendingComparator());

        if (player != null) {
            if (player instanceof ExoPlayer) {
                TrackSelectionArray selections = ((ExoPlayer)player).getCurrentTrackSelections();
                // Renderers are checked in index order, and the first match ends the method.
                for (int rendererIndex = 0; rendererIndex < selections.length; rendererIndex++) {
                    ExoTrackSelection exoTrackSelection = (ExoTrackSelection) selections.get(rendererIndex);

                    if (exoTrackSelection != null) {
                        if (exoTrackSelection != null) {
                            Format format = exoTrackSelection.getSelectedFormat();
                            if (format != null) {
                                Logger2.debug("VigoPlayerEventsHandler", "MimeType: " + format.sampleMimeType +
                                        ", Bitrate: " + format.bitrate + ", Resolution: " + format.width + "x" +
                                        format.height);
                                Logger2.debug("VigoPlayerEventsHandler", "sampleRate " + format.sampleRate +
                                        " bitrate " + format.bitrate / 1000 + " height " + format.height);
                                // The XOR keeps audio formats (sampleRate other than -1) for AUDIO
                                // content and formats with sampleRate -1 for any other content;
                                // e.g. AUDIO with 44100 gives true ^ false = true.
                                if ((contentId == ServiceType.AUDIO) ^ (-1 == format.sampleRate)) {
                                    bitrateMap.put(format.bitrate, format.height);
                                    return bitrateMap;
                                }
                            }
                        }
                    }
                }
            } else {
                Logger2.debug("VigoPlayerEventsHandler", "player is not Exo");
            }
        }
        return bitrateMap;
    }

    /**
     * Returns a single entry mapping height to bitrate; -1 in either place means unknown, and a
     * bitrate of -1 can also come from calculatedBitrate itself.
     */
    public static Map<Integer, Integer> selectTrackInfo(int calculatedBitrate, TreeMap<Integer, Integer> bitrateMap) {

        int currentBitrate = calculatedBitrate;
        int currentHeight = -1;

        if (bitrateMap != null) {
            switch (bitrateMap.size()) {
                // Empty map: the calculated bitrate is returned with height -1.
                case 0:
                    break;
                // Track values win only when positive; otherwise the calculated bitrate and height
                // -1 remain.
                case 1:
                    if (bitrateMap.firstEntry().getKey() > 0) {
                        currentBitrate = bitrateMap.firstEntry().getKey();
                    }

                    if (bitrateMap.firstEntry().getValue() > 0) {
                        currentHeight = bitrateMap.firstEntry().getValue();
                    }
                    break;
                default:
                    // Keeps the last entry in iteration order whose bitrate is at least the
                    // calculated one; e.g. entries 3000000/1080, 1500000/720, 800000/480 iterated
                    // in that order with 1200000 calculated end on 1500000/720.
                    if (calculatedBitrate > 0) {
                        currentBitrate = -1;
                        for (Map.Entry<Integer, Integer> trackInfo : bitrateMap.entrySet()) {
                            Logger2.debug("VigoPlayerEventsHandler", trackInfo.getKey() + " " + trackInfo.getValue());

                            if (trackInfo.getKey() > 0 && trackInfo.getValue() > 0) {
                                if (calculatedBitrate <= trackInfo.getKey()) {
                                    currentBitrate = trackInfo.getKey();
                                    currentHeight = trackInfo.getValue();
                                }

                            } else {
                                // An entry without a positive bitrate and height abandons the
                                // search and falls back to the calculated bitrate with no height.
                                currentBitrate = calculatedBitrate;
                                currentHeight = -1;
                                break;
                            }
                        }
                    } else {
                        Logger2.debug("VigoPlayerEventsHandler", "Can't select right bitrate and height due to unknown calculated bitrate");
                        // This break leaves the switch before the fallback below, so an unknown
                        // calculated bitrate always yields -1 for both.
                        currentBitrate = -1;
                        currentHeight = -1;
                        break;
                    }

                    // No entry was at least the calculated bitrate, so the first entry of the map
                    // is used.
                    if (-1 == currentBitrate && -1 == currentHeight) {
                        currentBitrate = bitrateMap.firstEntry().getKey();
                        currentHeight = bitrateMap.firstEntry().getValue();
                        Logger2.debug("VigoPlayerEventsHandler", "Selected max trackInfo: "
                                + " currentBitrate " + currentBitrate + " currentHeight " + currentHeight);
                    }
                    Logger2.debug("VigoPlayerEventsHandler", "Selected ranged trackInfo: "
                            + " currentBitrate " + currentBitrate + " calculatedBitrate " + calculatedBitrate
                            + " currentHeight " + currentHeight);

                    break;
            }
        }
        return Collections.singletonMap(currentHeight, currentBitrate);
    }

    /**
     * The returned listener keeps the given player and session; onTracksChanged and
     * onPlayWhenReadyChanged use that player, while the other callbacks use session.getPlayer().
     */
    public static Player.Listener createListener(Player player, PlaybackSession session) {

        lastBufferedPosition = 0;
        lastRxBytes = 0;

        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {

                if (VigoGlobals.disabled) {
                    return;
                }

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onPlayerStateChanged:  session == null state = " + state);
                    return;
                }

                Player exoPlayer = session.getPlayer();
                VigoPlaybackDelegate tracker = session.tracker;

                if (exoPlayer == null || tracker == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onPlayerStateChanged: player is empty!!!");
                    // Storing the state here keeps the transition checks below correct once the
                    // player and tracker are present.
                    session.playerState = state; // The state is still recorded, nothing is reported
                    return;
                }

                // paused holds playWhenReady, so true here means playback is wanted, and the
                // branches below read it that way.
                session.paused = exoPlayer.getPlayWhenReady();

                Logger2.debug("VigoPlayerEventsHandler", "onPlayerStateChanged: " + PlaybackSession.playerStateName(state) +
                        " playWhenReady = " + session.paused + " first_time_ready = " + session.canReportPosition + " first_time_buf = " + session.canReportBuffer);

				if (state == Player.STATE_IDLE) {
					// Idle clears the cached duration, position and buffered percentage.
					session.duration = 0L;
					session.position = 0L;
					session.bufferedPercent = 0;
				} else if (state == Player.STATE_BUFFERING) {
					// Buffering start is reported only on entering buffering, so repeated
					// buffering callbacks do not restart it.
					if (Player.STATE_BUFFERING != session.playerState) {
						tracker.onBufferingStart(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
					}

					if (session.paused) {
						tracker.onResumePlayback(exoPlayer.getDuration(), exoPlayer.getCurrentPosition(), false);
					} else {
						// While not set to play, a pause is reported unless canReportBuffer is
						// set, and the flag is then cleared so only the first such callback is
						// skipped.
						if (!session.canReportBuffer) {
							tracker.onPausePlayback(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
						}
						session.canReportBuffer = false;
					}

				} else if (state == Player.STATE_READY) {
                    // Leaving buffering first reports the buffered percentage, then the end of
                    // buffering.
                    if (Player.STATE_BUFFERING == session.playerState) {
                        tracker.onBufferingUpdate(exoPlayer.getBufferedPercentage(), exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
                        tracker.onBufferingEnd(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
                    }
					// A pause on ready is reported only while canReportPosition is still set, and
					// clearing it limits this to the first ready state.
					if(!session.paused && session.canReportPosition)
						tracker.onPausePlayback(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
					session.canReportPosition = false;
				} else if (state == Player.STATE_ENDED) {
					tracker.onPausePlayback(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
				}

                // Recorded last so the next callback compares against the state this one saw.
                session.playerState = state;
            }

            @Override
            public void onTracksChanged(Tracks tracks) {

                if (VigoGlobals.disabled) {
                    return;
                }

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onTracksChanged:  session == null");
                    return;
                }

                Logger2.debug("VigoPlayerEventsHandler", "onTracksChanged: first_track_selection: " + session.canReport);

                // Reports when canReport is false; since it is cleared after each callback, every
                // callback after the first reports.
                if (!session.canReport) {
                    ServiceRegistry registry = VigoGlobals.serviceRegistry;
                    if (registry != null) {
                        // The registry turns the session content id into the ServiceType that
                        // decides audio versus non-audio format matching.
                        reportTrackInfo(player, registry.getServiceType(session.contentId), session.tracker);
                    }
                }
                session.canReport = false;
            }

            @Override
            public void onTimelineChanged(Timeline timeline,
                                          int reason) {

                if (VigoGlobals.logEvents) {
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

                if (VigoGlobals.disabled) {
                    return;
                }

                Logger2.debug("VigoPlayerEventsHandler", "onLoadingChanged: isLoading " + isLoading);

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onLoadingChanged:  session == null");
                    return;
                }

                Pair2<Integer, Long> timer = NetworkTelemetryCollector.playbackTimer;

                // The timer is shared by all sessions, so its fields and instanceCount change only
                // under its lock.
                synchronized (timer) {
                    if (!isLoading) {
                        session.countingTime = false;
                        // When the last loading session stops, the elapsed ms are added to key;
                        // e.g. a start at 10000 and a stop at 13500 add 3500.
                        if (--NetworkTelemetryCollector.instanceCount == 0) {
                            timer.key = timer.key + (int) (SystemClock.elapsedRealtime() - timer.value);
                            timer.value = 0L;
                        }
                    } else {
                        session.countingTime = true;
                        // Only the first session to start loading records the start time; later
                        // ones only raise the count.
                        if (NetworkTelemetryCollector.instanceCount++ == 0) {
                            timer.value = SystemClock.elapsedRealtime();
                        }
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                                Player.PositionInfo newPosition, int reason) {

                if (VigoGlobals.disabled) {
                    return;
                }

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onPositionDiscontinuity:  session == null");
                    return;
                }

				Player exoPlayer = session.getPlayer();
                VigoPlaybackDelegate tracker = session.tracker;

                if (exoPlayer != null && tracker != null) {
                    // Nothing is reported when the content position still equals the cached
                    // session.position.
                    if (session.position != exoPlayer.getContentPosition()) {
                        // A nonzero buffering count turns the jump into a seek report with the new
                        // position and the cached duration and position; otherwise a heartbeat is
                        // sent.
                        if (tracker.getBufferingCount() !=0) {
                            tracker.onSeek(exoPlayer.getContentPosition(), session.duration, session.position);
                        } else {
                            tracker.onHeartbeat(exoPlayer.getDuration(), exoPlayer.getCurrentPosition());
                        }
                    }
				}
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                if (VigoGlobals.logEvents) {
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                if (VigoGlobals.disabled) {
                    return;
                }

                Logger2.debug("VigoPlayerEventsHandler", "onPlayWhenReadyChanged:" +
                        "playWhenReady = " + playWhenReady + " reason = " + reason);

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onPlayerStateChanged:  session == null or player == null");
                    return;
                }

                VigoPlaybackDelegate tracker = session.tracker;

                if (tracker != null && player != null) {
                    // paused again mirrors playWhenReady, matching onPlaybackStateChanged.
                    session.paused = playWhenReady;
                    if (playWhenReady) {
                        tracker.onResumePlayback(player.getDuration(), player.getCurrentPosition(), false);
                        // Resuming clears both first-time flags, so the later state callbacks no
                        // longer treat the next buffering or ready state as a first.
                        if(session.canReportBuffer || session.canReportPosition) {
							session.canReportBuffer = false;
							session.canReportPosition = false;
                        }
                    }
                    else {
						// A pause is skipped while canReportPosition is set, and the flag is
						// cleared so later pauses are reported.
						if(!session.canReportPosition)
							tracker.onPausePlayback(player.getDuration(), player.getCurrentPosition());
						session.canReportPosition = false;
                    }
                } else {
                    Logger2.debug("VigoPlayerEventsHandler", "onPlayerStateChanged:  session == null or player == null");
                }
            }


            @Override
            public void onPlayerError(PlaybackException error) {

                if (VigoGlobals.disabled) {
                    return;
                }

                Logger2.debug("VigoPlayerEventsHandler", "onPlayerError: ");

                if (session == null) {
                    Logger2.debug("VigoPlayerEventsHandler", "onPlayerError:  session == null");
                    return;
                }

                VigoPlaybackDelegate tracker = session.tracker;
                if (tracker != null) {
                    // Only the fact of an error is reported; error is not read, and both codes are
                    // 0.
                    tracker.onError(0, 0);
                }
            }
        };
    }
}
