package socket;

import com.google.gson.Gson;

import events.LiveSetEvent;
import h8.ProposedTrackMetadata;

/**
 * Reads a socket message and, where it carries proposal metadata, decodes that too.
 */
public class ProposalMessageParser {
    private final SocketMessageParser parser;
    private final Gson gson;

    public ProposalMessageParser(SocketMessageParser parser, Gson gson) {
        this.parser = parser;
        this.gson = gson;
    }

    public LiveSetEvent parse(String text) {
        final LiveSetEvent event = parser.parse(text);
        if (event.getMetadata() != null) {
            event.setProposedMetadata(gson.fromJson(event.getMetadata(), ProposedTrackMetadata.class));
        }
        return event;
    }
}
