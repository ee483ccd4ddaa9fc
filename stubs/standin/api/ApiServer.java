/*
 * Stand-in for the vendor's HTTP API, which cannot be had here: a small server on this machine
 * that answers the app's routes (Constant's paths) with the shapes the app reads. Its mailbox is
 * its console: a requested sign-in code is printed there. Teams and servers come from a data file
 * (stubs/teams.json), read again on every answer.
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    /** The latest Android build on offer, from -Dstandin.upgrade.version and -url. */
    public String upgradeVersion = System.getProperty("standin.upgrade.version", "2.0.0");
    public String upgradeUrl = System.getProperty("standin.upgrade.url", "http://127.0.0.1/dortaza.apk");

    private final HttpServer server;
    private final Path teamsFile;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** authId -> {email, code} of each code sent and not yet used. */
    private final Map<String, String[]> pendingCodes = new ConcurrentHashMap<>();
    /** The last code mailed to each address. */
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    /** "deviceId:token" -> {deviceId, token, userId, email} of each signed-in device. */
    private final Map<String, Object[]> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> userIds = new ConcurrentHashMap<>();

    public ApiServer(int port, Path teamsFile) throws IOException {
        this.teamsFile = teamsFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wgclient/get-auth-code", this::getAuthCode);
        server.createContext("/wgclient/auth2", this::auth);
        server.createContext("/wgclient/config2", this::config);
        server.createContext("/wgclient/upgrade", this::upgrade);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Reads the mailbox: the last code sent to this address. */
    public String mailbox(String email) {
        return mailbox.get(email);
    }

    private void getAuthCode(HttpExchange exchange) throws IOException {
        String email = body(exchange).get("email");
        String authId = randomHex(8);
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(authId, new String[]{email, code});
        mailbox.put(email, code);
        System.out.println("[mailbox] to " + email + ": sign-in code " + code);
        answer(exchange, 0, "ok", Map.of("authId", authId));
    }

    private void auth(HttpExchange exchange) throws IOException {
        Map<String, String> body = body(exchange);
        String[] sent = pendingCodes.get(String.valueOf(body.get("authId")));
        if (sent == null || !sent[0].equals(body.get("email")) || !sent[1].equals(body.get("authCode"))) {
            answer(exchange, 401, "验证码错误", null);
            return;
        }
        pendingCodes.remove(body.get("authId"));
        long userId = userIds.computeIfAbsent(sent[0], e -> (long) userIds.size() + 1);
        Object[] session = {body.get("deviceId"), randomHex(16), userId, sent[0]};
        sessions.put(session[0] + ":" + session[1], session);
        answer(exchange, 0, "ok", config(session));
    }

    private void config(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] session = null;
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                session = sessions.get(new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (session == null) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        answer(exchange, 0, "ok", config(session));
    }

    private void upgrade(HttpExchange exchange) throws IOException {
        answer(exchange, 0, "ok", Map.of("android", Map.of("version", upgradeVersion, "url", upgradeUrl)));
    }

    private Map<String, Object> config(Object[] session) throws IOException {
        Map<String, Object> config = new HashMap<>();
        config.put("deviceId", session[0]);
        config.put("token", session[1]);
        config.put("user", Map.of("id", session[2], "email", session[3]));
        config.put("teams", JsonParser.parseString(Files.readString(teamsFile)));
        return config;
    }

    private Map<String, String> body(HttpExchange exchange) {
        Map<String, String> body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType());
        return body == null ? new HashMap<>() : body;
    }

    private void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> response = new HashMap<>();
        response.put("code", code);
        response.put("msg", msg);
        response.put("data", data);
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }
}
