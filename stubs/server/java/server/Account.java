package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * A member account of the server replacement.
 */
public class Account {
    public String vipId;
    public String phone;
    public String password;
    public String idCard;
    public String name;
    public String nickName;
    public String sex;
    public String addr;
    public String qqNum;
    public String winxinNum;
    public String mail;
    public String userImage;
    public String introduce;
    /** points */
    public int integral;
    /** balance */
    public BigDecimal money = BigDecimal.ZERO;
    public int isPrivilege;
    /** remaining privilege days */
    public int privilegeTime;
    public String imIdentifier;
    public String imSig;

    /**
     * The account as the app's User bean reads it.
     */
    JSONObject toUser() {
        JSONObject user = new JSONObject();
        user.put("vipId", vipId);
        user.put("phone", phone);
        user.put("idCard", idCard);
        user.put("name", name);
        user.put("nickName", nickName);
        user.put("sex", sex);
        user.put("addr", addr);
        user.put("qqNum", qqNum);
        user.put("winxinNum", winxinNum);
        user.put("mail", mail);
        user.put("userImage", userImage);
        user.put("introduce", introduce);
        user.put("integral", String.valueOf(integral));
        user.put("money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        user.put("isPrivilege", isPrivilege);
        user.put("privilegeTime", String.valueOf(privilegeTime));
        user.put("IMidentifier", imIdentifier);
        user.put("IMsig", imSig);
        return user;
    }
}
