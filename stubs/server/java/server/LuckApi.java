package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Sign-in, tasks, the share task, points and the lottery: the daily sign-in (once a day, credits points, a
 * 15-day board and the streak), the task list and completing a task (credited once), the app's share content,
 * the points history, the points grid draw (costs points) and the prize wheel (uses draws bought with
 * orders/buyLotto and paid through pay/accountPay), the winners and each member's prize records.
 * Starting data: server-data/luck.json.
 */
class LuckApi {

    static final String GRID = "0";
    static final String WHEEL = "1";
    /** Order.orderType of bought prize-wheel draws */
    static final String LOTTO = "3";
    private static final int BOARD_DAYS = 15;
    private static final Random RANDOM = new Random();

    /** a change of a member's points */
    static class PointsRecord {
        public String vipId;
        public String content;
        public String opTime;
        public int amount;
    }

    /** a prize won */
    static class Award {
        public String resultId;
        public String code;
        public String vipId;
        public String phone;
        public String goodsName;
        public String opTime;
        public String isAccept = "false";
    }

    static void register(AppServer server) {
        final JSONObject data = JSON.parseObject(ServerState.load("server-data/luck.json"));
        final int signPoints = data.getIntValue("signPoints");
        final int drawCost = data.getIntValue("drawCost");
        final JSONArray taskList = data.getJSONArray("taskList");
        final JSONObject prizes = data.getJSONObject("prizes");
        final List<PointsRecord> points = new ArrayList<>(JSON.parseArray(data.getString("pointsRecords"), PointsRecord.class));
        final List<Award> awards = new ArrayList<>(JSON.parseArray(data.getString("awards"), Award.class));
        /* vipId -> days signed in a row, up to the member's last sign-in (ServerState.lastSignDay) */
        final Map<String, Integer> streaks = new HashMap<>();
        /* vipId -> prize-wheel draws left */
        final Map<String, Integer> draws = new HashMap<>();
        final BigDecimal lottoPrice = new BigDecimal(data.getString("lottoPrice"));
        final Order.Paid drawsBought = new Order.Paid() {
            public void paid(ServerState state, Account account, Order order) {
                draws.put(account.vipId, left(draws, account) + order.num);
            }
        };

        server.on("integra/signDate", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String lastDay = call.state.lastSignDay.get(account.vipId);
                String today = day(0);
                String prompt;
                if (today.equals(lastDay)) {
                    prompt = "今天已经签到过了，明天再来吧";
                } else {
                    streaks.put(account.vipId, day(-1).equals(lastDay) ? streaks.get(account.vipId) + 1 : 1);
                    call.state.lastSignDay.put(account.vipId, today);
                    credit(points, account, signPoints, "每日签到");
                    prompt = "签到成功，获得" + signPoints + "积分";
                }
                // the board shows the current run of 15 days; a longer streak starts a new board
                int streak = streaks.get(account.vipId);
                int signedOnBoard = (streak - 1) % BOARD_DAYS + 1;
                List<JSONObject> board = new ArrayList<>();
                for (int i = 1; i <= BOARD_DAYS; i++) {
                    JSONObject item = new JSONObject();
                    item.put("sign", i <= signedOnBoard ? "1" : "0");
                    item.put("name", "第" + i + "天");
                    board.add(item);
                }
                JSONObject reply = new JSONObject();
                reply.put("prompt", prompt);
                reply.put("signTimes", String.valueOf(streak));
                reply.put("signDate", board);
                return reply;
            }
        });
        server.on("task/findAllTask", new Endpoint() {
            public Object handle(Call call) {
                JSONObject reply = new JSONObject();
                reply.put("taskList", taskList);
                return reply;
            }
        });
        server.on("task/accomplishTask", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String taskId = call.required("taskId", "任务不存在");
                JSONObject task = null;
                for (int i = 0; i < taskList.size(); i++) {
                    for (Object item : taskList.getJSONObject(i).getJSONArray("list")) {
                        if (taskId.equals(((JSONObject) item).getString("taskId"))) {
                            task = (JSONObject) item;
                        }
                    }
                }
                if (task == null) {
                    throw new ApiError("任务不存在");
                }
                if (!call.state.tasksDone.add(account.vipId + "/" + taskId)) {
                    throw new ApiError("该任务已完成");
                }
                credit(points, account, task.getIntValue("points"), task.getString("taskName"));
                return "ok";
            }
        });
        server.on("app/share", new Endpoint() {
            public Object handle(Call call) {
                return data.getJSONObject("share");
            }
        });
        server.on("integra/integralRecord", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                // type 1: only what was spent
                boolean spending = "1".equals(call.param("type"));
                List<JSONObject> rows = new ArrayList<>();
                for (int i = points.size() - 1; i >= 0; i--) {
                    PointsRecord record = points.get(i);
                    if (record.vipId.equals(account.vipId) && (!spending || record.amount < 0)) {
                        JSONObject row = new JSONObject();
                        row.put("content", record.content);
                        row.put("opTime", record.opTime);
                        row.put("amount", (record.amount > 0 ? "+" : "") + record.amount);
                        row.put("isRedouble", "0");
                        rows.add(row);
                    }
                }
                JSONObject reply = page(call, rows, "vipAccountDetailResult");
                reply.put("myAmount", String.valueOf(account.integral));
                return reply;
            }
        });
        server.on("draw/drawPrize", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String code = call.required("code", "参数错误: code");
                List<JSONObject> items = new ArrayList<>();
                for (Object prize : prizesOf(prizes, code)) {
                    JSONObject item = new JSONObject();
                    item.put("id", ((JSONObject) prize).getString("id"));
                    item.put("seq", ((JSONObject) prize).getString("seq"));
                    item.put("imgUrl", ((JSONObject) prize).getString("imgUrl"));
                    items.add(item);
                }
                JSONObject reply = new JSONObject();
                reply.put("result", items);
                reply.put("integraOrRest", GRID.equals(code) ? account.integral : left(draws, account));
                return reply;
            }
        });
        server.on("draw/prize", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String code = call.required("code", "参数错误: code");
                JSONArray list = prizesOf(prizes, code);
                int rest;
                if (GRID.equals(code)) {
                    if (account.integral < drawCost) {
                        throw new ApiError("积分不足请充值");
                    }
                    credit(points, account, -drawCost, "积分抽奖");
                    rest = account.integral;
                } else {
                    rest = left(draws, account) - 1;
                    if (rest < 0) {
                        throw new ApiError("次数不足请充值");
                    }
                    draws.put(account.vipId, rest);
                }
                JSONObject prize = pick(list);
                if (!"2".equals(prize.getString("type"))) {
                    Award award = new Award();
                    award.resultId = String.valueOf(awards.size() + 1);
                    award.code = code;
                    award.vipId = account.vipId;
                    award.phone = account.phone;
                    award.goodsName = prize.getString("name");
                    award.opTime = now();
                    awards.add(award);
                }
                JSONObject reply = new JSONObject();
                reply.put("seq", prize.getIntValue("seq"));
                reply.put("integraOrRest", rest);
                reply.put("image", prize.getString("imgUrl"));
                reply.put("name", prize.getString("name"));
                reply.put("type", prize.getString("type"));
                return reply;
            }
        });
        server.on("orders/buyLotto", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                int num = call.intParam("num", 0);
                if (num < 1) {
                    throw new ApiError("请选择购买次数");
                }
                BigDecimal total = lottoPrice.multiply(new BigDecimal(num));
                Order order = MoneyApi.newOrder(call.state, account, LOTTO, "抽奖次数×" + num, total, num);
                order.onPaid = drawsBought;
                JSONObject reply = new JSONObject();
                reply.put("msg", "购买" + num + "次抽奖机会，共" + MoneyApi.money(total) + "元，确定用账户余额支付吗？");
                reply.put("ordersNo", order.ordersNo);
                return reply;
            }
        });
        server.on("draw/checkAllAwardResult", new Endpoint() {
            public Object handle(Call call) {
                String code = call.required("code", "参数错误: code");
                List<JSONObject> news = new ArrayList<>();
                for (int i = awards.size() - 1; i >= 0 && news.size() < 20; i--) {
                    Award award = awards.get(i);
                    if (award.code.equals(code)) {
                        JSONObject item = new JSONObject();
                        item.put("resultName", "恭喜" + award.phone.substring(0, 3) + "****" + award.phone.substring(7)
                                + "抽中" + award.goodsName);
                        news.add(item);
                    }
                }
                JSONObject reply = new JSONObject();
                reply.put("vipIntegraDrawResult", news);
                return reply;
            }
        });
        server.on("draw/checkAwardResult", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String code = call.required("code", "参数错误: code");
                List<JSONObject> rows = new ArrayList<>();
                for (int i = awards.size() - 1; i >= 0; i--) {
                    Award award = awards.get(i);
                    if (award.code.equals(code) && award.vipId.equals(account.vipId)) {
                        JSONObject row = new JSONObject();
                        row.put("resultId", award.resultId);
                        row.put("opTime", award.opTime);
                        row.put("isAccept", award.isAccept);
                        row.put("goodsName", award.goodsName);
                        rows.add(row);
                    }
                }
                return page(call, rows, "vipIntegraDrawResult");
            }
        });
    }

    /**
     * Adds (or, when negative, takes) points and records the change.
     */
    private static void credit(List<PointsRecord> points, Account account, int amount, String content) {
        account.integral += amount;
        PointsRecord record = new PointsRecord();
        record.vipId = account.vipId;
        record.content = content;
        record.opTime = now();
        record.amount = amount;
        points.add(record);
    }

    private static int left(Map<String, Integer> draws, Account account) {
        Integer left = draws.get(account.vipId);
        return left == null ? 0 : left;
    }

    private static JSONArray prizesOf(JSONObject prizes, String code) {
        JSONArray list = prizes.getJSONArray(code);
        if (list == null) {
            throw new ApiError("参数错误: code");
        }
        return list;
    }

    /**
     * A prize drawn at random by the prizes' weights.
     */
    private static JSONObject pick(JSONArray list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.getJSONObject(i).getIntValue("weight");
        }
        int ticket = RANDOM.nextInt(total);
        for (int i = 0; i < list.size(); i++) {
            ticket -= list.getJSONObject(i).getIntValue("weight");
            if (ticket < 0) {
                return list.getJSONObject(i);
            }
        }
        throw new IllegalStateException("no prize");
    }

    /**
     * One page of rows (pageNumber from 1, pageSize) under listKey, with this, next and last page numbers.
     */
    private static JSONObject page(Call call, List<JSONObject> rows, String listKey) {
        int pageNumber = Math.max(1, call.intParam("pageNumber", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int lastPage = Math.max(1, (rows.size() + pageSize - 1) / pageSize);
        JSONObject reply = new JSONObject();
        reply.put("thisPageNumber", pageNumber);
        reply.put("nextPageNumber", Math.min(pageNumber + 1, lastPage));
        reply.put("lastPageNumber", lastPage);
        reply.put(listKey, rows.subList(Math.min(rows.size(), (pageNumber - 1) * pageSize), Math.min(rows.size(), pageNumber * pageSize)));
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The date offset days from today, as yyyy-MM-dd.
     */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
