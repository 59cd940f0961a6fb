// Stand-in for the app's backend, which cannot be had here. A small HTTP server (the JDK's) that keeps the app's
// content in a JSON store loaded from a data folder (stubs/server/data, one <collection>.json per file), answers
// each endpoint the app calls with the shape its parsers read, selects by the request's parameters and changes the
// store on POST/PUT/DELETE. Every host the app names maps onto it (see README: the wtt.host setting); paths keep the
// app's "/api/services/v1/" prefix followed by the endpoint strings of res/values.
//
// Start alone:  mvn -q -ntp test-compile exec:java@stand-in-server [-Dserver.port=8080]   (data: stubs/server/data)
// In-process:   StandInServer s = StandInServer.start(0, Paths.get("stubs/server/data")); ... s.stop();
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** The path prefix every base URL of the app ends with. */
    public static final String PREFIX = "/api/services/v1/";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    // ------------------------------------------------------------------ requests and replies

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        /** the path after PREFIX, without the query (e.g. "events/list/200/1") */
        public final String path;
        /** the path segments after the registered endpoint (e.g. ["200", "1"]) */
        public List<String> rest = Collections.emptyList();
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String bodyText;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String bodyText) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bodyText = bodyText;
        }

        /** The body as a JSON object ({} when there is none or it is not an object). */
        public JsonObject body() {
            try {
                JsonElement e = JsonParser.parseString(bodyText);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException ex) {
                return new JsonObject();
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String rest(int i) {
            return i < rest.size() ? rest.get(i) : null;
        }

        /** A body field as a string, or null. */
        public String field(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** A reply: status and JSON (or nothing, or raw bytes of another type, or a streamed body). */
    public static final class Reply {
        final int status;
        final JsonElement body;
        byte[] raw;
        Stream stream;
        String type = "application/json; charset=utf-8";

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply bytes(String type, byte[] raw) {
            Reply r = new Reply(200, null);
            r.type = type;
            r.raw = raw;
            return r;
        }

        /** 200 with the body as it is (a JSON array, object or primitive: the Azure-style endpoints). */
        public static Reply of(JsonElement body) {
            return new Reply(200, body);
        }

        /** 200 with {"success":true,"message":"","data":data}: the shape NetworkUtility's callers read. */
        public static Reply data(JsonElement data) {
            JsonObject o = ok();
            o.add("data", data);
            return new Reply(200, o);
        }

        public static JsonObject ok() {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("message", "");
            return o;
        }

        public static Reply failure(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", message);
            return new Reply(200, o);
        }

        public static Reply status(int status) {
            return new Reply(status, null);
        }

        /** 200 with a body of unknown length (chunked) that the writer streams until it returns. */
        public static Reply stream(String type, Stream writer) {
            Reply r = new Reply(200, null);
            r.type = type;
            r.stream = writer;
            return r;
        }
    }

    /** Writes a streamed body; the connection stays open until it returns. */
    public interface Stream {
        void write(OutputStream out) throws IOException;
    }

    /** Answers one endpoint. */
    public interface Handler {
        Reply handle(Request request, StandInServer server);
    }

    /** A group of endpoints of one area of the app; each registers its routes on the server. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean jwt;
        final Handler handler;

        Route(String method, String path, boolean jwt, Handler handler) {
            this.method = method;
            this.path = path;
            this.jwt = jwt;
            this.handler = handler;
        }
    }

    // ------------------------------------------------------------------ state

    private final HttpServer http;
    private final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** JWTs issued to devices (token -> device id); only these open the JWT endpoints. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** tokens that were issued and have expired: they renew, but open nothing. */
    private final Set<String> expired = ConcurrentHashMap.newKeySet();
    /** every request received, newest last ("METHOD path?query body"), for tests and the log */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean renewalRefused;

    private StandInServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        if (dataDir != null && Files.isDirectory(dataDir)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
                for (Path f : files) {
                    String name = f.getFileName().toString().replaceFirst("\\.json$", "");
                    String text = dates(new String(Files.readAllBytes(f), StandardCharsets.UTF_8), LocalDate.now(ZoneOffset.UTC))
                            .replace("{{host}}", host());
                    store.put(name, JsonParser.parseString(text));
                }
            }
        }
        for (Endpoints e : areas()) e.register(this);
    }

    private static final Pattern DAY = Pattern.compile("\\{\\{today([+-]\\d+)?}}");

    /**
     * Seed data names days relative to the day the server starts: "{{today}}", "{{today+3}}", "{{today-1}}"
     * become UTC dates (yyyy-MM-dd), so that today's matches and the upcoming events stay current. Its image URLs
     * name this server as "{{host}}" (the images route below serves them).
     */
    static String dates(String text, LocalDate today) {
        Matcher m = DAY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int offset = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(out, today.plusDays(offset).toString());
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The endpoint groups: the core here, the app's areas each in its own file of this package. */
    static List<Endpoints> areas() {
        List<Endpoints> all = new ArrayList<>();
        all.add(new CoreEndpoints());
        // each area's endpoints: one line each below
        all.add(new EventsPlayersEndpoints());
        all.add(new LatestEndpoints());
        all.add(new ScheduleEndpoints());
        all.add(new AppSyncEndpoints());
        all.add(new EventEndpoints());
        all.add(new EntriesEndpoints());
        all.add(new PlayerEndpoints());
        all.add(new AccountEndpoints());
        all.add(new AnalyticsEndpoints());
        all.add(new VideosEndpoints());
        all.add(new DrawsEndpoints());
        all.add(new GroupsEndpoints());
        return all;
    }

    /** Starts a server on the port (0 = a free one) of this machine's loopback address. */
    public static StandInServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(http, dataDir);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>": the value of the app's host setting for this server. */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StandInServer s = start(port, data);
        System.out.println("Stand-in server on " + s.host() + PREFIX + " with data from " + data.toAbsolutePath()
                + "; run the app with -Dwtt.host=" + s.host());
    }

    // ------------------------------------------------------------------ routes

    /** An endpoint answered without a JWT (the Azure-style calls, registration, analytics). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, strip(path), false, handler));
    }

    /** An endpoint of NetworkUtility's: it opens only with an issued, unexpired JWT in Authorization. */
    public void jwtRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, strip(path), true, handler));
    }

    private static String strip(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.startsWith(PREFIX) ? raw.substring(PREFIX.length()) : raw.replaceFirst("^/", "");
            path = strip(path);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            log.add(method + " " + path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : "")
                    + (body.isEmpty() ? "" : " " + body));
            Request request = new Request(method, path, query, headers, body);
            reply = dispatch(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        if (reply.stream != null) {
            ex.getResponseHeaders().add("Content-Type", reply.type);
            ex.sendResponseHeaders(200, 0);
            try (OutputStream os = ex.getResponseBody()) {
                reply.stream.write(os);
            } catch (IOException gone) {
                // the client closed the connection
            }
            ex.close();
            return;
        }
        byte[] out = reply.raw != null ? reply.raw
                : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply dispatch(Request request) {
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(request.method)) continue;
            boolean exact = request.path.equals(r.path);
            boolean below = request.path.startsWith(r.path + "/");
            if (!exact && !below) continue;
            if (best == null || r.path.length() > best.path.length()) best = r;
        }
        if (best == null) return Reply.status(404);
        if (best.path.length() < request.path.length()) {
            List<String> rest = new ArrayList<>();
            for (String s : request.path.substring(best.path.length() + 1).split("/")) rest.add(decode(s));
            request.rest = rest;
        }
        if (best.jwt && !jwtValid(request.header("Authorization"))) return Reply.status(401);
        return best.handler.handle(request, this);
    }

    private boolean jwtValid(String auth) {
        return auth != null && tokens.containsKey(auth) && !expired.contains(auth);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(decode(pair), "");
            else q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ store

    /** A collection of the store (an array), created empty when missing. */
    public JsonArray collection(String name) {
        JsonElement e = store.computeIfAbsent(name, k -> new JsonArray());
        return e.getAsJsonArray();
    }

    /** An object of the store (a file holding one object), created empty when missing. */
    public JsonObject object(String name) {
        JsonElement e = store.computeIfAbsent(name, k -> new JsonObject());
        return e.getAsJsonObject();
    }

    /** The items of a collection that match. */
    public JsonArray select(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection(name)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** The first item of a collection whose field equals the value (as text, ignoring case), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : collection(name)) {
            if (e.isJsonObject() && same(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field as text ("" when missing or null). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e instanceof JsonNull) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whether a field equals the value (as text, ignoring case); a null value equals nothing. */
    public static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equalsIgnoreCase(text(o, field));
    }

    /** A field holding an array (an empty array when it is missing or no array). */
    public static JsonArray list(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** The objects of an array in the given order (a new array; the store keeps its order). */
    public static JsonArray sorted(JsonArray all, Comparator<JsonObject> order) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : all) items.add(e.getAsJsonObject());
        items.sort(order);
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Items pageNumber (1-based) of pageSize items each: the "/pageSize/pageNumber" paging of the list endpoints. */
    public static JsonArray page(JsonArray all, String pageSize, String pageNumber) {
        int size = parse(pageSize, all.size());
        int number = Math.max(1, parse(pageNumber, 1));
        JsonArray out = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) out.add(all.get(i));
        return out;
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Every request received so far, newest last. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    // ------------------------------------------------------------------ tokens

    /** Issues a new JWT for a device and keeps it. */
    public String issueToken(String device) {
        String token = "jwt-" + UUID.randomUUID();
        tokens.put(token, device == null ? "" : device);
        return token;
    }

    /** Lets every issued token expire: requests with it get 401 until it is renewed. */
    public void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /** Makes renewals fail (401) from now on. */
    public void refuseRenewals(boolean refuse) {
        renewalRefused = refuse;
    }

    // ------------------------------------------------------------------ the core endpoints

    /** Device registration, token renewal, countries and continents. */
    private static final class CoreEndpoints implements Endpoints {
        @Override
        public void register(StandInServer s) {
            // RegisterUser: POST {"udid","platform","osVersion"} -> {"success":"true","token":...}; one new token per call.
            s.route("POST", "users/register", (r, srv) -> {
                String udid = r.field("udid");
                if (udid == null || udid.isEmpty()) return Reply.failure("udid missing");
                JsonObject device = srv.find("devices", "udid", udid);
                if (device == null) {
                    device = new JsonObject();
                    device.addProperty("udid", udid);
                    srv.collection("devices").add(device);
                }
                device.addProperty("platform", r.field("platform"));
                device.addProperty("osVersion", r.field("osVersion"));
                String token = srv.issueToken(udid);
                device.addProperty("token", token);
                JsonObject o = new JsonObject();
                o.addProperty("success", "true");
                o.addProperty("token", token);
                return Reply.of(o);
            });
            // TokenRenewRequest (Volley GET with the current token in Authorization): a token this server issued,
            // even an expired one, is exchanged for a new one.
            s.route("GET", "users/token/renew", (r, srv) -> {
                String old = r.header("Authorization");
                if (srv.renewalRefused || old == null || !srv.tokens.containsKey(old)) return Reply.status(401);
                String token = srv.issueToken(srv.tokens.get(old));
                JsonObject device = srv.find("devices", "token", old);
                if (device != null) device.addProperty("token", token);
                JsonObject o = Reply.ok();
                o.addProperty("token", token);
                return Reply.of(o);
            });
            // in name order, as the countries picker builds its A-Z headers from the list as it comes
            s.route("GET", "countries", (r, srv) ->
                    Reply.of(sorted(srv.collection("countries"), Comparator.comparing(c -> text(c, "countryName")))));
            s.route("GET", "continents", (r, srv) -> Reply.of(srv.collection("continents")));
            // the flag images named by countries[].flag: a plain placeholder image, one colour per file name
            s.route("GET", "flags", (r, srv) -> Reply.bytes("image/png", Images.solid(String.valueOf(r.rest(0)))));
            // the other images the seed names ({{host}}/api/services/v1/images/<path>): one placeholder per path
            s.route("GET", "images", (r, srv) -> Reply.bytes("image/png", Images.solid(String.join("/", r.rest))));
        }
    }
}
