/*
 * Runnable that applies one VAST inline to a VoiceAdController. onPlayerEvent runs it on a new
 * thread, so loadInline runs off the caller's thread.
 */
package fenvelia.playback;

import com.pelrorio.vast.model.VASTInline;

public final class InlineAdTask implements Runnable {
    public final VoiceAdController controller;
    public final VASTInline inline;
    public InlineAdTask(VoiceAdController controller, VASTInline inline) {
        this.controller = controller;
        this.inline = inline;
    }
    @Override
    public final void run() {
        VoiceAdController.applyInline(controller, inline);
    }
}
