/*
 * Holds one track's metadata, playback state and download state, and carries them between Android
 * components as a Parcelable. The setters for status, progress, playing, finished and player state
 * also push values into the public Observable fields, and status also goes into a LiveData, so
 * bound views and observers follow the model. The source code decides the name that getSourceName
 * reports and the rules that getRules returns, and updateVersion changes it when the version
 * changes. writeToParcel and the Parcel constructor share one field order, and fields left out of
 * it return to their defaults in the copy.
 */
package net.solnoto.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import textutil.GenreTextKt;
import timeutil.DurationParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class Track implements Parcelable {

    public static final Creator<Track> CREATOR = new Creator<Track>() {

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
     * The one-argument constructor draws this at random below zero; updateVersion replaces it and
     * uses its sign to pick the source.
     */
    private Long version;
    /**
     * setSize leaves this unchanged when passed -1.
     */
    private long size;
    private String title;
    private String songTitle;
    private String trackId;
    /**
     * Kept as text; setLengthSeconds converts strings longer than ten characters from milliseconds
     * to seconds.
     */
    private String lengthSeconds;
    private String durationText;
    private long durationMillis;
    private String coverUrl;
    private String album;
    public Artist artist;
    private String subtitle;
    private String url;
    /**
     * Mirrors status for lifecycle observers; it is updated with postValue, so observers see a
     * change later than the status field and statusObservable do.
     */
    private MutableLiveData<DownloadStatus> statusLiveData;
    /**
     * 1, 2 and 3 have names in getSourceName; 3 also fixes the rules and makes new tracks READY,
     * and updateVersion sets only 1 or 3.
     */
    private int source;
    private int playCount;
    @Nullable
    private List<LyricInfo> lyrics;
    /**
     * A single "cleared" entry marks the track as cleared, and hasLabels then reports false.
     */
    @NonNull
    private List<String> labels;
    private long lastModified;
    private boolean playing;
    private boolean finished;
    /**
     * Not written to the parcel, so a copy starts with an empty map.
     */
    private Map<String, String> extras;
    private ArrayList<String> tags;
    private DownloadStatus status;
    private PlayerState playerState;
    private Boolean favorite;
    /**
     * The highest progress seen since the last reset to zero, as tracked by setProgress.
     */
    private Integer maxProgress;
    private Long lastPlayed;
    /** The playback position in milliseconds, as the player last reported it. */
    private long playingProgress;
    /** The stream quality the track is played in; 0 when none was chosen. */
    private int trackQuality;
    /**
     * Exposed for data binding; each one changes only through its setter (setPlaying, setFinished,
     * setProgress, setPlayerState, setStatus), together with the matching plain field.
     */
    public final ObservableBoolean playingObservable;
    public final ObservableBoolean finishedObservable;
    public final ObservableInt progressObservable;
    public final ObservableField<PlayerState> playerStateObservable;
    public final ObservableField<DownloadStatus> statusObservable;
    /**
     * Wrapped in an ObservableField; getRules ignores the stored value for source 3.
     */
    private ObservableField<ConstraintRules> rules;

    /**
     * Builds an empty track: empty texts, id "0", an artist named "", NOT_STARTED status, version
     * 0 and source 0, so getSourceName returns "" and getDisplayName gives " - ".
     */
    public Track() {
        lyrics = null;
        version = ThreadLocalRandom.current().nextLong(Long.MIN_VALUE, -1);
        size = 0;
        title = "";
        trackId = "0";
        lengthSeconds = "";
        durationText = "";
        durationMillis = 0;
        coverUrl = "";
        album = "";
        artist = new Artist();
        subtitle = "";
        url = "";
        extras = new ArrayMap<>();
        tags = new ArrayList<>();
        favorite = false;
        maxProgress = 0;
        statusObservable = new ObservableField<>(DownloadStatus.NOT_STARTED);
        playerStateObservable = new ObservableField<>(PlayerState.STATE_END);
        progressObservable = new ObservableInt(0);
        playingObservable = new ObservableBoolean(false);
        finishedObservable = new ObservableBoolean(false);
        labels = new ArrayList<>();
        rules = new ObservableField<>(new ConstraintRules());
        playerState = PlayerState.STATE_END;
        this.lastPlayed = 0L;
        this.statusLiveData = new MutableLiveData<>(DownloadStatus.NOT_STARTED);
        this.status = DownloadStatus.NOT_STARTED;
        this.version = 0L;
        this.source = 0;
        this.songTitle = "";
        artist.setName("");

        // Replaces the default ConstraintRules created above with one whose limit is 30.
        setRules(new ConstraintRules.ConstraintRulesBuilder().setLimit(30).build());
    }

    /**
     * Unlike the no-argument constructor, keeps a random negative version and leaves songTitle
     * null, which getSongTitle reports as "".
     */
    public Track(int source) {

        lyrics = null;
        // nextLong excludes its bound, so the version lies between Long.MIN_VALUE and -2.
        version = ThreadLocalRandom.current().nextLong(Long.MIN_VALUE, -1);
        size = 0;
        title = "";
        trackId = "0";
        lengthSeconds = "";
        durationText = "";
        durationMillis = 0;
        coverUrl = "";
        album = "";
        artist = new Artist();
        subtitle = "";
        url = "";
        extras = new ArrayMap<>();
        tags = new ArrayList<>();
        favorite = false;
        maxProgress = 0;
        statusObservable = new ObservableField<>(DownloadStatus.NOT_STARTED);
        playerStateObservable = new ObservableField<>(PlayerState.STATE_END);
        progressObservable = new ObservableInt(0);
        playingObservable = new ObservableBoolean(false);
        finishedObservable = new ObservableBoolean(false);
        labels = new ArrayList<>();
        rules = new ObservableField<>(new ConstraintRules());
        playerState = PlayerState.STATE_END;
        this.statusLiveData = new MutableLiveData<>(DownloadStatus.NOT_STARTED);
        this.status = DownloadStatus.NOT_STARTED;
        this.lastPlayed = 0L;
        // Source 3 tracks start READY; through setStatus this also raises progress and maxProgress
        // from 0 to 100.
        if (source == 3) {
            setStatus(DownloadStatus.READY);
        }
        setSource(source);
    }

    /**
     * Takes the version as given instead of drawing one at random.
     */
    public Track(@IntRange(from = 1, to = 4) int source, long version) {
        lyrics = null;
        size = 0;
        title = "";
        trackId = "0";
        lengthSeconds = "";
        durationText = "";
        durationMillis = 0;
        coverUrl = "";
        album = "";
        artist = new Artist();
        subtitle = "";
        url = "";
        extras = new ArrayMap<>();
        tags = new ArrayList<>();
        favorite = false;
        maxProgress = 0;
        statusObservable = new ObservableField<>(DownloadStatus.NOT_STARTED);
        playerStateObservable = new ObservableField<>(PlayerState.STATE_END);
        progressObservable = new ObservableInt(0);
        playingObservable = new ObservableBoolean(false);
        finishedObservable = new ObservableBoolean(false);
        labels = new ArrayList<>();
        rules = new ObservableField<>(new ConstraintRules());
        playerState = PlayerState.STATE_END;
        statusLiveData = new MutableLiveData<>(DownloadStatus.NOT_STARTED);
        status = DownloadStatus.NOT_STARTED;
        this.lastPlayed = 0L;
        this.version = version;
        // status was set to NOT_STARTED just above, so here source 3 alone decides whether the
        // track starts READY.
        if (source == 3
                && getStatus() != DownloadStatus.QUEUED_FOR_DOWNLOAD
                && getStatus() != DownloadStatus.FAILED_LAST_DOWNLOAD) {
            setStatus(DownloadStatus.READY);
        }
        setSource(source);
    }

    /**
     * Restores a track written by writeToParcel; the reads must follow the writes' order exactly,
     * or every later field is read from the wrong position.
     */
    protected Track(Parcel in) {
        lyrics = null;
        lengthSeconds = "";
        extras = new ArrayMap<>();
        maxProgress = 0;
        statusObservable = new ObservableField<>(DownloadStatus.NOT_STARTED);
        playerStateObservable = new ObservableField<>(PlayerState.STATE_END);
        progressObservable = new ObservableInt(0);
        playingObservable = new ObservableBoolean(false);
        finishedObservable = new ObservableBoolean(false);
        labels = new ArrayList<>();
        rules = new ObservableField<>(new ConstraintRules());
        playerState = PlayerState.STATE_END;
        statusLiveData = new MutableLiveData<>(DownloadStatus.NOT_STARTED);
        this.lastPlayed = 0L;
        this.version = in.readLong();
        this.size = in.readLong();
        this.songTitle = in.readString();
        this.title = in.readString();
        this.trackId = in.readString();
        this.durationText = in.readString();
        this.url = in.readString();
        // readValue returns a boxed Long that is unboxed into the primitive field; writeToParcel
        // always writes a non-null boxed value here.
        this.durationMillis = (Long) in.readValue(Long.class.getClassLoader());
        this.coverUrl = in.readString();
        this.album = in.readString();
        this.artist = in.readParcelable(Artist.class.getClassLoader());
        this.subtitle = in.readString();
        this.tags = in.createStringArrayList();
        this.playCount = in.readInt();
        this.lastModified = in.readLong();
        this.source = in.readInt();
        // Going through the setters also refreshes playingObservable and finishedObservable.
        setPlaying(in.readByte() != 0);
        setFinished(in.readByte() != 0);
        // -1 stands for a null status; any other value is a DownloadStatus ordinal, so reordering
        // that enum changes how parcels decode.
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : DownloadStatus.values()[tmpStatus];
        if (this.status != null) {
            // setStatus brings the observable, the LiveData and progress in line with the restored
            // status; maxProgress is not parceled and becomes 100 for READY and 0 otherwise.
            setStatus(this.status);
        }
        ConstraintRules rule = in.readParcelable(ConstraintRules.class.getClassLoader());
        rules.set(rule);
        // A flag byte of 1 means a lyrics list follows; any other value leaves lyrics null.
        if (in.readByte() == 1) {
            this.lyrics = in.readArrayList(LyricInfo.class.getClassLoader());
        }
        labels = in.readArrayList(String.class.getClassLoader());
        this.favorite = in.readByte() != 0;
    }

    public Integer getMaxProgress() {
        return maxProgress;
    }

    /**
     * Joins artist name and song title with " - ": "Foo" and "Bar" give "Foo - Bar", and a null
     * artist name prints as "null".
     */
    public String getDisplayName() {
        return String.format("%s - %s", getArtist().getName(), getSongTitle());
    }

    public String getTrackId() {
        return trackId;
    }

    /**
     * Source 4 and the default 0 have no name here and yield an empty string.
     */
    public String getSourceName() {
        switch (getSource()) {
            case 1:
                return "TUNEHUB";
            case 2:
                return "VK";
            case 3:
                return "LOCAL";
            default:
                return "";
        }
    }

    public String getSongTitle() {
        return songTitle == null ? "" : songTitle;
    }

    public void incrementPlayCount() {
        playCount++;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Artist getArtist() {
        return artist;
    }
    
    public boolean hasCover() {
        return !GenreTextKt.isEmpty(this.getCoverUrl());
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * progressObservable always gets the raw value. With maxProgress at 60, a progress of 40
     * leaves it at 60, 80 raises it to 80 and 0 sets it to 0. Negative values never lower it.
     * progress must not be null, because the comparison unboxes it.
     */
    public void setProgress(Integer progress) {
        this.progressObservable.set(progress);
        // the highest progress is kept, except that zero resets it
        if (progress <= maxProgress && progress != 0) {
            return;
        }
        maxProgress = progress;
    }

    /**
     * Drops a trailing extension of three or four word characters, turns underscores into spaces
     * and splits on " - ". Exactly two parts set the artist name and the trimmed title, so
     * "Foo_-_Bar.mp3" gives "Foo" and "Bar". Any other count, such as "A - B - C.flac", stores the
     * whole untrimmed text as songTitle and leaves the artist unchanged.
     */
    public void setFromFileName(String urlToParse) {
        String justName = urlToParse.replaceAll("\\.\\w{3,4}$", "").replace("_", " ");

        final String[] tokens = justName.split(" \\- ");
        if (tokens.length == 2) {
            artist.setName(tokens[0]);
            setSongTitle(tokens[1]);
        }
        else {
            songTitle = justName;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRules(@NonNull ConstraintRules rules) {
        this.rules.set(rules);
    }

    /**
     * Ignores input that GenreTextKt.isEmpty reports as empty and keeps the current id, which
     * starts as "0".
     */
    public void setTrackId(@Nullable String trackId) {
        if (!GenreTextKt.isEmpty(trackId)) {
            this.trackId = trackId;
        }
    }

    /**
     * Source 3 gets a new ConstraintRules(30) on every call, so setRules has no visible effect for
     * it and edits to the returned object are lost.
     */
    @NonNull
    public ConstraintRules getRules() {
        if (getSource() == 3) {
            return new ConstraintRules(30);
        }
        return rules.get();
    }

    @NonNull
    public ConstraintRules getConstraintRules() {
        return getRules();
    }

    /**
     * Null is ignored and the previous title kept; any other value is stored trimmed.
     */
    public void setSongTitle(@Nullable String songTitle) {
        if (songTitle != null) {
            this.songTitle = songTitle.trim();
        }
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * READY sets progress to 100, and any other status sets it to 0, which also resets
     * maxProgress. statusObservable changes at once, while postValue delivers to LiveData
     * observers later on the main thread, and several quick posts may reach them only as the last
     * value.
     */
    public void setStatus(DownloadStatus status) {
        if (status == DownloadStatus.READY) {
            setProgress(100);
        }
        else {
            setProgress(0);
        }
        statusObservable.set(status);
        statusLiveData.postValue(status);
        this.status = status;
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Strings longer than ten characters are read as milliseconds, so "12345678901" becomes
     * "12345678". Such a string must parse as a long, or NumberFormatException is thrown; shorter
     * strings are stored as given, and null is ignored.
     */
    public void setLengthSeconds(@Nullable String lengthSeconds) {
        if (lengthSeconds != null) {
            this.lengthSeconds = lengthSeconds.length() > 10
                    ? String.valueOf(TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(lengthSeconds)))
                    : lengthSeconds;
        }
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Removes the first "00:", so "00:03:25" becomes "03:25" before DurationParser.parse fills
     * durationMillis from it; null changes nothing.
     */
    public void setDurationFromText(@Nullable String text) {
        if (text != null) {
            this.durationText = text.replaceFirst("00:", "");
            this.durationMillis = DurationParser.parse(durationText);
        }
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public LiveData<DownloadStatus> getStatusLiveData() {
        return statusLiveData;
    }

    public String getLengthSeconds() {
        return lengthSeconds;
    }

    public String getDurationText() {
        return durationText;
    }

    @NonNull
    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(@NonNull List<String> labels) {
        this.labels = labels;
    }

    public int getSource() {
        return source;
    }

    public void setSource(@IntRange(from = 1, to = 4) int source) {
        this.source = source;
    }

    /**
     * Does nothing when the version is unchanged. Otherwise a positive version moves the track to
     * source 1 unless it is source 4, and a version of zero or below, or source 4, gives source 3.
     * For example, source 4 with version 7 becomes 3, and source 2 with -5 also becomes 3.
     */
    public void updateVersion(long fileVersion) {
        if (this.version != fileVersion) {
            this.version = fileVersion;
            if (fileVersion > 0 && getSource() != 4) {
                setSource(1);
            }
            else {
                setSource(3);
            }
        }
    }

    public Long getVersion() {
        return version;
    }

    /** The track's id, which is kept as its version. */
    public Long getId() {
        return version;
    }

    /**
     * Keeps the old url when the value is empty according to GenreTextKt.isEmpty, or when it
     * spells "null" in any letter case, such as "NULL".
     */
    public void setUrl(String value) {
        if (GenreTextKt.isEmpty(value) || value.equalsIgnoreCase("null")) {
            return;
        }
        url = value;
    }

    public String getUrl() {
        return url;
    }

    /**
     * -1 leaves the stored size unchanged; every other value, negatives included, is stored.
     */
    public void setSize(long sizeBytes) {
        if (sizeBytes == -1) {
            return;
        }
        this.size = sizeBytes;
    }

    public long getSize() {
        return size;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        finishedObservable.set(finished);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        playingObservable.set(playing);
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Lowercases the artist name and title joined by a space, using the default locale, so "Foo"
     * and "Bar" give "foo bar". A null artist name leaves only the title, and a null title gives
     * "".
     */
    @Override
    @NonNull
    public String toString() {
        String displayName = "";
        if (getArtist().getName() != null && songTitle != null) {
            displayName = String.format("%s %s", getArtist().getName(), songTitle);
        }
        else if (songTitle != null) {
            displayName = songTitle;
        }
        return displayName.toLowerCase(Locale.getDefault());

    }

    /**
     * Each replacement applies to every occurrence, not only at the end: "my_song.mp3" becomes "my
     * song", and ".mp3" in the middle of a name is removed too.
     */
    public String cleanFileName(String name) {
        return name
                .replace("_", " ")
                .replace(" (tunehub.example)", "")
                .replace(".mp3", "");
    }

    public String getAlbum() {
        return album;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    /** The downloaded file's path, which is kept as the cover url. */
    public String getLocalPath() {
        return getCoverUrl();
    }

    public void setCoverUrl(@Nullable String trackCoverUrl) {
        coverUrl = trackCoverUrl;
    }

    public Long getDurationMillis() {
        return durationMillis;
    }

    public @Nullable List<LyricInfo> getLyrics() {
        return lyrics;
    }

    public void setLyrics(@Nullable List<LyricInfo> lyrics) {
        this.lyrics = lyrics;
    }

    /**
     * True only when "cleared" is the sole label; ["cleared", "rock"] is not cleared, so hasLabels
     * returns true for it.
     */
    public boolean isCleared() {
        return labels.size() == 1 && labels.contains("cleared");
    }

    public void setPlayerState(PlayerState state) {
        playerState = state;
        this.playerStateObservable.set(state);
    }

    /**
     * Reports STATE_END when no state is held.
     */
    public PlayerState getPlayerState() {
        return playerState == null
                ? PlayerState.STATE_END
                : playerState;
    }

    public boolean hasLabels() {
        return this.labels.size() > 0 && !isCleared();
    }

    public long getPlayingProgress() {
        return playingProgress;
    }

    public void setPlayingProgress(long playingProgress) {
        this.playingProgress = playingProgress;
    }

    public int getTrackQuality() {
        return trackQuality;
    }

    public void setTrackQuality(int trackQuality) {
        this.trackQuality = trackQuality;
    }

    public Long getLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(Long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    /**
     * Writes in the order the Parcel constructor reads, so a field added or moved here must be
     * added or moved there too. extras, lengthSeconds, maxProgress, playerState, lastPlayed,
     * playingProgress and trackQuality are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.version);
        dest.writeLong(this.size);
        dest.writeString(this.songTitle);
        dest.writeString(this.title);
        dest.writeString(this.trackId);
        dest.writeString(this.durationText);
        dest.writeString(this.url);
        dest.writeValue(this.durationMillis);
        dest.writeString(this.coverUrl);
        dest.writeString(this.album);
        dest.writeParcelable(this.artist, flags);
        dest.writeString(this.subtitle);
        dest.writeStringList(this.tags);
        dest.writeInt(this.playCount);
        dest.writeLong(this.lastModified);
        dest.writeInt(this.source);
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeParcelable(rules.get(),0);
        // The presence byte lets the reader keep lyrics null instead of reading a list.
        if (this.lyrics != null) {
            dest.writeByte((byte) 1);
            dest.writeList(this.lyrics);
        } else {
            dest.writeByte((byte) 0);
        }
        // Written with writeList and read back with readArrayList.
        dest.writeList(labels);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Not written to the parcel, so a copy starts at STATE_END.
     */
    public enum PlayerState {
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
     * Ordinals are written to the parcel, so new values belong at the end, where they keep the
     * existing ordinals unchanged.
     */
    public enum DownloadStatus {
        NOT_STARTED,
        QUEUED_FOR_DOWNLOAD,
        FAILED_LAST_DOWNLOAD,
        DOWNLOADING,
        READY
    }



}
