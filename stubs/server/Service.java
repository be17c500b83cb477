// Stands in for the service endpoints of the app's API server: the caller's location (geoInfo), the app options,
// feedback messages and the user-activity batches, which it keeps (part of stubs/server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

final class Service {
    static final int MAX_EVENTS = 100;
    static final String IN_APP_MESSAGE = "{\"id\":\"premium\",\"text\":\"Listen without ads with Premium\","
            + "\"action\":{\"type\":\"AppUrl\",\"url\":\"https://musicapp.example/premium\"}}";

    private final Catalog catalog;
    private final Accounts accounts;
    final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    final List<JsonObject> activity = new CopyOnWriteArrayList<>();

    Service(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
    }

    void routes(ApiServer server) {
        server.route("GET", "geoInfo", this::geo);
        server.route("GET", "options", this::options);
        server.route("GET", "feedback", this::feedback);
        server.route("POST", "batch", this::batch);
    }

    /** The caller's address, and its country from the locale the app sends (X-Device-Locale, e.g. "ru_RU"). */
    private Answer geo(Call call) {
        accounts.session(call);
        String locale = call.header("X-Device-Locale");
        String country = locale != null && locale.contains("_") ? locale.substring(locale.indexOf('_') + 1, Math.min(
                locale.length(), locale.indexOf('_') + 3)) : Locale.getDefault().getCountry();
        boolean local;
        try {
            InetAddress address = InetAddress.getByName(call.remoteIp);
            local = address.isLoopbackAddress() || address.isSiteLocalAddress();
        } catch (UnknownHostException e) {
            local = false;
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", local ? "local" : "remote");
        o.addProperty("country", country.toUpperCase(Locale.ROOT));
        o.addProperty("ip", call.remoteIp);
        return Answer.json(o);
    }

    /**
     * The app's remote settings, as the one "key=value;key=value" string the app reads: where the feed ends,
     * how many user-activity events one batch may hold and the in-app message, whose action opens the premium screen.
     */
    private Answer options(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("options", "feedEdgeTime=" + catalog.feedEdge() + ";userActivityMaxEventsForSend=" + MAX_EVENTS
                + ";inAppMessage=" + IN_APP_MESSAGE);
        return Answer.json(o);
    }

    /** Keeps a feedback message; the answer is a StatusResponse ("success" with the message's id, or "error"). */
    private Answer feedback(Call call) {
        String email = call.query("email");
        String text = call.query("text");
        JsonObject o = new JsonObject();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || text == null || text.isBlank()) {
            o.addProperty("status", "error");
            JsonObject error = new JsonObject();
            error.addProperty("code", 2);
            error.addProperty("text", "A valid e-mail and a text are required");
            o.add("error", error);
            return Answer.json(o);
        }
        JsonObject message = new JsonObject();
        message.addProperty("email", email);
        message.addProperty("clientInfo", call.query("clientInfo"));
        message.addProperty("text", text);
        feedback.add(message);
        o.addProperty("status", "success");
        o.addProperty("id", feedback.size());
        return Answer.json(o);
    }

    /** Keeps a block of user-activity events; an empty block or one of more than MAX_EVENTS events is refused. */
    private Answer batch(Call call) {
        JsonObject block = call.json();
        int events = 0;
        for (JsonElement value : block.asMap().values()) {
            if (value.isJsonArray()) events += value.getAsJsonArray().size();
        }
        if (events == 0 || events > MAX_EVENTS) throw Failure.badRequest("A block holds 1.." + MAX_EVENTS + " events, not " + events);
        activity.add(block);
        return Answer.empty();
    }
}
