/*
 * Describes a voice event with a phase, name, URL and optional extra string. Every instance
 * reports the single TYPE kind, keyed "voice", whose dispatch hands the event to a VoiceListener's
 * onEvent.
 */
package fenvelia.playback;

import events.ActionListener;
import events.BaseEvent;
import events.EventKind;

public class VoiceEvent extends BaseEvent<VoiceEvent.Phase, VoiceEvent.VoiceListener> {

    public static final EventKind<Phase, VoiceEvent, VoiceEvent.VoiceListener> TYPE = new EventKind<Phase, VoiceEvent, VoiceEvent.VoiceListener>("voice") {
        @Override
        public void dispatch(VoiceEvent event, VoiceEvent.VoiceListener listener) {
            listener.onEvent(event);
        }
    };

    public enum Phase {
        START,
        UPDATE,
        RESPONSE,
        FAIL,
        STOP
    }

    public interface VoiceListener extends ActionListener {
        void onEvent(VoiceEvent event);
    }

    private final String url;
    private final String extra;
    private final String name;

    /**
     * extra is null for events built with this constructor.
     */
    public VoiceEvent(Phase phase, String name, String url) {
        this(phase, name, url, null);
    }

    public VoiceEvent(Phase phase, String name, String url, String extra) {
        super(phase);
        this.name = name;
        this.url = url;
        this.extra = extra;
    }

    /**
     * Every instance returns the same TYPE, so all voice events are dispatched through one kind.
     */
    @Override
    public EventKind<Phase, VoiceEvent, VoiceListener> getKind() {
        return TYPE;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }
}
