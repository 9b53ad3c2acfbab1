package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Profile endpoints: feedback. (The profile itself is changed through user/updateInfo in AccountApi.)
 */
public class ProfileApi {

    /** One piece of feedback as received. */
    public static class Feedback {
        /** null for a guest */
        public String vipId;
        public String content;
        /** the image URLs, in the order sent */
        public List<String> images;
        public String qq;
        public String phone;
        public String mail;
    }

    /** the feedback received by each server's state */
    private static final Map<ServerState, List<Feedback>> FEEDBACK = Collections.synchronizedMap(new WeakHashMap<ServerState, List<Feedback>>());

    public static List<Feedback> feedback(ServerState state) {
        return FEEDBACK.get(state);
    }

    static void register(AppServer server) {
        final List<Feedback> received = new ArrayList<>();
        FEEDBACK.put(server.state(), received);
        server.on("app/feedback", new Endpoint() {
            public Object handle(Call call) {
                Feedback feedback = new Feedback();
                feedback.content = call.required("content", "请输入吐槽内容");
                Account account = call.optionalUser();
                feedback.vipId = account == null ? null : account.vipId;
                String images = call.param("images");
                feedback.images = images == null || images.isEmpty() ? new ArrayList<String>() : Arrays.asList(images.split(","));
                feedback.qq = call.param("qq");
                feedback.phone = call.param("phone");
                feedback.mail = call.param("mail");
                received.add(feedback);
                return "ok";
            }
        });
    }
}
