/*
 * Presenter that mirrors a TimerSource onto an optional TimerView. attach shows a stopped,
 * zero-progress view and connects the timer. Once connected, it listens for ticks and state
 * changes, applies any seek requested earlier and refreshes the view. Commands forward to the
 * timer and then repaint. release disconnects and resets the timer and drops the view, after which
 * the callbacks paint nothing.
 */
package media.timer;

import androidx.annotation.Nullable;

import app.service.binding.ServiceCallback;
import app.service.connection.ServiceConnectionState;
import timerevents.TimerListener;
import timerscreen.TimerController;
import timerscreen.TimerView;
import timersource.TimerConnector;
import timersource.TimerSource;

class TimerPresenter implements TimerController {

    /**
     * -1 means no seek is pending; only values of 0 or more are applied, and only when the timer
     * is stopped on connect.
     */
    private int pendingSeek = -1;
    private final TimerSource timer;
    @Nullable
    private TimerView view;

    TimerPresenter(TimerSource timer) {
        this.timer = timer;
    }

    private void updateView() {
        if (view != null) {
            view.showProgress(timer.getDuration(), timer.getProgress());
        }
    }

    /**
     * Active is tested before stopped, and any other state is shown as paused.
     */
    private void refreshState() {
        if (view != null) {
            updateView();
            if (timer.isActive()) {
                view.showActive();
            } else if (timer.isStopped()) {
                view.showStopped();
            } else {
                view.showPaused();
            }
        }
    }

    private void observeTimer() {
        timer.setListener(new TimerListener() {
            @Override
            public void onTick(int ms) {
                // The view can be nulled by release while callbacks are still registered, so each
                // callback checks it first.
                if (view != null) {
                    updateView();
                }
            }

            @Override
            public void onStateChanged() {
                if (view != null) {
                    refreshState();
                }
            }
        });
    }

    private void resetTimer() {
        timer.reset();
    }

    @Override
    public void release() {
        timer.disconnect();
        resetTimer();
        // Cleared after the timer work so that late callbacks find no view.
        view = null;
    }

    @Override
    public void stop() {
        timer.stop();
        refreshState();
    }

    @Override
    public void resume() {
        // Resume has no separate path; it restarts through start.
        start();
    }

    @Override
    public void pause() {
        timer.pause();
        refreshState();
    }

    @Override
    public void start() {
        timer.start();
        observeTimer();
        // The view is repainted only if the timer is active right after start. Otherwise, the
        // state callback must bring the view up to date.
        if (timer.isActive()) {
            refreshState();
        }
    }

    @Override
    public void setPendingSeek(int pos) {
        pendingSeek = pos;
    }

    @Override
    public void seekTo(int ms) {
        timer.seekTo(ms);
        // Only the progress is repainted, not the active, paused or stopped state.
        updateView();
    }

    @Override
    public void attach(TimerView v, ServiceConnectionState connectionState, int lifeCircle) {
        view = v;
        // The view shows a stopped state at zero progress until the connection callback refreshes
        // it with real values.
        view.showStopped();
        view.showProgress(0, 0);
        timer.connect(view.getContext(), new TimerConnector.ConnectedCallback() {
            @Override
            public void onConnected() {
                observeTimer();
                // Apply a position requested before the timer was connected
                if (timer.isStopped() && pendingSeek >= 0) {
                    timer.seekTo(pendingSeek);
                }
                refreshState();
            }
        }, connectionState, lifeCircle, new ServiceCallback() {
            @Override
            public void onResult() {
                // A service result also repaints the full state.
                refreshState();
            }
        });
    }
}
