/*
 * The stand-in server's receiver addresses and regions: each user's addresses (keyed by user
 * name; the demo user starts with two) and a small invented region tree under root 1.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddressRoutes implements StubServer.Routes {
    /** One receiver address as the server keeps it. */
    public static final class Address {
        public int id, provinceId, cityId, districtId;
        public String postCode, address, receiverName, mobileNumber;
        public boolean isDefault;
    }

    /** Region id → [parent id, name]. */
    public final Map<Integer, Object[]> regions = new LinkedHashMap<>();
    public final Map<String, List<Address>> addresses = new LinkedHashMap<>();
    private int nextId = 1;

    public AddressRoutes(StubServer server) {
        region(11, 1, "北京市");
        region(1101, 11, "北京市");
        region(110101, 1101, "东城区");
        region(110102, 1101, "西城区");
        region(44, 1, "广东省");
        region(4401, 44, "广州市");
        region(440106, 4401, "天河区");
        region(440104, 4401, "越秀区");
        region(4403, 44, "深圳市");
        region(440304, 4403, "福田区");
        region(4419, 44, "东莞市");
        save(new Address(), "demo", 11, 1101, 110101, "100010", "王府井大街1号", "张三", "13800000001", true);
        save(new Address(), "demo", 44, 4403, 440304, "518000", "深南大道100号", "李四", "13900000002", false);
        server.homeActions.add(StubServer.action(210, "收货地址", ""));
    }

    private void region(int id, int parent, String name) {
        regions.put(id, new Object[] {parent, name});
    }

    private String name(int id) {
        return (String) regions.get(id)[1];
    }

    private boolean isChild(int id, int parent) {
        return regions.containsKey(id) && (Integer) regions.get(id)[0] == parent;
    }

    @Override
    public String answer(StubServer server, String path, Map<String, String> q, StubServer.User user) {
        switch (path) {
        case "/weshop/user/WsCityList": {
            int parent = Integer.parseInt(q.getOrDefault("ParentId", "0"));
            if (parent != 1 && !regions.containsKey(parent))
                return "{" + StubServer.status(false, "地区不存在") + "}";
            List<String> cities = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> e : regions.entrySet())
                if ((Integer) e.getValue()[0] == parent)
                    cities.add("{\"id\":" + e.getKey() + ",\"name\":" + StubServer.str((String) e.getValue()[1]) + "}");
            return "{" + StubServer.status(true, "") + ",\"hasChildren\":" + !cities.isEmpty() + ",\"cities\":[" + String.join(",", cities) + "]}";
        }
        case "/weshop/user/WsReceiverList": {
            if (user == null)
                return "{" + StubServer.status(false, "请先登录") + "}";
            List<String> list = new ArrayList<>();
            for (Address a : addresses.getOrDefault(user.name, new ArrayList<>()))
                list.add("{\"id\":" + a.id + ",\"provinceId\":" + a.provinceId + ",\"cityId\":" + a.cityId + ",\"districtId\":" + a.districtId
                        + ",\"postCode\":" + StubServer.str(a.postCode) + ",\"address\":" + StubServer.str(a.address)
                        + ",\"fullAddress\":" + StubServer.str(name(a.provinceId) + " " + name(a.cityId) + " " + name(a.districtId) + " " + a.address)
                        + ",\"receiverName\":" + StubServer.str(a.receiverName) + ",\"mobileNumber\":" + StubServer.str(a.mobileNumber)
                        + ",\"areaCode\":\"\",\"phoneNumber\":\"\",\"phoneExt\":\"\",\"isDefault\":" + a.isDefault + "}");
            return "{" + StubServer.status(true, "") + ",\"hasData\":" + !list.isEmpty() + ",\"receivers\":[" + String.join(",", list) + "]}";
        }
        case "/weshop/user/WsReceiverAdd":
        case "/weshop/user/WsReceiverModify": {
            if (user == null)
                return "{" + StubServer.status(false, "请先登录") + "}";
            Address a = new Address();
            if (path.endsWith("Modify")) {
                a = null;
                for (Address mine : addresses.getOrDefault(user.name, new ArrayList<>()))
                    if (String.valueOf(mine.id).equals(q.get("ReceiverId")))
                        a = mine;
                if (a == null)
                    return "{" + StubServer.status(false, "地址不存在") + "}";
            }
            int province = Integer.parseInt(q.getOrDefault("Province", "0")), city = Integer.parseInt(q.getOrDefault("City", "0")), district = Integer.parseInt(q.getOrDefault("District", "0"));
            if (!isChild(province, 1) || !isChild(city, province) || !isChild(district, city))
                return "{" + StubServer.status(false, "所选地区无效") + "}";
            if (!q.getOrDefault("mobileNumber", "").matches("1\\d{10}"))
                return "{" + StubServer.status(false, "手机号码格式不正确") + "}";
            if (q.getOrDefault("receiverName", "").trim().isEmpty() || q.getOrDefault("address", "").trim().isEmpty())
                return "{" + StubServer.status(false, "请填写收货人和详细地址") + "}";
            save(a, user.name, province, city, district, q.getOrDefault("postCode", ""), q.get("address"), q.get("receiverName"), q.get("mobileNumber"), "true".equals(q.get("IsDefault")));
            return "{" + StubServer.status(true, "保存成功") + ",\"receiverId\":" + a.id + "}";
        }
        default:
            return null;
        }
    }

    private void save(Address a, String userName, int province, int city, int district, String postCode, String address, String receiverName, String mobile, boolean isDefault) {
        List<Address> mine = addresses.computeIfAbsent(userName, k -> new ArrayList<>());
        if (a.id == 0) {
            a.id = nextId++;
            mine.add(a);
        }
        a.provinceId = province;
        a.cityId = city;
        a.districtId = district;
        a.postCode = postCode;
        a.address = address;
        a.receiverName = receiverName;
        a.mobileNumber = mobile;
        for (Address other : mine)
            other.isDefault = other == a ? isDefault || mine.size() == 1 : other.isDefault && !isDefault;
    }
}
