package p8;

/**
 * A chat text sent to a live set.
 */
public final class ChatMessage extends OutgoingMessage {
    private final String message;

    public ChatMessage(String message) {
        this.message = message;
    }

    @Override
    public int getType() {
        return 2;
    }

    public String getMessage() {
        return message;
    }
}
