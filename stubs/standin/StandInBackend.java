// Stand-in for the app's backend (http://api.example and http://api.service.example, /api/system/...),
// which can't be had. It is reached as an HTTP proxy (http.proxyHost/http.proxyPort), keeps its state in
// memory seeded from standin/seed.json, and also runs the WebSocket server the app connects to.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's backend from memory. An HttpServer on a loopback port is installed as this
 * JVM's HTTP proxy and answers /api/system/<route> with JSON from the handler registered for that
 * route, while a WebSocket server on a second loopback port records what clients send. reset()
 * loads standin/seed.json, turning $D or $D±n into today's date shifted by that many days, and
 * clears the phone, code and token maps. Every route except the three in OPEN needs a
 * Json-Web-Token header holding a token issued by user/login, or it gets code 401. A handler's
 * result is wrapped as {code:200,message:"ok",data}, a Whole is sent unwrapped, and a Fail becomes
 * code 500 with its message. api() is synchronized, so handlers run one at a time against the
 * single instance that start() creates and that the test hooks also read and change.
 */
public final class StandInBackend {

    private interface Handler {
        Object handle(JsonObject body);
    }

    /** A handler's refusal: answered as {"code":500,"data":message}. */
    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** A whole reply object, sent as it is instead of being wrapped in the envelope. */
    private record Whole(JsonObject reply) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> OPEN = Set.of("user/send/code", "user/login", "home/app/agreement");
    private static final Set<String> ONE_IS_NONE = Set.of("house", "car", "commercial_insurance", "credit_card_limit");
    private static final String[] FILTERS = {"credit_card_limit", "weili", "SocialSecurity", "commercial_insurance",
            "accumulation_found", "house", "car", "zhima"};
    private static final String[] PRODUCT_INTS = {"condition", "min_age", "max_age", "min_amount", "max_amount", "wage_month",
            "payment_form", "profession", "weili", "zhima", "house", "car", "commercial_insurance", "accumulation_found",
            "social_security", "credit_card_limit"};
    private static StandInBackend running;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final List<String> socketMessages = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private final byte[] png = placeholderPng();
    private final HttpServer http;
    private final Socket socket;
    private JsonObject db;
    private JsonObject me;
    private int nextId;

