package com.solnoto.timer.presentation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solnoto.timer.service.TimerControl;
import com.solnoto.timer.service.ZTimerService;

/**
 * Binds the timer service and hands its control to the presenter.
 */
public class TimerInteractor {

    private final Context context;
    private TimerControl control;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            control = ((ZTimerService.LocalBinder) service).getService();
            if (callback != null) {
                callback.onConnected(control);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            control = null;
        }
    };
    private ConnectedCallback callback;
    private boolean bound;

    public TimerInteractor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bind(ConnectedCallback callback) {
        this.callback = callback;
        context.bindService(new Intent(context, ZTimerService.class), connection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    public void unbind() {
        callback = null;
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        control = null;
    }

    public interface ConnectedCallback {
        void onConnected(TimerControl control);
    }
}
