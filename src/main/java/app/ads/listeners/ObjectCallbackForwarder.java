/*
 * Implements l1_2 by casting each received value to y5_2 and passing it to target.a, so any value
 * of another type throws ClassCastException.
 */
package app.ads.listeners;

import com.my.target.c8_2;
import com.my.target.l1_2;
import com.my.target.y5_2;

public final class ObjectCallbackForwarder implements l1_2 {

    public final c8_2 target;

    public ObjectCallbackForwarder(c8_2 target) {
        this.target = target;
    }

    @Override
    public void a(Object value) {
        target.a((y5_2) value);
    }
}
