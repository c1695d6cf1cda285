package stubserver;

import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's orders: products and shops to buy from, each user's cart (demo's starts
 * with two products from two shops), orders with their states (0 to pay, 1 to ship, 2 to
 * receive, 3 received, 4 cancelled), parcels and their steps, and the pay service's notice.
 * Shipping is by the receiver's province (region ids as AddressRoutes: province = city / 100).
 */
public final class OrderRoutes implements StubServer.Routes {
    public static final class Shop {
        public final int id, provinceId, noDeliveryProvince;
        public final String name;
        public final long sellerUid;

        Shop(int id, String name, long sellerUid, int provinceId, int noDeliveryProvince) {
            this.id = id;
            this.name = name;
            this.sellerUid = sellerUid;
            this.provinceId = provinceId;
            this.noDeliveryProvince = noDeliveryProvince;
        }
    }

    public static final class Product {
        public final long id;
        public final String name;
        public final double price;
        public final int stock;
        public final Shop shop;

        Product(long id, String name, double price, int stock, Shop shop) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.stock = stock;
            this.shop = shop;
        }
    }

    public static final class Order {
        public long id;
        public String user;
        public Shop shop;
        /** Product id → count. */
        public final Map<Long, Integer> lines = new LinkedHashMap<>();
        public int state, receiverId;
        public double fee;
        public String comment = "";
        /** Per parcel: its steps, newest first, each {time, content}. */
        public final List<List<String[]>> parcels = new ArrayList<>();
    }

    public final Map<Integer, Shop> shops = new LinkedHashMap<>();
    public final Map<Long, Product> products = new LinkedHashMap<>();
    /** User → product id → count. */
    public final Map<String, Map<Long, Integer>> carts = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** The order identity each user's order-cart screen was given, used once. */
    private final Map<String, String> identities = new LinkedHashMap<>();
    private final StubServer server;
    private long nextId = 5001;
    private String signKey;

    public OrderRoutes(StubServer server) {
        this.server = server;
        Shop home = new Shop(1, "小美的店", 2, 44, 0);
        Shop tea = new Shop(2, "西湖茶庄", 2, 11, 44);
        shops.put(1, home);
        shops.put(2, tea);
        products.put(101L, new Product(101, "棉麻围巾", 59.00, 10, home));
        products.put(102L, new Product(102, "陶瓷茶杯", 25.50, 3, home));
        products.put(201L, new Product(201, "龙井新茶", 128.00, 20, tea));
        Map<Long, Integer> cart = new LinkedHashMap<>();
        cart.put(101L, 1);
        cart.put(201L, 2);
        carts.put("demo", cart);
        long day = 86400000L, now = System.currentTimeMillis();
        for (int i = 20; i >= 0; i--)
            order("demo", home, 101, 1, 3).parcels.add(List.<String[]>of(step(now - (30 + i) * day, "已签收")));
        order("demo", home, 102, 2, 0);
        Order shipped = order("demo", tea, 201, 1, 2);
        shipped.parcels.add(List.of(step(now - 60000, "快件已到达派送点，正在派送"), step(startOfToday() - 4 * 3600000L, "快件已到达北京转运中心"),
                step(startOfToday() - 14 * 3600000L, "快件已从杭州发出"), step(now - 7 * day, "卖家已发货")));
        shipped.parcels.add(List.<String[]>of(step(now - 2 * day, "赠品已发货")));
        server.homeActions.add(StubServer.action(232, "我的订单", "FilterType=0"));
        server.homeActions.add(StubServer.action(393, "结算购物车", "&CartID=mine"));
        server.homeActions.add(StubServer.action(392, "立即购买", "&itemId=101&specId=0&count=1"));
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

    private Order order(String user, Shop shop, long product, int count, int state) {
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

    private double goods(Map<Long, Integer> lines) {
        double sum = 0;
        for (Map.Entry<Long, Integer> line : lines.entrySet())
            sum += products.get(line.getKey()).price * line.getValue();
        return sum;
    }

    /** The fee a shop asks for a province, or -1 when it does not deliver there. */
    private static double fee(Shop shop, int provinceId) {
        return provinceId == shop.noDeliveryProvince ? -1 : provinceId == shop.provinceId ? 6 : 10;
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

    private Order mine(StubServer.User user, String id) {
        for (Order o : orders)
            if (o.user.equals(user.name) && String.valueOf(o.id).equals(id))
                return o;
        return null;
    }

    private static String fail(String message) {
        return "{" + StubServer.status(false, message) + "}";
    }

    private String lineJson(long product, int count, long orderId) {
        Product p = products.get(product);
        return "{\"itemId\":" + p.id + ",\"orderId\":" + orderId + ",\"name\":" + StubServer.str(p.name) + ",\"imageUrl\":\"\",\"count\":" + count + ",\"price\":" + price(p.price) + "}";
    }

    private static final String[] STATES = { "待付款", "待发货", "待收货", "交易成功", "已取消" };

    private String orderJson(Order o) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<Long, Integer> line : o.lines.entrySet())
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
        return "{\"id\":" + o.id + ",\"title\":" + StubServer.str(o.shop.name) + ",\"subtitle\":" + StubServer.str("订单号 " + o.id + "  " + STATES[o.state])
                + ",\"totalPrice\":" + price(goods(o.lines) + o.fee) + ",\"userId\":" + o.shop.sellerUid + ",\"items\":[" + String.join(",", lines) + "]"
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
                StringBuilder text = new StringBuilder(o.shop.name + "\n订单号：" + o.id + "\n状态：" + STATES[o.state]);
                for (Map.Entry<Long, Integer> line : o.lines.entrySet())
                    text.append("\n").append(products.get(line.getKey()).name).append(" ×").append(line.getValue());
                text.append("\n运费：¥").append(money(o.fee)).append("\n合计：¥").append(money(goods(o.lines) + o.fee));
                return formResult("订单详情", text.toString());
            }
            case "391":
                if (o.state != 0)
                    return fail("该订单不能取消");
                o.state = 4;
                return formResult("取消订单", "订单已取消");
            default:
                if (o.state != 2 || !String.valueOf(o.shop.sellerUid).equals(q.get("toUID")))
                    return fail("该订单不能确认收货");
                o.state = 3;
                return formResult("确认收货", "已确认收货，交易成功");
            }
        }
        default:
            return null;
        }
    }
}
