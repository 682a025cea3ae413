package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's backend server, which can't be had: a small working replacement on the JDK's
 * HttpServer and Gson, with its state in memory and its seed data in stubs/server/data/*.json.
 * The area classes (AccountRoutes, ...) register the paths of ApiService that the jobs call.
 * Replies use the envelope the app's beans read: {"code":"10000","message":"成功","data":...}; a refused
 * request answers another code with its message; a path that needs a member and gets no valid `token`
 * header answers HTTP 401 with {"code":99999}. It serves its own placeholder images under /img/.
 * Runs alone as `shopserver.ShopServer <port>` (from the project's root, so that it finds its data).
 */
public class ShopServer {

    public static final String OK = "10000";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    public final Catalogue catalogue;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private int nextMemberId = 1000;

    /** A path's work: returns the reply's data (any object Gson can write) or throws Refused. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: replied with its code and message. */
    public static class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request that needs a logged-in member and has none. */
    static class Unauthorized extends RuntimeException {
    }

    public ShopServer(int port) throws IOException {
        catalogue = new Catalogue(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        BrowseRoutes.register(this);
        GoodsRoutes.register(this);
        AddressRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        PayRoutes.register(this);
        OrderListRoutes.register(this);
        RefundRoutes.register(this);
        MemberRoutes.register(this);
        WalletRoutes.register(this);
        ProfileRoutes.register(this);
        ShareRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("shop server at " + server.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    /** e.g. http://127.0.0.1:8123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- data ----

    /** The seed data file stubs/server/data/NAME.json. */
    public JsonElement seed(String name) {
        File file = new File(System.getProperty("xlw.server.data", "stubs/server/data"), name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no seed data " + file, e);
        }
    }

    /** URL of a placeholder image that this server draws: one solid colour taken from its name. */
    public String image(String name) {
        return baseUrl() + "img/" + name + ".png";
    }

    /** Keeps an uploaded file and returns its URL. */
    public String keepFile(String name, byte[] bytes) {
        String key = UUID.randomUUID().toString().replace("-", "") + "_" + name.replaceAll("[^A-Za-z0-9._]", "");
        files.put(key, bytes);
        return baseUrl() + "file/" + key;
    }

    public synchronized Member newMember(String mobile) {
        Member member = new Member(nextMemberId++, mobile);
        members.put(mobile, member);
        return member;
    }

    public Member memberByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Member member : members.values()) {
            if (token.equals(member.token)) {
                return member;
            }
        }
        return null;
    }

    public Member memberById(int id) {
        for (Member member : members.values()) {
            if (member.id == id) {
                return member;
            }
        }
        return null;
    }

    // ---- SMS codes ----

    /** Makes a random code for the mobile, prints `SMS <mobile> <code>` and keeps it. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return code;
    }

    /** The last code sent to the mobile (for the tests, as a phone would show it). */
    public String lastSms(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks a code; a right code is used up. */
    public void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Refused("20001", "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    // ---- HTTP ----

    /** One request: its form fields (query and body), uploaded files and member. */
    public class Call {
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
        public final Map<String, String> uploadNames = new HashMap<>();
        final String token;

        Call(String token) {
            this.token = token;
        }

        public String get(String name) {
            return form.get(name);
        }

        public String get(String name, String fallback) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        }

        /** The logged-in member; without one the reply is HTTP 401. */
        public Member member() {
            Member member = memberByToken(token);
            if (member == null) {
                throw new Unauthorized();
            }
            return member;
        }

        /** The logged-in member, or null. */
        public Member memberOrNull() {
            return memberByToken(token);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                reply(exchange, 200, "image/png", placeholderPng(path.substring(4)));
                return;
            }
            if (path.startsWith("file/") && files.containsKey(path.substring(5))) {
                reply(exchange, 200, "application/octet-stream", files.get(path.substring(5)));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, "application/json", envelope("404", "没有这个接口: " + path, null));
                return;
            }
            Call call = new Call(exchange.getRequestHeaders().getFirst("token"));
            readForm(exchange, call);
            byte[] body;
            try {
                body = envelope(OK, "成功", route.handle(call));
            } catch (Refused refused) {
                body = envelope(refused.code, refused.getMessage(), null);
            }
            reply(exchange, 200, "application/json", body);
        } catch (Unauthorized e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 99999);
            error.addProperty("message", "登录失效，重新登录");
            reply(exchange, 401, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "application/json", envelope("500", String.valueOf(e), null));
        }
    }

    private byte[] envelope(String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", gson.toJsonTree(data));
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readForm(HttpExchange exchange, Call call) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, call.form);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), call.form);
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> form) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts go to the form, file parts (with a filename) to the uploads. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                String key = name;// several files under one name: file, file#2, file#3...
                for (int n = 2; call.uploads.containsKey(key); n++) {
                    key = name + "#" + n;
                }
                call.uploads.put(key, content);
                call.uploadNames.put(key, fileName);
            } else if (name != null) {
                call.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 120x120 PNG of one colour, taken from the image's name. */
    static byte[] placeholderPng(String name) throws IOException {
        int rgb = name.hashCode();
        int r = 60 + (rgb >>> 16 & 0x7f), g = 60 + (rgb >>> 8 & 0x7f), b = 60 + (rgb & 0x7f);
        int size = 120;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
