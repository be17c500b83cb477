/*
 * Creates a WebSocketImpl only for configs whose URI scheme is exactly ws or wss, and throws
 * UnsupportedOperationException for any other scheme.
 */
package websocket;

public class WebSocketFactory {
    public static WebSocketClient create(ConnectConfig config) {
        if(!config.getUri().getScheme().equals("wss") && !config.getUri().getScheme().equals("ws")) {
            throw new UnsupportedOperationException("Unsupported endpoint scheme " + config.getUri().getScheme());
        }

        return new WebSocketImpl(config);
    }
}