    public static synchronized StandInBackend start() {
        if (running == null) {
            try {
                running = new StandInBackend();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in backend could not start", e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend backend = start();
        System.out.println("Stand-in backend: HTTP proxy 127.0.0.1:" + backend.port() + ", WebSocket "
                + System.getProperty("kxqd.socket.url"));
        Thread.currentThread().join();
    }

    private StandInBackend() throws IOException, InterruptedException {
        reset();
        routes();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        socket = new Socket(new InetSocketAddress(loopback, 0));
        socket.setDaemon(true);
        socket.setReuseAddr(true);
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("WebSocket server did not start");
        }
        // These properties send plain-HTTP requests made through the JDK's proxy settings in this
        // JVM to this server, so the app's real host names never need to resolve; an empty
        // nonProxyHosts makes sure no host is exempt.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("kxqd.socket.url", "ws://127.0.0.1:" + socket.getPort() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The back office's review of a submitted verification: sets the agent's advanced_kyc_status. */
    public synchronized void review(String phone, int status) {
        users.get(phone).addProperty("advanced_kyc_status", status);
    }

    public List<String> socketMessages() {
        synchronized (socketMessages) {
            return List.copyOf(socketMessages);
        }
    }

    public void sendToAll(String message) {
        socket.broadcast(message);
    }

    /** The live state (seed plus what the app saved), for a test to read it or to publish what the server would. */
    public synchronized JsonObject data() {
        return db;
    }

    /** Reloads the seed and forgets tokens, codes and received socket messages. */
    public synchronized void reset() {
        String text = seedText();
        Matcher m = Pattern.compile("\\$D([+-]\\d+)?").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("defaults").entrySet()) {
            for (JsonObject row : rows(d.getKey())) {
                for (Map.Entry<String, JsonElement> e : d.getValue().getAsJsonObject().entrySet()) {
                    if (!row.has(e.getKey())) {
                        row.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
        }
        db.add("orders", new JsonArray());
        db.add("intentions", new JsonArray());
        users.clear();
        users.put(s(db.getAsJsonObject("user"), "mobile"), db.getAsJsonObject("user"));
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        socketMessages.clear();
        nextId = 1000;
    }

    private static String seedText() {
        ClassLoader cl = StandInBackend.class.getClassLoader();
        try (InputStream in = cl == null ? null : cl.getResourceAsStream("standin/seed.json")) {
            return in != null ? new String(in.readAllBytes(), UTF_8) : Files.readString(Path.of("stubs/standin/seed.json"), UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed standin/seed.json not found", e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/system/")) {
                reply(ex, "application/json;charset=utf-8", api(path.substring(12), ex, in).getBytes(UTF_8));
            } else if (path.startsWith("/static/")) {
                // Every /static/ path gets the same 64x64 checkerboard PNG, and every .apk path
                // gets a few bytes of text rather than a package.
                reply(ex, "image/png", png);
            } else if (path.endsWith(".apk")) {
                reply(ex, "application/vnd.android.package-archive", "stand-in apk".getBytes(UTF_8));
            } else {
                reply(ex, "text/html;charset=utf-8", ("<html><body><h3>" + path + "</h3></body></html>").getBytes(UTF_8));
            }
        }
    }

    private static void reply(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close"); // no pooled connection to find closed later
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    private synchronized String api(String route, HttpExchange ex, byte[] in) {
        Handler handler = routes.get(route);
        if (handler == null) {
            return error(404, "接口不存在: " + route);
        }
        String token = ex.getRequestHeaders().getFirst("Json-Web-Token");
        me = token == null ? null : tokens.get(token);
        if (me == null && !OPEN.contains(route)) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 401);
            if (route.equals("goods/product/save/proposal")) {
                o.addProperty("data", 0);
            } else if (!route.equals("home/function/bar/list")) {
                o.addProperty("data", "请重新登录");
            }
            return GSON.toJson(o);
        }
        try {
            Object out = handler.handle(body(ex, in));
            if (out instanceof Whole whole) {
                return GSON.toJson(whole.reply());
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("message", "ok");
            o.add("data", GSON.toJsonTree(out));
            return GSON.toJson(o);
        } catch (Fail f) {
            return error(500, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "服务器繁忙，请稍后再试");
        }
    }

    private static String error(int code, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("data", data);
        return GSON.toJson(o);
    }

    private static JsonObject body(HttpExchange ex, byte[] in) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(in, UTF_8);
        JsonObject b = new JsonObject();
        if (type.contains("json")) {
            if (!text.isBlank()) {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) {
                    throw new Fail("请求格式错误");
                }
                b = e.getAsJsonObject();
            }
        } else if (type.contains("multipart")) {
            // Only the part names are kept, each as "part:<name>" = true; the bytes of uploaded
            // files are read and then dropped.
            Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(new String(in, ISO_8859_1));
            while (m.find()) {
                b.addProperty("part:" + m.group(1), true);
            }
        } else {
            form(text, b);
        }
        form(ex.getRequestURI().getRawQuery(), b);
        return b;
    }

    private static void form(String text, JsonObject b) {
        if (text == null || text.isBlank()) {
            return;
        }
        for (String kv : text.split("&")) {
            String[] p = kv.split("=", 2);
            b.addProperty(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? 0xD8DEE6 : 0xC2CBD6);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ WebSocket

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            // Incoming messages are only stored for socketMessages() to return; nothing is
            // answered, and clients receive data only when a test calls sendToAll().
            socketMessages.add(message);
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            System.err.println("[standin] websocket: " + e);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static int i(JsonObject o, String k, int def) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? def : (int) e.getAsDouble();
        } catch (RuntimeException x) {
            return def;
        }
    }

    private static double d(JsonObject o, String k, double def) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (RuntimeException x) {
            return def;
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String day(JsonObject row, String k) {
        String v = s(row, k);
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < bytes; n++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        db.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        return rows(name).stream().filter(keep).collect(Collectors.toList());
    }

    private JsonObject find(String list, String key, String value, String missing) {
        for (JsonObject row : rows(list)) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        throw new Fail(missing);
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject b, int defSize) {
        int size = Math.max(1, i(b, "size", defSize));
        int page = Math.max(1, i(b, "page", 1));
        JsonArray out = new JsonArray();
        rows.stream().skip((long) (page - 1) * size).limit(size).forEach(out::add);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, key)).reversed());
        return rows;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], kv[n + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[n + 1]));
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private JsonObject texts() {
        return db.getAsJsonObject("texts");
    }

    private JsonObject vip(String group) {
        return db.getAsJsonObject("vip").getAsJsonObject(group);
    }

    private String gradeKey(JsonObject b) {
        return i(b, "grade", 20) == 10 ? "10" : "20";
    }

    private static void need(boolean ok, String message) {
        if (!ok) {
            throw new Fail(message);
        }
    }

    private static String phone(JsonObject b) {
        return first(b, "mobile", "telephone", "phone");
    }

    private String sendCode(String phone) {
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + ":" + code, phone); // every code sent stays good until the reset
        lastCodes.put(phone, code);
        // No SMS is sent: the code is printed to standard output and kept in lastCodes, where a
        // test reads it through lastCode().
        System.out.println("[SMS] code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private JsonObject newUser(String phone) {
        JsonObject u = db.getAsJsonObject("user").deepCopy();
        int id = 10001 + users.size();
        for (String k : new String[]{"balance", "cash_balance", "give_balance", "budget"}) {
            u.addProperty(k, "0.00");
        }
        u.addProperty("id", id);
        u.addProperty("uuid", "u-" + id);
        u.addProperty("invite_code", "KX" + id);
        u.addProperty("mobile", phone);
        u.addProperty("deposit_status", 0);
        u.addProperty("customer_type", 0);
        u.addProperty("CreatedAt", now());
        return u;
    }

    private JsonObject userView() {
        JsonObject u = me.deepCopy();
        u.addProperty("coupon_num", String.valueOf(rows("coupons", c -> s(c, "status").equals("1")).size()));
        return u;
    }

    private JsonObject product(int id) {
        for (JsonObject row : rows("products")) {
            if (i(row.getAsJsonObject("info"), "id", 0) == id) {
                return row;
            }
        }
        throw new Fail("产品不存在");
    }

    private JsonObject info(JsonObject b) {
        return product(i(b, "id", 0)).getAsJsonObject("info");
    }

    private static boolean hasAttribute(JsonObject record, String field) {
        int v = i(record, field, 0);
        return ONE_IS_NONE.contains(field) ? v > 1 : v > 0;
    }

    private static boolean passesFilters(JsonObject record, JsonObject b) {
        for (String key : FILTERS) {
            if (i(b, key, 0) == 1 && !hasAttribute(record, key.equals("SocialSecurity") ? "social_security" : key)) {
                return false;
            }
        }
        return i(b, "new_order", 0) != 1 || i(record, "read", 1) == 0;
    }

    private List<JsonObject> records(JsonObject b) {
        int type = i(b, "type", -1);
        String start = s(b, "start_time");
        String end = s(b, "end_time");
        String today = LocalDate.now().toString();
        return newestFirst(rows("records", r -> {
            String date = day(r, "created_at");
            return (type < 1 || i(r, "order_status", 0) == 19 + type)
                    && (type != 0 || !start.isEmpty() || date.equals(today))
                    && (start.isEmpty() || date.compareTo(start) >= 0)
                    && (end.isEmpty() || date.compareTo(end) < 0)
                    && passesFilters(r, b);
        }), "created_at");
    }

    private JsonObject flowPackage(String id) {
        return find("flow_packages", "id", id, "流量包不存在");
    }

    private JsonObject flowInfo(JsonObject pkg, String province, String city) {
        double price = d(pkg, "flow_price", 0);
        return obj("flow_discount_price", money(price * d(db, "flow_discount", 1)), "flowPrice", money(price),
                "provinceName", province, "cityName", city, "flowName", s(pkg, "flow_name"),
                "flowTimeLength", s(pkg, "flow_time_length"), "flowLimit", s(pkg, "flow_limit"));
    }

    private JsonObject openedFlow(String packetId, String city) {
        for (JsonObject row : rows("flow_opened")) {
            if (s(row, "zhima_id").equals(packetId) && s(row, "city").equals(city)) {
                return row;
            }
        }
        throw new Fail("未找到要续费的流量包");
    }

    /** Records an unpaid order and answers the Alipay app-pay order string for it. */
    private String alipayOrder(String subject, double amount) {
        String no = "KX" + System.currentTimeMillis() + random.nextInt(1000);
        db.getAsJsonArray("orders").add(obj("out_trade_no", no, "subject", subject, "total_amount", money(amount),
                "status", "WAIT_BUYER_PAY", "created_at", now()));
        String biz = GSON.toJson(obj("out_trade_no", no, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        // The app_id is fixed, and sign is 64 random hex digits rather than an RSA2 signature over
        // the other fields, which Alipay checks, so this string cannot lead to a real payment.
        // Nothing in this class moves the recorded order off WAIT_BUYER_PAY.
        return "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(now(), UTF_8) + "&version=1.0&sign=" + hex(32);
    }

    private int num(JsonObject b) {
        int num = i(b, "num", 0);
        need(num >= 1, "请输入开通数量");
        return num;
    }

    private JsonArray series(JsonObject b, String field) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(s(b, "start_time"));
            end = LocalDate.parse(s(b, "end_time"));
        } catch (RuntimeException e) {
            end = LocalDate.now();
            start = end.minusDays(13);
        }
        if (start.isAfter(end) || start.plusDays(60).isBefore(end)) {
            start = end.minusDays(13);
        }
        JsonArray values = db.getAsJsonArray("money_series");
        JsonArray out = new JsonArray();
        // The values come from the seed rather than from any records: day n takes entry n modulo
        // the length of money_series. With entries [5, 8, 3], for example, the fourth day shows 5
        // again.
        for (LocalDate dd = start; !dd.isAfter(end); dd = dd.plusDays(1)) {
            out.add(obj("day", dd.toString(), field, values.get(out.size() % values.size()).getAsInt()));
        }
        return out;
    }

    private JsonObject sale(JsonObject b) {
        return find("sales", "id", String.valueOf(i(b, "id", 0)), "销售不存在");
    }

    // ------------------------------------------------------------------ endpoints (api.md)

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // §1 user / login / account / verification
        on("user/send/code", b -> sendCode(phone(b)));
        on("user/login", b -> {
            String phone = phone(b);
            String code = first(b, "code", "sms_code", "verify_code");
            need(!phone.isEmpty(), "请输入手机号");
            need(!code.isEmpty(), "请输入验证码");
            need(lastCodes.containsKey(phone), "验证码未发送或已过期");
            need(codes.containsKey(phone + ":" + code), "验证码错误");
            JsonObject u = users.computeIfAbsent(phone, this::newUser);
            String token = hex(16);
            tokens.put(token, u);
            return obj("token", token, "id", i(u, "id", 0), "uid", i(u, "id", 0), "mobile", phone, "telephone", phone,
                    "customer_type", i(u, "customer_type", 0), "vip_status", i(u, "vip_status", 0),
                    "advanced_kyc_status", i(u, "advanced_kyc_status", 0), "is_sign", i(u, "is_sign", 0), "role", i(u, "role", 0));
        });
        on("user/customer/info", b -> userView());
        on("user/cancel/account", b -> {
            JsonObject u = me;
            tokens.values().removeIf(v -> v == u);
            users.remove(s(u, "mobile"));
            return "账户已注销";
        });
        on("user/identity/select/info", b -> db.get("identities"));
        on("user/identity/select", b -> {
            find("identities", "id", String.valueOf(i(b, "select_id", 0)), "请选择身份");
            me.addProperty("customer_type", i(b, "select_id", 0));
            return "保存成功";
        });
        on("user/customer/budget", b -> {
            double budget = d(b, "budget", -1);
            need(budget >= 0, "请输入正确的预算");
            need(budget <= d(me, "balance", 0), "预算不能大于账户余额");
            me.addProperty("budget", money(budget));
            return "预算设置成功";
        });
        on("user/idcard/verify", b -> {
            need(!s(b, "name").isEmpty(), "请输入真实姓名");
            need(s(b, "idcard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            me.addProperty("fullname", s(b, "name"));
            me.addProperty("card_num", s(b, "idcard").toUpperCase(Locale.ROOT));
            return "实名验证通过";
        });
        on("user/sign/flows/protocol", b -> {
            need(!s(b, "org_name").isEmpty() && !s(b, "org_id_card").isEmpty(), "请先完成实名验证");
            me.addProperty("is_sign", 1);
            return s(texts(), "esign_url") + hex(8);
        });
        on("user/customer/auth/save", b -> {
            need(!s(b, "city").isEmpty(), "请选择所在城市");
            need(!s(b, "kyc_organization").isEmpty(), "请输入机构名称");
            need(!s(b, "kyc_address").isEmpty(), "请输入机构地址");
            for (int n = 4; n <= 7; n++) {
                need(!s(b, "card_photo" + n).isEmpty(), "请上传全部认证照片");
            }
            for (String k : new String[]{"kyc_organization", "kyc_address", "card_photo4", "card_photo5", "card_photo6", "card_photo7"}) {
                me.addProperty(k, s(b, k));
            }
            me.addProperty("kyc_city", s(b, "city"));
            me.addProperty("advanced_kyc_status", 2);
            me.addProperty("kyc_advanced_apply_at", now());
            return "提交成功，请等待审核";
        });
        on("user/customer/again/auth", b -> {
            me.addProperty("advanced_kyc_status", 0);
            me.addProperty("kyc_advanced_verify_at", "0001-01-01T00:00:00Z");
            return "请重新提交认证资料";
        });
        on("home/customer/service/telephone", b -> s(texts(), "service_phone"));

        // §2 home / configuration / region
        on("home/banner/list", b -> db.get("banners"));
        on("home/function/bar/list", b -> db.get("function_bar"));
        on("home/tags/list", b -> {
            JsonElement tags = db.getAsJsonObject("tags").get(String.valueOf(i(b, "type", 0)));
            return tags == null ? new JsonArray() : tags;
        });
        on("home/check/app/version", b -> obj("is_update", i(texts(), "is_update", 0), "update_description", s(texts(), "update_description"),
                "force_update", i(texts(), "force_update", 0), "apk_url", s(texts(), "apk_url")));
        on("home/app/agreement", b -> db.get("agreements"));
        Handler provinces = b -> array(rows("provinces").stream()
                .map(p -> obj("name", s(p, "name"), "provinceId", s(p, "provinceId"))).collect(Collectors.toList()));
        on("home/province/list", provinces);
        on("home/province/list/v2", provinces);
        on("home/city/list", b -> {
            JsonObject p = find("provinces", "provinceId", s(b, "province_id"), "请选择省份");
            JsonArray out = new JsonArray();
            p.getAsJsonArray("cities").forEach(c -> out.add(obj("name", c.getAsString())));
            return out;
        });
        on("home/customer/intention/status", b -> obj("intention_status", me.has("intention_status")
                && me.get("intention_status").getAsBoolean(), "money", s(db, "intention_money")));
        on("home/customer/intention", b -> {
            need(!s(b, "name").isEmpty(), "请输入称呼");
            need(!s(b, "mechanism").isEmpty(), "请输入机构名称");
            need(!s(b, "province").isEmpty() && !s(b, "city").isEmpty(), "请选择所在城市");
            need(s(b, "mobile").matches("1\\d{10}"), "请输入正确的手机号");
            need(!(me.has("intention_status") && me.get("intention_status").getAsBoolean()), "您已提交过申请，请勿重复提交");
            me.addProperty("intention_status", true);
            JsonObject row = b.deepCopy();
            row.addProperty("user_id", i(me, "id", 0));
            row.addProperty("created_at", now());
            db.getAsJsonArray("intentions").add(row);
            return "提交成功";
        });
        on("home/product/bill/rules", b -> s(texts(), "bill_rules"));
        on("home/risk/tips", b -> s(texts(), "risk_tips"));
        on("home/share/info", b -> db.get("share"));
        on("home/share/revoke/list", b -> {
            int type = i(b, "type", 0);
            List<JsonObject> list = newestFirst(rows("revokes", r -> type == 0 || (type == 1) == (i(r, "status", 0) == 0)), "created_at");
            return obj("remark", s(texts(), "revoke_remark"), "list", page(list, b, 10));
        });
        on("home/share/revoke/save", b -> {
            JsonObject r = find("revokes", "id", String.valueOf(i(b, "id", 0)), "撤销记录不存在");
            need(i(r, "status", 0) == 0, "该信息已撤销");
            r.addProperty("status", 1);
            r.addProperty("revoked_at", now());
            return "撤销成功";
        });

        // §3 goods / products
        on("goods/product/field/list/v2", b -> db.get("product_fields"));
        on("goods/product/save/proposal", b -> new Whole(obj("code", 200, "message", "ok", "data", i(db, "save_proposal", 0))));
        on("goods/product/model/file", b -> db.get("product_model_files"));
        on("goods/product/save/v2", b -> {
            need(!s(b, "product_name").isEmpty(), "请输入产品名称");
            need(!s(b, "show_name").isEmpty(), "请输入展示名称");
            double rate = d(b, "rate", 0);
            need(rate > 0 && rate <= 100, "利率需大于0且不超过100");
            need(!s(b, "city").isEmpty(), "请选择投放城市");
            need(i(b, "min_age", 0) <= i(b, "max_age", 0), "年龄范围不正确");
            need(i(b, "min_amount", 0) <= i(b, "max_amount", 0), "贷款金额范围不正确");
            need(d(b, "price", 0) > 0, "出价需大于0");
            JsonObject info;
            int id = i(b, "id", 0);
            if (id == 0) {
                id = rows("products").stream().mapToInt(p -> i(p.getAsJsonObject("info"), "id", 0)).max().orElse(0) + 1;
                info = obj("id", id, "status", 0, "lifting", 0, "is_intelligent_promotion", 0);
                db.getAsJsonArray("products").add(obj("info", info, "exposure_num", "0", "click_num", "0", "num", "0",
                        "ad_money", "0.00", "total_price", "0.00"));
            } else {
                info = product(id).getAsJsonObject("info");
            }
            info.addProperty("quart_name", s(b, "product_name"));
            info.addProperty("show_name", s(b, "show_name"));
            info.addProperty("city", s(b, "city"));
            info.addProperty("background_url", s(b, "background_url"));
            info.addProperty("rate", rate);
            info.addProperty("price", d(b, "price", 0) + d(b, "increase_price", 0)); // the app reads price as the total
            info.addProperty("increase_price", d(b, "increase_price", 0));
            for (String k : PRODUCT_INTS) {
                info.addProperty(k, i(b, k, 0));
            }
            info.addProperty("check_status", 0);
            return "提交成功，请等待审核";
        });
        on("goods/product/list", b -> page(rows("products").stream()
                .sorted(Comparator.comparingInt((JsonObject p) -> i(p.getAsJsonObject("info"), "id", 0)).reversed())
                .collect(Collectors.toList()), b, 10));
        on("goods/product/cancel", b -> {
            JsonObject info = info(b);
            if (i(b, "status", 0) == 2) {
                need(i(info, "check_status", 0) == 1, "产品审核通过后才能投放");
                info.addProperty("status", 1);
                return "已开启投放";
            }
            need(i(b, "status", 0) == 1, "参数错误");
            info.addProperty("status", 0);
            info.addProperty("lifting", 0);
            info.addProperty("is_intelligent_promotion", 0);
            return "已关闭投放";
        });
        on("goods/product/lifting", b -> {
            JsonObject info = info(b);
            boolean on = i(b, "status", 0) == 2;
            need(!on || i(info, "status", 0) == 1, "请先开启投放");
            info.addProperty("lifting", on ? 1 : 0);
            return on ? "已开启一键起量" : "已关闭一键起量";
        });
        on("goods/product/intelligent/promotion/status", b -> {
            JsonObject row = product(i(b, "id", 0));
            JsonObject info = row.getAsJsonObject("info");
            boolean on = i(b, "status", 0) == 2;
            need(!on || i(info, "status", 0) == 1, "请先开启投放");
            need(!on || (row.has("promotions") && row.getAsJsonObject("promotions").size() > 0), "请先添加推广标签");
            info.addProperty("is_intelligent_promotion", on ? 1 : 0);
            return on ? "已开启智能推广" : "已关闭智能推广";
        });
        on("goods/intelligent/promotion/list", b -> {
            JsonObject row = product(i(b, "product_id", 0));
            JsonObject added = row.has("promotions") ? row.getAsJsonObject("promotions") : new JsonObject();
            if (i(row.getAsJsonObject("info"), "check_status", 0) != 1) {
                return obj("list", null); // no groups for a product not yet reviewed: the server's nil list
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tag : rows("promotion_tags")) {
                JsonObject t = tag.deepCopy();
                String id = s(tag, "id");
                t.addProperty("has", added.has(id) ? 1 : 0);
                t.addProperty("intelligent_promotion_id", added.has(id) ? added.get(id).getAsInt() : 0);
                list.add(t);
            }
            return obj("list", array(list));
        });
        on("goods/intelligent/promotion/save", b -> {
            JsonObject row = product(i(b, "product_id", 0));
            String id = String.valueOf(i(b, "id", 0));
            find("promotion_tags", "id", id, "推广标签不存在");
            need(d(b, "price", 0) > 0, "出价需大于0");
            if (!row.has("promotions")) {
                row.add("promotions", new JsonObject());
            }
            need(!row.getAsJsonObject("promotions").has(id), "该标签已添加");
            row.getAsJsonObject("promotions").addProperty(id, ++nextId);
            return "添加成功";
        });
        on("goods/product/intelligent/promotion/single/status", b -> {
            int ipid = i(b, "intelligent_promotion_id", 0);
            for (JsonObject row : rows("products")) {
                JsonObject added = row.has("promotions") ? row.getAsJsonObject("promotions") : new JsonObject();
                for (String k : Set.copyOf(added.keySet())) {
                    if (added.get(k).getAsInt() == ipid) {
                        added.remove(k);
                        if (added.size() == 0) {
                            row.getAsJsonObject("info").addProperty("is_intelligent_promotion", 0);
                        }
                        return "已删除";
                    }
                }
            }
            throw new Fail("推广标签不存在");
        });
        on("goods/product/info", b -> info(b));
        on("goods/product/count", b -> array(rows("products").stream().filter(p -> !s(p, "count_day").isEmpty()
                && s(p, "count_day").compareTo(s(b, "start_time")) >= 0 && s(p, "count_day").compareTo(s(b, "end_time")) < 0).map(p -> obj("show_name",
                s(p.getAsJsonObject("info"), "show_name"), "exposure_num", s(p, "exposure_num"), "ad_money", s(p, "ad_money"),
                "click_num", s(p, "click_num"), "total_price", s(p, "total_price"), "num", s(p, "num"),
                "status", i(p.getAsJsonObject("info"), "status", 0))).collect(Collectors.toList())));
        on("goods/product/total/count/v2", b -> db.get("home_tf"));
        on("goods/product/check/count", b -> {
            List<JsonObject> infos = rows("products").stream().map(p -> p.getAsJsonObject("info")).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            out.add(obj("checking", String.valueOf(infos.stream().filter(x -> i(x, "check_status", 0) == 0).count()),
                    "check_success", String.valueOf(infos.stream().filter(x -> i(x, "check_status", 0) == 1).count()),
                    "pushing", String.valueOf(infos.stream().filter(x -> i(x, "status", 0) == 1).count()),
                    "check_fail", String.valueOf(infos.stream().filter(x -> i(x, "check_status", 0) == 2).count())));
            return out;
        });
        on("goods/product/money/count", b -> series(b, "money"));
        on("goods/product/num/count", b -> series(b, "num"));
        on("goods/product/followup/count", b -> {
            List<JsonObject> recs = rows("records");
            long waiting = recs.stream().filter(r -> i(r, "communicated", 0) == 0 && i(r, "order_status", 0) == 11).count();
            long going = recs.stream().filter(r -> Set.of(2, 3, 4, 7, 8).contains(i(r, "communicated", 0))).count();
            long done = recs.stream().filter(r -> Set.of(1, 5, 6, 9).contains(i(r, "communicated", 0))).count();
            boolean pushing = rows("products").stream().anyMatch(p -> i(p.getAsJsonObject("info"), "status", 0) == 1);
            return obj("followup_wait", String.valueOf(waiting), "followup_ing", String.valueOf(going),
                    "followup_history", String.valueOf(done), "status", pushing ? (going > 0 ? 2 : 1) : 0);
        });
        on("goods/sales/count", b -> array(rows("products").stream().map(p -> obj("name",
                s(p.getAsJsonObject("info"), "show_name"), "num", s(p, "num"), "ad_money", s(p, "ad_money"))).collect(Collectors.toList())));

        // §4 dispatch records and history customers
        on("goods/dispatch/record/list/v2", b -> obj("list", page(records(b), b, 10)));
        on("goods/dispatch/record/list/count", b -> {
            String today = LocalDate.now().toString();
            String from = LocalDate.now().minusDays(59).toString();
            List<JsonObject> base = rows("records", r -> passesFilters(r, b));
            List<JsonObject> day = base.stream().filter(r -> day(r, "created_at").equals(today)).collect(Collectors.toList());
            List<JsonObject> old = base.stream().filter(r -> day(r, "created_at").compareTo(today) < 0
                    && day(r, "created_at").compareTo(from) >= 0).collect(Collectors.toList());
            List<JsonObject> msgs = rows("messages");
            return obj("unread_num", day.stream().filter(r -> i(r, "read", 1) == 0).count(),
                    "history_unread_num", old.stream().filter(r -> i(r, "read", 1) == 0).count(),
                    "message_unread_num", msgs.stream().filter(m -> i(m, "status", 1) == 0).count(),
                    "day_num", String.valueOf(day.size()), "history_num", String.valueOf(old.size()),
                    "message_num", String.valueOf(msgs.size()));
        });
        on("goods/record/filter/field/list", b -> db.get("filter_fields"));
        on("goods/dispatch/record/info", b -> {
            JsonObject r = find("records", "id", String.valueOf(i(b, "id", 0)), "客户不存在");
            r.addProperty("read", 1);
            return obj("info", r);
        });
        on("goods/dispatch/record/communicated", b -> {
            JsonObject r = find("records", "id", String.valueOf(i(b, "id", 0)), "客户不存在");
            int status = i(b, "status", 0);
            need(status >= 1 && status <= 9, "请选择沟通结果");
            r.addProperty("communicated", status);
            return "提交成功";
        });
        on("goods/dispatch/record/cancel", b -> {
            JsonObject r = find("records", "id", String.valueOf(i(b, "id", 0)), "客户不存在");
            need(Set.of(1, 2, 3, 99).contains(i(b, "status", 0)), "请选择退单原因");
            need(i(r, "order_status", 0) < 20, "该订单已申请退单，请勿重复提交");
            need(i(r, "order_status", 0) == 11, "该订单当前不可退单");
            r.addProperty("order_status", 20);
            r.addProperty("cancel_reason", i(b, "status", 0));
            return "退单申请已提交";
        });
        on("goods/customer/history/list", b -> {
            int type = i(b, "type", 0);
            return page(newestFirst(rows("customers", c -> type == 1 ? i(c, "status", 0) == 11
                    : type != 2 || i(c, "status", 0) >= 20), "apply_time"), b, 10);
        });
        on("goods/customer/history/detail", b -> {
            JsonObject c = find("customers", "id", String.valueOf(i(b, "order_id", 0)), "客户不存在");
            JsonObject out = db.getAsJsonObject("customer_cancel_times").deepCopy();
            out.add("info", c);
            return out;
        });
        on("goods/customer/history/cancel", b -> {
            JsonObject c = find("customers", "id", String.valueOf(i(b, "order_id", 0)), "客户不存在");
            need(i(c, "status", 0) == 11 || i(c, "status", 0) == 22, "当前状态不可退单");
            need(i(c, "is_lend", 0) != 1, "客户已放款，不可退单");
            need(s(c, "cancel_flag").equals("true"), "已超过退单时间");
            c.addProperty("status", 20);
            c.addProperty("cancel_flag", "false");
            c.addProperty("cancel_reason", i(b, "reason_id", 99));
            return "退单申请已提交";
        });

        // §5 finance
        on("finance/deposit/info", b -> db.get("deposit"));
        on("finance/deposit/remark", b -> {
            for (JsonElement p : db.getAsJsonObject("deposit").getAsJsonArray("pay_prices")) {
                if (i(p.getAsJsonObject(), "id", 0) == i(b, "pay_price_id", 0)) {
                    return s(p.getAsJsonObject(), "remark") + "，" + s(texts(), "deposit_remark");
                }
            }
            return s(texts(), "deposit_remark");
        });
        on("finance/deposit/add", b -> {
            JsonObject price = null;
            JsonObject config = null;
            for (JsonElement p : db.getAsJsonObject("deposit").getAsJsonArray("pay_prices")) {
                price = i(p.getAsJsonObject(), "id", 0) == i(b, "pay_price_id", 0) ? p.getAsJsonObject() : price;
            }
            for (JsonElement c : db.getAsJsonObject("deposit").getAsJsonArray("pay_configs")) {
                config = i(c.getAsJsonObject(), "id", 0) == i(b, "pay_config_id", 0) ? c.getAsJsonObject() : config;
            }
            need(price != null, "请选择充值金额");
            need(config != null, "请选择支付方式");
            if (i(b, "coupon_id", 0) != 0) {
                JsonObject coupon = find("coupons", "id", String.valueOf(i(b, "coupon_id", 0)), "优惠券不存在");
                need(s(coupon, "status").equals("1"), "优惠券不可用");
            }
            String order = alipayOrder("余额充值", d(price, "final_amount", 0));
            if (!s(config, "name").equals("wxpay")) {
                return order;
            }
            // These fields are random hex plus fixed values, not a prepay order from WeChat Pay.
            // The Alipay order above has already been recorded, even for WeChat payments.
            JsonObject pay = obj("partnerid", "1900000000", "prepayId", "wx" + hex(14), "nonceStr", hex(16),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", hex(32).toUpperCase(Locale.ROOT));
            JsonObject reply = pay.deepCopy();
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.add("data", pay);
            return new Whole(reply);
        });
        on("finance/transaction/record/list/v2", b -> {
            int type = i(b, "type", 1);
            return page(newestFirst(rows("transactions", t -> i(t, "type", 0) == type), "created_at"), b, 10);
        });

        // §6 VIP
        on("home/vip/privilege/list", b -> vip("privileges").get(gradeKey(b)));
        on("finance/member/list", b -> vip("prices").get(gradeKey(b)));
        on("home/vip/remark/list", b -> vip("remarks").get(gradeKey(b)));
        on("finance/buy/vip/product", b -> {
            for (String g : new String[]{"10", "20"}) {
                for (JsonElement p : vip("prices").getAsJsonArray(g)) {
                    if (i(p.getAsJsonObject(), "id", 0) == i(b, "vip_config_id", 0)) {
                        return alipayOrder(s(p.getAsJsonObject(), "name"), d(p.getAsJsonObject(), "final_amount", 0));
                    }
                }
            }
            throw new Fail("请选择会员套餐");
        });
        on("home/vip/open/info", b -> db.getAsJsonObject("vip").get("open_info"));
        on("coupon/receive/vip", b -> {
            JsonObject info = db.getAsJsonObject("vip").getAsJsonObject("open_info");
            need(i(info, "coupon_status", 0) == 0, "本月会员红包已领取");
            info.addProperty("coupon_status", 1);
            JsonObject coupon = db.getAsJsonObject("vip_coupon").deepCopy();
            coupon.addProperty("id", ++nextId);
            coupon.addProperty("status", "1");
            coupon.addProperty("end_time", LocalDate.now().plusDays(30) + "T23:59:59+08:00");
            db.getAsJsonArray("coupons").add(coupon);
            return "领取成功";
        });
        on("user/vip/time/length", b -> i(db.getAsJsonObject("vip"), "rank", 1));
        on("home/privilege/h5/info", b -> s(texts(), "privilege_h5"));

        // §7 coupons
        on("coupon/receive/list", b -> {
            String status = String.valueOf(i(b, "type", 1));
            return page(rows("coupons", c -> s(c, "status").equals(status)), b, 10);
        });

        // §8 messages
        on("message/list", b -> page(newestFirst(rows("messages"), "created_at"), b, 10));
        on("message/read", b -> {
            find("messages", "id", String.valueOf(i(b, "id", 0)), "消息不存在").addProperty("status", 1);
            return "已读";
        });
        on("message/all/read", b -> {
            rows("messages").forEach(m -> m.addProperty("status", 1));
            return "全部已读";
        });
        on("message/count", b -> rows("messages", m -> i(m, "status", 1) == 0).size());

        // §9 flow packages
        on("flow/package/list", b -> page(rows("flow_packages"), b, 10));
        on("flow/package/open/list", b -> page(rows("flow_opened"), b, 10));
        on("flow/package/renew", b -> {
            JsonObject opened = openedFlow(s(b, "flow_packet_id"), s(b, "city"));
            JsonObject out = flowInfo(flowPackage(s(opened, "zhima_id")), s(opened, "province"), s(opened, "city"));
            out.addProperty("id", s(opened, "zhima_id"));
            return out;
        });
        on("flow/package/city/list", b -> {
            String pkg = s(b, "flow_packet_id");
            String search = s(b, "city");
            List<JsonObject> list = rows("flow_cities", c -> s(c, "package_id").equals(pkg)
                    && (s(c, "city_name").contains(search) || s(c, "province_name").contains(search)));
            return obj("count", list.size(), "list", page(list, b, 8));
        });
        on("flow/package/open/info", b -> {
            JsonObject city = find("flow_cities", "id", s(b, "flow_packet_id"), "请选择开通城市");
            return flowInfo(flowPackage(s(city, "package_id")), s(city, "province_name"), s(city, "city_name"));
        });
        on("finance/buy/flow/product", b -> {
            JsonObject city = find("flow_cities", "id", s(b, "flow_pack_id"), "请选择开通城市");
            int num = num(b);
            need(num <= i(city, "surplus_count", 0), "该城市剩余名额不足");
            JsonObject pkg = flowPackage(s(city, "package_id"));
            return alipayOrder(s(pkg, "flow_name") + "-" + s(city, "city_name"),
                    d(pkg, "flow_price", 0) * d(db, "flow_discount", 1) * num);
        });
        on("finance/renew/flow/product", b -> {
            JsonObject opened = openedFlow(s(b, "flow_pack_id"), s(b, "city"));
            JsonObject pkg = flowPackage(s(opened, "zhima_id"));
            return alipayOrder("续费" + s(pkg, "flow_name") + "-" + s(opened, "city"),
                    d(pkg, "flow_price", 0) * d(db, "flow_discount", 1) * num(b));
        });

        // §10 articles / posters
        on("article/list", b -> {
            int type = i(b, "type", 0);
            return page(rows("articles", a -> i(a, "type", 0) == type).stream()
                    .sorted(Comparator.comparingInt((JsonObject a) -> i(a, "id", 0)).reversed()).collect(Collectors.toList()), b, 10);
        });
        on("article/info", b -> obj("content", s(find("articles", "id", String.valueOf(i(b, "id", 0)), "文章不存在"), "content")));
        on("article/poster/list", b -> page(rows("posters"), b, 10));
        on("article/poster/info", b -> {
            JsonObject p = find("posters", "id", String.valueOf(i(b, "poster_id", 0)), "海报不存在");
            return obj("poster", obj("url", s(p, "url")),
                    "poster_arr", array(rows("posters").stream().map(x -> obj("url", s(x, "url"))).collect(Collectors.toList())));
        });
        on("add/poster/num", b -> {
            JsonObject p = find("posters", "id", String.valueOf(i(b, "poster_id", 0)), "海报不存在");
            p.addProperty("num", String.valueOf(i(p, "num", 0) + 1));
            return "ok";
        });

        // §11 enterprise sales (no screen calls these)
        on("enterprise/sales/list", b -> db.get("sales"));
        on("enterprise/sales/save", b -> {
            need(!s(b, "name").isEmpty(), "请输入销售姓名");
            need(phone(b).matches("1\\d{10}"), "请输入正确的手机号");
            db.getAsJsonArray("sales").add(obj("id", ++nextId, "name", s(b, "name"), "mobile", phone(b),
                    "login_status", 0, "distribute_status", 0));
            return "添加成功";
        });
        on("enterprise/sales/send", b -> sendCode(phone(b)));
        on("enterprise/sales/update/login", b -> {
            sale(b).addProperty("login_status", i(b, "status", 0));
            return "修改成功";
        });
        on("enterprise/sales/update/distribute", b -> {
            sale(b).addProperty("distribute_status", i(b, "status", 0));
            return "修改成功";
        });
        on("enterprise/sales/delete", b -> {
            db.getAsJsonArray("sales").remove(sale(b));
            return "删除成功";
        });

        // §12 upload
        on("upload/files", b -> {
            need(b.has("part:uploads") || b.has("part:file"), "请选择要上传的图片");
            JsonArray out = new JsonArray();
            // No file is stored: the reply is a made-up path under today's date with a random
            // name, whatever was uploaded.
            out.add("upload/" + LocalDate.now() + "/" + hex(8) + ".jpg");
            return out;
        });

        // §13 invites
        on("user/invite/list", b -> {
            List<JsonObject> list = newestFirst(rows("invites", v -> i(b, "type", 0) != 1 || i(v, "grade", 0) > 0), "created_at");
            JsonObject invite = db.getAsJsonObject("invite");
            return obj("num", list.size(), "invite_code", s(invite, "invite_code"), "invite_link", s(invite, "invite_link"),
                    "invite_activity_link", s(invite, "invite_activity_link"), "invite_list", page(list, b, 10));
        });
        on("activity/invite/record/list", b -> obj("total", s(db.getAsJsonObject("invite"), "invite_total_money"),
                "list", page(newestFirst(rows("invites"), "created_at").stream().map(v -> obj("mobile", s(v, "register_mobile"),
                        "register_time", s(v, "created_at").substring(0, 16).replace('T', ' '),
                        "member_status", i(v, "grade", 0) > 0 ? 1 : 0, "deposit_status", i(v, "deposit_status", 0)))
                        .collect(Collectors.toList()), b, 10)));
        on("activity/invite/exhibition/money", b -> db.get("xr_money"));
    }
}
