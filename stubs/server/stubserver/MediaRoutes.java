/*
 * Stand-in server paths of the media area: the share request (/content/share2aiidnew), and the
 * pictures and sound that the album, image viewer and media player fetch (/media/NAME.bmp, a
 * solid picture whose colour comes from NAME; /media/NAME.wav, a short silence). Pictures and
 * sound are written with bytes below 0x80 only, so that they pass the server's text answer
 * unchanged.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaRoutes implements StubServer.Routes {
    /** The share targets the server knows, by sharetype. */
    static final String[] TARGETS = { "", "微信好友", "微信朋友圈", "新浪微博", "短信" };
    /** Every share made: user, sharetype, title, imgurl, description, ActionItem. */
    public final List<Map<String, String>> shares = new ArrayList<>();

    public MediaRoutes(StubServer server) {
        String media = server.url() + "/media/";
        server.homeActions.add("{\"type\":360,\"title\":\"视频播放\",\"url\":" + StubServer.str(media + "film.wav") + "}");
        server.homeActions.add(StubServer.action(361, "相册", "&piclist=" + java.net.URLEncoder.encode(media + "red.bmp," + media + "green.bmp," + media + "blue.bmp", java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        if (path.startsWith("/media/") && path.endsWith(".bmp"))
            return StubServer.picture(path.hashCode());
        if (path.startsWith("/media/") && path.endsWith(".wav"))
            return silence();
        if (!path.equals("/content/share2aiidnew"))
            return null;
        int type = parseInt(q.getOrDefault("sharetype", ""));
        String title = q.getOrDefault("title", "");
        if (user == null)
            return "{" + StubServer.status(false, "请先登录") + "}";
        if (type < 1 || type >= TARGETS.length)
            return "{" + StubServer.status(false, "不支持的分享方式") + "}";
        if (title.trim().equals(""))
            return "{" + StubServer.status(false, "分享内容不能为空") + "}";
        Map<String, String> share = new LinkedHashMap<>();
        share.put("user", user.name);
        share.put("sharetype", Integer.toString(type));
        share.put("title", title);
        share.put("imgurl", q.getOrDefault("imgurl", ""));
        share.put("description", q.getOrDefault("description", ""));
        share.put("ActionItem", q.getOrDefault("ActionItem", ""));
        shares.add(share);
        String text = title + (share.get("description").equals("") ? "" : " " + share.get("description"));
        return "{" + StubServer.status(true, "已生成分享到" + TARGETS[type] + "的内容") + ",\"shareId\":" + shares.size()
                + ",\"title\":" + StubServer.str(TARGETS[type]) + ",\"text\":" + StubServer.str(text) + ",\"entries\":["
                + (share.get("imgurl").equals("") ? "" : "{\"kind\":\"image\",\"imageUrl\":" + StubServer.str(share.get("imgurl")) + "}") + "]}";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1.5 s of 16-bit mono silence at 8192 Hz. */
    private static String silence() {
        int data = 8192 * 2 * 3 / 2;
        StringBuilder b = new StringBuilder("RIFF");
        StubServer.le(b, 36 + data, 4).append("WAVEfmt ");
        StubServer.le(b, 16, 4);
        StubServer.le(b, 1, 2);
        StubServer.le(b, 1, 2);
        StubServer.le(b, 8192, 4);
        StubServer.le(b, 8192 * 2, 4);
        StubServer.le(b, 2, 2);
        StubServer.le(b, 16, 2);
        b.append("data");
        StubServer.le(b, data, 4);
        for (int i = 0; i < data; i++)
            b.append('\0');
        return b.toString();
    }
}
