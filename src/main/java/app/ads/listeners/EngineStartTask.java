/*
 * Runnable whose run simply invokes a() on the j3_2 it was built with.
 */
package app.ads.listeners;

import com.my.target.j3_2;

public final class EngineStartTask implements Runnable {

    public final j3_2 engine;

    public EngineStartTask(j3_2 engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.a();
    }
}
