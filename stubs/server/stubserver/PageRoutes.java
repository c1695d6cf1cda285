/*
 * The stand-in server's module pages (part of the stand-in for the app's own server): one as
 * HTML, one drawn natively from blocks, and the native home page (when the server's nativeHome is
 * set), built from the home page's actions. Images are small BMPs.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PageRoutes implements StubServer.Routes {
    public static final int MODULE = 300;
    private final StubServer server;

    public PageRoutes(StubServer server) {
        this.server = server;
        server.homeActions.add(module("1", "网页专题"));
        server.homeActions.add(module("2", "精选专题"));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        if (path.startsWith("/images/"))
            return StubServer.picture(path.hashCode());
        switch (path) {
        case "/action/NativeHome": {
            List<String> tiles = new ArrayList<>();
            for (String action : server.homeActions)
                tiles.add(group(action.replaceAll(".*\"title\":\"([^\"]*)\".*", "$1"), "tile" + tiles.size(), action));
            return "{" + StubServer.status(true, "") + ",\"pageConfig\":" + page("", 0xffeef5ee, server.url() + "/images/bg.bmp",
                    block(0, "{\"columnCount\":2,\"shape\":1}", tiles),
                    block(7, "{\"columnCount\":3,\"displayMode\":2,\"alignment\":1}", List.of(group(user == null ? "游客" : user.name, "", module("2", "精选专题"))))) + "}";
        }
        case "/action/Module":
            if ("1".equals(q.get("ModuleID"))) {
                String html = "<html><body><h2>网页专题</h2><p>" + (user == null ? "游客" : user.name) + "，欢迎。</p><a href=\"tel:10086\">客服电话</a></body></html>";
                return "{" + StubServer.status(true, "") + ",\"pageConfig\":" + page(html, 0, "") + "}";
            }
            if ("2".equals(q.get("ModuleID")))
                return "{" + StubServer.status(true, "") + ",\"pageConfig\":" + nativePage() + "}";
            return "{" + StubServer.status(false, "页面不存在") + "}";
        default:
            return null;
        }
    }

    private String nativePage() {
        String web = module("1", "网页专题");
        String self = module("2", "精选专题").replace("}", ",\"isDefault\":true}");
        List<String> tiles = List.of(group("新品", "new", web + "," + self), group("热卖", "hot", web), group("特价", "sale", web));
        String searchUrl = server.url() + "/search?q={zhuiword}";
        return page("", 0xfff5f5f5, "",
                block(2, "{\"columnCount\":1,\"shape\":3}", tiles),
                block(0, "{\"columnCount\":3,\"shape\":1,\"displayMode\":1}", tiles),
                block(1, "{\"columnCount\":2,\"shape\":2}", tiles),
                block(3, "{\"iconSize\":1,\"titleColor\":-16777216}", tiles),
                block(4, "{\"shape\":6,\"displayMode\":2}", tiles),
                block(5, "{\"displayMode\":1}", tiles),
                "{\"type\":6,\"style\":{\"searchUrl\":" + StubServer.str(searchUrl) + "},\"groups\":[]}",
                block(7, "{\"columnCount\":3,\"displayMode\":3,\"alignment\":2}", tiles),
                "{\"type\":8,\"content\":\"module_custom_welcome\",\"groups\":[" + tiles.get(0) + "]}",
                block(9, "{}", tiles.subList(0, 1)),
                block(10, "{\"columnCount\":2}", tiles));
    }

    private String module(String id, String title) {
        return "{\"type\":" + MODULE + ",\"title\":" + StubServer.str(title) + ",\"sourceId\":" + StubServer.str(id) + ",\"param\":\"\"}";
    }

    private String group(String title, String image, String items) {
        return "{\"title\":" + StubServer.str(title) + ",\"subtitle\":" + StubServer.str(title + "专区") + ",\"image\":" + StubServer.str(image.equals("") ? "" : server.url() + "/images/" + image + ".bmp") + ",\"items\":[" + items + "]}";
    }

    private static String block(int type, String style, List<String> groups) {
        return "{\"type\":" + type + ",\"style\":" + style + ",\"groups\":[" + String.join(",", groups) + "]}";
    }

    private static String page(String html, int backgroundColor, String backgroundImage, String... blocks) {
        return "{\"html\":" + StubServer.str(html) + ",\"backgroundColor\":" + backgroundColor + ",\"backgroundImage\":" + StubServer.str(backgroundImage) + ",\"blocks\":[" + String.join(",", blocks) + "]}";
    }
}
