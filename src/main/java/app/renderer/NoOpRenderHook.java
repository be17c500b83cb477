/*
 * Holds a static hook whose doNothing call has no effect.
 */
package app.renderer;

public final class NoOpRenderHook {
    public static void doNothing() {
        // No-op
    }
}
