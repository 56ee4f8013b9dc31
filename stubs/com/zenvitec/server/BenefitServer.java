// Stand-in for the BuzzAd benefit server (sessions, points, ads), which can't be had: a small HTTP
// server on this machine. Point the SDK at it with the setting "buzzad.server" (url()). It keeps the
// profiles that session requests send, the point settings and balances stored through it, and
// answers from those; an ad request gets no ads (no fill).
package com.zenvitec.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BenefitServer {
    private final HttpServer server;
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> balances = new ConcurrentHashMap<>();
    private final AtomicInteger nextSession = new AtomicInteger(1);
    private final List<String> adRequests = new CopyOnWriteArrayList<>();
    private volatile String appConfig;

    public BenefitServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/sessions", this::session);
        server.createContext("/v3/ads", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            adRequests.add(query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"ads\":[]}");
        });
        server.createContext("/shopping/categories/", exchange -> answer(exchange, 200, "[]"));
        server.createContext("/point/app-config", exchange ->
                answer(exchange, appConfig == null ? 404 : 200, appConfig == null ? "{}" : appConfig));
        server.createContext("/point/balance", this::balance);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The profile fields the last session request of this user sent, or null. */
    public Map<String, String> profile(String userId) {
        return profiles.get(userId);
    }

    /** The query of each ad request, in the order they came. */
    public List<String> adRequests() {
        return adRequests;
    }

    public void setAppConfig(int minRedeemAmount, boolean autoRedeem, int pointRate) {
        appConfig = "{\"min_redeem_amount\":\"" + minRedeemAmount + "\",\"auto_redeem\":" + autoRedeem
                + ",\"point_rate\":\"" + pointRate + "\"}";
    }

    public void credit(String userId, int amount) {
        balances.merge(userId, amount, Integer::sum);
    }

    private void session(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String userId = form.get("user_id");
        if (!"POST".equals(exchange.getRequestMethod()) || userId == null || userId.isEmpty()) {
            answer(exchange, 400, "{}");
            return;
        }
        profiles.put(userId, form);
        String key = "session-" + nextSession.getAndIncrement();
        sessions.put(key, userId);
        answer(exchange, 200, "{\"session_key\":\"" + key + "\"}");
    }

    private void balance(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
        if (userId == null) {
            answer(exchange, 401, "{}");
            return;
        }
        answer(exchange, 200, "{\"amount\":\"" + balances.getOrDefault(userId, 0) + "\"}");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
