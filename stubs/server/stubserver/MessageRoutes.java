/*
 * The stand-in server's private messages, comments and posts ("weibo"), kept in memory. Seeded
 * with a conversation between 小美 and demo, three product comments and a post of 小美's with
 * comments and forwards.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageRoutes implements StubServer.Routes {
    /** A private message. */
    public static final class Msg {
        public final String from, to, content;
        public final Date time;
        public boolean read;

        Msg(String from, String to, String content, Date time) {
            this.from = from;
            this.to = to;
            this.content = content;
            this.time = time;
        }
    }

    /** A comment or a forward's text. */
    public static final class Note {
        public final String uid, content;
        public final Date time;

        Note(String uid, String content, Date time) {
            this.uid = uid;
            this.content = content;
            this.time = time;
        }
    }

    /** A post; forwarded is 0 when it forwards nothing. */
    public static final class Post {
        public final String uid, text, imageUrl;
        public final int forwarded;
        public final Date time;
        public final List<Note> comments = new ArrayList<>();
        public final List<Note> forwards = new ArrayList<>();

        public Post(String uid, String text, String imageUrl, int forwarded, Date time) {
            this.uid = uid;
            this.text = text;
            this.imageUrl = imageUrl;
            this.forwarded = forwarded;
            this.time = time;
        }
    }

    static final int TAB_PAGE = 10;
    /** Shown names of the uids that are not accounts. */
    public final Map<String, String> names = new LinkedHashMap<>();
    public final List<Msg> messages = new ArrayList<>();
    public final Map<String, List<Note>> productComments = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final StubServer server;

    public MessageRoutes(StubServer server) {
        this.server = server;
        names.put("xiaomei", "小美");
        names.put("ajie", "阿杰");
        long start = System.currentTimeMillis() - 2 * 86400000L;
        for (int i = 0; i < 25; i++)
            messages.add(new Msg(i % 2 == 0 ? "xiaomei" : "demo", i % 2 == 0 ? "demo" : "xiaomei", "第" + (i + 1) + "条消息",
                    new Date(start + i * 5 * 60000L + (i / 4) * 30 * 60000L)));
        messages.add(new Msg("ajie", "demo", "在吗？", new Date(start + 86400000L)));
        List<Note> notes = new ArrayList<>();
        notes.add(new Note("xiaomei", "质量很好，物流也快。", new Date(start)));
        notes.add(new Note("ajie", "颜色和图片一样。", new Date(start + 3600000L)));
        notes.add(new Note("demo", "第二次购买了。", new Date(start + 7200000L)));
        productComments.put("1", notes);
        Post post = new Post("xiaomei", "今天的新品到了，欢迎来看看！", server.url() + "/images/p1.png", 0, new Date(start));
        for (int i = 0; i < 13; i++)
            post.comments.add(new Note(i % 2 == 0 ? "ajie" : "demo", "评论" + (i + 1), new Date(start + (i + 1) * 60000L)));
        post.forwards.add(new Note("ajie", "转发一下", new Date(start + 3600000L)));
        posts.put(1, post);
        posts.put(2, new Post("ajie", "转发一下", "", 1, new Date(start + 3600000L)));
        server.homeActions.add(StubServer.action(350, "选择照片", ""));
        server.homeActions.add(StubServer.action(352, "我的私信", ""));
        server.homeActions.add(StubServer.action(222, "商品评价", "&itemId=1"));
        server.homeActions.add(StubServer.action(354, "微博正文", "&postId=1"));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/weshop/user/WsMsgAdd":
            return send(q, user);
        case "/weshop/user/WsMsgList":
            return history(q, user);
        case "/weshop/user/WsMsgLast":
            return conversations(user);
        case "/weshop/comment/ProductCommentList":
            return notes(productComments.get(q.getOrDefault("itemId", "")), q);
        case "/weshop/comment/CommentList": {
            Post post = posts.get(number(q.get("postId")));
            return notes(post == null ? null : "2".equals(q.get("kid")) ? post.forwards : post.comments, q);
        }
        case "/weshop/weibo/WbDetail":
            return detail(q);
        case "/weshop/weibo/WbList": {
            Post post = posts.get(number(q.get("postId")));
            if (post == null)
                return "{" + StubServer.status(false, "微博不存在") + "}";
            int page = Math.max(1, number(q.get("Page")));
            List<Note> list = "2".equals(q.get("kid")) ? post.forwards : post.comments;
            boolean more = list.size() > page * TAB_PAGE;
            return "{" + StubServer.status(true, "") + ",\"items\":" + blocks(list, page) + ",\"next\":" + (more ? StubServer.str("" + (page + 1)) : "null") + ",\"pageIndex\":" + page + "}";
        }
        default:
            return null;
        }
    }

    private String send(Map<String, String> q, StubServer.User user) {
        String to = q.getOrDefault("toUID", "");
        String text = q.getOrDefault("Msg", "").trim();
        if (user == null)
            return "{" + StubServer.status(false, "请先登录") + "}";
        if (!names.containsKey(to) && !server.users.containsKey(to))
            return "{" + StubServer.status(false, "收信人不存在") + "}";
        if (text.isEmpty())
            return "{" + StubServer.status(false, "消息内容不能为空") + "}";
        Msg msg = new Msg(user.name, to, text, new Date());
        messages.add(msg);
        return "{" + StubServer.status(true, "发送成功") + ",\"message\":" + message(msg, user) + "}";
    }

    private String history(Map<String, String> q, StubServer.User user) {
        if (user == null)
            return "{" + StubServer.status(false, "请先登录") + "}";
        String other = q.getOrDefault("toUID", "");
        List<Msg> talk = new ArrayList<>();
        for (Msg m : messages)
            if (m.from.equals(user.name) && m.to.equals(other) || m.from.equals(other) && m.to.equals(user.name)) {
                talk.add(m);
                if (m.to.equals(user.name))
                    m.read = true;
            }
        int size = Math.max(1, number(q.getOrDefault("PageSize", "20")));
        int page = Math.max(1, number(q.get("Page")));
        int count = Math.max(1, (talk.size() + size - 1) / size);
        List<String> items = new ArrayList<>();
        for (Msg m : talk.subList(Math.max(0, talk.size() - page * size), Math.max(0, talk.size() - (page - 1) * size)))
            items.add(message(m, user));
        return "{" + StubServer.status(true, "") + ",\"items\":[" + String.join(",", items) + "],\"pageIndex\":" + page + ",\"pageCount\":" + count + "}";
    }

    private String conversations(StubServer.User user) {
        if (user == null)
            return "{" + StubServer.status(false, "请先登录") + "}";
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Msg m : messages) {
            String other = m.from.equals(user.name) ? m.to : m.to.equals(user.name) ? m.from : null;
            if (other == null)
                continue;
            last.remove(other);
            last.put(other, m);
            unread.merge(other, m.to.equals(user.name) && !m.read ? 1 : 0, Integer::sum);
        }
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, Msg> e : last.entrySet())
            items.add(0, "{\"name\":" + StubServer.str(name(e.getKey())) + ",\"avatar\":\"\",\"content\":" + StubServer.str(e.getValue().content)
                    + ",\"time\":" + StubServer.str(format(e.getValue().time)) + ",\"unread\":" + unread.get(e.getKey())
                    + ",\"action\":" + StubServer.action(351, name(e.getKey()), "&toUID=" + e.getKey()) + "}");
        return "{" + StubServer.status(true, "") + ",\"items\":[" + String.join(",", items) + "],\"pageIndex\":1,\"pageCount\":1}";
    }

    private String notes(List<Note> list, Map<String, String> q) {
        if (list == null)
            return "{" + StubServer.status(false, "没有找到评论对象") + "}";
        int size = Math.max(1, number(q.getOrDefault("PageSize", "20")));
        int page = Math.max(1, number(q.get("Page")));
        List<String> items = new ArrayList<>();
        for (Note n : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)))
            items.add("{\"name\":" + StubServer.str(name(n.uid)) + ",\"content\":" + StubServer.str(n.content) + ",\"time\":" + StubServer.str(format(n.time)) + "}");
        return "{" + StubServer.status(true, "") + ",\"items\":[" + String.join(",", items) + "]}";
    }

    private String detail(Map<String, String> q) {
        int id = number(q.get("postId"));
        Post post = posts.get(id);
        if (post == null)
            return "{\"StatusInfo\":{\"success\":false,\"message\":\"微博不存在或已删除\",\"retryDisabled\":false,\"items\":["
                    + StubServer.action(352, "我的私信", "") + "]}}";
        return "{" + StubServer.status(true, "") + ",\"title\":\"微博正文\",\"html\":\"\",\"post\":" + block(id)
                + ",\"firstTab\":" + tab(post.comments, id, 1) + ",\"secondTab\":" + tab(post.forwards, id, 2)
                + ",\"commentAction\":" + StubServer.action(353, "评论", "&postId=" + id + "&kid=1")
                + ",\"forwardAction\":" + StubServer.action(353, "转发", "&postId=" + id + "&kid=2") + "}";
    }

    private String block(int id) {
        Post post = posts.get(id);
        return "{\"author\":" + author(post.uid) + ",\"textParts\":[" + StubServer.str(post.text) + "]"
                + (post.imageUrl.isEmpty() ? "" : ",\"image\":{\"url\":" + StubServer.str(post.imageUrl) + "}")
                + (post.forwarded == 0 ? "" : ",\"forwarded\":" + block(post.forwarded))
                + ",\"commentCount\":" + post.comments.size() + ",\"hitCount\":" + post.forwards.size() + ",\"dateText\":" + StubServer.str(format(post.time)) + "}";
    }

    private String tab(List<Note> list, int id, int kid) {
        return "{\"items\":" + blocks(list, 1) + (list.size() > TAB_PAGE ? ",\"moreAction\":" + StubServer.action(0, "", "&postId=" + id + "&kid=" + kid) : "") + "}";
    }

    private String blocks(List<Note> list, int page) {
        List<String> items = new ArrayList<>();
        for (Note n : list.subList(Math.min(list.size(), (page - 1) * TAB_PAGE), Math.min(list.size(), page * TAB_PAGE)))
            items.add("{\"author\":" + author(n.uid) + ",\"textParts\":[" + StubServer.str(n.content) + "],\"dateText\":" + StubServer.str(format(n.time)) + "}");
        return "[" + String.join(",", items) + "]";
    }

    private String author(String uid) {
        return "{\"uid\":" + server.area(SocialRoutes.class).uidOf(uid) + ",\"name\":" + StubServer.str(name(uid)) + ",\"avatarUrl\":\"\"}";
    }

    private String message(Msg m, StubServer.User user) {
        return "{\"name\":" + StubServer.str(name(m.from)) + ",\"avatar\":\"\",\"content\":" + StubServer.str(m.content)
                + ",\"time\":" + StubServer.str(format(m.time)) + ",\"mine\":" + m.from.equals(user.name) + "}";
    }

    String name(String uid) {
        return names.getOrDefault(uid, uid);
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
