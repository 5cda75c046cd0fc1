// Stands in for the app's server (the backend for frontend, the user profile, point search, on-demand bus,
// ride and file storage services): a small HTTP server on 127.0.0.1 that answers each endpoint the app calls
// from the data file it ships (stubs/server/data.json) and from what was posted to it, with the status codes and
// {"code", "error", "message"} error bodies the app's callbacks read (model.Error, model.errors.ResponseError).
// Start: see README ("Stand-ins").
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** An answer other than 2xx: its status and the error body the app parses. */
    private static final class Failure extends Exception {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Gson gson = new Gson();

    /** What was posted, per user id: search history (unique id -> updated_at), profiles, geolocation logs. */
    public final Map<String, Map<String, String>> searchHistory = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    public final List<JsonObject> geolocationLogs = new ArrayList<>();
    public final Set<String> deletedUsers = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> demandTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> cardSessions = new ConcurrentHashMap<>();

    /** The server on 127.0.0.1 and port (0 takes a free one), answering from the data file at dataFile. */
    public StubServer(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts answering and gives the base URL, e.g. http://127.0.0.1:8080/. */
    public String start() {
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("app server stand-in at " + new StubServer(file, port).start());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Decoded, as file storage reads a name sent as config%2Fname.json (Retrofit encodes the slash in a path value).
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            Object answer = route(exchange, method, path, query);
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
            } else if (answer instanceof String && ((String) answer).startsWith("<")) {
                send(exchange, 200, "text/html; charset=utf-8", (String) answer);
            } else {
                send(exchange, method.equals("POST") ? 201 : 200, "application/json; charset=utf-8",
                        answer instanceof JsonElement ? answer.toString() : gson.toJson(answer));
            }
        } catch (Failure failure) {
            JsonObject body = new JsonObject();
            body.addProperty("code", failure.code);
            body.addProperty("error", failure.code);
            body.addProperty("message", failure.getMessage());
            send(exchange, failure.status, "application/json; charset=utf-8", body.toString());
        } finally {
            exchange.close();
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query) throws Failure, IOException {
        String[] parts = path.replaceAll("^/+", "").split("/");
        String route = method + " /" + String.join("/", parts);
        if (route.startsWith("GET /config/")) return configFile(path.substring("/config/".length()));
        if (route.equals("GET /v1/search-word")) return searchWord(require(query, "query"));
        if (route.equals("GET /v1/json/point/light")) return pointLight(query);
        if (route.equals("GET /v1/json/point/detail")) return pointDetail(query);
        if (route.startsWith("GET /sbps/credit-card/")) return cardPage(parts[parts.length - 1]);
        if (route.startsWith("GET /rides/")) return ride(exchange, parts[1]);
        if (route.startsWith("GET /reservations/")) return reservation(exchange, parts[1]);
        String userId = signedInUser(exchange);
        switch (route) {
            case "DELETE /v1/users-me":
                deletedUsers.add(userId);
                profiles.remove(userId);
                searchHistory.remove(userId);
                return null;
            case "GET /v1/search-history":
                return history(userId);
            case "POST /v1/search-history": {
                String uniqueId = require(body(exchange), "unique_id");
                resolve(uniqueId);
                searchHistory.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(uniqueId, OffsetDateTime.now().toString());
                return history(userId);
            }
            case "DELETE /v1/search-history": {
                Map<String, String> entries = searchHistory.getOrDefault(userId, new LinkedHashMap<>());
                if (entries.remove(require(query, "unique_id")) == null) throw new Failure(404, "not_found", "No such history entry.");
                return null;
            }
            case "GET /v1/demand-token":
                return demandToken(require(query, "master_bookingservice_id"));
            case "POST /v1/geolocation-logs": {
                JsonObject log = body(exchange);
                log.addProperty("user_id", userId);
                log.addProperty("received_at", OffsetDateTime.now().toString());
                synchronized (geolocationLogs) {
                    geolocationLogs.add(log);
                }
                return log;
            }
            case "GET /v1/ticket-detail":
                return masterBook(require(query, "id"));
            case "POST /v1/sbps-credit-card-url":
                return cardUrl(body(exchange));
            default:
                break;
        }
        if (parts.length == 3 && parts[0].equals("v1") && parts[1].equals("users") && method.equals("GET")) return user(exchange, userId, parts[2]);
        if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("profile")) return profile(exchange, method, userId, parts[1]);
        throw new Failure(404, "not_found", "No such endpoint: " + method + " " + path);
    }

    // ---- the signed-in user -------------------------------------------------------------------------------------

    /** The user id (sub) of the id token in Authorization, when it is well formed and not expired, and Access-Token is sent. */
    private String signedInUser(HttpExchange exchange) throws Failure {
        JsonObject claims = claims(exchange.getRequestHeaders().getFirst("Authorization"));
        String accessToken = exchange.getRequestHeaders().getFirst("Access-Token");
        if (claims == null || accessToken == null || accessToken.isEmpty()
                || claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new Failure(401, "invalid_session", "The session has expired. Please sign in again.");
        }
        String userId = claims.get("sub").getAsString();
        if (deletedUsers.contains(userId)) throw new Failure(401, "invalid_session", "This account has been deleted.");
        return userId;
    }

    private static JsonObject claims(String token) {
        if (token == null) return null;
        String[] parts = token.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length < 2) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") && claims.has("exp") ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject user(HttpExchange exchange, String userId, String id) throws Failure {
        if (!id.equals(userId)) throw new Failure(403, "forbidden", "Another user's data cannot be read.");
        JsonObject claims = claims(exchange.getRequestHeaders().getFirst("Authorization"));
        String email = claims.has("email") ? claims.get("email").getAsString() : null;
        JsonObject user = new JsonObject();
        for (JsonElement known : data.getAsJsonArray("users")) {
            if (known.getAsJsonObject().get("email").getAsString().equals(email)) user = known.getAsJsonObject().deepCopy();
        }
        user.addProperty("id", userId);
        user.addProperty("email", email);
        if (profiles.containsKey(userId)) user.add("attribute", profiles.get(userId));
        return user;
    }

    private JsonObject profile(HttpExchange exchange, String method, String userId, String id) throws Failure, IOException {
        if (!id.equals(userId)) throw new Failure(403, "forbidden", "Another user's profile cannot be changed.");
        JsonObject stored = profiles.get(userId);
        switch (method) {
            case "GET": {
                if (stored == null) throw new Failure(404, "profile_not_found", "No profile has been registered.");
                JsonObject answer = new JsonObject();
                answer.add("attribute", stored);
                return answer;
            }
            case "POST": {
                if (stored != null) throw new Failure(409, "profile_exists", "The profile is already registered.");
                JsonObject attribute = attribute(new JsonObject(), body(exchange));
                profiles.put(userId, attribute);
                return attribute;
            }
            case "PATCH": {
                if (stored == null) throw new Failure(404, "profile_not_found", "No profile has been registered.");
                return attribute(stored, body(exchange));
            }
            default:
                throw new Failure(405, "method_not_allowed", method + " is not served here.");
        }
    }

    /** Copies the profile members of body (all but id) into attribute. */
    private static JsonObject attribute(JsonObject attribute, JsonObject body) throws Failure {
        if (!body.has("gender") && !body.has("birth_year") && !body.has("accepted_law") && !body.has("country")) {
            throw new Failure(400, "invalid_parameter", "No profile item was sent.");
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("id")) attribute.add(entry.getKey(), entry.getValue());
        }
        return attribute;
    }

    // ---- search ---------------------------------------------------------------------------------------------

    private JsonObject searchWord(String word) {
        JsonArray books = new JsonArray();
        for (JsonElement book : data.getAsJsonArray("master_books")) {
            if (book.getAsJsonObject().get("name").getAsString().contains(word)) books.add(book);
        }
        JsonObject answer = new JsonObject();
        answer.add("master_books", books);
        return answer;
    }

    private JsonObject pointLight(Map<String, String> query) throws Failure {
        require(query, "key");
        String name = require(query, "name");
        JsonArray points = new JsonArray();
        for (JsonElement station : data.getAsJsonArray("stations")) {
            if (station.getAsJsonObject().get("Name").getAsString().contains(name)) points.add(stationPoint(station.getAsJsonObject()));
        }
        if (Boolean.parseBoolean(query.get("addGooglePlace"))) {
            for (JsonElement place : data.getAsJsonArray("places")) {
                if (place.getAsJsonObject().get("name").getAsString().contains(name)) points.add(placePoint(place.getAsJsonObject()));
            }
        }
        return resultSet(points);
    }

    private JsonObject pointDetail(Map<String, String> query) throws Failure {
        require(query, "key");
        String code = query.getOrDefault("code", "");
        String id = query.getOrDefault("id", "");
        if (code.isEmpty() && id.isEmpty()) throw new Failure(400, "invalid_parameter", "code or id is required.");
        return resultSet(code.isEmpty() ? placePoint(find("places", "id", id)) : stationPoint(find("stations", "code", code)));
    }

    private static JsonObject resultSet(JsonElement point) {
        JsonObject set = new JsonObject();
        set.addProperty("apiVersion", "1.0");
        set.addProperty("engineVersion", "stub");
        set.add("Point", point);
        JsonObject answer = new JsonObject();
        answer.add("ResultSet", set);
        return answer;
    }

    private static JsonObject stationPoint(JsonObject station) {
        JsonObject point = new JsonObject();
        point.add("Station", station);
        point.add("GeoPoint", station.get("GeoPoint"));
        return point;
    }

    private static JsonObject placePoint(JsonObject place) {
        JsonObject point = new JsonObject();
        point.add("Place", place);
        JsonObject geo = new JsonObject();
        geo.add("lati_d", place.get("lat"));
        geo.add("longi_d", place.get("lng"));
        point.add("GeoPoint", geo);
        return point;
    }

    private JsonObject find(String list, String key, String value) throws Failure {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new Failure(404, "not_found", "No " + list + " entry " + value + ".");
    }

    // ---- search history ---------------------------------------------------------------------------------------

    /** The entry a history unique id ("mixway:<station code>", "place:<place id>", "master_book:<id>") stands for. */
    private JsonObject resolve(String uniqueId) throws Failure {
        String[] kind = uniqueId.split(":", 2);
        if (kind.length < 2) throw new Failure(400, "invalid_parameter", "unique_id must be <kind>:<id>.");
        switch (kind[0]) {
            case "mixway":
                return find("stations", "code", kind[1]);
            case "place":
                return find("places", "id", kind[1]);
            case "master_book":
                return find("master_books", "id", kind[1]);
            default:
                throw new Failure(400, "invalid_parameter", "Unknown history kind " + kind[0] + ".");
        }
    }

    private JsonObject history(String userId) throws Failure {
        JsonArray places = new JsonArray();
        JsonArray books = new JsonArray();
        JsonArray points = new JsonArray();
        for (Map.Entry<String, String> entry : searchHistory.getOrDefault(userId, new LinkedHashMap<>()).entrySet()) {
            JsonObject item = resolve(entry.getKey()).deepCopy();
            JsonObject row = new JsonObject();
            switch (entry.getKey().split(":", 2)[0]) {
                case "mixway":
                    row.add("Station", item);
                    row.add("GeoPoint", item.get("GeoPoint"));
                    points.add(row);
                    break;
                case "place":
                    row.addProperty("place_id", item.get("id").getAsString());
                    for (String key : new String[]{"name", "description", "lat", "lng"}) row.add(key, item.get(key));
                    places.add(row);
                    break;
                default:
                    row = item;
                    books.add(row);
                    break;
            }
            row.addProperty("unique_id", entry.getKey());
            row.addProperty("updated_at", entry.getValue());
        }
        JsonObject answer = new JsonObject();
        answer.add("google_places", places);
        answer.add("master_books", books);
        answer.add("mixway_points", points);
        return answer;
    }

    // ---- on-demand bus, rides, tickets, card ---------------------------------------------------------------------

    private JsonObject demandToken(String serviceId) throws Failure {
        boolean known = false;
        for (JsonElement id : data.getAsJsonArray("demand_services")) known |= id.getAsString().equals(serviceId);
        if (!known) throw new Failure(404, "not_found", "No on-demand service " + serviceId + ".");
        String token = UUID.randomUUID().toString();
        long expiresAt = System.currentTimeMillis() + 3_600_000L;
        demandTokens.put(token, expiresAt);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("expires_at", java.time.Instant.ofEpochMilli(expiresAt).toString());
        return answer;
    }

    /** A reservation, for the bearer of a demand token this server gave. */
    private JsonElement reservation(HttpExchange exchange, String id) throws Failure {
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        Long expiresAt = demandTokens.get(bearer);
        if (expiresAt == null || expiresAt < System.currentTimeMillis()) throw new Failure(401, "invalid_token", "The demand token is not valid.");
        JsonElement reservation = data.getAsJsonObject("reservations").get(id);
        if (reservation == null) throw new Failure(404, "not_found", "No reservation " + id + ".");
        return reservation;
    }

    /** A ride, for the session's access token that the app sends (Access-Token) with its own, empty, bearer. */
    private JsonElement ride(HttpExchange exchange, String id) throws Failure {
        String accessToken = exchange.getRequestHeaders().getFirst("Access-Token");
        if (accessToken == null || accessToken.isEmpty()) {
            throw new Failure(401, "invalid_token", "An access token is required.");
        }
        JsonElement ride = data.getAsJsonObject("rides").get(id);
        if (ride == null) throw new Failure(404, "not_found", "No ride " + id + ".");
        return ride;
    }

    private JsonObject masterBook(String id) throws Failure {
        JsonObject book = find("master_books", "id", id).deepCopy();
        book.addProperty("id", Integer.parseInt(id));
        return book;
    }

    /** Opens a card-entry session for the request and answers its page's URL as a JSON string. */
    private JsonPrimitive cardUrl(JsonObject request) throws Failure {
        for (String key : new String[]{"return_url", "error_url", "cancel_url", "language", "service_code"}) require(request, key);
        String session = UUID.randomUUID().toString();
        cardSessions.put(session, request);
        return new JsonPrimitive(baseUrl() + "sbps/credit-card/" + session);
    }

    /** The card-entry page: no card can be registered here, so it always answers unpaid, with the way back. */
    private String cardPage(String session) throws Failure {
        JsonObject request = cardSessions.get(session);
        if (request == null) throw new Failure(404, "not_found", "No card session " + session + ".");
        return "<html><body><p id=\"status\">unpaid</p><a href=\"" + request.get("error_url").getAsString()
                + "\">back</a></body></html>";
    }

    private JsonElement configFile(String name) throws Failure {
        JsonElement file = data.getAsJsonObject("config").get(name);
        if (file == null) throw new Failure(404, "not_found", "No config file " + name + ".");
        return file;
    }

    // ---- requests ---------------------------------------------------------------------------------------------

    private static JsonObject body(HttpExchange exchange) throws Failure, IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!body.isJsonObject()) throw new Failure(400, "invalid_parameter", "The body must be a JSON object.");
            return body.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "invalid_parameter", "The body is not JSON.");
        }
    }

    private static String require(Map<String, String> query, String key) throws Failure {
        String value = query.get(key);
        if (value == null || value.isEmpty()) throw new Failure(400, "invalid_parameter", key + " is required.");
        return value;
    }

    private static String require(JsonObject body, String key) throws Failure {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) throw new Failure(400, "invalid_parameter", key + " is required.");
        return value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
