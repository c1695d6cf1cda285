/*
 * The stand-in server's account paths: login, registration, name and password changes (on
 * StubServer.users), the phone-code login with its codes and sessions, the user center's order
 * counts and data, and the update check. Seeded with one phone that has orders.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public final class AccountRoutes implements StubServer.Routes {
    /** Codes sent, by phone. */
    public final Map<String, String> phoneCodes = new HashMap<>();
    /** Phone-code logins: the phone, by user name. */
    public final Map<String, String> phoneLogins = new HashMap<>();
    /** Orders waiting per phone: to pay, to ship, to receive, to review, after-sale. */
    public final Map<String, int[]> orderCounts = new HashMap<>();
    /** The newest version offered by the update check; empty when there is none. */
    public String updateVersion = "";
    public String updateNotes = "";
    public String updateUrl = "";
    private int nextCode = 4721;
    private int nextToken = 1;

    public AccountRoutes(StubServer server) {
        orderCounts.put("13800138000", new int[] {2, 1, 0, 3, 0});
        server.homeActions.add(StubServer.action(320, "手机登录", ""));
        server.homeActions.add(StubServer.action(321, "会员中心", ""));
        server.homeActions.add(StubServer.action(322, "设置", ""));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/passport/UserLogin": {
            StubServer.User found = server.users.get(q.getOrDefault("u", ""));
            if (found == null || !found.password.equals(q.get("p")))
                return "{" + StubServer.status(false, "用户名或密码错误") + "}";
            return login(found, "登录成功");
        }
        case "/passport/UserReg": {
            String name = q.getOrDefault("UserName", "");
            if (name.isEmpty() || q.getOrDefault("PassWord", "").isEmpty())
                return "{" + StubServer.status(false, "用户名和密码不能为空") + "}";
            if (server.users.containsKey(name))
                return "{" + StubServer.status(false, "用户名已存在") + "}";
            StubServer.User created = new StubServer.User(name, q.get("PassWord"), newToken());
            server.users.put(name, created);
            return login(created, "注册成功");
        }
        case "/passport/UserNameEdit": {
            String name = q.getOrDefault("NewUserName", "");
            String refused = user == null ? "请先登录" : !user.password.equals(q.get("PassWord")) ? "密码错误"
                    : name.isEmpty() ? "用户名不能为空" : server.users.containsKey(name) ? "用户名已存在" : null;
            if (refused != null)
                return "{" + StubServer.status(false, refused) + "}";
            server.users.remove(user.name);
            StubServer.User renamed = new StubServer.User(name, user.password, newToken());
            server.users.put(name, renamed);
            return login(renamed, "用户名已修改");
        }
        case "/passport/UserPswEdit": {
            String refused = user == null ? "请先登录" : !user.password.equals(q.get("OldPassWord")) ? "原密码错误"
                    : q.getOrDefault("NewPassWord", "").isEmpty() ? "新密码不能为空" : null;
            if (refused != null)
                return "{" + StubServer.status(false, refused) + "}";
            user.password = q.get("NewPassWord");
            return "{" + StubServer.status(true, "密码已修改") + "}";
        }
        case "/weshop/login/WsUserLoginSendPhoneCode": {
            String phone = q.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}"))
                return "{" + StubServer.status(false, "手机号格式不正确") + "}";
            phoneCodes.put(phone, Integer.toString(nextCode++));
            return "{" + StubServer.status(true, "验证码已发送") + "}";
        }
        case "/weshop/login/WsUserLoginByPhone": {
            String phone = q.getOrDefault("phone", "");
            if (user == null)
                return "{" + StubServer.status(false, "请先登录") + "}";
            if (!q.getOrDefault("code", "").equals(phoneCodes.get(phone)))
                return "{" + StubServer.status(false, "验证码错误") + "}";
            phoneCodes.remove(phone);
            phoneLogins.put(user.name, phone);
            return "{" + StubServer.status(true, "登录成功") + ",\"user\":" + userJson(server, user) + "}";
        }
        case "/weshop/login/WsUserLogout":
            if (user == null || phoneLogins.remove(user.name) == null)
                return "{" + StubServer.status(false, "未登录") + "}";
            return "{" + StubServer.status(true, "已退出登录") + "}";
        case "/weshop/order/wsordernumber": {
            if (user == null || !phoneLogins.containsKey(user.name))
                return "{" + StubServer.status(false, "请先登录") + "}";
            int[] counts = orderCounts.getOrDefault(phoneLogins.get(user.name), new int[5]);
            return "{" + StubServer.status(true, "") + ",\"pendingPay\":" + counts[0] + ",\"pendingShip\":" + counts[1] + ",\"pendingReceive\":" + counts[2]
                    + ",\"pendingReview\":" + counts[3] + ",\"afterSale\":" + counts[4] + "}";
        }
        case "/weshop/user/WsUserInfo": {
            if (user == null || !phoneLogins.containsKey(user.name))
                return "{" + StubServer.status(false, "请先登录") + "}";
            String statusItems = item(StubServer.action(232, "待付款", "FilterType=1")) + "," + item(StubServer.action(232, "待发货", "FilterType=2")) + ","
                    + item(StubServer.action(232, "待收货", "FilterType=3"));
            return "{" + StubServer.status(true, "") + ",\"userData\":{\"hideAccount\":\"0\",\"entry\":{\"userInfo\":" + userJson(server, user)
                    + ",\"orderSection\":{\"allOrdersAction\":" + StubServer.action(232, "全部订单", "FilterType=0")
                    + ",\"statusItems\":[" + statusItems + "]}"
                    + ",\"serviceSection\":{\"items\":[" + item(StubServer.action(262, "客服", "")) + "]}"
                    + ",\"details\":[" + StubServer.action(200009, "我的主页", "&hpUid=" + server.area(SocialRoutes.class).uidOf(user.name)) + "]}}}";
        }
        case "/utility/Update":
            return "{\"StatusInfo\":{\"success\":true,\"message\":\"\",\"hasUpdate\":" + !updateVersion.isEmpty() + "},\"version\":"
                    + StubServer.str(updateVersion) + ",\"notes\":" + StubServer.str(updateNotes) + ",\"url\":" + StubServer.str(updateUrl) + "}";
        default:
            return null;
        }
    }

    private String newToken() {
        return "tok-acc" + nextToken++;
    }

    private static String login(StubServer.User user, String message) {
        return "{" + StubServer.status(true, message) + ",\"loginString\":" + StubServer.str(user.token) + "}";
    }

    private static String item(String action) {
        return "{\"action\":" + action + "}";
    }

    private static String userJson(StubServer server, StubServer.User user) {
        return "{\"uid\":" + server.area(SocialRoutes.class).uidOf(user.name) + ",\"name\":" + StubServer.str(user.name) + ",\"avatarUrl\":\"\"}";
    }
}
