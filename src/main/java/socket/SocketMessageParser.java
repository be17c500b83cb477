package socket;

import com.google.gson.Gson;

import events.LiveSetEvent;
import p8.OutgoingMessage;

/**
 * Reads the socket's messages and writes the outgoing ones with the live set's Gson.
 */
public class SocketMessageParser {
    private final Gson gson;

    public SocketMessageParser(Gson gson) {
        this.gson = gson;
    }

    public LiveSetEvent parse(String text) {
        return gson.fromJson(text, LiveSetEvent.class);
    }

    public String toJson(OutgoingMessage message) {
        return gson.toJson(message, message.getClass());
    }
}
