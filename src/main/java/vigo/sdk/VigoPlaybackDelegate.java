/*
 * Turns player callbacks into telemetry for one playback session at a time and queues each report
 * for sending. Each callback checks guards, then calls recordEvent: some event types are packed at
 * once into a report, while the rest are added to eventWriter as records that ride along with the
 * next report. sendPlaybackEvent joins a content-info record, a session header and the pending
 * records, and dispatchEvent turns them into a notify URI for the shared worker. The add and
 * enrich methods fold measurements into the top of eventQueue, and startPlayback must run first to
 * set the session id and begin the pending batch.
 */
package vigo.sdk;

import android.net.TrafficStats;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.UUID;

import app.config.ApiSettings;
import vigo.sdk.utils.Logger2;
import vigo.sdk.utils.MeasurementKey;

public class VigoPlaybackDelegate {
    /**
     * Session settings: contentId, options and the feedback check used in reports; startPlayback
     * also writes the new session id into its deviceId.
     */
    private final PlaybackSession config;

    /**
     * Set by startPlayback; while null, recordEvent turns every event into a queued type 7.
     */
    private volatile String sessionId;
    private byte quality;
    private short height;
    private int bitrate;
    private String contentId;
    /**
     * Last buffer percentage reported by the player, or null when unknown; it goes on the wire as
     * -1 when null, otherwise times 1,000,000.
     */
    private Integer bufferPct;
    private boolean errored;
    /**
     * Least gap, in elapsed-realtime milliseconds, between timed buffering reports; set to
     * Integer.MAX_VALUE while a live stream is paused and back to 30000 on resume.
     */
    private int updateIntervalMs = 30000;

    private long lastUpdateMs = 0;
    /**
     * Elapsed-realtime start of the open stall; 0 means no stall is open.
     */
    private long bufferingStartMs;
    private int bufferingCount;
    private long startTimeMs;
    private long startElapsedMs;

    private int seqNum = 0;
    private String host;
    private String cdnName, cdnLocation;
    private boolean fullBufferReported = false;
    private boolean isLive = true;
    private boolean seekHandled = false;
    private boolean seekInProgress = false;
    private boolean qualityAdviserSupported = true;
    private int timeZoneOffset;
    /**
     * Pending event records between reports, guarded by its own monitor; after each send it is
     * reset and begun again as record 4.
     */
    private final BinaryWriter eventWriter = BinaryWriter.create();
    /**
     * Stack of pooled sessions that the measurement methods change under a lock on this queue;
     * only the top entry receives new data.
     */
    private final ObjectPool2<PooledSession> eventQueue = new ObjectPool2<>();

    public volatile boolean paused = false;
    private volatile boolean buffering = false;

    public VigoPlaybackDelegate(PlaybackSession session) {
        this.config = session;
        // A session whose contentId starts with "5d" begins paused, so buffering updates are
        // dropped until playback starts or resumes.
        if (session.contentId.startsWith("5d")) {
            paused = true;
        }
    }

    /**
     * Writes one event record: a shared block, plus a tail that depends on type. Type 3 adds the
     * stall count and its length, type 2 adds the stall count after raising it by one, and type 10
     * adds an empty string. seqNum goes up before it is written, so the first record of a session
     * carries 1.
     */
    private BinaryWriter writeEventInfo(BinaryWriter writer, byte type, long elapsedTime, long position){
        try {
            writer.writeByte(type)
                .writeInt(++seqNum)
                .writeInt((int) elapsedTime)
                .writeInt(position == -9223372036854775807L ? -1 : (int) position)
                .writeInt(bufferPct != null ? 1_000_000 * bufferPct : -1)
                .writeLong(TrafficStats.getTotalRxBytes())
                .writeLong(TrafficStats.getUidRxBytes(VigoGlobals.callingUid))
                .writeInt(NetworkTelemetryCollector.currentTimeOffset())
                .writeInt(bitrate)
                .writeByte(bufferingStartMs != 0 ? (byte)1 : (byte)0);
            Logger2.log("VigoDelegate", "setupPlaybackEventInformation: position " + position + " bytes " + TrafficStats.getTotalRxBytes() + " bitrate " + bitrate);

        // Stall length is elapsedTime minus bufferingStartMs, so callers must clear
        // bufferingStartMs only after this record is written.
        if (3 == type){
                writer.writeInt(bufferingCount)
                      .writeInt((int)(elapsedTime - bufferingStartMs));
                Logger2.log("VigoDelegate", "setupPlaybackEventInformation: buffering duration " + (int)(elapsedTime - bufferingStartMs));
            }else if (2 == type){
                writer.writeInt(++bufferingCount);
                Logger2.log("VigoDelegate", "setupPlaybackEventInformation: buffering number " + bufferingCount);
            }else if (10 == type){
                writer.writeString("");
                Logger2.log("VigoDelegate", "setupPlaybackEventInformation: buffering number " + bufferingCount);
            }

            writer.endRecord();

        } catch (Exception e) {
            // On any failure the whole writer is reset, but seqNum and bufferingCount keep the
            // values they were raised to.
            writer.reset();
        }
        return writer;
    }

