/*
 * Runnable posted with a delay on WebSocketImpl's timeout handler; when it fires, it calls
 * ConnectThread.timeout for its session.
 */
package websocket;

public final class TimeoutTask implements Runnable {
    public final WebSocketImpl webSocket;

    public TimeoutTask(WebSocketImpl webSocket) {
        super();
        this.webSocket = webSocket;
    }

    @Override
    public final void run() {
        WebSocketImpl.ConnectThread.timeout(this.webSocket);
    }
}
