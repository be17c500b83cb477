/*
 * Runnable that WebSocketImpl hands to its single-thread executor when the socket opens; running
 * it calls SocketListener.sendLoop, which sends the request and then the queued audio on that
 * thread.
 */
package websocket;

import okhttp3.WebSocket;

public final class SendTask implements Runnable {
    public final WebSocketImpl.ConnectThread.SocketListener listener;
    public final WebSocket socket;

    public SendTask(WebSocketImpl.ConnectThread.SocketListener listener, WebSocket socket) {
        super();
        this.listener = listener;
        this.socket = socket;
    }

    @Override
    public final void run() {
        WebSocketImpl.ConnectThread.SocketListener.sendLoop(this.listener, this.socket);
    }
}
