package com.solnoto.timer.presentation;

import com.solnoto.timer.TimerListener;
import com.solnoto.timer.service.TimerControl;
import com.solnoto.timer.service.notification.NotificationHelper;

/**
 * Drives the timer screen from the bound timer service; times in seconds.
 */
public class TimerPresenter {

    private final TimerInteractor interactor;
    private TimerView view;
    private TimerControl timer;
    private final TimerListener listener = new TimerListener() {
        @Override
        public void onTick(int seconds) {
            refresh();
        }

        @Override
        public void onFinish() {
            refresh();
        }
    };

    public TimerPresenter(TimerInteractor interactor) {
        this.interactor = interactor;
    }

    public void attach(TimerView view, final NotificationHelper notificationHelper, final int maxTime) {
        this.view = view;
        view.showStartState();
        interactor.bind(new TimerInteractor.ConnectedCallback() {
            @Override
            public void onConnected(TimerControl control) {
                timer = control;
                control.setNotificationHelper(notificationHelper, maxTime);
                control.setListener(listener);
                control.setCallback(new TimerControl.ServiceCallback() {
                    @Override
                    public void onStateChanged() {
                        refresh();
                    }
                });
                refresh();
            }
        });
    }

    public void detach() {
        if (timer != null) {
            timer.setListener(null);
            timer.setCallback(null);
            timer = null;
        }
        interactor.unbind();
        view = null;
    }

    public void setTime(int seconds) {
        if (timer != null) {
            timer.setElapsed(seconds);
        }
    }

    public void addTime(int seconds) {
        if (timer != null) {
            timer.addTime(seconds);
            refresh();
        }
    }

    public void start() {
        if (timer != null) {
            timer.start();
            refresh();
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
            refresh();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
            refresh();
        }
    }

    /** Running offers pause, stopped offers start, paused offers continue. */
    private void refresh() {
        if (view == null || timer == null) {
            return;
        }
        view.showProgress(timer.getRemaining(), timer.getProgressPercent());
        if (timer.isRunning()) {
            view.showPauseState();
        } else if (timer.isStopped()) {
            view.showStartState();
        } else {
            view.showContinueState();
        }
    }
}
