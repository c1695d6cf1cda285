/*
 * The stand-in server's forms (part of the stand-in for the app's own server): /action/ApiForm
 * and its catalogues /action/Catalog. Seeded with a feedback form (action 1, which the menu's
 * feedback row opens), a survey with cascading region spinners, and a member area that only demo
 * may enter.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionRoutes implements StubServer.Routes {
    /** Feedback sent through the feedback form, newest last. */
    public final List<String> feedback = new ArrayList<>();
    /** What the survey form last saved. */
    public String survey = "";
    private static final String[][] CITIES = { { "杭州", "宁波" }, { "南京", "苏州", "无锡" } };

    public ActionRoutes(StubServer server) {
        server.homeActions.add(item(1, "意见反馈"));
        server.homeActions.add(item(3, "兴趣调查"));
        server.homeActions.add(item(5, "会员专区"));
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        if (path.equals("/action/Catalog")) {
            int province = Integer.parseInt(q.getOrDefault("CataValue", "0"));
            if (!"region".equals(q.get("CataLogID")) || province < 0 || province >= CITIES.length)
                return "{" + StubServer.status(false, "没有这个分类") + "}";
            return "{" + StubServer.status(true, "") + ",\"items\":" + options(CITIES[province], false) + "}";
        }
        if (!path.equals("/action/ApiForm"))
            return null;
        switch (q.getOrDefault("ActionID", "")) {
        case "1":
            return form("意见反馈", "", "[{\"kind\":\"compose\",\"name\":\"content\",\"label\":\"请写下您的意见\"}]", item(2, "发送"));
        case "2": {
            String content = q.getOrDefault("content", "").trim();
            if (content.isEmpty())
                return "{" + StubServer.status(false, "意见内容不能为空") + "}";
            feedback.add(content);
            return form("意见反馈", "感谢您的反馈！", "[]", "");
        }
        case "3":
            return form("兴趣调查", "请选择您的兴趣和所在城市",
                    "[{\"kind\":\"checkbox\",\"name\":\"hobby\",\"label\":\"兴趣\",\"options\":" + options(new String[] { "阅读", "运动", "旅行", "音乐", "电影", "美食", "摄影", "绘画", "游戏", "园艺", "书法" }, true) + "}"
                    + ",{\"kind\":\"spinner\",\"name\":\"province\",\"label\":\"省份\",\"options\":[{\"value\":\"0\",\"label\":\"浙江\"},{\"value\":\"1\",\"label\":\"江苏\"}]}"
                    + ",{\"kind\":\"spinner\",\"name\":\"city\",\"label\":\"城市\",\"catalogId\":\"region\",\"options\":" + options(CITIES[0], false) + "}]", item(4, "保存"));
        case "4":
            survey = "hobby=" + q.getOrDefault("hobby", "") + ";city=" + q.getOrDefault("city", "");
            return form("兴趣调查", "已保存", "[]", "");
        case "5":
            if (user == null || !user.name.equals("demo"))
                return "{\"StatusInfo\":{\"success\":false,\"message\":\"会员专区暂未开放\",\"returnCode\":7,\"status\":\"会员专区暂未开放，返回首页\",\"items\":["
                        + "{\"type\":0,\"actionId\":1,\"title\":\"意见反馈\",\"uiControl\":1}]}}";
            return form("会员专区", "欢迎来到会员专区", "[]", "");
        default:
            return "{" + StubServer.status(false, "没有这个操作") + "}";
        }
    }

    private static String form(String title, String text, String entries, String item) {
        return "{" + StubServer.status(true, "") + ",\"title\":" + StubServer.str(title) + ",\"text\":" + StubServer.str(text)
                + ",\"entries\":" + entries + ",\"items\":[" + item + "]}";
    }

    private static String item(int actionId, String title) {
        return "{\"type\":0,\"actionId\":" + actionId + ",\"title\":" + StubServer.str(title) + "}";
    }

    /** Options whose values are "h" and their index, or else their labels. */
    private static String options(String[] labels, boolean indexValues) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < labels.length; i++)
            json.append(i == 0 ? "" : ",").append("{\"value\":").append(StubServer.str(indexValues ? "h" + i : labels[i])).append(",\"label\":").append(StubServer.str(labels[i])).append("}");
        return json.append("]").toString();
    }
}
