// Stand-in for the shopping-guide API server: a JDK HTTP server on 127.0.0.1 that answers the app's form POSTs
// (the API named under the key "") from stubs/server/data.json, filtering, sorting and keeping
// sign-ins and favourites in memory. Sign-in is a plain stand-in: the accounts are in the data file.
package com.dalvebex.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Reads the JSON data file once when constructed, then serves every path from one handler on a
 * free loopback port, which url() reports. The handler decodes the URL-encoded form body into a
 * map, takes the API name from a form field, and replies with HTTP 200. The answer goes under data
 * with status 0, or the reply carries status 1 and msg when answer throws
 * IllegalArgumentException. Because answer is synchronized, its reads and its in-place changes to
 * sessions and to the users' collect arrays in the loaded data run one at a time. Goods lists come
 * from goods(), which filters and then sorts only for a known order key. rounds() marks the last
 * round whose start is not after clock, or the current time when clock is null, as 1, with earlier
 * rounds 0 and later rounds 2.
 */
public class ApiServer {

    private final HttpServer server;
    public final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** The time of day that decides the rush-buy rounds' status. */
    public LocalTime clock;

    public ApiServer() throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        JsonObject reply = new JsonObject();
        try {
            reply.add("data", answer(params.getOrDefault("", ""), params));
            reply.addProperty("status", 0);
        } catch (IllegalArgumentException refused) {
            reply.addProperty("status", 1);
            reply.addProperty("msg", refused.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement answer(String api, Map<String, String> params) {
        switch (api) {
            case "home/index": {
                JsonObject index = new JsonObject();
                index.add("hot_search", data.get("hot_search"));
                index.add("category", data.get("category"));
                return index;
            }
            case "home/float":
                return data.get("float");
            case "home/pick": {
                JsonObject pick = new JsonObject();
                pick.add("modules", data.get("modules"));
                List<JsonObject> goods = goods(Map.of("order", "sales"));
                pick.add("list", toArray(goods.subList(0, Math.min(6, goods.size()))));
                double saving = 0;
                for (JsonElement user : data.getAsJsonArray("users")) {
                    saving += user.getAsJsonObject().get("saved").getAsDouble();
                }
                pick.addProperty("saving", Math.round(saving));
                return pick;
            }
            case "goods/list":
                return toArray(goods(params));
            case "nine/index": {
                JsonObject nine = new JsonObject();
                nine.add("navigation", data.get("navigation"));
                JsonArray tabs = new JsonArray();
                tabs.add(tab("0", "全部"));
                for (JsonElement category : data.getAsJsonArray("category")) {
                    String cid = category.getAsJsonObject().get("c_id").getAsString();
                    if (!goods(Map.of("cid", cid, "page_tag", "nine")).isEmpty()) {
                        tabs.add(category);
                    }
                }
                nine.add("tabs", tabs);
                return nine;
            }
            case "ddq/rounds":
                return rounds();
            case "home/agg-class":
                return data.get("agg_class");
            case "user/login": {
                JsonObject user = findUser(params.get("account"));
                if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
                    throw new IllegalArgumentException("账号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject login = new JsonObject();
                login.addProperty("token", token);
                login.add("name", user.get("name"));
                return login;
            }
            case "user/info": {
                JsonObject user = signedIn(params);
                JsonObject info = new JsonObject();
                info.add("name", user.get("name"));
                info.add("saved", user.get("saved"));
                return info;
            }
            case "user/collect": {
                List<JsonObject> collect = new ArrayList<>();
                for (JsonElement id : signedIn(params).getAsJsonArray("collect")) {
                    collect.add(findGoods(id.getAsString()));
                }
                return toArray(collect);
            }
            case "user/collect-del": {
                JsonArray collect = signedIn(params).getAsJsonArray("collect");
                List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
                for (int i = collect.size() - 1; i >= 0; i--) {
                    if (ids.contains(collect.get(i).getAsString())) {
                        collect.remove(i);
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "user/center": {
                JsonObject center = new JsonObject();
                for (String key : new String[]{"links", "version_old", "version_pro"}) {
                    center.add(key, data.get(key));
                }
                return center;
            }
            default:
                throw new IllegalArgumentException("unknown api: " + api);
        }
    }

    /** Goods filtered by category (not "0"), 9.9 page tag, round and keyword, in the asked order. */
    private List<JsonObject> goods(Map<String, String> params) {
        String cid = params.getOrDefault("cid", "0");
        String round = params.get("round");
        String keyword = params.getOrDefault("keyword", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ((cid.equals("0") || cid.equals(goods.get("cid").getAsString()))
                    && (!"nine".equals(params.get("page_tag")) || goods.get("price").getAsDouble() <= 9.9)
                    && (round == null || round.equals(goods.get("round").getAsString()))
                    && goods.get("title").getAsString().contains(keyword) && !goods.has("invalid")) {
                list.add(goods);
            }
        }
        Map<String, Comparator<JsonObject>> orders = Map.of(
                "new", Comparator.comparingInt(g -> -g.get("time").getAsInt()),
                "sales", Comparator.comparingInt(g -> -g.get("sales").getAsInt()),
                "price", Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
        Comparator<JsonObject> order = orders.get(params.getOrDefault("order", "default"));
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    /** The rounds with their status at the clock: 0 started and over, 1 the current one, 2 to come. */
    private JsonArray rounds() {
        LocalTime now = clock != null ? clock : LocalTime.now();
        JsonArray rounds = data.getAsJsonArray("rounds").deepCopy();
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            if (!LocalTime.parse(rounds.get(i).getAsJsonObject().get("round_show").getAsString()).isAfter(now)) {
                current = i;
            }
        }
        for (int i = 0; i < rounds.size(); i++) {
            rounds.get(i).getAsJsonObject().addProperty("status", i < current ? 0 : i == current ? 1 : 2);
        }
        return rounds;
    }

    private JsonObject signedIn(Map<String, String> params) {
        JsonObject user = sessions.get(params.get("token"));
        if (user == null) {
            throw new IllegalArgumentException("请先登录");
        }
        return user;
    }

    private JsonObject findUser(String account) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("account").getAsString().equals(account)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findGoods(String id) {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no goods " + id);
    }

    private static JsonObject tab(String cid, String title) {
        JsonObject tab = new JsonObject();
        tab.addProperty("c_id", cid);
        tab.addProperty("title", title);
        return tab;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
