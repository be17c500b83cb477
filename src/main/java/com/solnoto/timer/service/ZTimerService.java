package com.solnoto.timer.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.solnoto.timer.TimerListener;
import com.solnoto.timer.model.NotificationData;
import com.solnoto.timer.presentation.di.TimerFactory;
import com.solnoto.timer.service.notification.NotificationHelper;
import com.solnoto.timer.service.timer.SimpleTimer;
import com.solnoto.timer.service.timer.TimerEngine;

public class ZTimerService extends Service implements TimerControl {

    // service
    private Binder binder;
    private boolean running;
    private ServiceCallback callback;

    // timer
    private TimerEngine timer;
    private int maxTime;
    private TimerListener listener;
    private final TimerListener timerListener = new TimerListener() {
        @Override
        public void onTick(int millisUntilFinished) {
            updateNotification();
            if (listener != null) {
                listener.onTick(timer.getDuration() - millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            timer.pause();
            stop();
            if (listener != null) {
                listener.onFinish();
            }
            broadcastUpdate();
        }
    };

    // notifications
    private NotificationHelper notificationHelper;
    private NotificationData notifier;

    @Override
    public void onCreate() {
        super.onCreate();
        if (timer == null) {
            timer = new SimpleTimer(timerListener);
        }
        notifier = new NotificationData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                handleAction(action);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleAction(String action) {
        switch (action) {
            case "com.solnoto.timer.STOP":
                stop();
                break;
            case "com.solnoto.timer.ADD_TIME":
                addTime(notificationHelper.getAddTime());
                break;
            case "com.solnoto.timer.PAUSE":
                pause();
                break;
            case "com.solnoto.timer.RESUME":
                start();
                break;
        }

        if (callback != null) {
            callback.onStateChanged();
        }
    }

    @Override
    public boolean isRunning() {
        return timer.isRunning();
    }

    @Override
    public boolean isStopped() {
        return !running;
    }

    @Override
    public int getElapsed() {
        return timer.getElapsed();
    }

    @Override
    public int getDuration() {
        return timer.getDuration();
    }

    @Override
    public int getProgressPercent() {
        if (timer.getDuration() > 0) {
            float t = ((float) timer.getElapsed() / timer.getDuration());
            return (int) (100 * t);
        } else {
            return 0;
        }
    }

    @Override
    public int getRemaining() {
        return timer.getDuration() - timer.getElapsed();
    }

    @Override
    public void addTime(int s) {
        int seconds = timer.getDuration() + s;
        if (seconds > maxTime) {
            timer.setDuration(maxTime);
            timer.reset();
        } else {
            timer.setDuration(seconds);
        }
        updateNotification();
    }

    @Override
    public void setElapsed(int elapsed) {
        timer.setDuration(elapsed);
        updateNotification();
    }

    @Override
    public void pause() {
        if (isRunning()) {
            timer.pause();
            updateNotification();
        }
    }

    @Override
    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    private void broadcastUpdate() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.sendBroadcast(TimerFactory.getUpdateIntent());
    }

    @Override
    public void start() {
        if (!isRunning()) {
            timer.start();
            saveState();
            startService(new Intent(getApplicationContext(), getClass()));
            startForeground(notificationHelper.getNotificationId(), notificationHelper.buildNotification(notifier, getApplicationContext()));
            running = true;
        }
    }

    @Override
    public void stop() {
        if (timer.isRunning()) {
            timer.pause();
        }
        timer.setDuration(0);
        timer.reset();
        stopForeground(true);
        stopSelf();
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new LocalBinder(this);
        }
        return binder;
    }

    @Override
    public void setNotificationHelper(NotificationHelper helper, int maxTime) {
        notificationHelper = helper;
        notificationHelper.setPackageName(getPackageName());
        this.maxTime = maxTime;
    }

    @Override
    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    private void updateNotification() {
        if (running) {
            saveState();
            notificationHelper.updateNotification(notifier, getApplicationContext());
        }
    }

    private void saveState() {
        notifier.setRunning(timer.isRunning());
        notifier.setRemaining(getRemaining());
        notifier.setProgress(getProgressPercent());
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        getApplicationContext().unbindService(serviceConnection);
    }

    public static class LocalBinder extends Binder {

        private final TimerControl control;

        LocalBinder(TimerControl control) {
            this.control = control;
        }

        public TimerControl getService() {
            return control;
        }
    }
}
