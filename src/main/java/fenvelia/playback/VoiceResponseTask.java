/*
 * Continuation handed to ActionExecutor after a voice response. Running it calls
 * completeWithValues, which either restarts listening or resets the module and fires
 * FENVELIA_COMPLETE.
 */
package fenvelia.playback;

import com.pelrorio.vast.model.VASTValues;

public final class VoiceResponseTask implements Runnable {
    public final VoiceAdController controller;
    public final VASTValues values;
    public VoiceResponseTask(VoiceAdController controller, VASTValues values) {
        this.controller = controller;
        this.values = values;
    }
    @Override
    public final void run() {
        VoiceAdController.completeWithValues(controller, values);
    }
}
