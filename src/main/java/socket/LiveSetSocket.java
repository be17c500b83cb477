package socket;

import androidx.annotation.NonNull;

import events.LiveSetEvent;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import p8.OutgoingMessage;

/**
 * The live set's web socket: its messages as events while subscribed; outgoing messages go out
 * on the open socket.
 */
public class LiveSetSocket {
    private final ProposalMessageParser proposalParser;
    private final SocketMessageParser parser;
    private final OkHttpClient client;
    private WebSocket webSocket;

    public LiveSetSocket(ProposalMessageParser proposalParser, SocketMessageParser parser, OkHttpClient client) {
        this.proposalParser = proposalParser;
        this.parser = parser;
        this.client = client;
    }

    public Observable<LiveSetEvent> connect(Request request) {
        return Observable.create(emitter -> {
            final WebSocket socket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                    emitter.onNext(proposalParser.parse(text));
                }

                @Override
                public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                    emitter.onComplete();
                }

                @Override
                public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
                    emitter.tryOnError(t);
                }
            });
            webSocket = socket;
            emitter.setCancellable(() -> socket.close(1000, null));
        });
    }

    public void send(OutgoingMessage message) {
        if (webSocket != null) {
            webSocket.send(parser.toJson(message));
        }
    }
}
