// Content stand-in server: a small JDK-only HTTP server that answers the app's content, config and weather requests from content/*.json.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code java -cp <classes>:<resources> contentserver.ContentServer [port]} (port: args[0], else the system
 * property content.port, else 8777), or in-process with {@link #start(int)} (0 picks a free port). Absolute URLs in the
 * answers are built from the request's Host header. See /work/tools-local/content-notes.md for paths and JSON names.
 */
public final class ContentServer {
    static final String API = "/apps/mobile/v12";
    private static final int DEFAULT_PORT = 8777;

    private final HttpServer server;
    private final ExecutorService pool;
    private final String configTemplate;
    private final Content content;
    private final Weather weather;
    /** Severe-weather alert registrations by device id (or address when the id is empty), in arrival order. */
    private final Map<String, Map<String, Object>> registrations = new LinkedHashMap<>();
    private final byte[] defaultPng = png(64, 36);
    private volatile boolean log;

    private ContentServer(int port) throws IOException {
        configTemplate = Json.write(stripPrivate(Json.parse(resource("config.json"))));
        content = new Content(Json.parseObject(resource("items.json")), Json.parseObject(resource("feeds.json")),
                Json.parseObject(resource("watch.json")));
        weather = new Weather(Json.parseObject(resource("places.json")));
        server = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "content-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 = any free port) and returns it running. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public int port() { return server.getAddress().getPort(); }

    /** Base URL for a client on this machine, with a trailing slash, e.g. http://localhost:8777/ */
    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("content.port", DEFAULT_PORT);
        ContentServer s = start(port);
        s.log = true;
        System.out.println("Content stand-in server on " + s.baseUrl() + " (config at " + API + "/config)");
    }

    // ---- routing ----

    private static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // A request line like "GET //apps/..." parses with "apps" as authority; put it back into the path.
        String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
        String path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isBlank() ? "localhost:" + port() : host);
        try {
            route(ex, path, query(uri.getRawQuery()), base);
        } catch (HttpError e) {
            sendJson(ex, e.status, Content.map("error", Content.map("code", e.status == 404 ? "not_found" : e.status == 405 ? "method_not_allowed" : "bad_request", "message", e.getMessage())), base);
        } catch (RuntimeException e) {
            sendJson(ex, 500, Content.map("error", Content.map("code", "server_error", "message", String.valueOf(e))), base);
        } finally {
            if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> q, String base) throws IOException {
        String method = ex.getRequestMethod();
        if (path.equals(API + "/weather/alerts/register") || path.equals(API + "/weather/alerts/unregister")) {
            alerts(ex, path.endsWith("/register"), method, base);
            return;
        }
        if (!method.equals("GET") && !method.equals("HEAD")) {
            ex.getResponseHeaders().set("Allow", "GET, HEAD");
            throw new HttpError(405, "method " + method + " not allowed on " + path);
        }
        String rel = path.substring(1);
        if (path.equals("/")) {
            sendJson(ex, 200, index(), base);
        } else if (path.equals(API + "/config")) {
            send(ex, 200, "application/json; charset=utf-8", configTemplate.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(API + "/feed/")) {
            String name = path.substring((API + "/feed/").length());
            if (!content.hasFeed(name)) throw new HttpError(404, "no feed " + name);
            sendJson(ex, 200, content.feed(name, page(q), rel, ""), base);
        } else if (path.equals(API + "/breaking")) {
            sendJson(ex, 200, content.feed("breaking", page(q), rel, ""), base);
        } else if (path.equals(API + "/widget/news")) {
            sendJson(ex, 200, content.feed("widget-news", page(q), rel, ""), base);
        } else if (path.equals(API + "/weather/gallery")) {
            sendJson(ex, 200, content.feed("weather", page(q), rel, ""), base);
        } else if (path.startsWith(API + "/term/")) {
            String slug = path.substring((API + "/term/").length());
            sendJson(ex, 200, found(content.term(slug, page(q), rel), "no section " + slug), base);
        } else if (path.equals(API + "/search")) {
            String text = required(q, "q");
            sendJson(ex, 200, content.search(text, page(q), rel, "q=" + URLEncoder.encode(text, StandardCharsets.UTF_8)), base);
        } else if (path.startsWith(API + "/content/")) {
            String id = path.substring((API + "/content/").length());
            sendJson(ex, 200, found(content.contentById(id, q.get("state")), "no content " + id), base);
        } else if (path.equals(API + "/deeplink")) {
            String u = required(q, "u");
            sendJson(ex, 200, found(content.deeplink(u), "no content at " + u), base);
        } else if (path.equals(API + "/watch")) {
            sendJson(ex, 200, content.watchPage(), base);
        } else if (path.startsWith(API + "/watch/schedule/")) {
            String id = path.substring((API + "/watch/schedule/").length());
            sendJson(ex, 200, found(content.schedule(id), "no schedule " + id), base);
        } else if (path.equals(API + "/weather/forecast")) {
            double[] ll = q.containsKey("geocode") ? latLng(q.get("geocode")) : latLng(required(q, "lat") + "," + required(q, "lng"));
            sendJson(ex, 200, weather.forecast(ll[0], ll[1]), base);
        } else if (path.equals(API + "/widget/weather")) {
            double[] ll = latLng(required(q, "lat") + "," + required(q, "lng"));
            sendJson(ex, 200, weather.widget(ll[0], ll[1]), base);
        } else if (path.equals(API + "/weather/search")) {
            sendJson(ex, 200, weather.search(required(q, "q")), base);
        } else if (path.startsWith(API + "/smil/")) {
            String smil = found(content.smil(path.substring((API + "/smil/").length())), "no video");
            send(ex, 200, "application/smil+xml; charset=utf-8", smil.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/media/") && path.endsWith(".vtt")) {
            String vtt = found(content.captions(path.substring(7, path.length() - 4)), "no video");
            send(ex, 200, "text/vtt; charset=utf-8", vtt.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
            found(content.smil(path.substring(7, path.length() - 4)), "no video");
            send(ex, 200, "video/mp4", TINY_MP4);
        } else if (path.startsWith("/images/")) {
            int w = size(q, "w"), h = size(q, "h");
            send(ex, 200, "image/png", w == 0 && h == 0 ? defaultPng : png(w == 0 ? 64 : w, h == 0 ? 36 : h));
        } else {
            throw new HttpError(404, "nothing at " + path);
        }
    }

    /** POST keeps (register) or drops (unregister) a subscription body; GET on either path lists what is kept. */
    private void alerts(HttpExchange ex, boolean register, String method, String base) throws IOException {
        if (method.equals("GET")) {
            synchronized (registrations) {
                sendJson(ex, 200, Content.map("count", (long) registrations.size(), "registrations", new ArrayList<>(registrations.values())), base);
            }
            return;
        }
        if (!method.equals("POST")) {
            ex.getResponseHeaders().set("Allow", "GET, POST");
            throw new HttpError(405, "method " + method + " not allowed");
        }
        Map<String, Object> body;
        try (InputStream in = ex.getRequestBody()) {
            body = Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "body is not a JSON object: " + e.getMessage());
        }
        String deviceId = body.get("deviceId") instanceof String ? (String) body.get("deviceId") : "";
        String address = body.get("address") instanceof String ? (String) body.get("address") : "";
        String key = deviceId.isEmpty() ? address : deviceId;
        if (key.isEmpty()) throw new HttpError(400, "deviceId or address is required");
        if (!(body.get("pushSettings") instanceof List)) throw new HttpError(400, "pushSettings must be a list");
        synchronized (registrations) {
            boolean removed = registrations.remove(key) != null;
            if (register) {
                Map<String, Object> kept = new LinkedHashMap<>(body);
                kept.put("registeredAt", Instant.now().toString());
                kept.put("locationCount", (long) countLocations((List<?>) body.get("pushSettings")));
                registrations.put(key, kept);
            }
            sendJson(ex, 200, Content.map("status", register ? "registered" : "unregistered", "deviceId", key,
                    "replaced", register && removed, "removed", !register && removed, "count", (long) registrations.size()), base);
        }
    }

    private static int countLocations(List<?> settings) {
        int n = 0;
        for (Object s : settings)
            if (s instanceof Map && ((Map<?, ?>) s).get("locs") instanceof List) n += ((List<?>) ((Map<?, ?>) s).get("locs")).size();
        return n;
    }

    private static Map<String, Object> index() {
        return Content.map("server", "content stand-in", "config", "{base}" + API + "/config", "paths", List.of(
                API + "/config", API + "/feed/{top-news|latest|videos|latest-videos}?page=", API + "/breaking", API + "/term/{section}?page=",
                API + "/search?q=&page=", API + "/content/{id}?state=", API + "/deeplink/?u=", API + "/watch", API + "/watch/schedule/{id}",
                API + "/weather/forecast?geocode=lat,lng", API + "/weather/gallery", API + "/weather/search?q=",
                API + "/weather/alerts/register (GET, POST)", API + "/weather/alerts/unregister (GET, POST)",
                API + "/widget/news", API + "/widget/weather?lat=&lng=", API + "/smil/{videoId}", "/media/{videoId}.mp4|.vtt", "/images/{any}.png"));
    }

    // ---- request helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new HttpError(400, "query parameter '" + name + "' is required");
        return v;
    }

    private static <T> T found(T value, String message) {
        if (value == null) throw new HttpError(404, message);
        return value;
    }

    private static int page(Map<String, String> q) {
        try {
            int p = Integer.parseInt(q.getOrDefault("page", "1"));
            if (p < 1) throw new NumberFormatException();
            return p;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "page must be a whole number from 1");
        }
    }

    private static int size(Map<String, String> q, String name) {
        try {
            return Math.max(0, Math.min(1024, Integer.parseInt(q.getOrDefault(name, "0"))));
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a whole number");
        }
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
            return new double[]{lat, lng};
        } catch (RuntimeException e) {
            throw new HttpError(400, "expected latitude,longitude but got '" + s + "'");
        }
    }

    // ---- response helpers ----

    private static void sendJson(HttpExchange ex, int status, Object body, String base) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.write(body).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A one-colour PNG placeholder. */
    private static byte[] png(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(0x2B, 0x5F, 0xA8).getRGB();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Only an MP4 'ftyp' header box: enough to be recognised as MP4, not a playable video. */
    private static final byte[] TINY_MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private static String resource(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/content/" + name)) {
            if (in == null) throw new IOException("content/" + name + " is not on the classpath");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Drops keys starting with '_' (comments in the data files). */
    @SuppressWarnings("unchecked")
    private static Object stripPrivate(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> { if (!k.startsWith("_")) m.put(k, stripPrivate(x)); });
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) v) l.add(stripPrivate(x));
            return l;
        }
        return v;
    }
}
