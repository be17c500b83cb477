/*
 * Adapts a j0_2 to the j0_2.e_2.a_2 callback: each call of a() is forwarded to g() on the stored
 * instance.
 */
package app.ads.listeners;

import com.my.target.j0_2;

public final class AdStopCallback implements j0_2.e_2.a_2 {

    public final j0_2 engine;

    public AdStopCallback(j0_2 engine) {
        this.engine = engine;
    }

    @Override
    public void a() {
        engine.g();
    }
}
