/*
 * Implements x0_2.a_2 by passing the stored y8_2 to the static y8_2.a each time a() is called.
 */
package app.ads.listeners;

import com.my.target.x0_2;
import com.my.target.y8_2;

public final class ToggleCallback implements x0_2.a_2 {

    public final y8_2 target;

    public ToggleCallback(y8_2 target) {
        this.target = target;
    }

    @Override
    public void a() {
        y8_2.a(target);
    }
}
