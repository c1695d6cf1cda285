package stubserver;

import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's orders of ShopRoutes' products (bought now or from the ShopRoutes cart,
 * whose line ids CartID names), with their states (0 to pay, 1 to ship, 2 to receive, 3
 * received, 4 cancelled), parcels and their steps, and the pay service's notice. Shipping is by
 * the receiver's province (region ids as AddressRoutes: province = city / 100); points (1 per
 * item, up to 5) come off a buy-now order delivered in the shop's own province. The seller is
 * the shop's owner. Order screens' server actions (/action/ApiForm, ActionID 390 detail, 391
 * cancel, 392 confirm receipt) are answered here, so this area is asked first.
 */
public final class OrderRoutes implements StubServer.Routes {
    public static final class Order {
        public long id;
        public String user;
        public int shop;
        /** ShopRoutes product id → count. */
        public final Map<Integer, Integer> lines = new LinkedHashMap<>();
        public int state, receiverId;
        public double fee;
        public String comment = "";
        /** Per parcel: its steps, newest first, each {time, content}. */
        public final List<List<String[]>> parcels = new ArrayList<>();
    }

    /** Per ShopRoutes shop: the province it ships from and the one it does not deliver to. */
    private static final int[] PROVINCES = { 0, 44, 11 }, NO_DELIVERY = { 0, 0, 44 };
    public final List<Order> orders = new ArrayList<>();
    /** The order identity each user's order-cart screen was given, used once. */
    private final Map<String, String> identities = new LinkedHashMap<>();
    private final StubServer server;
    private long nextId = 5001;
    private String signKey;

    public OrderRoutes(StubServer server) {
        this.server = server;
        long day = 86400000L, now = System.currentTimeMillis();
        for (int i = 20; i >= 0; i--)
            order("demo", 1, 1, 1, 3).parcels.add(List.<String[]>of(step(now - (30 + i) * day, "已签收")));
        order("demo", 1, 2, 2, 0);
        Order shipped = order("demo", 2, 25, 1, 2);
        shipped.parcels.add(List.of(step(now - 60000, "快件已到达派送点，正在派送"), step(startOfToday() - 4 * 3600000L, "快件已到达北京转运中心"),
                step(startOfToday() - 14 * 3600000L, "快件已从杭州发出"), step(now - 7 * day, "卖家已发货")));
        shipped.parcels.add(List.<String[]>of(step(now - 2 * day, "赠品已发货")));
        server.homeActions.add(StubServer.action(232, "我的订单", "FilterType=0"));
        server.homeActions.add(StubServer.action(383, "立即购买", "&itemId=1&count=1"));
    }

