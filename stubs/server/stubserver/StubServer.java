/*
 * Stand-in for the app's own server, which can't be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver that answers only the paths the app calls, computing each answer from
 * the request and its state in memory. Seeded with invented data: one user (demo / 123456), a
 * home page whose actions the areas add, and one notice.
 * Start alone: see README.md; tests start it in-process on a free port.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** An account: its password and the login token handed out for it. */
    public static final class User {
        public final String name;
        public String password;
        public final String token;

        User(String name, String password, String token) {
            this.name = name;
            this.password = password;
            this.token = token;
        }
    }

    /** One area's paths: its answer, or null when the path is not one of its own. */
    public interface Routes {
        String answer(StubServer server, String path, Map<String, String> query, User user);
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The home page's actions, JSON objects (see action()); its links are "action:<index>". */
    public final List<String> homeActions = new ArrayList<>();
    /** The areas' routes, asked in turn for paths that are not the start's own. */
    public final List<Routes> areas = new ArrayList<>();
    /** Groups of actions by id: the home page's data carries 7; 8 only /action/ActionItems sends. */
    public final Map<Integer, String> groups = new LinkedHashMap<>();
    /** Every path asked for, with its query, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    public String noticeId = "1";
    public String noticeMessage = "新版本已发布，欢迎体验。";
    public String noticeUrl = "";
    /** Set by a test: the home page is the native one (PageRoutes, /action/NativeHome). */
    public boolean nativeHome;
    /** Set by a test: the site is closed, and its home page answers a failure status with this message. */
    public String closedMessage;
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final HttpServer http;
    private final java.util.concurrent.ExecutorService workers = java.util.concurrent.Executors.newCachedThreadPool();

    public StubServer(int port) throws IOException {
        users.put("demo", new User("demo", "123456", "tok-demo"));
        groups.put(7, "[" + action(200009, "我的主页", "&hpUid=") + "," + action(340, "朋友动态", "") + "]");
        groups.put(8, "[" + action(352, "我的私信", "") + "," + action(232, "我的订单", "FilterType=0") + "]");
        areas.add(new ActionRoutes(this));
        areas.add(new AccountRoutes(this));
        areas.add(new PageRoutes(this));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        areas.add(new AddressRoutes(this));
        areas.add(new MediaRoutes(this));
        areas.add(new SocialRoutes(this));
        areas.add(new MessageRoutes(this));
        areas.add(new ListsRoutes(this));
        areas.add(new ShellRoutes(this));
        areas.add(new ShopRoutes(this));
        areas.add(0, new OrderRoutes(this));
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** The area routes of the given class. */
    public <T extends Routes> T area(Class<T> type) {
        for (Routes area : areas)
            if (type.isInstance(area))
                return type.cast(area);
        return null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server on " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod()))
            query.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String body;
        synchronized (this) {
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
            body = answer(path.replaceFirst("\\.aspx$", ""), query);
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // No kept-alive connections: a later server on the same port must not be sent a dead one.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> q) {
        User user = userOf(q.get("LoginStr"));
        if (nativeHome && path.equals("/action/Home"))
            path = "/action/NativeHome";
        switch (path) {
        case "/action/Home":
            return closedMessage != null ? "{" + status(false, closedMessage) + "}" : home(user);
        case "/passport/UserRegAuto": {
            int id = nextId.getAndIncrement();
            User created = new User("zz" + id, Integer.toString(100000 + id * 7919 % 900000), "tok-" + id);
            users.put(created.name, created);
            return "{" + status(true, "注册成功") + ",\"loginString\":" + str(created.token) + ",\"username\":" + str(created.name) + ",\"password\":" + str(created.password) + "}";
        }
        case "/action/ActionItems": {
            String items = groups.get(Integer.valueOf(q.getOrDefault("GroupID", "0")));
            return items == null ? "{" + status(false, "没有这个分组") + "}" : "{" + status(true, "") + ",\"id\":" + q.get("GroupID") + ",\"items\":" + items + "}";
        }
        case "/utility/Notice": {
            boolean fresh = !noticeId.equals(q.getOrDefault("LastID", ""));
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return "{" + status(true, "") + ",\"id\":" + str(fresh ? noticeId : "") + ",\"message\":" + str(fresh ? noticeMessage : "") + ",\"url\":" + str(noticeUrl) + ",\"date\":" + str(date) + "}";
        }
        default:
            for (Routes area : areas) {
                String body = area.answer(this, path, q, user);
                if (body != null)
                    return body;
            }
            return null;
        }
    }

    private String home(User user) {
        String greeting = user == null ? "欢迎光临" : "你好，" + user.name;
        StringBuilder html = new StringBuilder("<html><body><h2>" + greeting + "</h2>");
        for (int i = 0; i < homeActions.size(); i++)
            html.append("<p><a href=\"action:").append(i).append("\">").append(homeActions.get(i).replaceAll(".*\"title\":\"([^\"]*)\".*", "$1")).append("</a></p>");
        html.append("<p><a href=\"actiongroup:7\">会员中心</a></p><p><a href=\"actiongroup:8\">我的服务</a></p><p><a href=\"http://127.0.0.1/help\">帮助</a></p></body></html>");
        return "{" + status(true, "") + ",\"pageConfig\":{\"html\":" + str(html.toString()) + ",\"backgroundColor\":0,\"backgroundImage\":\"\"}"
                + ",\"actions\":[" + String.join(",", homeActions) + "]"
                + ",\"groups\":[{\"id\":7,\"items\":" + groups.get(7) + "}]}";
    }

    private User userOf(String token) {
        for (User u : users.values())
            if (u.token.equals(token))
                return u;
        return null;
    }

    public static String action(int type, String title, String param) {
        return "{\"type\":" + type + ",\"title\":" + str(title) + ",\"param\":" + str(param) + "}";
    }

    public static String status(boolean success, String message) {
        return "\"StatusInfo\":{\"success\":" + success + ",\"message\":" + str(message) + "}";
    }

    public static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\')
                b.append('\\').append(c);
            else if (c < 0x20)
                b.append(String.format("\\u%04x", (int) c));
            else
                b.append(c);
        }
        return b.append('"').toString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null)
            return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * A 16x16 24-bit BMP of one colour; every byte stays below 0x80, so that it passes the text
     * body unchanged.
     */
    public static String picture(int seed) {
        StringBuilder b = new StringBuilder("BM");
        le(b, 54 + 16 * 16 * 3, 4).append("\0\0\0\0");
        le(b, 54, 4);
        le(b, 40, 4);
        le(b, 16, 4);
        le(b, 16, 4);
        le(b, 1, 2);
        le(b, 24, 2);
        le(b, 0, 4);
        le(b, 16 * 16 * 3, 4);
        le(b, 0, 16);
        for (int i = 0; i < 16 * 16; i++)
            b.append((char) (seed & 0x7f)).append((char) (seed >> 8 & 0x7f)).append((char) (seed >> 16 & 0x7f));
        return b.toString();
    }

    static StringBuilder le(StringBuilder b, long value, int bytes) {
        for (int i = 0; i < bytes; i++)
            b.append((char) (value >> (8 * i) & 0xff));
        return b;
    }
}
