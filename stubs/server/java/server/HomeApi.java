package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home dashboard, shops, activity articles and app updates. Shops are sorted by their distance from the position the app
 * sends; articles fall into ongoing, upcoming and ended by today's date.
 */
class HomeApi {

    /** nearby shops shown on the home screen */
    private static final int NEARBY = 5;

    private final JSONObject data = JSON.parseObject(ServerState.load("server-data/home.json"));
    private final long startDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

    static void register(AppServer server) {
        final HomeApi api = new HomeApi();
        server.on("app/home", new Endpoint() {
            public Object handle(Call call) {
                return api.home(call);
            }
        });
        server.on("app/updataCyber", new Endpoint() {
            public Object handle(Call call) {
                JSONObject reply = new JSONObject();
                reply.put("result", api.nearby(call));
                return reply;
            }
        });
        server.on("app/allCyBer", new Endpoint() {
            public Object handle(Call call) {
                String province = trim(call.param("province"));
                String city = trim(call.param("city"));
                List<JSONObject> shops = new ArrayList<>();
                for (JSONObject shop : api.shops(call)) {
                    if (shop.getString("province").startsWith(province) && shop.getString("city").startsWith(city)) {
                        shops.add(shop);
                    }
                }
                JSONObject reply = new JSONObject();
                reply.put("result", shops);
                return reply;
            }
        });
        server.on("article/findarticle", new Endpoint() {
            public Object handle(Call call) {
                return api.articles();
            }
        });
        server.on("app/appUpdate", new Endpoint() {
            public Object handle(Call call) {
                return api.data.getJSONArray("versions");
            }
        });
    }

    /**
     * Drops one trailing 省, 市 or 区, as the app does, so "广东省" matches "广东".
     */
    private static String trim(String name) {
        name = name == null ? "" : name.trim();
        if (name.endsWith("省") || name.endsWith("市") || name.endsWith("区")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * The home dashboard: the member's points, balance and privilege (none for a guest), the three home tasks
     * with the member's progress, and the nearby shops.
     */
    private JSONObject home(Call call) {
        Account account = call.optionalUser();
        JSONObject reply = new JSONObject();
        if (account != null) {
            reply.put("integral", String.valueOf(account.integral));
            reply.put("money", account.money.toPlainString());
            reply.put("isPrivilege", String.valueOf(account.isPrivilege));
            reply.put("privilegeTime", String.valueOf(account.privilegeTime));
            reply.put("introduce", account.introduce);
        }
        JSONArray tasks = new JSONArray();
        JSONArray all = data.getJSONArray("tasks");
        for (int i = 0; i < all.size(); i++) {
            JSONObject task = (JSONObject) all.getJSONObject(i).clone();
            boolean done = account != null && (task.getBooleanValue("daily")
                    ? LuckApi.day(0).equals(call.state.lastSignDay.get(account.vipId))
                    : call.state.tasksDone.contains(account.vipId + "/" + task.getString("taskId")));
            task.remove("daily");
            task.put("isComplete", done ? "1" : "0");
            tasks.add(task);
        }
        reply.put("task", tasks);
        reply.put("places", nearby(call));
        return reply;
    }

    List<JSONObject> nearby(Call call) {
        List<JSONObject> shops = shops(call);
        return new ArrayList<>(shops.subList(0, Math.min(NEARBY, shops.size())));
    }

    /**
     * Every shop with its distance in km from the sent position, nearest first.
     */
    private List<JSONObject> shops(Call call) {
        double lat = toDouble(call.param("latitude"));
        double lng = toDouble(call.param("longitude"));
        List<JSONObject> shops = new ArrayList<>();
        JSONArray all = data.getJSONArray("shops");
        for (int i = 0; i < all.size(); i++) {
            JSONObject shop = (JSONObject) all.getJSONObject(i).clone();
            double km = distance(lat, lng, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude"));
            shop.put("km", km);
            shop.put("distance", String.format("%.1f", km));
            shops.add(shop);
        }
        Collections.sort(shops, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(a.getDoubleValue("km"), b.getDoubleValue("km"));
            }
        });
        return shops;
    }

    private static double toDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError("位置参数错误");
        }
    }

    /**
     * Great-circle distance in km.
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The articles by their start and end days, counted from the day the server started: ongoing ("begining"),
     * upcoming ("loading") and ended ("ending").
     */
    private JSONObject articles() {
        JSONObject reply = new JSONObject();
        reply.put("begining", new JSONArray());
        reply.put("loading", new JSONArray());
        reply.put("ending", new JSONArray());
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - startDay;
        JSONArray all = data.getJSONArray("articles");
        for (int i = 0; i < all.size(); i++) {
            JSONObject article = all.getJSONObject(i);
            long start = article.getLongValue("startDay");
            long end = article.getLongValue("endDay");
            JSONObject item = new JSONObject();
            item.put("remark", article.getString("remark"));
            item.put("imgUrl", article.getString("imgUrl"));
            item.put("action", article.getString("action"));
            if (today < start) {
                item.put("restDay", (start - today) + "天后开始");
                reply.getJSONArray("loading").add(item);
            } else if (today > end) {
                item.put("restDay", "已结束");
                reply.getJSONArray("ending").add(item);
            } else {
                item.put("restDay", "剩余" + (end - today) + "天");
                reply.getJSONArray("begining").add(item);
            }
        }
        return reply;
    }
}
