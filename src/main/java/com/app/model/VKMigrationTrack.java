/*
 * Holds one audio entry imported from VK, together with the local track it maps to and its sync
 * state. The VKApiAudio constructor copies artist, title, VK track id and owner id, and starts the
 * entry in state 0, which is NOT_SYNC. The import service then sets the inner id before the row is
 * inserted, and the sync service later stores SYNC or NOT_FOUND for it.
 */
package com.app.model;

import com.vk.sdk.api.model.VKApiAudio;

public class VKMigrationTrack {
    /**
     * Id of the local track matched to this VK entry during import.
     */
    private long innerID;
    private long vkTrackId;
    private long vkOwnerId;
    private String artist;
    private String title;
    private long trackID;
    @State
    private int state;

    public VKMigrationTrack(final VKApiAudio audio) {
        setArtist(audio.artist);
        setTitle(audio.title);
        setVkTrackId(audio.id);
        setVkOwnerId(audio.owner_id);
        setState(0);
    }

    public VKMigrationTrack() {
    }

    public void setInnerID(long innerID) {
        this.innerID = innerID;
    }

    public void setVkTrackId(long vkTrackId) {
        this.vkTrackId = vkTrackId;
    }

    public void setVkOwnerId(long vkOwnerId) {
        this.vkOwnerId = vkOwnerId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setState(@State int state) {
        this.state = state;
    }

    public void setTrackID(long trackID) {
        this.trackID = trackID;
    }

    public long getTrackID() {
        return trackID;
    }

    public long getInnerID() { return innerID; }

    public long getVkTrackId() {
        return vkTrackId;
    }

    public long getVkOwnerId() {
        return vkOwnerId;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    @State
    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return artist + " - " + title;
    }

    /**
     * The int values allowed in the state field; the VKApiAudio constructor relies on NOT_SYNC
     * being 0.
     */
    public @interface State {
        int NOT_SYNC = 0;
        int SYNC = 1;
        int NOT_FOUND = 2;
    }
}
