/*
 * Stand-in for the app's server, social part: users' home pages (products and posts, paged), the
 * follow relations with their follower counts, and the friends' feed made of what the followed
 * users posted. Seeded with one more user, xiaomei (uid 2, no account), whom demo follows.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialRoutes implements StubServer.Routes {
    /** Users' numbers, in the order first seen; demo is 1. */
    public final Map<String, Long> uids = new LinkedHashMap<>();
    /** Each user's products (FeedItem JSON carrying a "product"), in order. */
    public final Map<String, List<String>> products = new LinkedHashMap<>();
    /** Each user's posts (FeedItem JSON, types 1 to 4), newest first. */
    public final Map<String, List<String>> posts = new LinkedHashMap<>();
    /** Whom each user follows. */
    public final Map<String, Set<String>> following = new LinkedHashMap<>();

    public SocialRoutes(StubServer server) {
        uidOf("demo");
        uidOf("xiaomei");
        List<String> goods = new ArrayList<>();
        for (int i = 1; i <= 24; i++)
            goods.add("{\"type\":0,\"product\":{\"images\":[" + StubServer.str(server.url() + "/images/p" + i + ".png") + "],\"title\":" + StubServer.str("小美的好物" + i)
                    + ",\"detail\":" + StubServer.str("¥" + (10 + i) + ".00") + ",\"action\":{\"type\":380,\"sourceId\":\"" + i + "\"}}}");
        products.put("xiaomei", goods);
        for (int i = 1; i <= 25; i++)
            post(server, "xiaomei", i % 4 + 1, "小美的第" + i + "条动态", i);
        following.computeIfAbsent("demo", k -> new HashSet<>()).add("xiaomei");
        server.homeActions.add(StubServer.action(200009, "小美的主页", "&hpUid=2"));
        server.homeActions.add(StubServer.action(340, "朋友动态", ""));
        server.homeActions.add(StubServer.action(240, "关注小美", "&toUID=2"));
    }

    /** Adds a post of the given type to the front of a user's posts. */
    public void post(StubServer server, String name, int type, String text, int number) {
        long uid = uidOf(name);
        String owner = StubServer.action(200009, name, "&hpUid=" + uid);
        String entry = "{\"type\":" + type + ",\"userInfo\":{\"uid\":" + uid + ",\"name\":" + StubServer.str(name) + ",\"avatarUrl\":\"\"}"
                + ",\"time\":" + StubServer.str(String.format("2024-05-%02d 10:00", number % 28 + 1)) + ",\"info\":{\"url\":\"/weshop/user/WsPost.aspx?id=" + number + "\"}"
                + ",\"post\":{\"text\":" + StubServer.str(text) + ",\"marked\":" + (number % 5 == 0) + ",\"images\":[" + (type == 2 ? "\"" + server.url() + "/images/a.png\",\"" + server.url() + "/images/b.png\"" : "") + "],\"action\":" + owner + "}"
                + (type == 3 ? ",\"card\":{\"title\":" + StubServer.str(text) + ",\"images\":[\"" + server.url() + "/images/c" + number + ".png\"],\"action\":" + owner + "}" : "")
                + (type == 4 && products.containsKey(name) ? ",\"attachment\":{\"item\":" + products.get(name).get(0).replaceAll("^\\{\"type\":0,\"product\":(.*)\\}$", "$1") + "}" : "")
                + ",\"location\":" + StubServer.str(type == 1 ? "上海" : "") + ",\"likers\":" + StubServer.str(number % 3 == 0 ? "demo" : "")
                + ",\"commentCount\":" + number % 4 + ",\"likeCount\":" + number % 3 + ",\"shareCount\":" + number % 2 + "}";
        posts.computeIfAbsent(name, k -> new ArrayList<>()).add(0, entry);
    }

    long uidOf(String name) {
        return uids.computeIfAbsent(name, k -> (long) uids.size() + 1);
    }

    private String nameOf(String uid) {
        for (Map.Entry<String, Long> e : uids.entrySet())
            if (String.valueOf(e.getValue()).equals(uid))
                return e.getKey();
        return null;
    }

    private int followerCount(String name) {
        int count = 0;
        for (Set<String> followed : following.values())
            if (followed.contains(name))
                count++;
        return count;
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/weshop/user/WsHomePage":
        case "/weshop/user/WsHomeFeed": {
            String hpUid = q.getOrDefault("hpUid", "");
            String owner = hpUid.equals("") && user != null ? user.name : nameOf(hpUid);
            if (owner == null)
                return "{" + StubServer.status(false, hpUid.equals("") ? "请先登录" : "用户不存在") + "}";
            long uid = uidOf(owner);
            List<String> all = path.endsWith("WsHomePage") ? products.getOrDefault(owner, List.of()) : new ArrayList<>();
            if (path.endsWith("WsHomeFeed"))
                for (String entry : posts.getOrDefault(owner, List.of()))
                    if (entry.startsWith("{\"type\":" + q.getOrDefault("kid", "4")))
                        all.add(entry);
            boolean followed = user != null && following.getOrDefault(user.name, Set.of()).contains(owner);
            return "{" + StubServer.status(true, "") + page(all, q)
                    + ",\"shopInfo\":{\"owner\":{\"userId\":" + uid + ",\"name\":" + StubServer.str(owner) + ",\"avatarUrl\":\"\"},\"followed\":" + followed
                    + ",\"followerCount\":" + followerCount(owner) + ",\"relation\":" + StubServer.str(followed ? "已关注" : "")
                    + ",\"request\":{\"url\":\"/weshop/user/WsFollow.aspx?&toUID=" + uid + "\"}}"
                    + ",\"requestItem\":{\"url\":\"/weshop/user/WsHomeFeed.aspx?&hpUid=" + uid + "\"}}";
        }
        case "/weshop/user/WsFollow":
        case "/weshop/user/WsUnFollow": {
            String target = nameOf(q.getOrDefault("toUID", ""));
            if (user == null || target == null)
                return "{" + StubServer.status(false, user == null ? "请先登录" : "用户不存在") + "}";
            if (target.equals(user.name))
                return "{" + StubServer.status(false, "不能关注自己") + "}";
            Set<String> followed = following.computeIfAbsent(user.name, k -> new HashSet<>());
            boolean follow = path.endsWith("WsFollow");
            if (follow ? !followed.add(target) : !followed.remove(target))
                return "{" + StubServer.status(false, follow ? "已经关注过了" : "还没有关注") + "}";
            return "{" + StubServer.status(true, follow ? "关注成功" : "已取消关注") + ",\"relation\":" + StubServer.str(follow ? "已关注" : "") + ",\"followerCount\":" + followerCount(target) + "}";
        }
        case "/weshop/user/WsFriendDynamic": {
            if (user == null)
                return "{" + StubServer.status(false, "请先登录") + "}";
            List<String> all = new ArrayList<>();
            for (String name : following.getOrDefault(user.name, Set.of()))
                all.addAll(posts.getOrDefault(name, List.of()));
            return "{" + StubServer.status(true, "") + page(all, q) + "}";
        }
        default:
            return null;
        }
    }

    /** The page asked for ("page", "size") of a list: its paging and its items. */
    private static String page(List<String> all, Map<String, String> q) {
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "20")));
        int count = Math.max(1, (all.size() + size - 1) / size);
        int page = Math.min(Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))), count);
        List<String> items = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return ",\"pageInfo\":{\"pageIndex\":" + page + ",\"pageCount\":" + count + ",\"totalCount\":" + all.size() + "},\"items\":[" + String.join(",", items) + "]";
    }
}
