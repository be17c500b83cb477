/*
 * Represents one music track and holds its ids, metadata, lyrics, flags, playback state and
 * download state, and it can be passed between Android components as a Parcelable. Download
 * callbacks (onProgress, onFailed, onCancel) all go through setDownloadState and setProgress,
 * which keep the data-binding observables, the LiveData and the plain field updated together. The
 * key is built from localId and sequenceNumber, and setKey parses such a key back into those ids
 * and picks a source. writeToParcel and the Parcel constructor must read and write the same fields
 * in the same order.
 */
package com.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.api.Artist;
import com.app.constraints.ConstraintRules;
import net.solnoto.core.model.LyricInfo;
import com.app.lyrics.LyricsContentProvider;

import timeutil.DurationParser;
import utils.Logger;
import app.logging3.MediaInfoReader;
import app.logging3.StringUtils;
import di.AppServices;
import listeners.DownloadCallback;
import downloads.Downloadable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public class Track implements Parcelable, Downloadable, DownloadCallback {
    /**
     * Android uses this creator to rebuild tracks from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
    /**
     * The UI binds to these observables, and the setters write to them next to the matching
     * private fields: downloadStateObservable in setDownloadState, progressObservable in
     * setProgress, stateObservable in setState, and the two booleans in setDownloaded and
     * setLocal.
     */
    public final ObservableField<DownloadState> downloadStateObservable;
    public final ObservableField<PlaybackState> stateObservable;
    public final ObservableInt progressObservable;
    public final ObservableBoolean downloadedObservable;
    public final ObservableBoolean localObservable;
    /**
     * getConstraintRules reads this holder for every source except 3, which gets fixed rules
     * instead.
     */
    public ObservableField<ConstraintRules> constraintRulesHolder;
    /**
     * Until a constructor, setLocalId or setKey replaces it, the id is a random negative number
     * from Long.MIN_VALUE up to -2, because the upper bound of nextLong is exclusive.
     */
    private long localId = ThreadLocalRandom.current().nextLong(Long.MIN_VALUE, -1);
    private long remoteId = 0;
    private long sequenceNumber = 0;
    private String title;
    private String displayName = "";
    private String bitrate = "0";
    private String duration = "";
    private long durationMillis = 0L;
    private String filePath = "";
    private String streamUrl = "";
    public Artist artist = new Artist();
    private String coverUrl = "";
    private String url = "";
    private Map<String, String> tags = new androidx.collection.ArrayMap<>();
    private String key;
    private ArrayList<String> genres = new ArrayList<>();
    private int source;
    private int retryCount;
    private long lastPlayed;
    private boolean downloaded;
    private boolean local;
    private DownloadState currentDownloadState;
    private Boolean available = false;
    private PlaybackState state = PlaybackState.STATE_END;
    @Nullable
    private List<LyricInfo> lyrics = null;
    /**
     * postValue on this LiveData delivers the state on the main thread later, while
     * currentDownloadState changes at once.
     */
    private MutableLiveData<DownloadState> downloadStateLiveData;
    private Long playCount;
    private @NonNull
    List<String> flags = new ArrayList<>();;
    /**
     * Highest progress reached since the last reset to zero; setProgress maintains it.
     */
    private Integer maxProgress;

    /**
     * Source 3 starts in READY, which also sets progress to 100. setSource runs last, so the
     * source field is still 0 while setDownloadState runs.
     */
    public Track(int source) {
        downloadStateLiveData = new MutableLiveData<>(DownloadState.NOT_STARTED);
        downloadStateObservable = new ObservableField<>(DownloadState.NOT_STARTED);
        stateObservable = new ObservableField<>(PlaybackState.STATE_END);
        progressObservable = new ObservableInt(0);
        downloadedObservable = new ObservableBoolean(false);
        localObservable = new ObservableBoolean(false);
        currentDownloadState = DownloadState.NOT_STARTED;
        maxProgress = 0;
        playCount = 0L;
        constraintRulesHolder = new ObservableField<>(new ConstraintRules());
        if (source == 3)
            setDownloadState(DownloadState.READY);
        setSource(source);
    }

    /**
     * cloudId becomes localId before the repository lookup, so findDownloaded sees this track's
     * localId and sequenceNumber. A local source or a stored download marks the track READY unless
     * its state is already QUEUED_FOR_DOWNLOAD or FAILED_LAST_DOWNLOAD.
     */
    public Track(int source, long cloudId, long sequenceNumber) {
        downloadStateLiveData = new MutableLiveData<>(DownloadState.NOT_STARTED);
        downloadStateObservable = new ObservableField<>(DownloadState.NOT_STARTED);
        stateObservable = new ObservableField<>(PlaybackState.STATE_END);
        progressObservable = new ObservableInt(0);
        downloadedObservable = new ObservableBoolean(false);
        localObservable = new ObservableBoolean(false);
        currentDownloadState = DownloadState.NOT_STARTED;
        maxProgress = 0;
        playCount = 0L;
        constraintRulesHolder = new ObservableField<>(new ConstraintRules());

        this.localId = cloudId;
        this.sequenceNumber = sequenceNumber;
        if (source == 3 || AppServices.get(App.getInstance()).getTrackRepository().findDownloaded(this) != null) {
            if (getDownloadState() != DownloadState.QUEUED_FOR_DOWNLOAD
                    && getDownloadState() != DownloadState.FAILED_LAST_DOWNLOAD)
                setDownloadState(DownloadState.READY);
        }
        setSource(source);
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them, and any change to one
     * method needs the same change to the other.
     */
    protected Track(Parcel in) {
        lyrics = null;
        flags = new ArrayList<>();
        constraintRulesHolder = new ObservableField<>(new ConstraintRules());
        state = PlaybackState.STATE_END;

        downloadStateObservable = new ObservableField<>(DownloadState.NOT_STARTED);
        stateObservable = new ObservableField<>(PlaybackState.STATE_END);
        progressObservable = new ObservableInt(0);
        downloadedObservable = new ObservableBoolean(false);
        localObservable = new ObservableBoolean(false);
        downloadStateLiveData = new MutableLiveData<>(DownloadState.NOT_STARTED);
        currentDownloadState = DownloadState.NOT_STARTED;
        maxProgress = 0;
        playCount = 0L;
        this.localId = in.readLong();
        remoteId = in.readLong();
        this.sequenceNumber = in.readLong();
        title = in.readString();
        displayName = in.readString();
        bitrate = in.readString();
        duration = in.readString();
        url = in.readString();
        // writeValue boxed the long, so it is read back as a Long and unboxed into the field.
        durationMillis = (Long) in.readValue(Long.class.getClassLoader());
        filePath = in.readString();
        streamUrl = in.readString();
        artist = in.readParcelable(Artist.class.getClassLoader());
        coverUrl = in.readString();
        genres = in.createStringArrayList();
        retryCount = in.readInt();
        lastPlayed = in.readLong();
        source = in.readInt();
        downloaded = in.readByte() != 0;
        local = in.readByte() != 0;

        int tmpDownloadState = in.readInt();
        // -1 stands for a null state. Any other value is an ordinal, so reordering DownloadState
        // changes the meaning of tracks that are already parceled.
        currentDownloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
        ConstraintRules rule = in.readParcelable(ConstraintRules.class.getClassLoader());
        constraintRulesHolder.set(rule);

        // A marker byte of 1 means a lyrics list follows, and 0 leaves lyrics null.
        byte tmpIsLyricsContainer = in.readByte();
        if (tmpIsLyricsContainer == 1) {
            lyrics = in.readArrayList(LyricInfo.class.getClassLoader());
        }

        flags = in.readArrayList(String.class.getClassLoader());
        available = (in.readByte() != 0);
    }

    @Nullable
    public List<LyricInfo> getLyrics() {
        return lyrics;
    }

    /**
     * Uses the track url first, then the artist image url, and returns null if both are empty. The
     * literal text "null" in any letter case counts as empty, so a url of "NULL" with an artist
     * image "a.jpg" returns "a.jpg".
     */
    public String getPreferredUrl() {
        if (!StringUtils.isEmpty(getUrl()) && !getUrl().equalsIgnoreCase("null")) {
            return getUrl();
        } else {
            if (!StringUtils.isEmpty(getArtist().getImageUrl()) && !getArtist().getImageUrl()
                    .equalsIgnoreCase("null")) {
                return getArtist().getImageUrl();
            } else {
                return null;
            }
        }
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public PlaybackState getState() {
        // A null state is reported as STATE_END.
        return state == null ? PlaybackState.STATE_END : state;
    }

    public Long getPlayCount() {
        return playCount;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public String getArtistAndTitle() {
        // With artist "Foo" and title "Bar" this gives "Foo - Bar". A null artist name is
        // formatted as "null".
        return String.format("%s - %s", getArtist().getName(), getTitle());
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getSourceName() {
        // Source codes map to names: 1 is SOLNOTO, 2 is VK, 3 is LOCAL, and any other value gives
        // an empty string.
        switch (getSource()) {
            case 1:
                return "SOLNOTO";
            case 2:
                return "VK";
            case 3:
                return "LOCAL";
            default:
                return "";
        }
    }

    public String getTitle() {
        if (title == null) return "";
        else return title;
    }

    public String getKey() {
        // The key is built only when it is missing and then cached, so later id changes do not
        // update it. For localId 42 and sequenceNumber 7 the key is "42_7". The default negative
        // localId gives a key such as "-5_0", which setKey will not parse back.
        if (key == null || key.isEmpty() ){
            key = String.format(Locale.ROOT,"%d_%d",this.localId,this.sequenceNumber);
        }
        return key;
    }

    public void incrementRetryCount() {
        ++this.retryCount;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean hasFilePath() {
        return !StringUtils.isEmpty(getFilePath());
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Setting READY also sets progress to 100.
     */
    public void markReady(String newFilepath) {
        this.setDownloadState(DownloadState.READY);
        this.setFilePath(newFilepath);
    }

    public void parseFileName(String name) {
        // The extension of 3 or 4 word characters is removed and underscores become spaces. For
        // example, "Foo_Bar - Song.mp3" becomes "Foo Bar - Song", which splits on " - " into
        // artist "Foo Bar" and title "Song".
        String fileName = name.replaceAll("\\.\\w{3,4}$", "").replace("_", " ");
        String[] split = fileName.split(" \\- ");
        if (split.length == 2) {
            this.artist.setName(split[0]);
            this.setTitle(split[1]);
        } else {
            // Without exactly two parts, the whole name is stored as the title without the
            // trimming that setTitle does.
            this.title = fileName;
        }
    }

    public void setKey(String key) {
        if (!Objects.equals(this.key, key))
            this.key = key;
        // Only keys made of digits, an underscore and digits are parsed. A key of "42_0" sets
        // localId 42 and sequenceNumber 0 and sets source 1 unless the source is 4, while "42_7"
        // sets source 2. Digit runs too long for a long make parseLong throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(key) && key.matches("\\d+_\\d+")) {
            String[] splitKey = key.split("_");
            long localKey = Long.parseLong(splitKey[0]);
            long remoteKey = Long.parseLong(splitKey[1]);
            this.setLocalId(localKey);
            this.setSequenceNumber(remoteKey);
            if (remoteKey == 0 && getSource() != 4)
                setSource(1);
            else if (remoteKey > 0)
                setSource(2);
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setConstraintRules(@NonNull ConstraintRules constraintRules) {
        constraintRulesHolder.set(constraintRules);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    @Override
    public void onProgress(int progress) {
        setProgress(progress);
    }

    public void setDownloadState(DownloadState state) {
        // state must not be null, because name() is called on it first. READY sets progress to 100
        // and every other state resets it to 0, and that reset also sets maxProgress back to 0.
        Logger.verbose("TrackLogcat", "setDownloadState" + state.name());
        if (state == DownloadState.READY) setProgress(100);
        else setProgress(0);
        if (state == DownloadState.QUEUED_FOR_DOWNLOAD) Logger.debug("trackDS", "stop");
        downloadStateObservable.set(state);
        downloadStateLiveData.postValue(state);
        currentDownloadState = state;
    }

    public String cleanTitle(String title) {
        // "My_Song (solnoto.net).mp3" becomes "My Song".
        return title.replace("_", " ").replace(" (solnoto.net)", "").replace(".mp3", "");
    }

    public void setDuration(@Nullable String duration) {
        if (duration != null) {
            // The first "00:" is removed, so "00:03:25" becomes "03:25", and the millisecond value
            // is parsed from that shortened text. A null duration leaves both fields unchanged.
            this.duration = duration.replaceFirst("00:", "");
            this.durationMillis = DurationParser.parse(this.duration);
        }
    }

    @Override
    public void onFailed() {
        setProgress(0);
        setDownloadState(DownloadState.FAILED_LAST_DOWNLOAD);
        deleteLyrics();
    }

    public void setFlags(@NonNull List<String> flags) {
        this.flags = flags;
    }

    public boolean isCleared() {
        // A track counts as cleared only when "cleared" is its single flag, and hasFlags treats
        // that case as having no flags.
        return flags.size() == 1 && flags.contains("cleared");
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasFlags() {
        return flags.size() > 0 && !isCleared();
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void decrementRetryCount() {
        --this.retryCount;
    }

    public void setUrl(String url) {
        // Empty values and the text "null" are ignored, so an earlier url is kept.
        if (!StringUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
            this.url = url;
        }
    }

    /* DELETES ONLY SELECTED LYRICS FOR THE TRACK */
    public void deleteLyrics() {
        // Each lyric's timeMillis is used as its lyric id. The link row for this track is deleted
        // first, and the lyric row goes only if no link in track_lyric still points to it, so
        // lyrics shared with other tracks are kept.
        if (getLyrics() != null && getLyrics().size() > 0) {
            for (LyricInfo alias : getLyrics()) {
                String id = String.valueOf(alias.timeMillis);
                AppServices.get(App.getInstance())
                        .getContentResolver()
                        .delete(LyricsContentProvider.trackLyricUri, "track_id = ? AND lyric_id = ?", new String[]{String.valueOf(getLocalId()), id});
                AppServices.get(App.getInstance())
                        .getContentResolver()
                        .delete(LyricsContentProvider.databaseUri, "_id = ? AND _id NOT IN (SELECT lyric_id FROM track_lyric WHERE lyric_id = ?)", new String[]{id, id});
            }
        }
    }

    public void setRemoteId(long remoteId) {
        // -1 means no remote id and keeps the current value.
        if (remoteId != -1)
            this.remoteId = remoteId;
    }

    @Override
    public List<Track> getTracks() {
        return Collections.singletonList(this);
    }

    @Override
    public int getType() {
        // Fixed type code for single-track downloadables.
        return 1024;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setLocal(boolean local) {
        this.local = local;
        localObservable.set(local);
    }

    @NonNull
    public ConstraintRules getConstraintRules() {
        // Source 3 gets new ConstraintRules(30) on every call, and the stored holder is ignored.
        if (getSource() == 3) {
            return new ConstraintRules(30);
        }
        return constraintRulesHolder.get();
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        downloadedObservable.set(downloaded);
    }

    public int getRetryCount() {
        return retryCount;
    }

    public DownloadState getDownloadState() {
        // Reads the plain field, which changes at once, unlike the LiveData.
        return currentDownloadState;
    }

    public LiveData<DownloadState> getDownloadStateLiveData() {
        return downloadStateLiveData;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    public void setLyrics(@Nullable List<LyricInfo> lyrics) {
        this.lyrics = lyrics;
    }

    @Override
    public void onCancel() {
        Logger.debug("DownLoadService", "onCancel for track" + getTitle());
        setProgress(0);
        setDownloadState(DownloadState.NOT_STARTED);
        deleteLyrics();
    }

    public String getDuration() {
        return duration;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public @NonNull
    List<String> getFlags() {
        return flags;
    }

    public void setState(PlaybackState state) {
        this.state = state;
        stateObservable.set(state);
    }

    public int getSource() {
        return source;
    }

    public void setPlayCount(Long playCount) {
        this.playCount = playCount;
    }

    public long getLocalId() {
        return localId;
    }

    public void setProgress(Integer progress) {
        // Progress must not be null, because it is unboxed for the comparison. With values 10, 40
        // and 20, maxProgress stays 40, and 0 resets it.
        Logger.verbose("TrackLogcat", "setProgress" + progress);
        progressObservable.set(progress);
        if (progress > maxProgress || progress == 0) {
            maxProgress = progress;
        }
    }

    public void setTags(Map<String, String> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public String toString() {
        String result;
        // Falls back to the title alone, or an empty string, when the artist name or title is
        // null. The result is lowercased in the default locale, so "Foo" and "Bar" give "foo bar".
        if (artist.getName() == null || title == null) {
            result = title == null ? "" : title;
        } else result = String.format("%s %s", artist.getName(), title);
        return result.toLowerCase(Locale.getDefault());
    }

    public String getUrl() {
        return url;
    }

    public void setBitrate(@Nullable String bitrate) {
        // Null or empty bitrates are ignored and the default "0" or the earlier value is kept.
        if (!StringUtils.isEmpty(bitrate))
            this.bitrate = bitrate;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public void setTitle(@Nullable String title) {
        // A null title is ignored, and any other title is stored trimmed.
        if (title != null)
            this.title = title.trim();
    }

    public boolean isAvailable() {
        return available;
    }

    public void refreshDuration() {
        // The duration is read from the media file at filePath, and durationMillis is not
        // recalculated.
        this.duration = new MediaInfoReader(this.getFilePath()).getDuration();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeLong(remoteId);
        dest.writeLong(sequenceNumber);
        dest.writeString(this.title);
        dest.writeString(this.displayName);
        dest.writeString(this.bitrate);
        dest.writeString(this.duration);
        dest.writeString(this.url);
        dest.writeValue(this.durationMillis);
        dest.writeString(this.filePath);
        dest.writeString(this.streamUrl);
        dest.writeParcelable(this.artist, flags);
        dest.writeString(this.coverUrl);
        dest.writeStringList(this.genres);
        dest.writeInt(this.retryCount);
        dest.writeLong(this.lastPlayed);
        dest.writeInt(this.source);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
        // -1 is written for a null state, and otherwise the enum ordinal is written.
        dest.writeInt(this.currentDownloadState == null ? -1 : this.currentDownloadState.ordinal());
        // The rules are written with flags 0 rather than the flags passed in.
        dest.writeParcelable(constraintRulesHolder.get(), 0);
        // The marker byte lets the reader tell a null list from an empty one.
        if (this.lyrics != null) {
            dest.writeByte((byte) 1);
            dest.writeList(this.lyrics);
        } else {
            dest.writeByte((byte) 0);
        }
        dest.writeList(this.flags);
        dest.writeByte(available ? (byte) 1 : (byte) 0);
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getDurationMillis() {
        return durationMillis;
    }

    public enum PlaybackState {
        STATE_BUFFERING,
        STATE_PLAY,
        STATE_PAUSE,
        STATE_RESUME,
        STATE_REWIND,
        STATE_WITHOUT_REWIND,
        STATE_END,
        STATE_DESTROY
    }

    /**
     * The ordinals of these constants are written to parcels, so new constants must be added at
     * the end.
     */
    public enum DownloadState {
        NOT_STARTED,
        QUEUED_FOR_DOWNLOAD,
        FAILED_LAST_DOWNLOAD,
        DOWNLOADING,
        READY
    }


}
