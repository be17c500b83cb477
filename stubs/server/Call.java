// Stands in for one request to the app's API server as its handlers read it: path parts, query, body, caller (part of stubs/server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {
    final String method;
    final String[] parts;
    final String body;
    /** The server's own address as the caller reached it, ending with "/"; answers build URLs from it. */
    final String base;
    final String remoteIp;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> headers;

    Call(String method, String[] parts, String rawQuery, String body, String base, String remoteIp,
            Map<String, String> headers) {
        this.method = method;
        this.parts = parts;
        this.body = body;
        this.base = base;
        this.remoteIp = remoteIp;
        this.headers = headers;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String query(String name) {
        return query.get(name);
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    String required(String name) {
        String value = query.get(name);
        if (value == null || value.isBlank()) throw Failure.badRequest("Parameter '" + name + "' is required");
        return value;
    }

    long number(String name, long fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw Failure.badRequest("Parameter '" + name + "' is not a number: " + value);
        }
    }

    long part(int index) {
        try {
            return Long.parseLong(parts[index]);
        } catch (NumberFormatException e) {
            throw Failure.badRequest("Not a number: " + parts[index]);
        }
    }

    /** Pages are counted from 1; anything lower is a bad request. */
    int page() {
        long page = number("page", 1);
        if (page < 1) throw Failure.badRequest("You are requesting the wrong page = " + page);
        return (int) page;
    }

    JsonObject json() {
        try {
            JsonElement value = JsonParser.parseString(body);
            if (value.isJsonObject()) return value.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            // answered below
        }
        throw Failure.badRequest("Body must be a JSON object");
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
