// Stands in for the phone and password endpoints of the app's API server (the calls of the app's AuthApi:
// country codes, phone check, SMS code, code check, registration by phone, phone binding, password change) and
// for the SMS gateway behind them: a "sent" code is kept and can be read with ApiServer.lastSms (part of
// stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Phones {
    static final int RETRY_SECONDS = 60;
    static final long CODE_LIFETIME = 600_000L;

    /** Country, dialling code, letters, digits after the code. */
    private static final String[][] COUNTRIES = {
        {"Россия", "7", "RU", "10"},
        {"Беларусь", "375", "BY", "9"},
        {"Грузия", "995", "GE", "9"},
        {"Армения", "374", "AM", "8"},
    };

    private record Code(String code, long sent) {
    }

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    final Map<String, String> sms = new ConcurrentHashMap<>();

    Phones(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(ApiServer server) {
        server.route("GET", "phone/codes", this::countryCodes);
        server.route("GET", "person/phone/check", this::check);
        server.route("GET", "person/phone/code", this::sendCode);
        server.route("GET", "person/phone/code/check", this::checkCode);
        server.route("POST", "person/registration/phone", this::register);
        server.route("POST", "person/password", this::changePassword);
        server.route("POST", "person/phone", this::bindPhone);
    }

    private Answer countryCodes(Call call) {
        JsonArray info = new JsonArray();
        for (String[] country : COUNTRIES) {
            JsonObject o = new JsonObject();
            o.addProperty("title", country[0]);
            o.addProperty("code", country[1]);
            o.addProperty("letter", country[2]);
            o.addProperty("numberLength", Integer.parseInt(country[3]));
            o.addProperty("flagImage", Catalog.image(call.base, "flag", Long.parseLong(country[1]), 48));
            info.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        return Answer.json(o);
    }

    /** A full number: "+", a known dialling code and as many digits as that country's numbers have. */
    private static String phone(String value) {
        String digits = value == null ? "" : value.replaceAll("[\\s()-]", "").replaceFirst("^\\+", "");
        for (String[] country : COUNTRIES) {
            if (digits.matches(country[1] + "\\d{" + country[3] + "}")) return "+" + digits;
        }
        throw Failure.of(422, 31, "Not a phone number: " + value);
    }

    /** 200 when a person has this phone; 422 with code 9 when nobody has. */
    private Answer check(Call call) {
        String phone = phone(call.required("phone"));
        if (accounts.findUser("phone", phone) == null) throw Failure.of(422, 9, "No person with this phone");
        return Answer.json(Accounts.status());
    }

    /** "Sends" a four-digit code; a new one only after retryInterval seconds (422 code 27 before that). */
    private Answer sendCode(Call call) {
        String phone = phone(call.required("phone"));
        Code last = codes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && last.sent + RETRY_SECONDS * 1000L > now) {
            throw Failure.of(422, 27, "Wait before asking for another code");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new Code(code, now));
        sms.put(phone, "Your code: " + code);
        JsonObject o = new JsonObject();
        o.addProperty("retryInterval", RETRY_SECONDS);
        return Answer.json(o);
    }

    /** Checks a code: 422 code 5 when none was sent, 4 when it is too old, 29 when it is wrong. */
    private void verify(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null) throw Failure.of(422, 5, "No code was sent to this phone");
        if (sent.sent + CODE_LIFETIME < System.currentTimeMillis()) throw Failure.of(422, 4, "The code is too old");
        if (!sent.code.equals(code)) throw Failure.of(422, 29, "Wrong code");
    }

    private Answer checkCode(Call call) {
        verify(phone(call.required("phone")), call.required("code"));
        return Answer.json(Accounts.status());
    }

    /** Registers a person by phone with a code sent to it (422 code 27 when the phone is taken). */
    private Answer register(Call call) {
        accounts.session(call);
        JsonObject body = call.json();
        String phone = phone(Call.text(body, "phone"));
        String password = Call.text(body, "password");
        if (password == null || password.length() < 6) throw Failure.of(422, 1, "A password of at least 6 characters is required");
        synchronized (accounts) {
            if (accounts.findUser("phone", phone) != null) throw Failure.of(422, 27, "A person has this phone");
            verify(phone, Call.text(body, "code"));
            codes.remove(phone);
            Accounts.User user = accounts.add(phone, Call.text(body, "name"), password, phone);
            return Answer.json(accounts.login(accounts.open(user.id, call, body), user));
        }
    }

    /** Gives the signed-in person a phone confirmed by a sent code (422 code 27 when another person has it). */
    private Answer bindPhone(Call call) {
        Accounts.User user = accounts.person(call);
        JsonObject body = call.json();
        String phone = phone(Call.text(body, "phone"));
        synchronized (accounts) {
            Accounts.User owner = accounts.findUser("phone", phone);
            if (owner != null && owner != user) throw Failure.of(422, 27, "A person has this phone");
            verify(phone, Call.text(body, "code"));
            codes.remove(phone);
            user.phone = phone;
        }
        return Answer.json(Accounts.status());
    }

    /**
     * Sets a new password for the person with this phone, as the app sends it: the phone, the code sent to it by
     * SMS and the new password (422 code 9 when nobody has the phone; the code's errors as in verify).
     */
    private Answer changePassword(Call call) {
        accounts.session(call);
        JsonObject body = call.json();
        String phone = phone(Call.text(body, "phone"));
        String password = Call.text(body, "newPassword");
        if (password == null || password.length() < 6) throw Failure.of(422, 1, "A password of at least 6 characters is required");
        synchronized (accounts) {
            Accounts.User user = accounts.findUser("phone", phone);
            if (user == null) throw Failure.of(422, 9, "No person with this phone");
            verify(phone, Call.text(body, "code"));
            codes.remove(phone);
            user.password = password;
        }
        return Answer.json(Accounts.status());
    }
}
