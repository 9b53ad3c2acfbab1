package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own HTTP server (stubs/server; the real one cannot be had). Serves every endpoint that
 * the app's tasks call under /api/, from state held in memory and loaded at start from the data files in
 * server-data/. Requests are POST forms with the app's token in the "token" header; replies are
 * {"code":0,"msg":"ok","data":...}, or a non-zero code and a readable msg.
 */
public class AppServer {

    public static final int DEFAULT_PORT = 18080;

    private final ServerState state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    public AppServer() {
        state = new ServerState();
        AccountApi.register(this);
        HomeApi.register(this);
        MoneyApi.register(this);
        MessageApi.register(this);
        ProfileApi.register(this);
        LuckApi.register(this);
    }

    public ServerState state() {
        return state;
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer();
        // Bound to loopback only, so unlike the app's real server this one answers calls from this
        // machine alone.
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/api/", server.new Handler());
        server.http.createContext("/download/", new Download());
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AppServer server = start(port);
        System.out.println("App server replacement listening on http://127.0.0.1:" + port + "/api/");
        System.out.println("Endpoints: " + new TreeSet<>(server.endpoints.keySet()));
    }

    /**
     * Handles one call; replies with the endpoint's data or its error.
     */
    Object call(String path, Map<String, String> params, String token) {
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            throw new ApiError(404, "接口不存在: " + path);
        }
        synchronized (state) {
            return endpoint.handle(new Call(state, params, token));
        }
    }

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            JSONObject reply = new JSONObject();
            try {
                String path = exchange.getRequestURI().getPath().substring("/api/".length());
                Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
                params.putAll(parseForm(read(exchange.getRequestBody())));
                Object data = call(path, params, exchange.getRequestHeaders().getFirst("token"));
                reply.put("code", 0);
                reply.put("msg", "ok");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", 500);
                reply.put("msg", "服务器内部错误");
            }
            byte[] body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /**
     * Serves the files of server-data/download/, such as the app update's package.
     */
    private static class Download implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            InputStream in = AppServer.class.getClassLoader().getResourceAsStream("server-data" + exchange.getRequestURI().getPath());
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = readBytes(in);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(readBytes(in), "UTF-8");
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