    private static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String[] step(long time, String content) {
        return new String[] { new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), content };
    }

    private Order order(String user, int shop, int product, int count, int state) {
        Order o = new Order();
        o.id = nextId++;
        o.user = user;
        o.shop = shop;
        o.lines.put(product, count);
        o.state = state;
        orders.add(0, o);
        return o;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String price(double amount) {
        return "{\"amount\":\"" + money(amount) + "\",\"currencySymbol\":\"¥\"}";
    }

    private ShopRoutes shops() {
        return server.area(ShopRoutes.class);
    }

    private long seller(int shop) {
        return shops().uid(ShopRoutes.OWNERS[shop]);
    }

    private double goods(Map<Integer, Integer> lines) {
        double sum = 0;
        for (Map.Entry<Integer, Integer> line : lines.entrySet())
            sum += shops().products.get(line.getKey()).price * line.getValue();
        return sum;
    }

    /** The fee a shop asks for a province, or -1 when it does not deliver there. */
    private static double fee(int shop, int provinceId) {
        return provinceId == NO_DELIVERY[shop] ? -1 : provinceId == PROVINCES[shop] ? 6 : 10;
    }

    private AddressRoutes.Address address(StubServer.User user, String id) {
        for (AddressRoutes.Address a : server.area(AddressRoutes.class).addresses.getOrDefault(user.name, List.of()))
            if (String.valueOf(a.id).equals(id))
                return a;
        return null;
    }

    private AddressRoutes.Address defaultAddress(StubServer.User user) {
        for (AddressRoutes.Address a : server.area(AddressRoutes.class).addresses.getOrDefault(user.name, List.of()))
            if (a.isDefault)
                return a;
        return null;
    }

    private String receiverJson(AddressRoutes.Address a) {
        Map<Integer, Object[]> regions = server.area(AddressRoutes.class).regions;
        String full = regions.get(a.provinceId)[1] + " " + regions.get(a.cityId)[1] + " " + regions.get(a.districtId)[1] + " " + a.address;
        return "{\"id\":" + a.id + ",\"provinceId\":" + a.provinceId + ",\"cityId\":" + a.cityId + ",\"districtId\":" + a.districtId + ",\"receiverName\":" + StubServer.str(a.receiverName)
                + ",\"mobileNumber\":" + StubServer.str(a.mobileNumber) + ",\"address\":" + StubServer.str(a.address) + ",\"fullAddress\":" + StubServer.str(full) + "}";
    }

    /** The user's cart lines that CartID names ("id,id"), by shop: product id → count. */
    private Map<Integer, Map<Integer, Integer>> cartLines(StubServer.User user, String cartId) {
        Map<Integer, Map<Integer, Integer>> byShop = new LinkedHashMap<>();
        List<String> ids = Arrays.asList(cartId.split(","));
        for (ShopRoutes.Line cartLine : shops().carts.getOrDefault(user.name, List.of()))
            if (ids.contains(String.valueOf(cartLine.id)))
                byShop.computeIfAbsent(cartLine.product.shop, k -> new LinkedHashMap<>()).put(cartLine.product.id, cartLine.count);
        return byShop;
    }

    private Order mine(StubServer.User user, String id) {
        for (Order o : orders)
            if (o.user.equals(user.name) && String.valueOf(o.id).equals(id))
                return o;
        return null;
    }

    private static String fail(String message) {
        return "{" + StubServer.status(false, message) + "}";
    }

    private String lineJson(int product, int count, long orderId) {
        ShopRoutes.Product p = shops().products.get(product);
        return "{\"itemId\":" + p.id + ",\"orderId\":" + orderId + ",\"name\":" + StubServer.str(p.title) + ",\"imageUrl\":\"\",\"count\":" + count + ",\"price\":" + price(p.price) + "}";
    }

    private static final String[] STATES = { "待付款", "待发货", "待收货", "交易成功", "已取消" };

    private String orderJson(Order o) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> line : o.lines.entrySet())
            lines.add(lineJson(line.getKey(), line.getValue(), o.id));
        List<String> actions = new ArrayList<>();
        if (o.state == 0) {
            actions.add(StubServer.action(390, "付款", "&TID=" + o.id));
            actions.add(form(391, "取消订单"));
        } else if (o.state >= 2 && o.state <= 3) {
            actions.add(StubServer.action(391, "查看物流", "&OID=" + o.id));
            if (o.state == 2)
                actions.add(form(392, "确认收货"));
        }
        return "{\"id\":" + o.id + ",\"title\":" + StubServer.str(ShopRoutes.SHOPS[o.shop]) + ",\"subtitle\":" + StubServer.str("订单号 " + o.id + "  " + STATES[o.state])
                + ",\"totalPrice\":" + price(goods(o.lines) + o.fee) + ",\"userId\":" + seller(o.shop) + ",\"items\":[" + String.join(",", lines) + "]"
                + ",\"actions\":[" + String.join(",", actions) + "],\"detailAction\":{\"type\":0,\"actionId\":390,\"title\":\"订单详情\",\"param\":\"&OID=" + o.id + "\"}}";
    }

    private static String form(int actionId, String title) {
        return "{\"type\":0,\"actionId\":" + actionId + ",\"title\":" + StubServer.str(title) + ",\"param\":\"\"}";
    }

    private static String formResult(String title, String text) {
        return "{" + StubServer.status(true, "") + ",\"title\":" + StubServer.str(title) + ",\"text\":" + StubServer.str(text) + ",\"entries\":[],\"items\":[]}";
    }

    private String logistic(Order o, int selected) {
        List<String> tabs = new ArrayList<>(), steps = new ArrayList<>();
        for (int i = 0; i < o.parcels.size(); i++)
            tabs.add("{\"title\":\"包裹" + (i + 1) + "\",\"queryId\":\"" + o.id + "-" + i + "\",\"selected\":" + (i == selected) + "}");
        for (String[] step : o.parcels.get(selected))
            steps.add("{\"time\":" + StubServer.str(step[0]) + ",\"content\":" + StubServer.str(step[1]) + "}");
        return "{" + StubServer.status(true, "") + ",\"tabs\":[" + String.join(",", tabs) + "],\"items\":[" + String.join(",", steps) + "]}";
    }

    private String signKey() throws Exception {
        if (signKey == null)
            signKey = Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        return signKey;
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        if (path.equals("/action/ApiForm") && !q.getOrDefault("ActionID", "").matches("39[0-2]"))
            return null;
        if (!path.startsWith("/weshop/order/Ws") && !path.equals("/action/ApiForm"))
            return null;
        if (path.equals("/weshop/order/WsPayNotify")) {
            for (String id : q.getOrDefault("out_trade_no", "").split(","))
                for (Order o : orders)
                    if (String.valueOf(o.id).equals(id) && o.state == 0 && "TRADE_SUCCESS".equals(q.get("trade_status")))
                        o.state = 1;
            return "{" + StubServer.status(true, "success") + "}";
        }
        if (user == null)
            return fail("请先登录");
        try {
            return answer(path, q, user);
        } catch (Exception e) {
            return fail("请求有误：" + e.getMessage());
        }
    }

    private String answer(String path, Map<String, String> q, StubServer.User user) throws Exception {
        switch (path) {
        case "/weshop/order/WsOrderList": {
            int filter = Integer.parseInt(q.getOrDefault("FilterType", "0"));
            int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
            List<String> list = new ArrayList<>();
            for (Order o : orders)
                if (o.user.equals(user.name) && (filter == 0 || o.state == filter - 1))
                    list.add(orderJson(o));
            int from = Math.min((page - 1) * size, list.size()), to = Math.min(from + size, list.size());
            return "{" + StubServer.status(true, "") + ",\"pageCount\":" + (list.size() + size - 1) / size + ",\"orders\":[" + String.join(",", list.subList(from, to)) + "]}";
        }
        case "/weshop/order/WsLogistic": {
            String[] query = q.getOrDefault("QueryID", q.getOrDefault("OID", "") + "-0").split("-");
            Order o = mine(user, query[0]);
            if (o == null)
                return fail("订单不存在");
            int parcel = Integer.parseInt(query[1]);
            if (o.parcels.isEmpty() || parcel >= o.parcels.size())
                return fail("订单尚未发货");
            return logistic(o, parcel);
        }
        case "/weshop/order/WsOrderPay": {
            String tids = q.getOrDefault("TIDs", "");
            if (tids.isEmpty())
                tids = q.getOrDefault("TID", "");
            double amount = 0;
            boolean paid = true;
            for (String id : tids.split(",")) {
                Order o = mine(user, id);
                if (o == null || o.state == 4)
                    return fail("订单不存在或已取消");
                amount += goods(o.lines) + o.fee;
                paid &= o.state != 0;
            }
            String info = "partner=\"stub\"&out_trade_no=\"" + tids + "\"&total_fee=\"" + money(amount) + "\"&notify_url=\"" + server.url() + "/weshop/order/WsPayNotify.aspx\"";
            return "{" + StubServer.status(true, "") + ",\"orderInfo\":" + StubServer.str(info) + ",\"signKey\":" + StubServer.str(signKey())
                    + ",\"amount\":" + StubServer.str("¥" + money(amount)) + ",\"paid\":" + paid + "}";
        }
        case "/action/ApiForm": {
            Order o = mine(user, q.getOrDefault("OID", ""));
            if (o == null)
                return fail("订单不存在");
            switch (q.get("ActionID")) {
            case "390": {
                StringBuilder text = new StringBuilder(ShopRoutes.SHOPS[o.shop] + "\n订单号：" + o.id + "\n状态：" + STATES[o.state]);
                for (Map.Entry<Integer, Integer> line : o.lines.entrySet())
                    text.append("\n").append(shops().products.get(line.getKey()).title).append(" ×").append(line.getValue());
                text.append("\n运费：¥").append(money(o.fee)).append("\n合计：¥").append(money(goods(o.lines) + o.fee));
                return formResult("订单详情", text.toString());
            }
            case "391":
                if (o.state != 0)
                    return fail("该订单不能取消");
                o.state = 4;
                return formResult("取消订单", "订单已取消");
            default:
                if (o.state != 2 || !String.valueOf(seller(o.shop)).equals(q.get("toUID")))
                    return fail("该订单不能确认收货");
                o.state = 3;
                return formResult("确认收货", "已确认收货，交易成功");
            }
        }
        case "/weshop/order/WsOrderCart": {
            Map<Integer, Map<Integer, Integer>> byShop = cartLines(user, q.getOrDefault("CartID", ""));
            if (byShop.isEmpty())
                return fail("购物车中没有这些商品");
            List<String> groups = new ArrayList<>();
            double total = 0;
            for (Map.Entry<Integer, Map<Integer, Integer>> shop : byShop.entrySet()) {
                List<String> lines = new ArrayList<>();
                for (Map.Entry<Integer, Integer> line : shop.getValue().entrySet())
                    lines.add(lineJson(line.getKey(), line.getValue(), 0));
                total += goods(shop.getValue());
                groups.add("{\"shopId\":" + shop.getKey() + ",\"name\":" + StubServer.str(ShopRoutes.SHOPS[shop.getKey()]) + ",\"items\":[" + String.join(",", lines) + "]}");
            }
            String identity = "OI" + nextId++;
            identities.put(user.name, identity);
            AddressRoutes.Address to = defaultAddress(user);
            return "{" + StubServer.status(true, "") + ",\"cartId\":" + StubServer.str(q.get("CartID")) + ",\"orderIdentity\":\"" + identity + "\",\"goodsTotal\":" + total
                    + ",\"hasReceiver\":" + !server.area(AddressRoutes.class).addresses.getOrDefault(user.name, List.of()).isEmpty() + (to == null ? "" : ",\"receiver\":" + receiverJson(to))
                    + ",\"linkAction\":" + StubServer.action(232, "查看待付款订单", "FilterType=1") + ",\"shops\":[" + String.join(",", groups) + "]}";
        }
        case "/weshop/order/WsOrderCartYunfeiCalculator": {
            int province = Integer.parseInt(q.getOrDefault("cityId", "0")) / 100;
            List<String> items = new ArrayList<>();
            for (int shop : cartLines(user, q.getOrDefault("cartId", "")).keySet()) {
                double fee = fee(shop, province);
                items.add("{\"shopId\":" + shop + ",\"info\":" + (fee < 0 ? "{\"code\":0,\"message\":\"该地区暂不配送\"}" : "{\"code\":1,\"message\":\"运费\",\"fee\":" + price(fee) + "}") + "}");
            }
            return "{" + StubServer.status(true, "") + ",\"items\":[" + String.join(",", items) + "]}";
        }
        case "/weshop/order/WsOrderCartSubmit": {
            if (!q.getOrDefault("OrderIdentity", "").equals(identities.remove(user.name)))
                return fail("订单已提交，请勿重复提交");
            AddressRoutes.Address to = address(user, q.getOrDefault("ReceiverId", ""));
            Map<Integer, Map<Integer, Integer>> byShop = cartLines(user, q.getOrDefault("CartID", ""));
            if (to == null || byShop.isEmpty())
                return fail(to == null ? "请填写收货地址" : "购物车中没有这些商品");
            for (int shop : byShop.keySet())
                if (fee(shop, to.provinceId) < 0) {
                    identities.put(user.name, q.get("OrderIdentity"));
                    return fail(ShopRoutes.SHOPS[shop] + "不配送到该地区");
                }
            boolean cod = "cod".equals(q.get("PayType"));
            List<String> trades = new ArrayList<>();
            for (Map.Entry<Integer, Map<Integer, Integer>> shop : byShop.entrySet()) {
                Order o = order(user.name, shop.getKey(), 0, 0, cod ? 1 : 0);
                o.lines.clear();
                o.lines.putAll(shop.getValue());
                o.fee = fee(shop.getKey(), to.provinceId);
                o.receiverId = to.id;
                o.comment = q.getOrDefault("sellerComment_" + shop.getKey(), "");
                shops().carts.get(user.name).removeIf(cartLine -> shop.getValue().containsKey(cartLine.product.id));
                trades.add(String.valueOf(o.id));
            }
            return "{" + StubServer.status(true, "下单成功") + ",\"needPay\":" + !cod + ",\"tradeIds\":\"" + String.join(",", trades) + "\",\"sellerUid\":" + seller(byShop.keySet().iterator().next()) + "}";
        }
        case "/weshop/order/WsOrderConfirm":
        case "/weshop/order/WsOrderPrice":
        case "/weshop/order/WsOrderSubmit": {
            ShopRoutes.Product p = shops().products.get(Integer.parseInt(q.getOrDefault("itemId", "0")));
            int count = Integer.parseInt(q.getOrDefault("count", "1"));
            if (p == null)
                return fail("商品不存在");
            if (count < 1 || count > p.stock)
                return fail("库存不足，最多可买" + p.stock + "件");
            AddressRoutes.Address to = path.endsWith("Confirm") ? defaultAddress(user) : address(user, q.getOrDefault("ReceiverId", ""));
            double fee = to == null ? 0 : fee(p.shop, to.provinceId);
            double points = to != null && to.provinceId == PROVINCES[p.shop] ? Math.min(count, 5) : 0;
            if (path.endsWith("Confirm"))
                return "{" + StubServer.status(true, "") + ",\"product\":{\"productId\":" + p.id + ",\"specId\":0,\"stock\":" + p.stock + ",\"quantity\":" + count
                        + ",\"title\":" + StubServer.str(p.title) + ",\"price\":{\"text\":\"" + money(p.price) + "\"}},\"currencySymbol\":\"¥\""
                        + ",\"hasReceiver\":" + (defaultAddress(user) != null) + (to == null ? "" : ",\"receiver\":" + receiverJson(to))
                        + ",\"coupon\":" + Math.max(fee, 0) + ",\"points\":" + points + "}";
            if (to == null)
                return fail("请填写收货地址");
            if (fee < 0)
                return fail(ShopRoutes.SHOPS[p.shop] + "不配送到该地区");
            if (path.endsWith("Price"))
                return "{" + StubServer.status(true, "") + ",\"data\":{\"count\":" + count + ",\"coupon\":{\"text\":\"" + money(fee) + "\"}},\"extra\":{\"points\":{\"text\":\"" + money(points) + "\"}}}";
            Order o = order(user.name, p.shop, p.id, count, 0);
            o.fee = fee - points;
            o.receiverId = to.id;
            return "{" + StubServer.status(true, "下单成功") + ",\"needPay\":true,\"tradeIds\":\"" + o.id + "\",\"sellerUid\":" + seller(p.shop) + "}";
        }
        default:
            return null;
        }
    }
}