    /**
     * Builds record 3: session id, wall-clock start in milliseconds and time-zone offset in
     * minutes.
     */
    private BinaryWriter createSessionHeader(){
        BinaryWriter headerWriter = BinaryWriter.create();
        headerWriter.begin((short) 3);

            try {
                headerWriter.writeString(sessionId)
                        .writeLong(startTimeMs)
                        .writeShort((short)timeZoneOffset)
                        .endRecord()
                        .copy();
            } catch (Exception e) {
                headerWriter.reset();
            }
        return headerWriter;
    }

    /**
     * Callers use this to decide whether pending records should be flushed before a height change.
     */
    private boolean hasEnoughFeedback(){
        return eventWriter.size() > 4;
    }

    /**
     * Header and content info are built outside the lock, and the network dispatch happens after
     * it is released, so only the event batch is held under the eventWriter monitor.
     */
    private void sendPlaybackEvent(byte type, long position, long duration, long elapsedTime) {
        BinaryWriter sessionWriter = createSessionHeader();
        BinaryWriter contentInfoWriter = writeContentInfo(quality, height, bitrate, duration, host, contentId, cdnName, cdnLocation);
        BinaryWriter playbackSessionWriter = BinaryWriter.create();
        synchronized (eventWriter) {
            try {
                // Setting lastUpdateMs here makes the buffering-update interval count from the
                // last sent report.
                lastUpdateMs = elapsedTime;
                writeEventInfo(eventWriter, type, elapsedTime, position);
                playbackSessionWriter.append(contentInfoWriter)
                        .append(sessionWriter)
                        .append(eventWriter.copy());
                // Resetting and beginning record 4 again starts a fresh batch, so no record is
                // sent twice.
                eventWriter.reset();
                eventWriter.begin((short) 4);
            } catch (Exception ignored) {
            } finally {
                contentInfoWriter.release();
                sessionWriter.release();
            }
        }

        dispatchEvent(playbackSessionWriter, elapsedTime);
    }

    /**
     * Adds the feedback flag when the session allows it, then lets the telemetry collector add
     * playback parameters, including the records and the event queue, to the notify URI. The URI
     * is wrapped with the current wall-clock time and enqueued; failures are only logged so player
     * callbacks do not throw.
     */
    private void dispatchEvent(BinaryWriter writer, long elapsedTime) {
        try {
            String sUri = ApiSettings.getApiUrl() + "/uxzoom/3/notify";
            if(config.canShowFeedback()){
                Logger2.log("VigoDelegate","fillPbUrlParams: feedback is ready, adding...");
                BinaryWriter hasFeedbackWriter = BinaryWriter.create();
                // Record 12 with byte 1 marks that feedback can be shown.
                hasFeedbackWriter.begin((short) 12);
                hasFeedbackWriter.writeByte((byte)1);
                hasFeedbackWriter.endRecord().copy();
                writer.append(hasFeedbackWriter);
                hasFeedbackWriter.release();
            }

            Uri uri = Uri.parse(sUri);
            uri = VigoGlobals.telemetryCollector.appendPlaybackParams(
                uri.buildUpon(),
                this.config.contentId,
                sessionId,
                writer,
                eventQueue,
                this.config.options,
                elapsedTime)
                    .build();

            UriCursor uc = new UriCursor();
            uc.uri = uri;
            uc.position = System.currentTimeMillis();

            PlaybackSession.worker.enqueue(uc);

        } catch (Exception ex) {
            Logger2.warn("VigoDelegate", "Error sending vigo event", ex);
        }
    }

