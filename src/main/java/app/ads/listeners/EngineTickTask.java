/*
 * Runnable whose run simply invokes e() on the d9_2 it was built with.
 */
package app.ads.listeners;

import com.my.target.d9_2;

public final class EngineTickTask implements Runnable {

    public final d9_2 engine;

    public EngineTickTask(d9_2 engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.e();
    }
}
