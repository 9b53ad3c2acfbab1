package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Money endpoints: recharge orders, pay types, recharge and consumption records, cancelling and deleting orders,
 * paying an order from the balance, and VIP privilege (price and purchase). Third-party payment is not rebuilt:
 * a recharge order stays pending. Starting data: server-data/money.json.
 */
class MoneyApi {

    static final String RECHARGE = "1";
    static final String PRIVILEGE = "2";

    static void register(AppServer server) {
        final JSONObject data = JSON.parseObject(ServerState.load("server-data/money.json"));
        final JSONObject prices = data.getJSONObject("prices");
        final int privilegeDays = data.getIntValue("privilegeDays");
        final Order.Paid privilege = new Order.Paid() {
            public void paid(ServerState state, Account account, Order order) {
                // the app reads isPrivilege 0 as privileged (HomeFragment, RefillActivity)
                account.isPrivilege = 0;
                account.privilegeTime += order.num * privilegeDays;
            }
        };
        for (Order order : JSON.parseArray(data.getString("orders"), Order.class)) {
            if (PRIVILEGE.equals(order.orderType)) {
                order.onPaid = privilege;
            }
            server.state().orders.add(order);
        }

        server.on("orders/recharge", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                BigDecimal amount = amount(call.required("amount", "请输入充值金额"));
                if (amount.signum() <= 0) {
                    throw new ApiError("充值金额有误");
                }
                return reply(newOrder(call.state, account, RECHARGE, "余额充值", amount, 1));
            }
        });
        server.on("pay/payTypes", new Endpoint() {
            public Object handle(Call call) {
                JSONObject reply = new JSONObject();
                reply.put("payTypes", data.getJSONArray("payTypes"));
                return reply;
            }
        });
        server.on("app/priceInfo", new Endpoint() {
            public Object handle(Call call) {
                String price = prices.getString(call.required("type", "参数错误: type"));
                if (price == null) {
                    throw new ApiError("暂无价格");
                }
                JSONObject reply = new JSONObject();
                reply.put("price", price);
                return reply;
            }
        });
        server.on("orders/buyPrivilege", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                int num = call.intParam("num", 0);
                if (num < 1) {
                    throw new ApiError("请选择购买数量");
                }
                BigDecimal total = new BigDecimal(prices.getString(PRIVILEGE)).multiply(new BigDecimal(num));
                Order order = newOrder(call.state, account, PRIVILEGE, "特权会员×" + num, total, num);
                order.onPaid = privilege;
                return reply(order);
            }
        });
        server.on("orders/rechargeOrders", new Endpoint() {
            public Object handle(Call call) {
                return page(call, true);
            }
        });
        server.on("orders/payOrders", new Endpoint() {
            public Object handle(Call call) {
                return page(call, false);
            }
        });
        server.on("orders/ordersCancel", new Endpoint() {
            public Object handle(Call call) {
                Order order = order(call);
                if (order.ordersStatus != Order.PENDING) {
                    throw new ApiError("该订单不能取消");
                }
                order.ordersStatus = Order.CLOSED;
                return "ok";
            }
        });
        server.on("orders/ordersDelete", new Endpoint() {
            public Object handle(Call call) {
                Order order = order(call);
                if (order.ordersStatus == Order.PENDING) {
                    throw new ApiError("待支付的订单不能删除");
                }
                order.deleted = true;
                return "ok";
            }
        });
        server.on("pay/accountPay", new Endpoint() {
            public Object handle(Call call) {
                Order order = order(call);
                Account account = call.user();
                if (order.ordersStatus != Order.PENDING) {
                    throw new ApiError("该订单不是待支付订单");
                }
                if (RECHARGE.equals(order.orderType)) {
                    throw new ApiError("充值订单不能用余额支付");
                }
                if (account.money.compareTo(order.totalMoney) < 0) {
                    throw new ApiError("余额不足，请先充值");
                }
                account.money = account.money.subtract(order.totalMoney);
                order.ordersStatus = Order.PAID;
                if (order.onPaid != null) {
                    order.onPaid.paid(call.state, account, order);
                }
                return "ok";
            }
        });
    }

    /**
     * A new pending order of the account, added to the shared order store; other areas (e.g. orders/buyLotto)
     * create theirs with it too and set its onPaid.
     */
    static Order newOrder(ServerState state, Account account, String type, String saleName, BigDecimal total, int num) {
        Date now = new Date();
        Order order = new Order();
        order.ordersNo = "YTT" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%03d", state.orders.size() + 1);
        order.vipId = account.vipId;
        order.orderType = type;
        order.saleName = saleName;
        order.totalMoney = total;
        order.num = num;
        order.ordersStatus = Order.PENDING;
        order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        state.orders.add(order);
        return order;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ApiError("充值金额有误");
        }
    }

    /**
     * {amount, ordersNo} as RechargeBean and BuyVipBean read it.
     */
    private static JSONObject reply(Order order) {
        JSONObject reply = new JSONObject();
        reply.put("amount", money(order.totalMoney));
        reply.put("ordersNo", order.ordersNo);
        return reply;
    }

    /**
     * The caller's order named by ordersNo; a deleted one or another member's counts as missing.
     */
    private static Order order(Call call) {
        Account account = call.user();
        String ordersNo = call.required("ordersNo", "订单号不能为空");
        for (Order order : call.state.orders) {
            if (order.ordersNo.equals(ordersNo) && order.vipId.equals(account.vipId) && !order.deleted) {
                return order;
            }
        }
        throw new ApiError("订单不存在");
    }

    /**
     * One page of the caller's recharge orders, or of the other (consumption) orders, newest first, as
     * PayRecordBean reads it.
     */
    private static JSONObject page(Call call, boolean recharges) {
        Account account = call.user();
        int pageNumber = Math.max(1, call.intParam("pageNumber", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<Order> mine = new ArrayList<>();
        for (int i = call.state.orders.size() - 1; i >= 0; i--) {
            Order order = call.state.orders.get(i);
            if (order.vipId.equals(account.vipId) && !order.deleted && recharges == RECHARGE.equals(order.orderType)) {
                mine.add(order);
            }
        }
        int lastPage = Math.max(1, (mine.size() + pageSize - 1) / pageSize);
        List<JSONObject> records = new ArrayList<>();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(mine.size(), pageNumber * pageSize); i++) {
            records.add(mine.get(i).toRecord());
        }
        JSONObject reply = new JSONObject();
        reply.put("thisPageNumber", pageNumber);
        reply.put("nextPageNumber", Math.min(pageNumber + 1, lastPage));
        reply.put("lastPageNumber", lastPage);
        reply.put("orders", records);
        return reply;
    }
}
