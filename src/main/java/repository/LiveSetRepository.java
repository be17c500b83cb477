package repository;

import app.cipher.StatusCheck;
import datasource.LiveSetDataSource;
import events.LiveSetEvent;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import items.LiveTrackItem;
import users.LiveSetUser;

/**
 * The live set's data for its presenter: the socket's events on the given scheduler, while the
 * network is there.
 */
public class LiveSetRepository {
    private final LiveSetDataSource source;
    private final StatusCheck networkCheck;
    private final Scheduler scheduler;

    public LiveSetRepository(LiveSetDataSource source, StatusCheck networkCheck, Scheduler scheduler) {
        this.source = source;
        this.networkCheck = networkCheck;
        this.scheduler = scheduler;
    }

    public boolean isOnline() {
        return networkCheck.isAvailable();
    }

    public Observable<LiveSetEvent> events() {
        return source.events().subscribeOn(scheduler);
    }

    public LiveSetUser getUser() {
        return source.getUser();
    }

    public LiveTrackItem toTrackItem(LiveSetEvent event) {
        return source.toTrackItem(event);
    }

    public void send(LiveSetEvent event) {
        source.send(event);
    }
}
