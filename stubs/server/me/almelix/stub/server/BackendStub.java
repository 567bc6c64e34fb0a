// Stand-in for the app's backend (NetworkService, GamesNetworkService) and for the Mobave and VeldaVex
// offer APIs the app calls (under mobave/ and veldavex/ of its base URL): an in-memory server on loopback,
// seeded from stubs/server/backend-seed.json (or the file named by the system property "backend.seed").
package me.almelix.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** One request as received: path without the leading slash, raw query (or null), body as text. */
    public static final class Request {
        public final String method, path, query, body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static final class User {
        final String id, deviceId, token;
        long coins;
        boolean captchaConfirmed;
        JsonObject missionStatus;
        final Map<String, int[]> games = new HashMap<>(); // name -> {left}
        final Map<String, Long> gamesExpire = new HashMap<>(); // name -> expire_time (s)

        User(String id, String deviceId, String token) {
            this.id = id;
            this.deviceId = deviceId;
            this.token = token;
        }
    }

    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final HttpServer server;
    private final long missionStart = System.currentTimeMillis() / 1000;
    private int minSupportedVersion;
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, String[]> matches = new HashMap<>(); // id -> {userId, game, ended}
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> hits = new ArrayList<>();
    private final Set<String> failNext = new HashSet<>();
    private final Set<String> badBodyNext = new HashSet<>();
    private int nextId = 1;

    private BackendStub(JsonObject seed) throws IOException {
        this.seed = seed;
        minSupportedVersion = seed.get("min_supported_version").getAsInt();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start() {
        try {
            String file = System.getProperty("backend.seed", "stubs/server/backend-seed.json");
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return new BackendStub(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state for tests

    /** Finds or makes the user of a device, as login does, and returns its id. */
    public synchronized String userFor(String deviceId) {
        return loginUser(deviceId).id;
    }

    public synchronized long coins(String userId) {
        return usersById.get(userId).coins;
    }

    public synchronized void setCoins(String userId, long coins) {
        usersById.get(userId).coins = coins;
    }

    public synchronized boolean captchaConfirmed(String userId) {
        return usersById.get(userId).captchaConfirmed;
    }

    public synchronized void setCaptchaConfirmed(String userId, boolean confirmed) {
        usersById.get(userId).captchaConfirmed = confirmed;
    }

    public synchronized int gameLeft(String userId, String game) {
        User user = usersById.get(userId);
        rollGames(user);
        return user.games.get(game)[0];
    }

    public synchronized void setGameLeft(String userId, String game, int left) {
        User user = usersById.get(userId);
        rollGames(user);
        user.games.get(game)[0] = left;
    }

    public synchronized void setMinSupportedVersion(int version) {
        minSupportedVersion = version;
    }

    /** The next request to this path (e.g. "api/v1/coins/") is answered with 500. */
    public synchronized void failNext(String path) {
        failNext.add(strip(path));
    }

    /** The next request to this path (e.g. "veldavex/offers") is answered 200 with a body that is not JSON. */
    public synchronized void badBodyNext(String path) {
        badBodyNext.add(strip(path));
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Callback-URL hits: path and query of every GET to a path the stand-in doesn't serve. */
    public synchronized List<String> hits() {
        return new ArrayList<>(hits);
    }

    /**
     * What the endpoints recorded, by kind: "support", "fcm", "associate", "reward", "conversion", "ticket".
     */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, new ArrayList<>()));
    }

    // ---- dispatch

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = strip(ex.getRequestURI().getPath());
        String query = ex.getRequestURI().getRawQuery();
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        requests.add(new Request(method, path, query, body));
        int code = 200;
        JsonElement answer;
        try {
            if (failNext.remove(path)) {
                throw new HttpError(500, "Server error.");
            }
            answer = route(method, path, query(query), body, raw, ex);
        } catch (HttpError e) {
            code = e.code;
            JsonObject detail = new JsonObject();
            detail.addProperty("detail", e.getMessage());
            answer = detail;
        } catch (RuntimeException e) {
            code = 400;
            JsonObject detail = new JsonObject();
            detail.addProperty("detail", "Malformed request: " + e);
            answer = detail;
        }
        byte[] out = (badBodyNext.remove(path) ? "<html>not json</html>" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String method, String path, Map<String, String> q, String body, byte[] raw,
                              HttpExchange ex) throws HttpError {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        switch (method + " " + path) {
            case "POST api/v1/login/":
                return login(form(body));
            case "POST api/v1/fcm/register/":
                return fcmRegister(auth(ex), json(body));
            case "POST api/v1/gcm/associate/":
                return associate(auth(ex), form(body));
            case "POST api/v1/support/email/":
                return supportEmail(auth(ex), json(body));
            case "POST api/v1/confirm/":
                return confirm(auth(ex));
            case "GET api/v1/coins/":
                return coins(auth(ex), q.get("user_id"));
            case "GET api/v1/gift/":
                auth(ex);
                return gifts();
            case "GET api/v1/mission/":
                return mission(auth(ex));
            case "POST api/v1/gift/request/":
                return giftRequest(auth(ex), json(body));
            case "GET api/v1/games/list/":
                return gamesList(auth(ex));
            case "POST api/v1/games/start/":
                return gameStart(auth(ex), json(body));
            case "POST api/v1/games/end/":
                return gameEnd(auth(ex), json(body));
            case "GET mobave/offers":
                return mobaveOffers(q.get("user_id"));
            case "GET veldavex/offers":
                return veldavexOffers(null, q.get("pub_user_id"));
            case "GET veldavex/wall/offers":
                return wall(true, q.get("pub_user_id"));
            case "GET veldavex/wall/non_incent":
                return wall(false, q.get("pub_user_id"));
            case "GET veldavex/surveys":
                return surveys(q.get("token"), q.get("pub_user_id"));
            case "POST veldavex/conversion":
                return conversion(multipart(contentType, raw));
            case "POST veldavex/ticket":
                return ticket(multipart(contentType, raw));
            default:
                if (method.equals("GET") && path.startsWith("veldavex/") && q.containsKey("wall_type")) {
                    return feed(q.get("wall_type"), q.get("pub_user_id"));
                }
                if (method.equals("GET")) {
                    hits.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
                    JsonObject hit = new JsonObject();
                    hit.addProperty("hit", hits.size());
                    return hit;
                }
                throw new HttpError(404, "Not found.");
        }
    }

    // ---- app backend

    private User auth(HttpExchange ex) throws HttpError {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        User user = header != null && header.startsWith("Token ") ? usersByToken.get(header.substring(6)) : null;
        if (user == null) {
            throw new HttpError(401, header == null ? "Authentication credentials were not provided." : "Invalid token.");
        }
        return user;
    }

    private User loginUser(String deviceId) {
        User user = usersByDevice.get(deviceId);
        if (user == null) {
            user = new User(String.valueOf(usersById.size() + 1), deviceId, UUID.randomUUID().toString().replace("-", ""));
            user.coins = seed.get("start_coins").getAsLong();
            user.missionStatus = seed.getAsJsonObject("mission").getAsJsonObject("status").deepCopy();
            usersById.put(user.id, user);
            usersByToken.put(user.token, user);
            usersByDevice.put(deviceId, user);
        }
        return user;
    }

    private JsonObject login(Map<String, String> form) throws HttpError {
        String deviceId = form.get("device_id");
        if (deviceId == null || deviceId.isEmpty() || form.get("custom_psw") == null) {
            throw new HttpError(400, "device_id and custom_psw are required.");
        }
        User user = loginUser(deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(user.id));
        o.addProperty("token", user.token);
        o.addProperty("captcha_confirmed", user.captchaConfirmed);
        o.addProperty("min_supported_version", minSupportedVersion);
        return o;
    }

    private JsonObject fcmRegister(User user, JsonObject body) throws HttpError {
        if (!body.has("registration_id")) {
            throw new HttpError(400, "registration_id is required.");
        }
        body.addProperty("user_id", user.id);
        return record("fcm", body);
    }

    private JsonObject associate(User user, Map<String, String> form) throws HttpError {
        if (form.get("device_openudid") == null || form.get("url") == null) {
            throw new HttpError(400, "device_openudid and url are required.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("device_openudid", form.get("device_openudid"));
        o.addProperty("url", form.get("url"));
        return record("associate", o);
    }

    private JsonObject supportEmail(User user, JsonObject body) throws HttpError {
        if (str(body, "email").isEmpty() || str(body, "message").isEmpty()) {
            throw new HttpError(400, "email and message are required.");
        }
        body.addProperty("user_id", user.id);
        record("support", body);
        return status("sent");
    }

    private JsonObject confirm(User user) {
        if (user.captchaConfirmed) {
            return status("already_confirmed");
        }
        user.captchaConfirmed = true;
        user.coins += seed.get("captcha_bonus").getAsLong();
        return status("confirmed");
    }

    private JsonObject coins(User user, String userId) throws HttpError {
        if (userId != null && !userId.equals(user.id)) {
            throw new HttpError(403, "user_id is not the token's user.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("coins", user.coins);
        return o;
    }

    private JsonArray gifts() {
        return seed.getAsJsonArray("gifts").deepCopy();
    }

    private JsonObject mission(User user) {
        JsonObject m = seed.getAsJsonObject("mission");
        long duration = m.get("duration_seconds").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        long start = missionStart + (now - missionStart) / duration * duration;
        JsonObject mission = new JsonObject();
        for (String k : new String[]{"coins", "surveys", "apps", "videos"}) {
            mission.add(k, m.get(k));
        }
        mission.addProperty("start_timestamp", start);
        mission.addProperty("end_timestamp", start + duration);
        JsonObject o = new JsonObject();
        o.add("status", user.missionStatus.deepCopy());
        o.add("mission", mission);
        return o;
    }

    private JsonObject giftRequest(User user, JsonObject body) throws HttpError {
        String email = str(body, "email");
        String vendor = str(body, "gift_vendor");
        int value = body.has("gift_value") ? body.get("gift_value").getAsInt() : -1;
        JsonObject gift = null;
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            JsonObject o = g.getAsJsonObject();
            if (o.get("vendor").getAsString().equals(vendor) && o.get("value").getAsInt() == value) {
                gift = o;
            }
        }
        if (gift == null) {
            throw new HttpError(404, "No such gift.");
        }
        if (!email.contains("@")) {
            throw new HttpError(400, "A valid email is required.");
        }
        long price = gift.get("coins").getAsLong();
        if (user.coins < price) {
            throw new HttpError(400, "Not enough coins.");
        }
        user.coins -= price;
        String now = Instant.now().toString();
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("created_at", now);
        r.addProperty("updated_at", now);
        r.addProperty("tokenHolder", Integer.parseInt(user.id));
        r.addProperty("coins", price);
        r.addProperty("gift_vendor", vendor);
        r.addProperty("gift_value", value);
        r.addProperty("email", email);
        r.addProperty("consumed", false);
        r.addProperty("processed", false);
        return record("reward", r);
    }

    private void rollGames(User user) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement g : seed.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            String name = game.get("name").getAsString();
            Long expire = user.gamesExpire.get(name);
            if (expire == null || expire <= now) {
                user.games.put(name, new int[]{game.get("total").getAsInt()});
                user.gamesExpire.put(name, now + game.get("period_seconds").getAsLong());
            }
        }
    }

    private JsonObject game(String name) throws HttpError {
        for (JsonElement g : seed.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("name").getAsString().equals(name)) {
                return g.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No such game.");
    }

    private JsonObject gameStatus(User user, String name) throws HttpError {
        JsonObject game = game(name);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("total", game.get("total"));
        o.addProperty("left", user.games.get(name)[0]);
        o.add("outcomes", game.get("outcomes").deepCopy());
        o.addProperty("expire_time", user.gamesExpire.get(name));
        return o;
    }

    private JsonObject gamesList(User user) throws HttpError {
        rollGames(user);
        JsonArray games = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("games")) {
            games.add(gameStatus(user, g.getAsJsonObject().get("name").getAsString()));
        }
        JsonObject o = new JsonObject();
        o.add("games", games);
        return o;
    }

    private JsonObject gameStart(User user, JsonObject body) throws HttpError {
        String name = str(body, "game");
        game(name);
        rollGames(user);
        int[] left = user.games.get(name);
        if (left[0] <= 0) {
            throw new HttpError(400, "No attempts left.");
        }
        left[0]--;
        String id = String.valueOf(nextId++);
        matches.put(id, new String[]{user.id, name, null});
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private JsonObject gameEnd(User user, JsonObject body) throws HttpError {
        String[] match = matches.get(str(body, "id"));
        if (match == null || !match[0].equals(user.id)) {
            throw new HttpError(404, "No such match.");
        }
        if (match[2] != null) {
            throw new HttpError(400, "Match already ended.");
        }
        int outcome = body.get("outcome").getAsInt();
        JsonObject chosen = null;
        for (JsonElement e : game(match[1]).getAsJsonArray("outcomes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == outcome) {
                chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) {
            throw new HttpError(400, "No such outcome for this game.");
        }
        match[2] = String.valueOf(outcome);
        user.coins += chosen.has("value") ? chosen.get("value").getAsLong() : 0;
        rollGames(user);
        return gameStatus(user, match[1]);
    }

    // ---- Mobave and VeldaVex

    /** Seeded offers of a source (all of them when incent is null). */
    private JsonArray offers(String source, Boolean incent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("offers").getAsJsonArray(source)) {
            JsonObject o = e.getAsJsonObject();
            if (incent == null || o.get("incent").getAsBoolean() == incent) {
                list.add(o.deepCopy());
            }
        }
        return list;
    }

    private String clickUrl(String source, JsonObject offer, String userKey, String userId) {
        return baseUrl() + "click/" + source + "/" + offer.get("id").getAsString()
                + "?" + userKey + "=" + enc(userId == null ? "" : userId);
    }

    /** {"offers": [{"id", "title", "description", "icon", "click_url", "coins", "type"}]}, as MobaveApi reads it. */
    private JsonObject mobaveOffers(String userId) {
        JsonArray offers = offers("mobave", null);
        for (JsonElement e : offers) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("click_url", clickUrl("mobave", o, "user_id", userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("offers", offers);
        return answer;
    }

    /** A seeded offer or survey as the VeldaVex SDK's parsers read it: id (a number), title, url, reward. */
    private JsonObject veldavexItem(JsonObject seeded, String userId) {
        JsonObject o = new JsonObject();
        o.add("id", seeded.get("id"));
        o.add("title", seeded.get("title"));
        o.addProperty("url", clickUrl("veldavex", seeded, "pub_user_id", userId));
        o.add("reward", seeded.get("coins"));
        return o;
    }

    /** {"offers": [{"id", "title", "url", "description", "icon", "reward"}]}; "icon" only where seeded. */
    private JsonObject veldavexOffers(Boolean incent, String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : offers("veldavex", incent)) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject o = veldavexItem(seeded, userId);
            o.add("description", seeded.get("description"));
            if (seeded.has("icon")) {
                o.add("icon", seeded.get("icon"));
            }
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("offers", list);
        return answer;
    }

    /** A wall: the offers plus "body" (the wall as HTML) and "count". */
    private JsonObject wall(Boolean incent, String userId) {
        JsonObject answer = veldavexOffers(incent, userId);
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement e : answer.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            html.append("<li><a href=\"").append(o.get("url").getAsString()).append("\">")
                    .append(o.get("title").getAsString()).append("</a> ").append(o.get("reward").getAsLong()).append("</li>");
        }
        answer.addProperty("body", html.append("</ul>").toString());
        answer.addProperty("count", answer.getAsJsonArray("offers").size());
        return answer;
    }

    /** {"name", "surveys": [{"id", "title", "url", "reward"}]}; a missing token is answered with an error_desc. */
    private JsonObject surveys(String token, String userId) {
        if (token == null || token.isEmpty()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error_desc", "A survey token is required.");
            return answer;
        }
        return surveys(userId);
    }

    private JsonObject surveys(String userId) {
        JsonObject answer = new JsonObject();
        JsonObject seeded = seed.getAsJsonObject("offers").getAsJsonObject("veldavex_surveys");
        JsonArray surveys = new JsonArray();
        for (JsonElement e : seeded.getAsJsonArray("surveys")) {
            surveys.add(veldavexItem(e.getAsJsonObject(), userId));
        }
        answer.add("name", seeded.get("name"));
        answer.add("surveys", surveys);
        return answer;
    }

    /** A raw JSON feed (any other veldavex/ path with wall_type): the wall or the surveys its type names. */
    private JsonObject feed(String wallType, String userId) throws HttpError {
        switch (wallType) {
            case "offer_wall":
                return wall(true, userId);
            case "non_incent_wall":
                return wall(false, userId);
            case "rewarded_video":
                return wall(null, userId);
            case "surveys":
                return surveys(userId);
            default:
                throw new HttpError(400, "Unknown wall_type.");
        }
    }

    private JsonObject conversion(JsonObject fields) throws HttpError {
        boolean known = false;
        for (JsonElement e : offers("veldavex", null)) {
            known |= e.getAsJsonObject().get("id").getAsString().equals(str(fields, "offer_id"));
        }
        record("conversion", fields);
        JsonObject o = new JsonObject();
        o.addProperty("error_desc", known ? "" : "Unknown offer.");
        return o;
    }

    private JsonObject ticket(JsonObject fields) {
        record("ticket", fields);
        JsonObject o = new JsonObject();
        if (str(fields, "email").isEmpty() || str(fields, "description").isEmpty()) {
            o.addProperty("error_desc", "Email and description are required.");
        } else {
            o.addProperty("ticket_id", records.get("ticket").size());
        }
        return o;
    }

    // ---- helpers

    private JsonObject record(String kind, JsonObject o) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
        return o;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        return form(raw == null ? "" : raw);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                try {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** Text fields of a multipart/form-data body; a file part is kept as its file name and size. */
    private static JsonObject multipart(String contentType, byte[] raw) {
        JsonObject fields = new JsonObject();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            form(new String(raw, StandardCharsets.UTF_8)).forEach(fields::addProperty);
            return fields;
        }
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        JsonArray files = new JsonArray();
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (split < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("field", name.group(1));
                f.addProperty("filename", file.group(1));
                f.addProperty("size", content.length());
                files.add(f);
            } else {
                fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (files.size() > 0) {
            fields.add("files", files);
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
