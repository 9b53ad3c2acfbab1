package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Message center endpoints: message categories with each account's unread count, the messages of a category page
 * by page, read marks per account, and the customer-service IM account. Starting data: server-data/messages.json.
 */
class MessageApi {

    public static class Category {
        public String id;
        public String code;
        public String name;
        public String icon;
        public String content;
        public String date;
    }

    public static class Message {
        public String id;
        public String typeId;
        public String date;
        public String title;
        public String content;
        public String img;
    }

    private final JSONObject service;
    private final List<Category> categories;
    /** newest first */
    private final List<Message> messages = new ArrayList<>();
    /** vipId -> ids of the messages that account has read */
    private final Map<String, Set<String>> read = new HashMap<>();

    private MessageApi() {
        JSONObject data = JSON.parseObject(ServerState.load("server-data/messages.json"));
        service = data.getJSONObject("service");
        categories = data.getJSONArray("categories").toJavaList(Category.class);
        for (Message message : data.getJSONArray("messages").toJavaList(Message.class)) {
            int i = 0;
            while (i < messages.size() && messages.get(i).date.compareTo(message.date) > 0) {
                i++;
            }
            messages.add(i, message);
        }
        JSONObject marks = data.getJSONObject("read");
        for (String vipId : marks.keySet()) {
            read.put(vipId, new HashSet<>(marks.getJSONArray(vipId).toJavaList(String.class)));
        }
    }

    static void register(AppServer server) {
        final MessageApi api = new MessageApi();
        server.on("app/messageCenter", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                List<JSONObject> result = new ArrayList<>();
                for (Category category : api.categories) {
                    JSONObject item = (JSONObject) JSON.toJSON(category);
                    List<Message> own = api.messagesOf(category.id);
                    if (!own.isEmpty()) {
                        item.put("content", own.get(0).title);
                        item.put("date", own.get(0).date);
                    }
                    item.put("num", api.unread(account, own));
                    result.add(item);
                }
                JSONObject reply = new JSONObject();
                reply.put("result", result);
                return reply;
            }
        });
        server.on("app/messageList", new Endpoint() {
            public Object handle(Call call) {
                call.user();
                List<Message> own = api.messagesOf(api.category(call).id);
                int page = call.intParam("pageNumber", 1);
                int size = call.intParam("pageSize", 10);
                if (page < 1 || size < 1) {
                    throw new ApiError("参数错误: pageNumber");
                }
                int last = Math.max(1, (own.size() + size - 1) / size);
                JSONObject reply = new JSONObject();
                reply.put("result", own.subList(Math.min((page - 1) * size, own.size()), Math.min(page * size, own.size())));
                reply.put("thisPageNumber", page);
                reply.put("lastPageNumber", last);
                reply.put("nextPageNumber", Math.min(page + 1, last));
                return reply;
            }
        });
        server.on("app/messageRead", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.user();
                Set<String> marks = api.read.get(account.vipId);
                if (marks == null) {
                    marks = new HashSet<>();
                    api.read.put(account.vipId, marks);
                }
                for (Message message : api.messagesOf(api.category(call).id)) {
                    marks.add(message.id);
                }
                return "ok";
            }
        });
        // guests have no unread messages
        server.on("app/messageNum", new Endpoint() {
            public Object handle(Call call) {
                Account account = call.optionalUser();
                JSONObject reply = new JSONObject();
                reply.put("num", account == null ? 0 : api.unread(account, api.messages));
                return reply;
            }
        });
        server.on("app/kf", new Endpoint() {
            public Object handle(Call call) {
                return api.service;
            }
        });
    }

    private Category category(Call call) {
        String id = call.required("messageTypeId", "参数错误: messageTypeId");
        for (Category category : categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        throw new ApiError("消息类型不存在");
    }

    private List<Message> messagesOf(String typeId) {
        List<Message> own = new ArrayList<>();
        for (Message message : messages) {
            if (message.typeId.equals(typeId)) {
                own.add(message);
            }
        }
        return own;
    }

    private int unread(Account account, List<Message> list) {
        Set<String> marks = read.get(account.vipId);
        int count = 0;
        for (Message message : list) {
            if (marks == null || !marks.contains(message.id)) {
                count++;
            }
        }
        return count;
    }
}
