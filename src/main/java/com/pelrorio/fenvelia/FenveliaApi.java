package com.pelrorio.fenvelia;

import android.content.Context;

import vastplayer.VastPlayerStatus;
import ad.vast.VastTracker;

import app.audio.PriorityRegistry;

import com.pelrorio.vast.model.VASTInline;

import statistic.Analytics;

import fenvelia.player.PlayerContract;

import common.UserProfile;

import events.FenveliaEvent;
import events.EventDispatcher;

import plugin.AdmanPlugin;

import java.util.List;

public interface FenveliaApi {
    /**
     * Returns the status of the current VAST player.
     *
     * @return - player status
     */
    VastPlayerStatus getPlayerStatus();

    /**
     * Stores the event state.
     *
     * @param id       - event id
     * @param priority - event priority
     * @param visible  - specifies visibility
     */
    void recordEvent(String id, int priority, boolean visible);

    /**
     * Returns internal event bus for inter-component communication
     *
     * @return - Event bus
     */
    EventDispatcher getEventBus();

    VastTracker getTracker();

    /**
     * Stop listening to events
     *
     * @param listener - event listener
     */
    void removeListener(FenveliaEvent.FenveliaListener listener);

    Analytics getAnalytics();

    /**
     * <p>Applies changes for the request parameter collection.</p>
     *
     * @param param            - {@link FenveliaRequest.RequestParam} for details
     * @param exists           - passed on when the param is applied to each request
     * @return - request
     */
    FenveliaRequest applyRequestParams(FenveliaRequest.RequestParam param, boolean exists);

    /**
     * Returns the plugin instance registered under the given id
     *
     * @param id   - Plugin ID (as a key)
     * @param <T>  - plugin type
     * @return - plugin instance or null if the key is absent
     */
    <T extends AdmanPlugin> T getPlugin(String id, Class<T> type);

    void sendCanShowStatistic();

    Context getContext();

    /**
     * <p>Returns current ad request. If there is none, it will return the first ad request.</p>
     *
     * @return - ad request
     */
    FenveliaRequest getRequest();

    UserProfile getUser();

    String getVersion();

    PriorityRegistry.Tristate getStatisticEntry(String id);

    /**
     * Returns player, or null if no player has been created.
     *
     * @return - player or null
     */
    PlayerContract getPlayer();

    /**
     * Returns whether the ad is playing, prevents initialization of the new request.
     *
     * @return - true if the player is currently playing
     */
    boolean isPlaying();

    /**
     * Returns VAST Inline objects.
     *
     * @return - {@link VASTInline} list
     */
    List<VASTInline> getInlines();

    /**
     * Adds a plugin by its id
     *
     * @param plugin - plugin instance
     */
    void addPlugin(AdmanPlugin plugin);

    void removePlugin(AdmanPlugin plugin);

    /**
     * "Clicks" on current ad
     */
    void open();

    /**
     * Returns current VAST Inline object. null if there is no VAST Loaded.
     *
     * @return - VASTInline object
     */
    VASTInline getCurrentInline();

    /**
     * Pauses a current playback. To resume the playback it is necessary
     * to call play()
     */
    void pause();

    /**
     * Resumes the playback. Fails if there is no valid ad.
     */
    void play();

    /**
     * Loads the VAST content without playing.
     */
    void preload();

    <T extends AdmanPlugin> T getPluginById(String id);

    /**
     * Starts ad request and plays the ad once it is loaded.
     */
    void start();

    boolean isRecording();

    void addListener(FenveliaEvent.FenveliaListener listener);
}
