/*
 * Keeps one process-wide cache of Track objects keyed by version, holding each track only through
 * a WeakReference so the cache alone does not keep it alive. Every read and write of the map runs
 * under one lock object, and getOrCreateTrack does its lookup and insertion under that lock so
 * concurrent callers for one version get the same instance. addTrack refuses a second live track
 * for a version.
 */
package track.cache;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import net.solnoto.core.model.Track;

import org.jetbrains.annotations.NotNull;

public class TrackCache {
    /**
     * volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile TrackCache instance;

    private final WeakHashMap<Long, WeakReference<Track>> tracksById = new WeakHashMap<>();
    private final Object lock = new Object();

    private TrackCache() {
    }

    public static TrackCache getInstance() {
        TrackCache localInstance = instance;
        if (localInstance == null) {
            synchronized (TrackCache.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new TrackCache();
                }
            }
        }
        return localInstance;
    }

    /**
     * Reads the map under the lock; tracks already collected are skipped.
     */
    public Collection<Track> getAliveTracks() {
        // The result is a new set filled under the lock, so callers can iterate it without holding
        // the lock.
        Set<Track> trackList = new ArraySet<>();
        synchronized (lock) {
            for (WeakReference<Track> trackReference : tracksById.values()) {
                Track track = trackReference.get();
                if (track != null) {
                    trackList.add(track);
                }
            }
        }
        return trackList;
    }

    public Track getOrCreateTrack(long version, @NotNull Function0<? extends Track> creator) {
        // Java locks are reentrant, so the nested locks in findById and addTrack do not block
        // here.
        synchronized (lock) {
            Track track = findById(version);
            if (track == null) {
                track = creator.invoke();
                // The new track is stored under its own getVersion(), so later lookups by version
                // find it only if that value equals version.
                addTrack(track);
            }
            return track;
        }
    }

    @Nullable
    public Track findById(Long version) {
        synchronized (lock) {
            // An entry whose track has been collected returns null but stays in the map until
            // addTrack replaces it.
            if (tracksById.get(version) != null) {
                //Sometimes, a call to the get method leads to NPE
                try {
                    return tracksById.get(version).get();
                } catch (NullPointerException npe) {
                    tracksById.remove(version);
                }
            }
        }
        return null;
    }

    public void addTrack(Track track) {
        synchronized (lock) {
            WeakReference<Track> storedTrack = tracksById.get(track.getVersion());
            // A collected track's slot is reused; a live one makes the call throw, e.g. adding a
            // second Track with the same version while the first is still referenced.
            if (storedTrack == null || storedTrack.get() == null) {
                tracksById.put(track.getVersion(), new WeakReference<>(track));
            } else {
                throw new IllegalArgumentException("Track is already contains in cache");
            }
        }
    }
}
