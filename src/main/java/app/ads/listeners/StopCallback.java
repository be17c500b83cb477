/*
 * Implements q8_2.a_2 so that each call of a() becomes a call of h() on the stored j3_2.
 */
package app.ads.listeners;

import com.my.target.j3_2;
import com.my.target.q8_2;

public final class StopCallback implements q8_2.a_2 {

    public final j3_2 engine;

    public StopCallback(j3_2 engine) {
        this.engine = engine;
    }

    @Override
    public void a() {
        engine.h();
    }
}
