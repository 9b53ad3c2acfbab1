package server;

import java.util.Random;

/**
 * Account endpoints: SMS codes, sign-up, login, profile and passwords. The SMS gateway is not rebuilt: a code is
 * printed and kept for the check.
 */
class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        server.on("user/sendCode", new Endpoint() {
            public Object handle(Call call) {
                String phone = call.required("phone", "请输入手机号");
                String purpose = call.param("bCode");
                boolean registered = call.state.accountByPhone(phone) != null;
                // M002: forgotten password, M003: change of phone (sent to the old one); any other: sign-up
                if ("M002".equals(purpose) || "M003".equals(purpose)) {
                    if (!registered) {
                        throw new ApiError("该手机号未注册");
                    }
                } else if (registered) {
                    throw new ApiError("该手机号已注册");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                call.state.smsCodes.put(phone, code);
                System.out.println("[sms] to " + phone + ": " + code);
                return "ok";
            }
        });
        server.on("user/reg", new Endpoint() {
            public Object handle(Call call) {
                String phone = call.required("phone", "请输入手机号");
                String password = call.required("password", "请输入密码");
                String idCard = call.required("idcard", "请输入身份证号");
                checkCode(call, phone);
                if (call.state.accountByPhone(phone) != null) {
                    throw new ApiError("该手机号已注册");
                }
                Account account = new Account();
                account.vipId = String.valueOf(10001 + call.state.accounts.size());
                account.phone = phone;
                account.password = password;
                account.idCard = idCard;
                account.nickName = phone;
                account.userImage = "";
                account.imIdentifier = "user" + account.vipId;
                // The IM signature here is only a fixed label; Tencent IM itself accepts a login
                // only with a UserSig signed with the app's secret key.
                account.imSig = "sig-user" + account.vipId;
                call.state.accounts.add(account);
                return "ok";
            }
        });
        server.on("user/login", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.state.accountByPhone(call.required("phone", "请输入手机号"));
                if (account == null || !account.password.equals(call.param("password"))) {
                    throw new ApiError("账号或密码错误");
                }
                if (call.token == null || call.token.isEmpty()) {
                    throw new ApiError("缺少设备令牌");
                }
                call.state.sessions.put(call.token, account.vipId);
                return account.toUser();
            }
        });
        server.on("user/userInfo", new Endpoint() {
            public Object handle(Call call) {
                return call.user().toUser();
            }
        });
        server.on("user/forgetPassword", new Endpoint() {
            public Object handle(Call call) {
                String phone = call.required("phone", "请输入手机号");
                checkCode(call, phone);
                Account account = call.state.accountByPhone(phone);
                if (account == null) {
                    throw new ApiError("该手机号未注册");
                }
                account.password = newPassword(call, "password");
                return "ok";
            }
        });
        server.on("user/replacePassword", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.state.accountByPhone(call.required("phone", "请输入手机号"));
                String idCard = call.required("idCard", "请输入身份证号");
                if (account == null || account.idCard == null || !account.idCard.equalsIgnoreCase(idCard)) {
                    throw new ApiError("手机号与身份证号不匹配");
                }
                account.password = newPassword(call, "newPassword");
                return "ok";
            }
        });
        server.on("user/updatePassword", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                if (!account.password.equals(call.param("oldPassword"))) {
                    throw new ApiError("原密码错误");
                }
                account.password = newPassword(call, "newPassword");
                return "ok";
            }
        });
        server.on("user/updatePhone", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                String oldPhone = call.required("oldPhone", "请输入当前手机号");
                String newPhone = call.required("newPhone", "请输入新手机号");
                if (!oldPhone.equals(account.phone)) {
                    throw new ApiError("当前手机号不正确");
                }
                checkCode(call, oldPhone);
                if (call.state.accountByPhone(newPhone) != null) {
                    throw new ApiError("该手机号已被使用");
                }
                account.phone = newPhone;
                return "ok";
            }
        });
        server.on("user/updateInfo", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                // a field that is not sent stays as it is
                account.userImage = or(call.param("headimg"), account.userImage);
                account.sex = or(call.param("sex"), account.sex);
                account.nickName = or(call.param("nickName"), account.nickName);
                account.addr = or(call.param("addr"), account.addr);
                account.qqNum = or(call.param("qqNum"), account.qqNum);
                account.mail = or(call.param("mail"), account.mail);
                account.winxinNum = or(call.param("winxinNum"), account.winxinNum);
                return "ok";
            }
        });
    }

    private static String or(String value, String current) {
        return value == null ? current : value;
    }

    /**
     * The code must be the last one sent to the phone; it is used up by the check.
     */
    private static void checkCode(Call call, String phone) {
        String code = call.required("checkCode", "请输入验证码");
        if (!code.equals(call.state.smsCodes.get(phone))) {
            throw new ApiError("验证码错误");
        }
        call.state.smsCodes.remove(phone);
    }

    private static String newPassword(Call call, String name) {
        String password = call.required(name, "请输入新密码");
        if (!password.equals(call.param("confirmPassword"))) {
            throw new ApiError("两次输入的密码不一致");
        }
        return password;
    }
}
