/*
 * Packs an owner and two strings into a Runnable so the static v6_2.d can be invoked later with
 * exactly those captured values.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class AdEventTask implements Runnable {

    public final v6_2 owner;

    public final String first;

    public final String second;

    public AdEventTask(v6_2 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        v6_2.d(owner, first, second);
    }

}
