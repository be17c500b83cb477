/*
 * Extends ServiceBase with signatures for reporting a connection state with an int value, setting
 * a callback, and unbinding a ServiceConnection.
 */
package app.service.binding;

import android.content.ServiceConnection;

import servicecore.ServiceBase;
import connection.ServiceConnectionState;

public interface ServiceBindingConnection extends ServiceBase {

    void notifyConnectionState(ServiceConnectionState state, int value);
    void setCallback(ServiceCallback callback);
    void unbindService(ServiceConnection serviceConnection);
}
