package datasource;

import com.app.livesets.model.ActiveLiveSet;

import api.AccountSerializer;
import api.ArtistSerializer;
import api.ArtistSerializerAdapter;
import app.authorization.personinfo.PersonInfoInteractor;
import events.LiveSetEvent;
import io.reactivex.Observable;
import items.LiveTrackItem;
import mappers.MessageMapper;
import mappers.TrackMapper;
import mappers.UserMapper;
import p8.OutgoingMessage;
import socket.LiveSetSocket;
import users.LiveSetUser;

/**
 * One live set's socket events, its signed-in user, and the messages sent to it.
 */
public class LiveSetDataSource {
    private final ActiveLiveSet activeLiveSet;
    private final AccountSerializer accountSerializer;
    private final LiveSetSocket socket;
    private final TrackMapper trackMapper;
    private final MessageMapper messageMapper;
    private final AccountDataSource accountDataSource;
    private final UserMapper userMapper;

    public LiveSetDataSource(ActiveLiveSet activeLiveSet, AccountSerializer accountSerializer, ArtistSerializer artistSerializer,
                             LiveSetSocket socket, TrackMapper trackMapper, MessageMapper messageMapper,
                             AccountDataSource accountDataSource, ArtistSerializerAdapter artistSerializerAdapter,
                             UserMapper userMapper, PersonInfoInteractor personInfoInteractor) {
        this.activeLiveSet = activeLiveSet;
        this.accountSerializer = accountSerializer;
        this.socket = socket;
        this.trackMapper = trackMapper;
        this.messageMapper = messageMapper;
        this.accountDataSource = accountDataSource;
        this.userMapper = userMapper;
    }

    public Observable<LiveSetEvent> events() {
        return Observable.defer(() -> socket.connect(accountSerializer.socketRequest(activeLiveSet.getTimestamp())));
    }

    public LiveSetUser getUser() {
        return userMapper.map(accountDataSource.getPersonInfo());
    }

    public LiveTrackItem toTrackItem(LiveSetEvent event) {
        return trackMapper.map(event);
    }

    public void send(LiveSetEvent event) {
        final OutgoingMessage message = messageMapper.map(event);
        if (message != null) {
            socket.send(message);
        }
    }
}