    /**
     * Builds record 2 from the current stream state; null strings become empty strings and the
     * duration sentinel becomes 0, unlike the position sentinel, which becomes -1.
     */
    private BinaryWriter writeContentInfo(byte quality,
                                          short height,
                                          long bitrate,
                                          long duration,
                                          String cdnHost,
                                          String contentId,
                                          String cdnName,
                                          String cdnLocation) {
        BinaryWriter vigoContentInfoWriter = BinaryWriter.create()
                .begin((short) 2);
        try {
            Logger2.log("VigoDelegate", "cdn name: " + cdnName + ", cdn location: " + cdnLocation + ", host: " + (cdnHost != null ? cdnHost : "no host"));
            vigoContentInfoWriter.writeByte((byte) 1)
                    .writeByte(quality)
                    .writeInt((int) bitrate)
                    .writeInt(duration == -9223372036854775807L ? 0 : (int) duration)
                    .writeString(cdnHost == null ? "" : cdnHost)
                    .writeShort(height)
                    .writeString(contentId == null ? "" : contentId)
                    .writeString(cdnName == null ? "" : cdnName)
                    .writeString(cdnLocation == null ? "" : cdnLocation)
                    .endRecord()
                    .copy();

            Logger2.log("VigoDelegate", "setupContentInformation: duration " + duration + " bitrate " + bitrate + " quality " + quality);
        } catch (Exception e) {
            vigoContentInfoWriter.reset();
        }
        return vigoContentInfoWriter;
    }


    //region Async operations with connection and playback states
    void addPlaybackEvent(final PooledSession event) {
        try {
            synchronized (eventQueue) {
                eventQueue.updateTop(new ObjectPool2.PoolFunction<PooledSession>() {
                    @Override
                    public PooledSession apply(PooledSession val) {
                        if (val != null) {
                            Logger2.log("VigoDelegate", "Close to event before add new playback: " + val);
                            BinaryWriter bw1 = BinaryWriter.create().begin((short) 0);
                            BinaryWriter bw2 = BinaryWriter.create().begin((short) 0);
                            bw1.append(val.quaternaryProvider);
                            bw2.append(val.quinaryProvider);
                            bw1.endRecord();
                            bw2.endRecord();
                            val.primaryProvider.append(bw1);
                            val.primaryProvider.append(bw2);
                            val.primaryProvider.append(val.tertiaryProvider);
                            bw1.release();
                            bw2.release();
                            return val;
                        }
                        return null;
                    }
                });

                eventQueue.push(event);
            }
        } catch (Exception e) {
            Logger2.log("VigoDelegate", "Exception during playback event adding " + e);
        }
    }

