package server;

import java.util.Map;

/**
 * One request: its form parameters and the caller's session.
 */
class Call {
    final ServerState state;
    private final Map<String, String> params;
    final String token;

    Call(ServerState state, Map<String, String> params, String token) {
        this.state = state;
        this.params = params;
        this.token = token;
    }

    /**
     * The parameter, or null when it was not sent.
     */
    String param(String name) {
        return params.get(name);
    }

    String required(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(message);
        }
        return value.trim();
    }

    int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误: " + name);
        }
    }

    /**
     * The logged-in account of this token, or null for a guest.
     */
    Account optionalUser() {
        String vipId = token == null ? null : state.sessions.get(token);
        return vipId == null ? null : state.account(vipId);
    }

    Account user() {
        Account account = optionalUser();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }
}
