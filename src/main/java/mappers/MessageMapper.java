package mappers;

import events.LiveSetEvent;
import p8.ChatMessage;
import p8.OutgoingMessage;
import p8.ProposeTrackMessage;
import p8.VoteMessage;

/**
 * Turns what a page sends into the socket's outgoing message; other kinds are not sent.
 */
public class MessageMapper {
    public OutgoingMessage map(LiveSetEvent event) {
        switch (event.getType()) {
            case LiveSetEvent.TYPE_MESSAGE:
                return new ChatMessage(event.getMessage());
            case LiveSetEvent.TYPE_VOTE:
                return new VoteMessage(event.getTrackId(), event.isPositive());
            case LiveSetEvent.TYPE_PROPOSE:
                return new ProposeTrackMessage(event.getTrackId());
            default:
                return null;
        }
    }
}
