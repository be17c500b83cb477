// Stands in for the account endpoints of the app's API server: the anonymous token handshake (hello/auth),
// registration, log-in by login or phone, person info, token refresh, log-out, sessions, account removal and
// the subscription calls; everything is kept from earlier requests (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Accounts {
    static final long TOKEN_LIFETIME = 3_600_000L;
    static final long HANDSHAKE_LIFETIME = 300_000L;

    static final class User {
        final long id;
        final String login;
        final String name;
        volatile String password;
        volatile String phone;

        User(long id, String login, String name, String password, String phone) {
            this.id = id;
            this.login = login;
            this.name = name;
            this.password = password;
            this.phone = phone;
        }
    }

    static final class Session {
        final long id;
        final String deviceName;
        final String ip;
        volatile Long userId;
        volatile String token;
        volatile String refreshToken;
        volatile long expires;

        Session(long id, Long userId, String deviceName, String ip) {
            this.id = id;
            this.userId = userId;
            this.deviceName = deviceName;
            this.ip = ip;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Long> handshakes = new ConcurrentHashMap<>();
    private final Map<String, Session> byToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    /** Purchases reported by the app, by user; a subscription needs the store's confirmation, which never comes here. */
    private final Map<Long, List<JsonObject>> purchases = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> subscriptions = new ConcurrentHashMap<>();

    void routes(ApiServer server) {
        server.route("GET", "hello", this::hello);
        server.route("GET", "auth", this::auth);
        server.route("POST", "person/registration", this::register);
        server.route("GET", "person/registration/verify", this::verify);
        server.route("POST", "person/auth", c -> login(c, "login"));
        server.route("POST", "person/auth/phone", c -> login(c, "phone"));
        server.route("GET", "person/info", this::info);
        server.route("GET", "person/auth/refresh", this::refresh);
        server.route("GET", "person/logout", this::logout);
        server.route("GET", "person/remove", this::remove);
        server.route("POST", "person/auth/sessions/clear", this::clearSessions);
        server.route("GET", "person/subscription", this::subscription);
        server.route("POST", "person/subscription/autoRenewing", this::autoRenewing);
        server.route("POST", "android/token/push", this::pushToken);
        server.route("GET", "person/email/check", this::checkEmail);
    }

    private String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** A new session for the caller; the device is named by the body's "deviceId": {"id", "name"}, if any. */
    Session open(Long userId, Call call, JsonObject body) {
        JsonElement device = body == null ? null : body.get("deviceId");
        String deviceName = device != null && device.isJsonObject() ? Call.text(device.getAsJsonObject(), "name") : null;
        Session session = new Session(ids.incrementAndGet(), userId, deviceName, call.remoteIp);
        renew(session);
        return session;
    }

    private void renew(Session session) {
        if (session.token != null) byToken.remove(session.token);
        if (session.refreshToken != null) byRefresh.remove(session.refreshToken);
        session.token = secret();
        session.refreshToken = session.userId == null ? null : secret();
        session.expires = System.currentTimeMillis() + TOKEN_LIFETIME;
        byToken.put(session.token, session);
        if (session.refreshToken != null) byRefresh.put(session.refreshToken, session);
    }

    private void close(Session session) {
        byToken.remove(session.token);
        if (session.refreshToken != null) byRefresh.remove(session.refreshToken);
    }

    /** The caller's session by its access_token; a missing, unknown or outlived token is answered "expired" (code 4). */
    Session session(Call call) {
        String token = call.query("access_token");
        Session session = token == null ? null : byToken.get(token);
        if (session == null || session.expires < System.currentTimeMillis()) {
            throw Failure.of(401, 4, "Token expired");
        }
        return session;
    }

    User person(Call call) {
        Session session = session(call);
        User user = session.userId == null ? null : users.get(session.userId);
        if (user == null) throw Failure.of(403, 3, "Not signed in");
        return user;
    }

    boolean isPremium(Session session) {
        JsonObject subscription = session.userId == null ? null : subscriptions.get(session.userId);
        return subscription != null && subscription.get("expireTimeInMillis").getAsLong() > System.currentTimeMillis();
    }

    /** First step of the handshake: a value the app must send back with its code. */
    private Answer hello(Call call) {
        String value = secret();
        handshakes.put(value, System.currentTimeMillis());
        return Answer.json(value(value));
    }

    /** Second step: a value handed out by hello, not older than five minutes, buys an anonymous token once. */
    private Answer auth(Call call) {
        String code = call.required("code");
        call.required("hash");
        Long issued = handshakes.remove(code);
        if (issued == null || issued + HANDSHAKE_LIFETIME < System.currentTimeMillis()) {
            throw Failure.of(403, 3, "Unknown or outdated code");
        }
        return Answer.json(value(open(null, call, null).token));
    }

    /** Adds a person; callers hold this object's lock while they check that the login or phone is free. */
    User add(String login, String name, String password, String phone) {
        User user = new User(ids.incrementAndGet(), login, name == null ? "" : name.trim(), password, phone);
        users.put(user.id, user);
        return user;
    }

    private static JsonObject value(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    User findUser(String key, String value) {
        for (User user : users.values()) {
            if (key.equals("phone") ? value.equals(user.phone) : value.equalsIgnoreCase(user.login)) return user;
        }
        return null;
    }

    /** Registers a person under the caller's token, which from then on belongs to that person. */
    private Answer register(Call call) {
        Session session = session(call);
        JsonObject body = call.json();
        String login = Call.text(body, "login") != null ? Call.text(body, "login") : Call.text(body, "email");
        String name = Call.text(body, "name");
        String password = Call.text(body, "password");
        if (login == null || login.isBlank() || password == null || password.length() < 6) {
            throw Failure.of(422, 1, "A login and a password of at least 6 characters are required");
        }
        synchronized (this) {
            if (findUser("login", login.trim()) != null) throw Failure.of(409, 1, "Login is taken: " + login);
            User user = add(login.trim(), name, password, Call.text(body, "phone"));
            // The caller's token now belongs to the person, who also gets a refresh token.
            session.userId = user.id;
            session.refreshToken = secret();
            byRefresh.put(session.refreshToken, session);
            JsonObject o = login(session, user);
            o.addProperty("status", "success");
            o.addProperty("id", user.id);
            return Answer.json(o);
        }
    }

    /**
     * 200 when an address may sign up; otherwise 422 with code 3 (not an address), 16 (a domain reserved
     * for tests and examples, which gets no mail) or 11 (a person has it).
     */
    private Answer checkEmail(Call call) {
        String email = call.required("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) throw Failure.of(422, 3, "Not an e-mail address");
        String tld = email.substring(email.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (List.of("test", "example", "invalid", "localhost").contains(tld)) {
            throw Failure.of(422, 16, "This address gets no mail");
        }
        if (findUser("login", email) != null) throw Failure.of(422, 11, "A person has this address");
        return Answer.json(status());
    }

    /** Registration is done once the token belongs to a person; otherwise 409. */
    private Answer verify(Call call) {
        Session session = session(call);
        if (session.userId == null || !users.containsKey(session.userId)) {
            throw Failure.of(409, 10, "Registration is not finished");
        }
        return Answer.json(status());
    }

    private Answer login(Call call, String key) {
        session(call);
        JsonObject body = call.json();
        String value = Call.text(body, key);
        String password = Call.text(body, "password");
        if (value == null || value.isBlank() || password == null) throw Failure.of(422, 1, key + " and password are required");
        User user = findUser(key, value.trim());
        if (user == null) throw Failure.of(404, 3, "No such person: " + value);
        if (!user.password.equals(password)) throw Failure.of(422, 4, "Wrong login or password");
        return Answer.json(login(open(user.id, call, body), user));
    }

    JsonObject login(Session session, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", session.token);
        o.addProperty("refreshToken", session.refreshToken);
        o.add("personInfo", personInfo(user));
        return o;
    }

    private JsonObject personInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("login", user.login);
        o.addProperty("email", user.login.contains("@") ? user.login : "");
        o.addProperty("seenRewarded", false);
        o.addProperty("phone", user.phone);
        o.addProperty("name", user.name);
        o.add("avatar", null);
        return o;
    }

    private Answer info(Call call) {
        return Answer.json(personInfo(person(call)));
    }

    /** A refresh token is good for one exchange: both tokens are replaced. */
    private Answer refresh(Call call) {
        Session session = byRefresh.get(call.required("refreshToken"));
        if (session == null) throw Failure.of(422, 2, "Unknown refresh token");
        if (!users.containsKey(session.userId)) {
            close(session);
            throw Failure.of(403, 3, "Person removed");
        }
        renew(session);
        JsonObject o = new JsonObject();
        o.addProperty("token", session.token);
        o.addProperty("refreshToken", session.refreshToken);
        return Answer.json(o);
    }

    private Answer logout(Call call) {
        Session session = byRefresh.get(call.required("refreshToken"));
        if (session == null) throw Failure.of(422, 2, "Unknown refresh token");
        close(session);
        return Answer.json(status());
    }

    /** Removes the person and ends their other sessions; the caller's is left for the log-out the app sends next. */
    private Answer remove(Call call) {
        Session current = session(call);
        User user = person(call);
        users.remove(user.id);
        for (Session session : new ArrayList<>(byToken.values())) {
            if (session != current && Long.valueOf(user.id).equals(session.userId)) close(session);
        }
        subscriptions.remove(user.id);
        purchases.remove(user.id);
        return Answer.json(status());
    }

    /** Ends the person's other sessions named in the body and answers the sessions that are left. */
    private Answer clearSessions(Call call) {
        Session current = session(call);
        User user = person(call);
        JsonElement list = call.json().get("sessions");
        if (list == null || !list.isJsonArray()) throw Failure.badRequest("Body must hold an array 'sessions'");
        for (JsonElement account : list.getAsJsonArray()) {
            JsonElement id = account.isJsonObject() ? account.getAsJsonObject().get("id") : account;
            for (Session session : new ArrayList<>(byToken.values())) {
                if (session != current && Long.valueOf(user.id).equals(session.userId) && id != null
                        && id.isJsonPrimitive() && id.getAsString().equals(String.valueOf(session.id))) {
                    close(session);
                }
            }
        }
        JsonArray left = new JsonArray();
        for (Session session : byToken.values()) {
            if (Long.valueOf(user.id).equals(session.userId)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", session.id);
                o.addProperty("deviceName", session.deviceName);
                o.addProperty("ip", session.ip);
                left.add(o);
            }
        }
        return Answer.json(left);
    }

    private Answer subscription(Call call) {
        Session session = session(call);
        JsonObject o = new JsonObject();
        o.add("latestExpirationSubscription", session.userId == null ? null : subscriptions.get(session.userId));
        return Answer.json(o);
    }

    private Answer autoRenewing(Call call) {
        User user = person(call);
        JsonObject body = call.json();
        String id = Call.text(body, "id");
        JsonElement on = body.get("on");
        if (id == null || on == null || !on.isJsonPrimitive()) throw Failure.badRequest("'id' and 'on' are required");
        JsonObject subscription = subscriptions.get(user.id);
        if (subscription == null || !id.equals(Call.text(subscription, "id"))) {
            throw Failure.notFound("No subscription " + id);
        }
        subscription.addProperty("autoRenewing", on.getAsBoolean());
        return Answer.empty();
    }

    /** Records a purchase token the app got from the store; it stays unconfirmed, so it grants nothing. */
    private Answer pushToken(Call call) {
        Session session = session(call);
        JsonObject body = call.json();
        for (String name : new String[] {"token", "productId", "appId"}) {
            if (Call.text(body, name) == null) throw Failure.badRequest("'" + name + "' is required");
        }
        purchases.computeIfAbsent(session.userId == null ? -session.id : session.userId, k -> new ArrayList<>()).add(body);
        return Answer.empty();
    }

    static JsonObject status() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }
}
