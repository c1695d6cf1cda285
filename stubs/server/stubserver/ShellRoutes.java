/*
 * Stand-in server paths of the app shell: the push binding (/apns/Bind), the new-content poll
 * (/apns/CheckNew) and the push socket (a line protocol on its own port, the http port + 1 when
 * free: the app says "TOKEN <bound token> <last id>", the server sends one JSON line per newer
 * content, then each one as it is published); the HTML5 app's advert (/html5/Adv), an HTML mode
 * page's settings and tip (/html5/PageInfo), their start pages (/html5/App, /html5/Page) and
 * pictures (/html5/NAME.bmp, a solid colour from NAME, bytes below 0x80 so that they pass the
 * text answer unchanged). Seeded with one new product, the advert and the HTML mode page.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShellRoutes implements StubServer.Routes {
    /** Push tokens bound by /apns/Bind, with the name of the user that bound them ("" for none). */
    public final Map<String, String> tokens = new HashMap<>();
    /** The HTML5 app's advert, a JSON object; null for none. */
    public String advert;
    /** Per page URL, its settings and tip as /html5/PageInfo answers them. */
    public final Map<String, String> pages = new HashMap<>();
    private final List<Long> ids = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();
    private final List<Writer> listeners = new ArrayList<>();
    private final ServerSocket pushSocket = new ServerSocket();

    public ShellRoutes(StubServer server) throws IOException {
        String html5 = server.url() + "/html5/";
        String app = "{\"type\":370,\"title\":\"HTML5应用\",\"url\":" + StubServer.str(html5 + "App.aspx") + "}";
        String page = "{\"type\":371,\"title\":\"网页模式\",\"url\":" + StubServer.str(html5 + "Page.aspx") + "}";
        server.homeActions.add(app);
        server.homeActions.add(page);
        advert = "{\"imageUrl\":" + StubServer.str(html5 + "adv.bmp") + ",\"formType\":0,\"backgroundColor\":" + 0xCC000000
                + ",\"touchToClose\":true,\"showDuration\":3000,\"popupInterval\":60,\"items\":[" + page + "]}";
        pages.put(html5 + "Page.aspx", "\"settings\":{\"autoHideToolbar\":true},\"pageInfo\":{\"iconUrl\":" + StubServer.str(html5 + "tip.bmp")
                + ",\"iconMode\":0,\"showDuration\":3000,\"items\":[" + app + "]}");
        publish("小美的小店上新：小美的好物24", 24);
        try {
            pushSocket.bind(new InetSocketAddress("127.0.0.1", server.port() + 1));
        } catch (BindException e) {
            pushSocket.bind(new InetSocketAddress("127.0.0.1", 0));
        }
        pushSocket.setSoTimeout(2000);
        Thread accept = new Thread(() -> accept(server), "push socket");
        accept.setDaemon(true);
        accept.start();
    }

    public int pushPort() {
        return pushSocket.getLocalPort();
    }

    /** The sockets that receive new content now. */
    public synchronized int connected() {
        return listeners.size();
    }

    /** New content, a product (ShopRoutes' id) whose detail (380) the alert opens: kept for the polls and sent at once to every connected socket. */
    public synchronized void publish(String text, int productId) {
        long id = 5001 + ids.size();
        String json = "{\"SCID\":1,\"SoftID\":2749879,\"NewLastID\":" + id + ",\"NewContent\":" + StubServer.str(text)
                + ",\"ZhuiType\":380,\"ZhuiID\":" + productId + "}";
        ids.add(id);
        contents.add(json);
        for (Writer out : new ArrayList<>(listeners)) {
            try {
                out.write(json + "\n");
                out.flush();
            } catch (IOException e) {
                listeners.remove(out);
            }
        }
    }

    @Override
    public synchronized String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/apns/Bind": {
            String token = q.getOrDefault("TOKEN", "");
            if (token.equals(""))
                return "{" + StubServer.status(false, "缺少推送标识") + "}";
            tokens.put(token, user == null ? "" : user.name);
            return "{" + StubServer.status(true, "推送已绑定") + "}";
        }
        case "/apns/CheckNew": {
            long last = parseLong(q.getOrDefault("LastID", "0"));
            int newest = ids.size() - 1;
            if (newest < 0 || ids.get(newest) <= last)
                return "{" + StubServer.status(true, "没有新内容") + "}";
            return "{" + StubServer.status(true, "") + ",\"new\":" + contents.get(newest) + "}";
        }
        case "/html5/Adv":
            return "{" + StubServer.status(true, "") + (advert == null ? "" : ",\"adv\":" + advert) + "}";
        case "/html5/PageInfo": {
            String page = pages.get(q.getOrDefault("url", ""));
            return page == null ? "{" + StubServer.status(false, "没有该页面的设置") + "}" : "{" + StubServer.status(true, "") + "," + page + "}";
        }
        case "/html5/App":
            return "<html><body><h2>HTML5应用</h2><p><a href=\"#\" onclick=\"_cordovaNative.exec('PhoneGapZhuiPlugin','openAction','1',"
                    + "JSON.stringify([{type:371,title:'网页模式',url:location.href.replace('App','Page')}]));return false;\">网页模式</a></p></body></html>";
        case "/html5/Page":
            return "<html><head><title>网页模式</title></head><body><p><input type=\"file\" accept=\"image/*\"></p>"
                    + "<p><button onclick=\"alert('你好，" + (user == null ? "游客" : user.name) + "')\">问候</button></p></body></html>";
        default:
            return path.startsWith("/html5/") && path.endsWith(".bmp") ? StubServer.picture(path.hashCode()) : null;
        }
    }

    /** Takes the sockets that say a bound token; ends with the http server, which it asks every 2 s. */
    private void accept(StubServer server) {
        while (true) {
            try {
                Socket client;
                try {
                    client = pushSocket.accept();
                } catch (SocketTimeoutException e) {
                    try (Socket http = new Socket("127.0.0.1", server.port())) {
                        continue;
                    } catch (IOException stopped) {
                        pushSocket.close();
                        synchronized (this) {
                            for (Writer out : listeners)
                                out.close();
                        }
                        return;
                    }
                }
                client.setSoTimeout(5000);
                String[] hello = String.valueOf(new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine()).split(" ");
                synchronized (this) {
                    if (hello.length != 3 || !hello[0].equals("TOKEN") || !tokens.containsKey(hello[1])) {
                        client.close();
                        continue;
                    }
                    Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
                    for (int i = 0; i < ids.size(); i++)
                        if (ids.get(i) > parseLong(hello[2]))
                            out.write(contents.get(i) + "\n");
                    out.flush();
                    listeners.add(out);
                }
            } catch (IOException e) {
                if (pushSocket.isClosed())
                    return;
            }
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
