package com.bravetor.qzmwh.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the two servers the app talks to and that can't be had here (not part of the app):
 * a plain JDK HTTP server on 127.0.0.1, started in-process by the tests and the launcher.
 * <ul>
 * <li>The account server behind retrofit.HttpLoginUtil: POST index.php/api/login/login, register,
 * resetpwd and del with a JSON body {appId, phone, password}; it answers {"code":1,"msg":...} on
 * success and {"code":0,"msg":reason} on refusal, keeping its users (phone to password) in memory.
 * register refuses a phone already there; login refuses an unknown phone or a wrong password;
 * resetpwd sets the password of a known phone and del removes a known phone, neither asking for
 * the old password (the app's forgot-password screen has none, and its change-password screen does
 * not store the new one).</li>
 * <li>The mock API behind retrofit.HttpUtil: any other path answers, to GET or POST, the JSON body
 * given for it with mock(path, body) (for example the switch {isWap, wapUrl}); a path with no body
 * answers 404. A body mocked for an account path answers in place of the account server.</li>
 * </ul>
 * shared() starts one server for the JVM and points the app's settings qzmwh.account.base and
 * qzmwh.switch.base at it; they are read when HttpLoginUtil/HttpUtil are first used, so call it
 * before. stop() closes the port (the server is then down) and start() opens the same port again.
 */
public class StandInServer {

    private static final String ACCOUNT_PATH = "/index.php/api/login/";

    private static StandInServer shared;

    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> mocks = new ConcurrentHashMap<>();
    private HttpServer server;
    private int port;

    /**
     * The server of this JVM, started on first call, with both settings pointing at it: on the
     * port qzmwh.account.base already names (the test run sets it), else on a free one.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            String base = System.getProperty("qzmwh.account.base");
            if (base != null) {
                shared.port = URI.create(base).getPort();
            }
            shared.start();
            System.setProperty("qzmwh.account.base", shared.baseUrl());
            System.setProperty("qzmwh.switch.base", shared.baseUrl());
        }
        return shared;
    }

    /**
     * Opens a free port on 127.0.0.1 the first time, the same port after a stop().
     */
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * http://127.0.0.1:port/
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /**
     * Sets the JSON body answered on path (with or without its query; no leading slash), or with
     * body null takes it away.
     */
    public void mock(String path, String body) {
        if (body == null) {
            mocks.remove(path);
        } else {
            mocks.put(path, body);
        }
    }

    public void addUser(String phone, String password) {
        users.put(phone, password);
    }

    /**
     * The password stored for phone, null when there is no such user.
     */
    public String passwordOf(String phone) {
        return users.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            if (path.startsWith(ACCOUNT_PATH) && "POST".equals(exchange.getRequestMethod())
                    && !mocks.containsKey(path.substring(1))) {
                String action = path.substring(ACCOUNT_PATH.length());
                String answer = account(action, new String(requestBody, StandardCharsets.UTF_8));
                if (answer != null) {
                    send(exchange, 200, answer);
                    return;
                }
            }
            String relative = path.substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            String body = query == null ? null : mocks.get(relative + "?" + query);
            if (body == null) {
                body = mocks.get(relative);
            }
            if (body == null) {
                send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            } else {
                send(exchange, 200, body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The answer of one account call, or null for an unknown action.
     */
    private String account(String action, String requestBody) {
        String phone;
        String password;
        try {
            JsonObject request = JsonParser.parseString(requestBody).getAsJsonObject();
            phone = text(request.get("phone"));
            password = text(request.get("password"));
        } catch (RuntimeException e) {
            return answer(0, "参数错误");
        }
        synchronized (users) {
            switch (action) {
                case "register":
                    if (users.containsKey(phone)) {
                        return answer(0, "该手机号已注册");
                    }
                    users.put(phone, password);
                    return answer(1, "注册成功");
                case "login":
                    if (!users.containsKey(phone)) {
                        return answer(0, "该手机号未注册");
                    }
                    if (!users.get(phone).equals(password)) {
                        return answer(0, "密码错误");
                    }
                    return answer(1, "登录成功");
                case "resetpwd":
                    if (!users.containsKey(phone)) {
                        return answer(0, "该手机号未注册");
                    }
                    users.put(phone, password);
                    return answer(1, "修改成功");
                case "del":
                    if (users.remove(phone) == null) {
                        return answer(0, "该手机号未注册");
                    }
                    return answer(1, "注销成功");
                default:
                    return null;
            }
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static String answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