    /**
     * Appends a signal record to the tertiary provider of the top session; it does nothing when
     * the queue is empty, the signal is null or that provider is null.
     */
    void addSignalMeasurement(final BinaryWriter signal) {
        try {
            synchronized (eventQueue) {
                eventQueue.updateTop(new ObjectPool2.PoolFunction<PooledSession>() {
                    @Override
                    public PooledSession apply(PooledSession val) {
                        Logger2.log("PlaybackSignalMeasurement.add", "Adding to event: " +  val);
                        if (val != null) {
                            if (null != signal && null != val.tertiaryProvider) {
                                val.tertiaryProvider.append(signal);
                                val.tertiaryProvider.endRecord();
                            }
                            return val;
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.logError("VigoDelegate", "addPlaybackSignalMeasurement: Exception: ", e);
        }
    }

    /**
     * Keeps a running count and sum per key built from type, keyA and keyB; keys that compare
     * equal share one tally. For example, two calls with the same key and amounts 10 and 30 leave
     * count 2 and measurement 40. It does nothing when the queue is empty.
     */
    void addMeasurement(final byte type, final int amount, final byte[] keyA, final byte[] keyB) {
        try {
            synchronized (eventQueue) {
                eventQueue.updateTop(new ObjectPool2.PoolFunction<PooledSession>() {
                    @Override
                    public PooledSession apply(PooledSession val) {
                        if (val != null) {
                            final MeasurementKey key = new MeasurementKey(type, keyA, keyB);
                            PooledTally tt;
                            if (val.tasks.containsKey(key)) {
                                tt = val.tasks.get(key);
                            } else {
                                tt = PooledTally.obtain();
                                val.tasks.put(key, tt);
                            }
                            tt.count += 1;
                            tt.measurement += amount;
                            return val;
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.logError("VigoDelegate", "addPlaybackMeasurement: Exception: ", e);
        }
    }

    /**
     * Network stats and config go to the quaternary and quinary providers; addPlaybackEvent folds
     * them into the primary provider when the next event is added.
     */
    void enrichNetworkInfo(final BinaryWriter networkStats, final BinaryWriter networkConfig) {
        try {
            synchronized (eventQueue) {
                eventQueue.updateTop(new ObjectPool2.PoolFunction<PooledSession>() {
                    @Override
                    public PooledSession apply(PooledSession val) {
                        if (val != null) {

                            Logger2.log("VigoDelegate", "Adding to event: " +  val);
                            if (networkStats != null) {
                                val.quaternaryProvider.append(networkStats);
                            }
                            if (networkConfig != null) {
                                val.quinaryProvider.append(networkConfig);
                            }
                            return val;
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.logError("VigoDelegate", "enrichEventNetworkInfo: Exception: ", e);
        }
    }
    //endregion Async


    public int getBufferingCount() {
        return bufferingCount;
    }

    public long getStartElapsedMs() {
        return startElapsedMs;
    }

    //region Player Events Handling
    public void startPlayback(String url, String contentId, byte qualityLevel, short height, boolean isLive) {
        sessionId = UUID.randomUUID().toString();
        config.deviceId = sessionId;
        eventWriter.begin((short) 4);
        quality = qualityLevel;
        this.height = height;
        this.contentId = contentId;
        errored = false;
        lastUpdateMs = 0;
        this.isLive = isLive;

        seqNum = 0;
        bufferingCount = 0;
        bufferingStartMs = 0;
        bufferPct = null;
        startTimeMs = System.currentTimeMillis();
        startElapsedMs = SystemClock.elapsedRealtime();
        timeZoneOffset = Calendar.getInstance().getTimeZone().getOffset(startTimeMs) / 60 / 1000;
        bitrate = 0;
        fullBufferReported = false;
        seekHandled = false;
        seekInProgress = false;
        // With a URL, setHost starts the transport test loop, but host is not cleared here, so a
        // URL on the same host as before returns early and does not start it; with no URL the loop
        // starts with a null host.
        if (null != url) {
            setHost(Uri.parse(url));
        } else {
            NetworkTelemetryCollector.startTransportTestLoop(null, PingTest.PingTestType.PLAYBACK_TEST);
        }
    }

    public void onAutoBitrateChange(byte qualityUpdate, short newHeight, int newBitrate, long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        // An unknown bitrate (-1) or an unchanged bitrate is ignored, so no event is recorded.
        if (newBitrate == -1 || bitrate == newBitrate) {
            return;
        }

        // Quality is taken from the update only while it is still unset (0).
        if (quality == 0 && qualityUpdate != 0) {
            quality = qualityUpdate;
        }

        // Pending records are flushed while height still holds the old value, so that report
        // describes the previous rendition; for example, going from 720 to 1080 first sends a
        // report with height 720. The type 7 for the new bitrate is then only queued.
        if (newHeight > 0 && height != newHeight) {
            if (hasEnoughFeedback()) {
                Logger2.log("VigoDelegate", "onAutoBitrateChange (changed height): newBitrate " + newBitrate + " bufferPct " + bufferPct + ", quality = " + quality + ", old height = " + height + ", new height = " + newHeight + ", quality_update = " + qualityUpdate);
                recordEvent((byte) -7, position, duration, SystemClock.elapsedRealtime());
            }
            height = newHeight;
        }

        bitrate = newBitrate;
        Logger2.log("VigoDelegate", "onAutoBitrateChange: newBitrate " + newBitrate + " bufferPct " + bufferPct + ", quality = " + quality + ", height = " + height + ", quality_update = " + qualityUpdate);
        recordEvent((byte) 7, position, duration, SystemClock.elapsedRealtime());
    }

    public void onBufferingEnd(long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        // Without an open stall there is nothing to close, so a stray end callback records
        // nothing.
        if (bufferingStartMs == 0) {
            return;
        }

        Logger2.log("VigoDelegate", "onBufferingEnd: " + position + " bufferPct " + bufferPct);
        // The startup stall that onPlaybackStart opens has no buffering start, so it is closed
        // here too.
        buffering = false;
        recordEvent((byte) 3, position, duration, SystemClock.elapsedRealtime());
        bufferingStartMs = 0;
    }

    public void onBufferingStart(long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        bufferPct = null;
        Logger2.log("VigoDelegate", "onBufferingStart: " + position + " bufferPct " + bufferPct);
        // The buffering flag makes repeated start callbacks produce one stall. bufferingStartMs is
        // set before recordEvent so the record's buffering byte is 1. The first stall of a session
        // is sent at once and later ones are only queued.
        if (!buffering) {
            buffering = true;
            bufferingStartMs = SystemClock.elapsedRealtime();
            recordEvent((byte) 2, position, duration, SystemClock.elapsedRealtime());
        }
    }

    public void onBufferingUpdate(int newBufferPct, long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        if (paused) {
            return;
        }

        bufferPct = newBufferPct;
        long elapsedTime = SystemClock.elapsedRealtime();
        // Sends when the gap since the last report exceeds updateIntervalMs, or when the buffer
        // first reaches 100. For example, lastUpdateMs 10,000 and now 45,000 gives 35,000 >
        // 30,000, so it sends. A send below 100 clears fullBufferReported, so a later 100 triggers
        // again.
        if (updateIntervalMs < elapsedTime - lastUpdateMs || (!fullBufferReported && 100 == newBufferPct)) {
            fullBufferReported = 100 == newBufferPct;
            Logger2.log("VigoDelegate", "onBufferingUpdate: percent " + newBufferPct + "%, pos = " + position + ", bufferPct " + bufferPct + ", seqNum " + seqNum + " isQualityAdviserSupported " + qualityAdviserSupported);
            recordEvent((byte) -7, position, duration, elapsedTime);
        }
    }

    public void onError(int what, int extra) {
        Logger2.log("VigoDelegate", "onError: " + what);
        if (false == qualityAdviserSupported){
            return;
        }
        // Only the first error per session is reported; startPlayback clears the flag. Clearing
        // lastUpdateMs afterwards makes the next buffering update count as overdue.
        if (errored) {
            return;
        }
        errored = true;
        recordEvent((byte) 10, -1L, -1L, SystemClock.elapsedRealtime());
        lastUpdateMs = 0;
    }

    public void onHeartbeat(long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        Logger2.log("VigoDelegate", "onHeartbeat: position " + position + ", bufferPct " + bufferPct);
        // Type 7 is only added to the pending batch; it is sent with the next report.
        recordEvent((byte) 7, position, duration, SystemClock.elapsedRealtime());
    }

    /**
     * Unlike the other handlers, this one does not check qualityAdviserSupported; otherwise it
     * flushes and records like the height branch of onAutoBitrateChange.
     */
    public void onHeightUpdate(short newHeight, long duration, long position) {
        if (newHeight > 0 && height != newHeight) {
            Logger2.log("VigoDelegate", "onHeightUpdate (changed height): bufferPct + " + bufferPct + ", height = " + height + ", new height = " + newHeight);
            if (hasEnoughFeedback()) {
                recordEvent((byte) -7, position, duration, SystemClock.elapsedRealtime());
            }

            height = newHeight;
            recordEvent((byte) 7, position, duration, SystemClock.elapsedRealtime());
        }
    }

    public void onPausePlayback(long duration, long position) {
        if (false == qualityAdviserSupported){
            return;
        }
        // Type 4 is sent and the playback timer paused only on the first pause, so repeated pause
        // callbacks add nothing.
        if (!paused) {
            VigoGlobals.playbackTimer.pause();
            Logger2.log("VigoDelegate", "onPausePlayback: " + position + " bufferPct = " + bufferPct + " isQualityAdviserSupported " + qualityAdviserSupported);
            recordEvent((byte) 4, position, duration, SystemClock.elapsedRealtime());
        }

        paused = true;
        // Live streams stop timed reports until resume; for on-demand content, clearing
        // lastUpdateMs makes the first update after resume count as overdue.
        if (isLive) {
            updateIntervalMs = Integer.MAX_VALUE;
        } else {
           lastUpdateMs = 0;
        }
    }

    public void onPlaybackStart() {
        if (false == qualityAdviserSupported){
            return;
        }
        paused = false;
        Logger2.log("VigoDelegate", "onPlaybackStart: isQualityAdviserSupported = " + qualityAdviserSupported);
        VigoGlobals.telemetryCollector.enablePlayback();

        // Type 1 is sent at once with position -1 and duration 0.
        recordEvent((byte) 1, -1L, 0L, SystemClock.elapsedRealtime());
        bufferingStartMs = SystemClock.elapsedRealtime();
    }

    @NonNull
    public PlaybackStats onPlaybackStop(long duration, long position) {
        Logger2.logFormat("VigoDelegate", "onPlaybackStop: duration %d, position %d, %d bufferPct", duration, position, bufferPct);
        if (qualityAdviserSupported && !paused) {
            VigoGlobals.playbackTimer.pause();
            recordEvent((byte) 9, position, duration, SystemClock.elapsedRealtime());
            lastUpdateMs = 0;
            VigoGlobals.telemetryCollector.onIdle();
        }
        return new PlaybackStats(bufferingCount, bufferingStartMs > 0 ? (SystemClock.elapsedRealtime() - bufferingStartMs) : 0, startElapsedMs);
    }

    /**
     * Type 5 is queued only when the session was paused; fromPause resumes just the timer. Both
     * paths clear paused and restore the 30000 interval.
     */
    public void onResumePlayback(long duration, long position, boolean fromPause) {
        if (qualityAdviserSupported) {
            if (paused) {
                Logger2.log("VigoDelegate", "onResumePlayback: " + position + " bufferPct " + bufferPct);
                recordEvent((byte) 5, position, duration, SystemClock.elapsedRealtime());
                VigoGlobals.playbackTimer.resume();
            } else if (fromPause) {
                VigoGlobals.playbackTimer.resume();
            }
        }

        paused = false;
        updateIntervalMs = 30000;
    }

    /**
     * A seek during an open stall closes that stall with a sent type 3, records type 7 at the old
     * position and type 6 at the new one, and then opens a new stall at the new position.
     * seekInProgress is set whenever bufferingStartMs is nonzero, even if the buffering flag is
     * already false.
     */
    public void onSeek(float newPosition, long duration, long position) {
        Logger2.log("VigoDelegate", "onSeek: offset " + newPosition + " bufferPct " + bufferPct + ", duration " + duration + ", position " + position + ", host " + host);
        if (qualityAdviserSupported == false){
            return;
        }
        if (bufferingStartMs != 0) {
            Logger2.log("VigoDelegate", "onBufferingEnd (in Seek): " + position + " bufferPct " + bufferPct);
            if (buffering) {
                buffering = false;
                recordEvent((byte) 3, position, duration, SystemClock.elapsedRealtime());
                bufferingStartMs = 0;
            }
            seekInProgress = true;
        }

        recordEvent((byte) 7, position, duration, SystemClock.elapsedRealtime());
        bufferPct = null;
        recordEvent((byte) 6, (long) newPosition, duration, SystemClock.elapsedRealtime());

        if (seekInProgress) {
            Logger2.log("VigoDelegate", "onBufferingStart (after Seek): " + (long) newPosition + " bufferPct " + bufferPct);
            if (!buffering) {
                bufferingStartMs = SystemClock.elapsedRealtime();
                buffering = true;
                recordEvent((byte) 2, (long) newPosition, duration, bufferingStartMs);
            }
            seekInProgress = false;
        }
    }

    /**
     * Events recorded before startPlayback are downgraded to type 7 and only queued.
     */
    public void recordEvent(byte event, long position, long duration, long elapsedTime) {
        if (sessionId == null) {
            event = 7;
        }

        // These events are sent at once; the rest are only written to the pending event record.
        // Type -7 is sent with type 7.
        switch (event) {
            case -7:
                sendPlaybackEvent((byte) 7, position, duration, elapsedTime);
                return;
            case 1:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
                sendPlaybackEvent(event, position, duration, elapsedTime);
                return;
        }
        // Only the first stall of a session (bufferingCount still 0 before this record) is sent at
        // once; later stalls are queued.
        if (event == 2) {
            if (bufferingCount == 0) {
                sendPlaybackEvent(event, position, duration, elapsedTime);
                return;
            }
        }

        synchronized (eventWriter) {
            writeEventInfo(eventWriter, event, elapsedTime, position);
        }
    }

    /**
     * Stored for the content-info record of the next report.
     */
    public void setCdnInfo(String cdnName, String cdnLocation) {
        this.cdnName = cdnName;
        this.cdnLocation = cdnLocation;
    }

    /**
     * A null URI clears host and still starts the test loop with a null host. An unchanged host
     * returns without restarting the loop, and a failure keeps the old host before starting it.
     */
    public void setHost(Uri uri) {
        if (uri == null) {
            host = null;
        } else {
            try {
                String hostName = uri.getHost();
                Logger2.log("VigoDelegate", "setHost: " + hostName);
                if (host != null && host.equals(hostName)) {
                    Logger2.log("VigoDelegate", "oldHost: " + host);
                    return;
                }

                host = hostName;
            } catch (Exception e) {
                Logger2.log("VigoDelegate", "attempt to assign to host == null");
            }
        }
        NetworkTelemetryCollector.startTransportTestLoop(host, PingTest.PingTestType.PLAYBACK_TEST);
    }
}
