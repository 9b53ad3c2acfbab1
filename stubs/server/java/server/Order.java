package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * An order of the server replacement (recharge, VIP privilege, or any other purchase an area adds). All orders
 * stand in ServerState.orders, where pay/accountPay (MoneyApi) finds and pays them from the balance.
 */
public class Order {
    public static final int PENDING = 0;
    public static final int PAID = 1;
    public static final int CLOSED = 5;

    public String ordersNo;
    public String vipId;
    /** MoneyApi.RECHARGE, MoneyApi.PRIVILEGE, or a type of the area that adds the order */
    public String orderType;
    public String saleName;
    public BigDecimal totalMoney;
    /** units bought */
    public int num;
    public int ordersStatus;
    public String createTime;
    /** deleted by its owner: no longer listed */
    public boolean deleted;
    /** What paying the order delivers (run once, when pay/accountPay has taken the money); null for nothing. */
    public transient Paid onPaid;

    public interface Paid {
        void paid(ServerState state, Account account, Order order);
    }

    /**
     * The order as the app's RecordItemBean reads it.
     */
    JSONObject toRecord() {
        JSONObject record = new JSONObject();
        record.put("id", ordersNo);
        record.put("oldOrdersNo", ordersNo);
        record.put("orderType", orderType);
        record.put("saleName", saleName);
        record.put("totalMoney", MoneyApi.money(totalMoney));
        record.put("ordersStatus", String.valueOf(ordersStatus));
        record.put("createTime", createTime);
        return record;
    }
}
