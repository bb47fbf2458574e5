/*
 * A stand-in for the app's content backend, which can't be had here. It is a small working
 * server on loopback that answers the paths of app.network.api.ApiService with the reply
 * envelopes the app reads, keeps everything in memory, and does the real work behind each call
 * (accounts, SMS codes, RSA password decryption, likes, comments, uploads, subscriptions, ...).
 * Content comes from a JSON data file (stubs/server/data/content.json) and from what users post.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The server: a tiny router from request paths to routes, plus uploads and the files, images and
 * pages it serves back. Start it with {@code new ContentServer().start(port)} (port 0 picks a free
 * one), add content with {@link #load(Reader)}, and point the app at {@link #baseUrl()}.
 */
public final class ContentServer {

    /** One path's work: returns the reply (a JSON element or an object Gson can write). */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A stored upload. */
    private static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Text in stored content that stands for this server's own address. */
    static final String BASE = "{base}";

    final Store store = new Store();
    final Accounts accounts;
    final Views views;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private HttpServer http;

    public ContentServer() {
        accounts = new Accounts(this);
        views = new Views(this);
        accounts.register();
        new NewsRoutes(this).register();
        new CommunityRoutes(this).register();
        new ServiceRoutes(this).register();
        on("/app/file/uploadImage.do", r -> upload(r, "image"));
        on("/app/file/uploadVideo.do", r -> upload(r, "video"));
    }

    /** Registers a route. Leading slashes and spaces don't matter, as Retrofit resolves both forms alike. */
    void on(String path, Route route) {
        routes.put(key(path), route);
    }

    private static String key(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        int q = p.indexOf('?');
        return q >= 0 ? p.substring(0, q) : p;
    }

    /** Starts listening on 127.0.0.1 at the given port, or at a free port when it is 0. */
    public ContentServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Adds the content of a data file (see data/content.json for its shape). */
    public void load(Reader json) {
        store.load(json);
    }

    /** Adds one record to a table, e.g. addRecord("articles", article); returns it with its id. */
    public JsonObject addRecord(String table, JsonObject record) {
        return store.add(table, record);
    }

    /** Finds a record by id, to read or change it (e.g. approve an exposure) from a test. */
    public JsonObject record(String table, long id) {
        return store.get(table, id);
    }

    /** The last SMS code issued for a phone number, or null. */
    public String lastSmsCode(String phone) {
        return accounts.lastCode(phone);
    }

    // ---- request handling ----

    private void exchange(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = key(ex.getRequestURI().getPath());
        Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
        try {
            if (path.startsWith("files/")) {
                Upload f = files.get(path.substring("files/".length()).split("/")[0]);
                send(ex, f == null ? 404 : 200, f == null ? "text/plain" : f.type, f == null ? "no such file".getBytes() : f.bytes);
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (path.startsWith("media/")) {
                send(ex, 200, "audio/wav", tone(path));
                return;
            }
            if (path.startsWith("shop/")) {
                send(ex, 200, "text/html;charset=utf-8", views.shop(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("h5/")) {
                send(ex, 200, "text/html;charset=utf-8", views.page(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            r.user = accounts.userOf(r);
            Route route = routes.get(path);
            Object reply = route == null ? Json.envelope(404, "no such path: " + path) : route.handle(r);
            sendJson(ex, route == null ? 404 : 200, reply);
        } catch (Json.Fail f) {
            sendJson(ex, 200, Json.envelope(f.code, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 200, Json.envelope(1, "服务器错误: " + e));
        }
    }

    private void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        String text = Json.GSON.toJson(Json.tree(reply)).replace(BASE, baseUrl());
        send(ex, status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- uploads ----

    /**
     * Keeps the multipart part named "file" and replies with the URL it is served at. Code 0 is
     * success; the upload entities treat code 1 as failure.
     */
    private Object upload(Req r, String kind) {
        String type = r.contentType;
        int b = type.indexOf("boundary=");
        Json.check(type.startsWith("multipart/") && b >= 0, "请选择要上传的文件");
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(r.body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(r.body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attribute(head, "filename");
                if (name != null) {
                    byte[] bytes = Arrays.copyOfRange(r.body, headEnd + 4, next - 2);
                    Json.check(bytes.length > 0, "文件为空");
                    String partType = kind + "/*";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            partType = line.substring(13).trim();
                        }
                    }
                    return Json.ok(keepFile(r, kind, name, partType, bytes));
                }
            }
            at = next;
        }
        throw Json.fail("请选择要上传的文件");
    }

    /** Stores the bytes and their record; returns the URL the file is served at. */
    String keepFile(Req r, String kind, String name, String type, byte[] bytes) {
        JsonObject record = new JsonObject();
        record.addProperty("kind", kind);
        record.addProperty("fileName", name);
        record.addProperty("contentType", type);
        record.addProperty("size", bytes.length);
        record.addProperty("appUserId", r.userId());
        record.addProperty("category", r.str("imageCategoryId") + r.str("libraryCategoryType"));
        record.addProperty("creationDate", Json.now());
        store.add("uploads", record);
        String id = Json.str(record, "id");
        files.put(id, new Upload(type.endsWith("/*") ? "application/octet-stream" : type, bytes));
        String url = BASE + "files/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        record.addProperty("url", url);
        return url;
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 2;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * A two-second WAV tone for the demo content's audio and video paths (pitch taken from the
     * name): a playable stand-in for the media files, which players recognise by their content.
     */
    private static byte[] tone(String path) {
        int rate = 8000, samples = rate * 2;
        double hz = 220 + (path.hashCode() & 0xff) * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }

    /** A plain coloured PNG for the demo content's image paths (colour taken from the name). */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Starts on the port in args[0] (default 8080), loads args[1] or data/content.json, and blocks. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data/content.json");
        ContentServer server = new ContentServer();
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            server.load(in);
        }
        server.start(port);
        System.out.println("content server at " + server.baseUrl() + " with " + data);
        Thread.currentThread().join();
    }
}
