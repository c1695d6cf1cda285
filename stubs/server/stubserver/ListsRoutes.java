/*
 * The stand-in server's lists, shake and content pages (paths /action/List, /action/Shake,
 * /content/Show). Invented data: shops with places (list 1, the first without coordinates),
 * notices (list 2), products in categories and albums (list 3), shake prizes and two articles.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListsRoutes implements StubServer.Routes {
    /** An entry of a list: its fields as JSON values, and the category and album it belongs to. */
    public static final class Entry {
        public final String json;
        public final int category;
        public final int album;

        Entry(String json, int category, int album) {
            this.json = json;
            this.category = category;
            this.album = album;
        }
    }

    public final List<Entry> shops = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();
    public final List<Entry> products = new ArrayList<>();
    public final String[] prizes = { StubServer.action(11, "八折优惠券", ""), StubServer.action(12, "积分 +10", ""), StubServer.action(18, "谢谢参与", ""), StubServer.action(19, "免费饮品一杯", "") };
    /** Shakes per user token, which pick the next prize. */
    public final Map<String, Integer> shakes = new HashMap<>();

    public ListsRoutes(StubServer server) {
        for (int i = 1; i <= 57; i++) {
            String place = i == 1 ? "\"latitude\":\"\",\"longitude\":\"\"" : "\"latitude\":\"" + (39.90 + i * 0.001) + "\",\"longitude\":\"" + (116.40 + i * 0.002) + "\"";
            String action = i % 2 == 0 ? StubServer.action(261, "修改", "&ShopID=" + i) : StubServer.action(16, "查看", "&ShopID=" + i);
            shops.add(new Entry("\"name\":" + StubServer.str("商家" + i) + ",\"title\":" + StubServer.str("商家" + i) + ",\"description\":" + StubServer.str("第" + i + "号商家")
                    + ",\"address\":" + StubServer.str("中山路" + i + "号") + ",\"phone\":\"010-6000" + String.format("%04d", i) + "\",\"imageUrl\":\"\"," + place + ",\"actions\":[" + action + "]", 0, 0));
        }
        for (int i = 1; i <= 5; i++)
            notices.add("{\"title\":" + StubServer.str("公告" + i + "：本周活动") + ",\"value\":\"" + i + "\",\"imageUrl\":\"\"}");
        for (int i = 1; i <= 30; i++)
            products.add(new Entry("\"name\":" + StubServer.str("商品" + i) + ",\"title\":" + StubServer.str("商品" + i) + ",\"description\":" + StubServer.str("￥" + (10 + i))
                    + ",\"latitude\":\"\",\"longitude\":\"\",\"imageUrl\":\"\",\"actions\":[]", i % 3 + 1, i % 2 + 1));
        server.homeActions.add(listAction(310, "附近商家", 1, ""));
        server.homeActions.add(listAction(310, "公告", 2, ""));
        server.homeActions.add(listAction(311, "商家大全", 1, ""));
        server.homeActions.add(listAction(312, "商品图集", 3, "&Cat=1"));
        server.homeActions.add(listAction(313, "商品橱窗", 3, ""));
        server.homeActions.add(listAction(314, "商家地图", 1, ""));
        server.homeActions.add(listAction(315, "摇一摇", 0, ""));
        server.homeActions.add(listAction(316, "活动介绍", 0, "&ID=1"));
    }

    public static String listAction(int type, String title, int listId, String param) {
        return StubServer.action(type, title, param).replaceFirst("\\{", "{\"actionId\":" + listId + ",");
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/action/List":
            return list(server, q);
        case "/action/Shake": {
            String key = q.getOrDefault("LoginStr", "");
            int count = shakes.merge(key, 1, Integer::sum);
            return "{" + StubServer.status(true, "") + ",\"result\":" + prizes[(count - 1) % prizes.length] + "}";
        }
        case "/content/Show":
            if ("1".equals(q.get("ID")))
                return "{" + StubServer.status(true, "") + ",\"title\":\"春季活动\",\"content\":\"<p>全场八折，欢迎光临。</p>\",\"orgUrl\":\"http://127.0.0.1/article/1\"}";
            if ("2".equals(q.get("ID")))
                return "{" + StubServer.status(true, "") + ",\"title\":\"会员须知\",\"content\":\"<p>积分可兑换礼品。</p>\",\"orgUrl\":\"\"}";
            return "{" + StubServer.status(false, "内容不存在") + "}";
        default:
            return null;
        }
    }

    private String list(StubServer server, Map<String, String> q) {
        int id = Integer.parseInt(q.getOrDefault("ListID", "0"));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "20")));
        List<String> rows = new ArrayList<>();
        String title, header = "", extra = "", key = "entries";
        if (id == 1) {
            title = "附近商家";
            header = "共" + shops.size() + "家";
            for (Entry e : shops)
                rows.add("{" + e.json + "}");
        } else if (id == 2) {
            title = "公告";
            key = "galleryItems";
            rows.addAll(notices);
        } else if (id == 3) {
            title = "商品";
            int category = Integer.parseInt(q.getOrDefault("Cat", "0")), album = Integer.parseInt(q.getOrDefault("Album", "0"));
            for (Entry e : products)
                if ((category == 0 || e.category == category) && (album == 0 || e.album == album))
                    rows.add("{" + e.json + "}");
            extra = ",\"galleryItems\":[{\"title\":\"春装\",\"value\":\"&Album=1\",\"imageUrl\":" + StubServer.str(server.url() + "/images/p1.png")
                    + "},{\"title\":\"夏装\",\"value\":\"&Album=2\",\"imageUrl\":" + StubServer.str(server.url() + "/images/p2.png") + "}]"
                    + ",\"tabs\":[" + tab("上衣", 1, 10) + "," + tab("裤装", 2, 11) + "," + tab("鞋包", 3, 0) + "]";
        } else {
            return "{\"StatusInfo\":{\"success\":false,\"message\":\"列表不存在\",\"items\":[" + listAction(310, "看看公告", 2, "") + "],\"retryDisabled\":false}}";
        }
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), page * size);
        int pageCount = (rows.size() + size - 1) / size;
        String data = key.equals("galleryItems") ? "\"entries\":[],\"galleryItems\":[" : "\"entries\":[";
        return "{" + StubServer.status(true, "") + ",\"title\":" + StubServer.str(title) + ",\"header\":" + StubServer.str(header) + ",\"pageCount\":" + pageCount
                + ",\"totalCount\":" + rows.size() + "," + data + String.join(",", rows.subList(from, to)) + "]" + extra + "}";
    }

    private static String tab(String title, int category, int itemType) {
        return StubServer.action(312, title, "&Cat=" + category).replaceFirst("\\{", "{\"itemType\":" + itemType + ",");
    }
}
