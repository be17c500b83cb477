/*
 * Empty continuation passed with error-transition actions; running it has no effect.
 */
package fenvelia.playback;

public final class VoiceIdleTask implements Runnable {
    @Override
    public final void run() {
        VoiceAdController.doNothing();
    }
}
