/*
 * Executable that casts its argument to AdProcessCallback and calls processFillAd.
 */
package io.bidmachine;

public final class FillAdCallbackExecutor implements Executable {

    @Override
    public final void execute(Object o) {
        ((AdProcessCallback) o).processFillAd();
    }
}
