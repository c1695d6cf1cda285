/*
 * Stand-in for the app's server, shop part: two shops with their categories and products, the
 * products' likes and comments (the comments are MessageRoutes' product comments), and each
 * user's cart. Seeded with 小美's shop (products 1-24, the ones on her home page) and 阿杰's
 * (products 25-30), and demo's cart holding a line from each. OrderRoutes orders from these.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopRoutes implements StubServer.Routes {
    /** A product: its shop, sub-category, title, price and stock, and who likes it. */
    public static final class Product {
        public final int id, shop, category;
        public final String title;
        public final double price;
        public int stock = 10;
        public final Set<String> likers = new LinkedHashSet<>();

        Product(int id, int shop, int category, String title, double price) {
            this.id = id;
            this.shop = shop;
            this.category = category;
            this.title = title;
            this.price = price;
        }
    }

    /** A line of a cart: its id, the product and how many. */
    public static final class Line {
        public final long id;
        public final Product product;
        public int count;

        Line(long id, Product product, int count) {
            this.id = id;
            this.product = product;
            this.count = count;
        }
    }

    static final String[] SHOPS = { "", "小美的小店", "阿杰的杂货铺" };
    static final String[] OWNERS = { "", "xiaomei", "ajie" };
    private static final int PAGE = 10;
    public final Map<Integer, Product> products = new LinkedHashMap<>();
    public final Map<String, List<Line>> carts = new LinkedHashMap<>();
    private final StubServer server;
    private long nextLine = 1;

    public ShopRoutes(StubServer server) {
        this.server = server;
        for (int i = 1; i <= 30; i++)
            products.put(i, i <= 24 ? new Product(i, 1, i % 3 + 1, "小美的好物" + i, 10 + i) : new Product(i, 2, 3, "阿杰的杂货" + i, i));
        products.get(1).likers.add("xiaomei");
        List<Line> demo = carts.computeIfAbsent("demo", k -> new ArrayList<>());
        demo.add(new Line(nextLine++, products.get(1), 1));
        demo.add(new Line(nextLine++, products.get(25), 2));
        server.homeActions.add(StubServer.action(200010, "小美的小店", "&shopId=1"));
        server.homeActions.add("{\"type\":380,\"title\":\"小美的好物1\",\"sourceId\":\"1\"}");
        server.homeActions.add(StubServer.action(381, "购物车", ""));
        server.homeActions.add(StubServer.action(382, "结算购物车", "&CartID=" + demo.get(0).id + "," + demo.get(1).id));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/weshop/shop/WsShopProducts":
            return shop(q);
        case "/weshop/item/WsItemDetails": {
            Product p = products.get(number(q.get("itemId")));
            return p == null ? "{" + StubServer.status(false, "商品不存在") + "}" : detail(p, user);
        }
        default:
            break;
        }
        if (!path.startsWith("/weshop/item/") && !path.startsWith("/weshop/order/WsShopCart") && !path.equals("/weshop/comment/ProductCommentAdd"))
            return null;
        if (user == null)
            return "{" + StubServer.status(false, "请先登录") + "}";
        List<Line> cart = carts.computeIfAbsent(user.name, k -> new ArrayList<>());
        switch (path) {
        case "/weshop/item/WsItemLike":
        case "/weshop/item/WsItemUnLike": {
            Product p = products.get(number(q.get("itemId")));
            if (p == null)
                return "{" + StubServer.status(false, "商品不存在") + "}";
            boolean like = path.endsWith("WsItemLike");
            if (like ? !p.likers.add(user.name) : !p.likers.remove(user.name))
                return "{" + StubServer.status(false, like ? "已经赞过了" : "还没有赞过") + "}";
            return "{" + StubServer.status(true, "") + ",\"entry\":" + liker(user.name) + ",\"likeCount\":" + p.likers.size() + "}";
        }
        case "/weshop/comment/ProductCommentAdd": {
            String text = q.getOrDefault("content", "").trim();
            if (!products.containsKey(number(q.get("itemId"))) || text.isEmpty())
                return "{" + StubServer.status(false, text.isEmpty() ? "评论内容不能为空" : "商品不存在") + "}";
            MessageRoutes.Note note = new MessageRoutes.Note(user.name, text, new Date());
            comments(q.get("itemId")).add(0, note);
            return "{" + StubServer.status(true, "评论成功") + ",\"comment\":" + comment(note) + "}";
        }
        case "/weshop/order/WsShopCartAdd": {
            Product p = products.get(number(q.get("itemId")));
            int count = number(q.get("count"));
            if (p == null || count < 1)
                return "{" + StubServer.status(false, p == null ? "商品不存在" : "数量不对") + "}";
            Line line = null;
            for (Line cartLine : cart)
                if (cartLine.product == p)
                    line = cartLine;
            if (line == null)
                cart.add(new Line(nextLine++, p, count));
            else
                line.count += count;
            return "{" + StubServer.status(true, "已加入购物车") + "}";
        }
        case "/weshop/order/WsShopCartModify": {
            long id = number(q.get("cartItemId"));
            int count = number(q.get("count"));
            if (!cart.removeIf(cartLine -> cartLine.id == id && count <= 0))
                for (Line cartLine : cart)
                    if (cartLine.id == id)
                        cartLine.count = count;
            return cart(cart);
        }
        case "/weshop/order/WsShopCartList":
            return cart(cart);
        case "/weshop/order/WsShopCartListSimple": {
            int count = 0;
            for (Line cartLine : cart)
                count += cartLine.count;
            return "{" + StubServer.status(true, "") + ",\"count\":" + count + "}";
        }
        default:
            return null;
        }
    }

    /** A page of a shop's products of a sub-category (0: all) whose title holds the keyword. */
    private String shop(Map<String, String> q) {
        int shop = number(q.get("shopId"));
        if (shop < 1 || shop >= SHOPS.length)
            return "{" + StubServer.status(false, "店铺不存在") + "}";
        int category = number(q.get("categoryId"));
        List<String> items = new ArrayList<>();
        for (Product p : products.values())
            if (p.shop == shop && (category == 0 || p.category == category) && p.title.contains(q.getOrDefault("keyword", "")))
                items.add("{\"images\":[" + StubServer.str(server.url() + "/images/p" + p.id + ".png") + "],\"title\":" + StubServer.str(p.title)
                        + ",\"detail\":" + StubServer.str(String.format("¥%.2f", p.price)) + ",\"action\":{\"type\":380,\"sourceId\":\"" + p.id + "\"}}");
        int pageCount = Math.max(1, (items.size() + PAGE - 1) / PAGE);
        int page = Math.min(Math.max(1, number(q.get("page"))), pageCount);
        return "{" + StubServer.status(true, "") + ",\"name\":" + StubServer.str(SHOPS[shop]) + ",\"pageCount\":" + pageCount
                + ",\"categories\":[{\"name\":\"服饰\",\"children\":[{\"id\":1,\"name\":\"上衣\"},{\"id\":2,\"name\":\"裙子\"}]},{\"name\":\"美食\",\"children\":[{\"id\":3,\"name\":\"零食\"}]},{\"name\":\"其他\",\"children\":[]}]"
                + ",\"items\":[" + String.join(",", items.subList((page - 1) * PAGE, Math.min(items.size(), page * PAGE))) + "]}";
    }

    private String detail(Product p, StubServer.User user) {
        String item = "&itemId=" + p.id;
        List<String> likers = new ArrayList<>();
        for (String name : p.likers)
            likers.add(0, liker(name));
        List<String> preview = new ArrayList<>();
        for (MessageRoutes.Note note : comments(String.valueOf(p.id)))
            if (preview.size() < 3)
                preview.add(comment(note));
        return "{" + StubServer.status(true, "") + ",\"product\":{\"id\":" + p.id + ",\"title\":" + StubServer.str(p.title) + ",\"description\":" + StubServer.str(p.title + "，正品保证，七天无理由退换。")
                + ",\"imageUrls\":[" + StubServer.str(server.url() + "/images/p" + p.id + ".png") + "," + StubServer.str(server.url() + "/images/p" + p.id + "b.png") + "]"
                + ",\"price\":{\"currencySymbol\":\"¥\",\"amount\":" + p.price + "},\"liked\":" + (user != null && p.likers.contains(user.name))
                + ",\"likeCount\":" + p.likers.size() + ",\"likers\":[" + String.join(",", likers.subList(0, Math.min(6, likers.size()))) + "]"
                + ",\"buyAction\":" + StubServer.action(383, "确认订单", item + "&count=1") + "}"
                + ",\"shop\":{\"shopId\":" + p.shop + ",\"name\":" + StubServer.str(SHOPS[p.shop]) + ",\"ownerUid\":" + uid(OWNERS[p.shop]) + ",\"creatorUid\":" + uid(OWNERS[p.shop])
                + ",\"contactAction\":" + StubServer.action(351, OWNERS[p.shop], "&toUID=" + OWNERS[p.shop]) + "}"
                + ",\"links\":[{\"title\":\"进店逛逛\",\"action\":" + StubServer.action(200010, SHOPS[p.shop], "&shopId=" + p.shop) + "},{\"title\":\"全部评价\",\"action\":" + StubServer.action(222, "商品评价", item) + "}]"
                + ",\"comments\":{\"moreAction\":" + StubServer.action(222, "商品评价", item) + ",\"list\":[" + String.join(",", preview) + "]}"
                + ",\"cartAction\":" + StubServer.action(381, "购物车", "") + "}";
    }

    /** A user's cart, its lines grouped by shop, with the action that orders the chosen lines. */
    private String cart(List<Line> cart) {
        List<String> groups = new ArrayList<>();
        for (int shop = 1; shop < SHOPS.length; shop++) {
            List<String> lines = new ArrayList<>();
            for (Line cartLine : cart)
                if (cartLine.product.shop == shop)
                    lines.add("{\"id\":" + cartLine.id + ",\"name\":" + StubServer.str(cartLine.product.title) + ",\"price\":" + cartLine.product.price + ",\"quantity\":" + cartLine.count
                            + ",\"action\":{\"type\":380,\"sourceId\":\"" + cartLine.product.id + "\"}}");
            if (!lines.isEmpty())
                groups.add("{\"id\":" + shop + ",\"name\":" + StubServer.str(SHOPS[shop]) + ",\"note\":\"满99包邮\",\"items\":[" + String.join(",", lines) + "]}");
        }
        return "{" + StubServer.status(true, "") + ",\"groups\":[" + String.join(",", groups) + "],\"checkoutAction\":" + StubServer.action(382, "确认订单", "") + "}";
    }

    private List<MessageRoutes.Note> comments(String itemId) {
        return server.area(MessageRoutes.class).productComments.computeIfAbsent(itemId, k -> new ArrayList<>());
    }

    private String comment(MessageRoutes.Note note) {
        return "{\"name\":" + StubServer.str(server.area(MessageRoutes.class).name(note.uid)) + ",\"content\":" + StubServer.str(note.content) + ",\"time\":" + StubServer.str(MessageRoutes.format(note.time)) + "}";
    }

    private String liker(String name) {
        return "{\"id\":" + uid(name) + ",\"name\":" + StubServer.str(server.area(MessageRoutes.class).name(name)) + "}";
    }

    long uid(String name) {
        Map<String, Long> uids = server.area(SocialRoutes.class).uids;
        return uids.computeIfAbsent(name, k -> (long) uids.size() + 1);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
