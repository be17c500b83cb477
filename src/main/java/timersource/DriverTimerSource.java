package timersource;

import android.content.Context;

import app.service.binding.ServiceCallback;
import app.service.connection.ServiceConnectionState;
import timerdriver.TimerDriver;
import timerevents.TimerListener;

/**
 * The timer source over a timer driver.
 */
public class DriverTimerSource implements TimerSource {

    private final TimerDriver driver;

    public DriverTimerSource(TimerDriver driver) {
        this.driver = driver;
    }

    @Override
    public void connect(Context context, ConnectedCallback callback, ServiceConnectionState connectionState,
                        int lifeCircle, ServiceCallback serviceCallback) {
        driver.setMaxTime(lifeCircle);
        driver.setCallback(serviceCallback);
        callback.onConnected();
    }

    @Override
    public void disconnect() {
        driver.setCallback(null);
        driver.setListener(null);
    }

    @Override
    public int getDuration() {
        return driver.getDuration();
    }

    @Override
    public int getProgress() {
        return driver.getElapsed();
    }

    @Override
    public boolean isActive() {
        return driver.isRunning();
    }

    @Override
    public boolean isStopped() {
        return driver.isStopped();
    }

    @Override
    public void setListener(TimerListener listener) {
        driver.setListener(listener);
    }

    @Override
    public void start() {
        driver.start();
    }

    @Override
    public void pause() {
        driver.pause();
    }

    @Override
    public void stop() {
        driver.stop();
    }

    @Override
    public void reset() {
        driver.reset();
    }

    @Override
    public void seekTo(int ms) {
        driver.setDuration(ms);
    }
}
