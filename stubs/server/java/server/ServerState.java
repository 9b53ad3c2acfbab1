package server;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server replacement's state, held in memory: accounts, sessions by token and the SMS codes sent. Each area
 * of endpoints keeps the rest of its own state; all starting data comes from the files in server-data/.
 */
public class ServerState {

    public final List<Account> accounts = new ArrayList<>();
    /** token -> vipId of the account logged in with it */
    public final Map<String, String> sessions = new HashMap<>();
    /** phone -> the last code "texted" to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** orders of every area (see Order, MoneyApi): pay/accountPay pays any of them from the balance */
    public final List<Order> orders = new ArrayList<>();
    /** vipId + "/" + taskId of each task a member has completed (credited once) */
    public final Set<String> tasksDone = new HashSet<>();
    /** vipId -> the day of the member's last sign-in, yyyy-MM-dd */
    public final Map<String, String> lastSignDay = new HashMap<>();

    ServerState() {
        accounts.addAll(JSON.parseArray(load("server-data/accounts.json"), Account.class));
    }

    public Account account(String vipId) {
        for (Account account : accounts) {
            if (account.vipId.equals(vipId)) {
                return account;
            }
        }
        return null;
    }

    public Account accountByPhone(String phone) {
        for (Account account : accounts) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /**
     * A data file from the classpath (stubs/server/resources).
     */
    static String load(String name) {
        InputStream in = ServerState.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing data file " + name);
        }
        try {
            return AppServer.read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
