package timersource;

import android.content.Context;

import app.service.binding.ServiceCallback;
import app.service.connection.ServiceConnectionState;

/**
 * Connects a screen to the sleep timer; ConnectedCallback is told once the timer can be asked for its state.
 */
public interface TimerConnector {

    void connect(Context context, ConnectedCallback callback, ServiceConnectionState connectionState, int lifeCircle,
                 ServiceCallback serviceCallback);

    void disconnect();

    interface ConnectedCallback {
        void onConnected();
    }
}
