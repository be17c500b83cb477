/*
 * Creates a new Android HardwareRenderer on every call.
 */
package app.renderer;

import android.graphics.HardwareRenderer;

public final class HardwareRendererFactory {
    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }
}
