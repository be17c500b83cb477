package p8;

/**
 * A message a listener sends to a live set: a service message (type 1) or a chat message (type 2).
 */
public abstract class OutgoingMessage {
    public abstract int getType();
}
