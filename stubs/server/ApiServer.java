// Stands in for the app's own API server (the backend of ApiService, AuthApi, GenresApi, ObreLioApi,
// MusicSetDetailApi, DorveLioApi, TrackPageApi, GeoApi, SubscriptionApi and UserActivityApi), which can't be
// had here: an HTTP server on a loopback port that answers those endpoints from a small data set and from what
// earlier requests stored. Start it with ApiServer.start(0) (any free port) or `java server.ApiServer [port]`,
// and point the app at baseUrl() with the system property solnoto.api.url.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /** The setting that points the app's API clients at a server such as this one. */
    public static final String BASE_URL_PROPERTY = "solnoto.api.url";

    private record Route(String method, Pattern path, Function<Call, Answer> handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Phones phones;
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        Catalog catalog = new Catalog();
        Accounts accounts = new Accounts();
        Music music = new Music(catalog, accounts);
        music.routes(this);
        accounts.routes(this);
        phones = new Phones(accounts);
        phones.routes(this);
        new Service(catalog, accounts).routes(this);
        music.modeRoutes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the loopback address; port 0 takes any free port (see port() and baseUrl()). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's API clients, ending with "/". */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** The last SMS the server "sent" to a phone (such as "+79001234567"), or null. */
    public String lastSms(String phone) {
        return phones.sms.get(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A path such as "track/{id}/play": each {name} matches one path segment and is handed on in Call.parts. */
    void route(String method, String path, Function<Call, Answer> handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[a-zA-Z]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = answer(exchange);
        } catch (Failure failure) {
            answer = failure.answer;
        } catch (RuntimeException e) {
            answer = Answer.error(500, 1, "Server error: " + e);
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.getResponseHeaders().set("Server", "solnoto-stand-in");
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(answer.body.length));
        exchange.sendResponseHeaders(answer.status, head || answer.body.length == 0 ? -1 : answer.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    private Answer answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            pathFound = true;
            if (!route.method.equals(method) && !(route.method.equals("GET") && method.equals("HEAD"))) continue;
            String[] parts = new String[matcher.groupCount()];
            for (int i = 0; i < parts.length; i++) parts[i] = matcher.group(i + 1);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            String host = headers.getOrDefault("host", baseUrl().substring(7, baseUrl().length() - 1));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(method, parts, exchange.getRequestURI().getRawQuery(), body, "http://" + host + "/",
                    exchange.getRemoteAddress().getAddress().getHostAddress(), headers);
            return route.handler.apply(call);
        }
        if (pathFound) return Answer.error(405, 1, "Method not allowed: " + method + " /" + path);
        return Answer.error(404, 1, "No such endpoint: /" + path);
    }

    /** Runs the server alone: `java server.ApiServer [port]`; prints the base URL to give the app. */
    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-D" + BASE_URL_PROPERTY + "=" + server.baseUrl());
        Thread.currentThread().join();
    }
}
