/*
 * Calls target.getPlaylistType() again on each invoke, so the caller sees the fragment's value at
 * call time.
 */
package app.welmetix;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final DorveLioFragment target;

    public ValueSupplier(DorveLioFragment target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return target.getPlaylistType();
    }
}
