package com.app.liveset.ui;

import com.app.livesets.model.ActiveLiveSet;

import java.util.ArrayList;
import java.util.List;

import events.LiveSetEvent;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import items.LiveTrackItem;
import items.SetTrackItem;
import items.SettingItem;
import repository.LiveSetRepository;
import settings.LiveSetSettings;
import users.LiveSetUser;

/**
 * Connects the live set screen to the set's socket: the tracks, the closing of the set and its
 * error codes reach the view while it is attached; what the pages send goes out on the socket.
 */
public class ActiveLiveSetPresenter {

    public interface LiveSetView {
        void showGenericError();

        void showErrorForCode(int code);

        void showProblemView();

        void onModeChanged(ActiveLiveSet activeLiveSet, int mode);

        void onSettingsChanged(LiveSetSettings settings);

        void onLoadFinished();

        void onTracksLoaded(List<LiveTrackItem> tracks);

        void onSetTracksLoaded(List<SetTrackItem> tracks);

        void showAlignedMessage();

        void onEmptyState();

        void showNetworkError();

        void onRefreshDone();

        void subscribeToUpdates();

        void onUserUpdated(LiveSetUser user);

        void onSetLoaded(ActiveLiveSet activeLiveSet);

        void onEmptyResult();

        void showSaveError();

        void onRetry();

        void onSignOut();

        void onRestrictionsOff();

        void onRestrictionsOn();

        void onSetClosed();

        void showExitDialog();
    }

    private final ActiveLiveSet activeLiveSet;
    private final LiveSetRepository repository;
    private final Scheduler scheduler;
    private final LiveSetRestrictions restrictions = new LiveSetRestrictions();
    private final LiveSetSettings settings = new LiveSetSettings();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<LiveTrackItem> tracks = new ArrayList<>();
    private final List<SetTrackItem> setTracks = new ArrayList<>();
    private LiveSetView view;

    public ActiveLiveSetPresenter(ActiveLiveSet activeLiveSet, LiveSetRepository repository, Scheduler scheduler) {
        this.activeLiveSet = activeLiveSet;
        this.repository = repository;
        this.scheduler = scheduler;
    }

    public void attachView(LiveSetView view) {
        this.view = view;
        view.onModeChanged(activeLiveSet, 0);
        view.subscribeToUpdates();
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    /** Connects to the set again; offline, the view shows the network problem. */
    public void retry() {
        disposables.clear();
        if (view == null) {
            return;
        }
        if (!repository.isOnline()) {
            view.showNetworkError();
            view.onRefreshDone();
            return;
        }
        final LiveSetUser user = repository.getUser();
        restrictions.isAuthorized.set(user.isAuthorized());
        restrictions.isSubscribed.set(true);
        view.onUserUpdated(user);
        if (restrictions.canAddTracks().get()) {
            view.onRestrictionsOff();
        } else {
            view.onRestrictionsOn();
        }
        disposables.add(repository.events()
            .observeOn(scheduler)
            .subscribe(this::onEvent, this::onError));
    }

    public void reload() {
        retry();
    }

    public void onEvent(LiveSetEvent event) {
        if (view == null) {
            return;
        }
        switch (event.getType()) {
            case LiveSetEvent.TYPE_TRACK:
                tracks.add(repository.toTrackItem(event));
                view.onTracksLoaded(new ArrayList<>(tracks));
                break;
            case LiveSetEvent.TYPE_PROPOSE:
                setTracks.add(new SetTrackItem(event.getTrackId(), event.getTitle()));
                view.onSetTracksLoaded(new ArrayList<>(setTracks));
                break;
            case LiveSetEvent.TYPE_CLOSED:
                view.onSetClosed();
                view.onSetLoaded(activeLiveSet);
                break;
            case LiveSetEvent.TYPE_ERROR:
                view.showErrorForCode(event.getCode());
                break;
            default:
                break;
        }
    }

    private void onError(Throwable throwable) {
        if (view != null) {
            view.onEmptyState();
        }
    }

    public void sendEvent(String messageId, LiveSetEvent event) {
        repository.send(event);
    }

    public void updateSetting(SettingItem setting, boolean enabled) {
        settings.set(setting.getName(), enabled);
        if (view != null) {
            view.onSettingsChanged(settings);
        }
    }

    /** The slow mode lasts while the timer runs; messages are allowed again when it is over. */
    public void onTimerTick(long millisLeft) {
        restrictions.isSlowMode.set(millisLeft > 0);
        if (view != null && millisLeft <= 0) {
            view.onRestrictionsOff();
        }
    }

    public Restrictions getRestrictions() {
        return restrictions;
    }
}
