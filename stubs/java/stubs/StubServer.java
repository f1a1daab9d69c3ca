/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 (the
 * JDK's HttpServer and Gson) that keeps its data in memory, seeded from seed.json (on the class
 * path, from the stubs/ folder), and computes every answer from that data: pages and counts,
 * filters, SMS codes, sign up/in/out with tokens, profile changes, feedback, order rates,
 * pre-orders and bonuses per view. It answers the calls of the app's Retrofit services (ApiV2,
 * OrdersV1Api, OrdersV2Api, AuthApi, ConsumerApi, OffersApi, PromotionsApi, NewsFeedApi,
 * CouponsApi, ChainsApi); their paths are listed in the constructor.
 *
 * Conventions: JSON bodies; pages are {"count", "results"} asked by "page" (from 1) and
 * "page_size" (0 = every item); errors are {"detail": "..."} with a 4xx status; every call but the
 * SMS code, sign up, sign in and cities needs the header "Authorization: Token <token>" given by
 * sign in. Tests read the SMS code issued to a phone with codeFor(phone).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        open("POST", "/v1/auth/sms-code", this::smsCode);
        open("POST", "/v1/auth/sign-up", this::signUp);
        open("POST", "/v1/auth/sign-in", this::signIn);
        open("GET", "/v2/cities", this::cities);
        on("POST", "/v1/auth/sign-out", c -> {
            tokens.remove(c.token());
            return new JsonObject();
        });
        on("GET", "/v2/shops", this::shops);
        on("GET", "/v2/shops/(\\d+)", c -> shopJson(find("shops", c.id()), true));
        on("GET", "/v1/chains", this::chains);
        on("GET", "/v1/chains/(\\d+)", c -> wrap("body", chainJson(find("chains", c.id()), null)));
        on("GET", "/v1/consumer/profile", c -> profile(c.consumer()));
        on("PATCH", "/v1/consumer/profile", this::updateProfile);
        on("GET", "/v1/consumer/rank", c -> rankJson(c.consumer(), rankOf(c.consumer())));
        on("GET", "/v1/ranks/(\\d+)", c -> rankJson(c.consumer(), find("ranks", c.id())));
        on("GET", "/v1/consumer/qr-code", c -> wrap("code", new JsonPrimitive(String.format(Locale.US, "%012d", 200000000000L + num(c.consumer(), "id")))));
        on("POST", "/v1/consumer/feedback", this::feedback);
        on("GET", "/v1/offers", this::offers);
        on("GET", "/v1/offers/(\\d+)", this::offer);
        on("POST", "/v1/offers/(\\d+)/bonuses", this::collectBonuses);
        on("GET", "/v1/promotions", this::promotions);
        on("GET", "/v1/news", c -> page(c, sorted(inShop("news", c), "-date")));
        on("GET", "/v1/coupons", c -> page(c, mine("coupons", c)));
        on("GET", "/v2/orders", c -> wrap("data", page(c, orders(c))));
        on("GET", "/v2/orders/(\\d+)", c -> wrap("data", orderJson(myOne("orders", c))));
        on("GET", "/v2/pre-orders", c -> wrap("data", page(c, sorted(mine("preOrders", c), "-id"))));
        on("POST", "/v2/pre-orders", this::createPreOrder);
        on("GET", "/v2/pre-orders/(\\d+)", c -> wrap("data", myOne("preOrders", c)));
        on("GET", "/v1/orders/rate/last", this::lastOrderRate);
        on("GET", "/v1/orders/(\\d+)/rate", c -> rateJson(myOne("orders", c)));
        on("POST", "/v1/orders/(\\d+)/rate", this::rateOrder);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last issued to the phone, null if none is pending. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** For tests: sets the given fields of a row (by its id) of a table, adding the row if it has none. */
    public synchronized void put(String table, int id, String fields) {
        JsonObject row = byId(table).get(id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", id);
            data.getAsJsonArray(table).add(row);
        }
        for (Map.Entry<String, JsonElement> field : JsonParser.parseString(fields).getAsJsonObject().entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    // Auth -----------------------------------------------------------------------------------------

    private Object smsCode(Call c) {
        codes.put(required(c.body(), "phone").getAsString(), String.format(Locale.US, "%04d", random.nextInt(10000)));
        return new JsonObject();
    }

    private Object signUp(Call c) {
        JsonObject body = c.body();
        int cityId = required(body, "cityId").getAsInt();
        String phone = required(body, "phone").getAsString();
        if (!byId("cities").containsKey(cityId)) throw new HttpError(400, "Unknown city");
        for (JsonObject consumer : all("consumers")) {
            if (phone.equals(str(consumer, "phone"))) throw new HttpError(409, "This phone is already signed up");
        }
        JsonObject consumer = new JsonObject();
        consumer.addProperty("id", nextId("consumers"));
        consumer.add("name", required(body, "name"));
        consumer.addProperty("phone", phone);
        consumer.addProperty("cityId", cityId);
        consumer.addProperty("balance", 0);
        consumer.addProperty("spent", 0);
        consumer.add("collectedOffers", new JsonArray());
        data.getAsJsonArray("consumers").add(consumer);
        return new JsonObject();
    }

    private Object signIn(Call c) {
        String login = required(c.body(), "login").getAsString();
        String code = required(c.body(), "authCode").getAsString();
        JsonObject consumer = null;
        for (JsonObject each : all("consumers")) {
            if (login.equals(str(each, "phone"))) consumer = each;
        }
        if (consumer == null) throw new HttpError(404, "No consumer with this phone");
        if (!code.equals(codes.get(login))) throw new HttpError(400, "Wrong SMS code");
        codes.remove(login);
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(consumer, "id"));
        return wrap("token", new JsonPrimitive(token));
    }

    // Cities, shops, chains ------------------------------------------------------------------------

    private Object cities(Call c) {
        JsonObject consumer = c.token() == null ? null : c.consumer();
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : all("cities")) {
            JsonObject item = city.deepCopy();
            item.addProperty("isNative", consumer != null && num(city, "id").equals(num(consumer, "cityId")));
            cities.add(item);
        }
        return page(c, cities);
    }

    private Object shops(Call c) {
        Integer cityId = c.num("city_id");
        Integer chainId = c.num("chain_id");
        String pending = c.query("is_pending");
        String query = c.query("query");
        String geo = c.query("geo_position");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : all("shops")) {
            if (cityId != null && !cityId.equals(num(shop, "cityId"))) continue;
            if (chainId != null && !chainId.equals(num(shop, "chainId"))) continue;
            if (pending != null && Boolean.parseBoolean(pending) != shop.get("isPending").getAsBoolean()) continue;
            if (query != null && !contains(shop, "name", query) && !contains(shop, "address", query)) continue;
            JsonObject item = shopJson(shop, false);
            JsonObject payload = new JsonObject();
            payload.add("cityId", shop.get("cityId"));
            payload.add("chainId", shop.get("chainId"));
            payload.add("isPending", shop.get("isPending"));
            if (geo != null) payload.addProperty("distance", String.format(Locale.US, "%.2f", distance(geo, str(shop, "location"))));
            item.add("payload", payload);
            shops.add(item);
        }
        return page(c, sorted(shops, c.query("order_by")));
    }

    private JsonObject shopJson(JsonObject shop, boolean detailed) {
        JsonObject json = new JsonObject();
        for (String key : Arrays.asList("id", "name", "address", "location", "phone", "hours", "displayQrCode", "isTablet")) {
            json.add(key, shop.get(key));
        }
        LocalDateTime now = LocalDateTime.now();
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        boolean opened = false;
        for (JsonElement element : shop.getAsJsonArray("hours")) {
            JsonObject hours = element.getAsJsonObject();
            if (num(hours, "day") != now.getDayOfWeek().getValue()) continue;
            json.addProperty("availableHours", str(hours, "open") + "-" + str(hours, "close"));
            opened = time.compareTo(str(hours, "open")) >= 0 && time.compareTo(str(hours, "close")) < 0;
        }
        json.addProperty("isOpened", opened);
        JsonObject availability = new JsonObject();
        availability.addProperty("isPreOrderAllowed", shop.has("isPreOrderAllowed") && shop.get("isPreOrderAllowed").getAsBoolean());
        json.add("availability", availability);
        if (detailed) json.add("invisibleBarcodeList", shop.get("invisibleBarcodeList"));
        return json;
    }

    private Object chains(Call c) {
        String ids = c.query("ids");
        Integer city = c.num("city");
        boolean ours = Boolean.parseBoolean(c.query("only_our_chains"));
        List<JsonObject> chains = new ArrayList<>();
        for (JsonObject chain : all("chains")) {
            if (ids != null && !Arrays.asList(ids.split(",")).contains(String.valueOf(num(chain, "id")))) continue;
            if (ours && !chain.get("own").getAsBoolean()) continue;
            if (city != null && !hasShopIn(chain, city)) continue;
            chains.add(chainJson(chain, c.query("shops_order_by")));
        }
        return wrap("body", page(c, sorted(chains, c.query("order_by"))));
    }

    private boolean hasShopIn(JsonObject chain, int city) {
        for (JsonObject shop : all("shops")) {
            if (num(shop, "chainId").equals(num(chain, "id")) && num(shop, "cityId") == city) return true;
        }
        return false;
    }

    private JsonObject chainJson(JsonObject chain, String shopsOrderBy) {
        JsonObject json = chain.deepCopy();
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : all("shops")) {
            if (num(shop, "chainId").equals(num(chain, "id"))) shops.add(shopJson(shop, false));
        }
        json.add("shops", gson.toJsonTree(sorted(shops, shopsOrderBy)));
        return json;
    }

    // Consumer -------------------------------------------------------------------------------------

    private JsonObject profile(JsonObject consumer) {
        JsonObject json = new JsonObject();
        for (String key : Arrays.asList("id", "name", "phone", "email", "cityId", "balance")) {
            json.add(key, consumer.get(key));
        }
        json.add("rankId", rankOf(consumer).get("id"));
        json.add("program", data.get("program"));
        return json;
    }

    private Object updateProfile(Call c) {
        JsonObject consumer = c.consumer();
        for (String key : Arrays.asList("name", "email", "cityId", "fcmToken")) {
            if (c.body().has(key)) consumer.add(key, c.body().get(key));
        }
        return profile(consumer);
    }

    /** The highest rank whose threshold the consumer's spending has reached. */
    private JsonObject rankOf(JsonObject consumer) {
        JsonObject rank = null;
        for (JsonObject each : sorted(all("ranks"), "minSpent")) {
            if (dbl(each, "minSpent") <= dbl(consumer, "spent")) rank = each;
        }
        return rank;
    }

    /** The rank with the consumer's progress from its threshold to the next one, 0..1. */
    private JsonObject rankJson(JsonObject consumer, JsonObject rank) {
        double from = dbl(rank, "minSpent");
        double spent = dbl(consumer, "spent");
        double progress = spent >= from ? 1 : 0;
        for (JsonObject next : sorted(all("ranks"), "-minSpent")) {
            if (dbl(next, "minSpent") > from) progress = Math.max(0, Math.min(1, (spent - from) / (dbl(next, "minSpent") - from)));
        }
        JsonObject json = new JsonObject();
        for (String key : Arrays.asList("id", "name", "cashBack")) json.add(key, rank.get(key));
        json.addProperty("progress", (float) progress);
        return json;
    }

    private Object feedback(Call c) {
        JsonObject feedback = c.body().deepCopy();
        if (required(feedback, "message").getAsString().trim().isEmpty()) throw new HttpError(400, "The message is empty");
        feedback.add("consumerId", c.consumer().get("id"));
        data.getAsJsonArray("feedback").add(feedback);
        return new JsonObject();
    }

    // Offers, promotions ---------------------------------------------------------------------------

    private Object offers(Call c) {
        JsonObject consumer = c.consumer();
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject offer : inShop("offers", c)) offers.add(offerJson(offer, consumer));
        return page(c, offers);
    }

    private Object offer(Call c) {
        JsonObject offer = find("offers", c.id());
        Integer shopId = c.num("shop_id");
        if (shopId != null && !offer.getAsJsonArray("shopIds").contains(new JsonPrimitive(shopId))) {
            throw new HttpError(404, "The offer is not sold in this shop");
        }
        return offerJson(offer, c.consumer());
    }

    private Object collectBonuses(Call c) {
        JsonObject consumer = c.consumer();
        JsonObject offer = find("offers", c.id());
        JsonArray collected = consumer.getAsJsonArray("collectedOffers");
        if (!offer.get("isBonusesPerViewAvailable").getAsBoolean()) throw new HttpError(400, "The offer gives no bonuses for viewing");
        if (collected.contains(offer.get("id"))) throw new HttpError(409, "The bonuses for this offer are already collected");
        collected.add(offer.get("id"));
        consumer.addProperty("balance", consumer.get("balance").getAsLong() + offer.get("amountPerView").getAsLong());
        return offerJson(offer, consumer);
    }

    private JsonObject offerJson(JsonObject offer, JsonObject consumer) {
        JsonObject json = offer.deepCopy();
        json.remove("shopIds");
        json.addProperty("isBonusesPerViewCollected", consumer.getAsJsonArray("collectedOffers").contains(offer.get("id")));
        return json;
    }

    /** type DISCOUNT or CASH_BACK keeps the promotion types of that kind; order_by PERCENT_DESC or ACTIVE_DATE. */
    private Object promotions(Call c) {
        String type = c.query("type");
        List<JsonObject> promotions = new ArrayList<>();
        for (JsonObject promotion : inShop("promotions", c)) {
            if (type == null || str(promotion, "promotionType").endsWith("_" + type)) promotions.add(promotion);
        }
        String orderBy = c.query("order_by");
        return page(c, sorted(promotions, orderBy == null ? null : orderBy.equals("PERCENT_DESC") ? "-percent" : "-activeFrom"));
    }

    // Orders ---------------------------------------------------------------------------------------

    private List<JsonObject> orders(Call c) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : sorted(mine("orders", c), "-closedAt")) orders.add(orderJson(order));
        return orders;
    }

    private JsonObject orderJson(JsonObject order) {
        JsonObject json = order.deepCopy();
        JsonObject shop = new JsonObject();
        for (String key : Arrays.asList("id", "name", "address", "thumbLogoUrl")) {
            shop.add(key, find("shops", num(order, "shopId")).get(key));
        }
        json.add("shop", shop);
        return json;
    }

    private Object createPreOrder(Call c) {
        JsonObject preOrder = c.body().deepCopy();
        find("shops", required(preOrder, "shopId").getAsInt());
        required(preOrder, "planDate");
        JsonArray items = preOrder.getAsJsonArray("items");
        if (items == null || items.size() == 0) throw new HttpError(400, "A pre-order needs at least one offer");
        for (JsonElement item : items) find("offers", required(item.getAsJsonObject(), "offerId").getAsInt());
        preOrder.addProperty("id", nextId("preOrders"));
        preOrder.add("consumerId", c.consumer().get("id"));
        preOrder.addProperty("status", "NEW");
        preOrder.addProperty("createdAt", LocalDateTime.now().withNano(0).toString());
        data.getAsJsonArray("preOrders").add(preOrder);
        return wrap("data", preOrder);
    }

    private Object lastOrderRate(Call c) {
        List<JsonObject> orders = sorted(mine("orders", c), "-closedAt");
        if (orders.isEmpty()) throw new HttpError(404, "No orders yet");
        return rateJson(orders.get(0));
    }

    private Object rateOrder(Call c) {
        JsonObject order = myOne("orders", c);
        int value = required(c.body(), "value").getAsInt();
        if (value < 1 || value > 5) throw new HttpError(400, "A rate is from 1 to 5");
        JsonObject rate = new JsonObject();
        rate.addProperty("value", value);
        rate.add("comment", c.body().get("comment"));
        order.add("rate", rate);
        return rateJson(order);
    }

    private JsonObject rateJson(JsonObject order) {
        JsonObject json = order.has("rate") ? order.getAsJsonObject("rate").deepCopy() : new JsonObject();
        json.add("orderId", order.get("id"));
        return json;
    }

    // Data helpers ---------------------------------------------------------------------------------

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(table)) rows.add(row.getAsJsonObject());
        return rows;
    }

    private Map<Integer, JsonObject> byId(String table) {
        Map<Integer, JsonObject> rows = new HashMap<>();
        for (JsonObject row : all(table)) rows.put(num(row, "id"), row);
        return rows;
    }

    private JsonObject find(String table, int id) {
        JsonObject row = byId(table).get(id);
        if (row == null) throw new HttpError(404, "No " + table + " item " + id);
        return row;
    }

    private int nextId(String table) {
        int max = 0;
        for (int id : byId(table).keySet()) max = Math.max(max, id);
        return max + 1;
    }

    /** Rows of the table that belong to the signed-in consumer. */
    private List<JsonObject> mine(String table, Call c) {
        Integer me = num(c.consumer(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (me.equals(num(row, "consumerId"))) rows.add(row);
        }
        return rows;
    }

    private JsonObject myOne(String table, Call c) {
        JsonObject row = find(table, c.id());
        if (!num(row, "consumerId").equals(num(c.consumer(), "id"))) throw new HttpError(404, "No " + table + " item " + c.id());
        return row;
    }

    /** Rows of the table sold or shown in the shop of the required "shop_id". */
    private List<JsonObject> inShop(String table, Call c) {
        Integer shopId = c.num("shop_id");
        if (shopId == null) throw new HttpError(400, "shop_id is required");
        find("shops", shopId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (row.getAsJsonArray("shopIds").contains(new JsonPrimitive(shopId))) rows.add(row);
        }
        return rows;
    }

    private JsonObject page(Call c, List<JsonObject> items) {
        Integer number = c.num("page");
        Integer size = c.num("page_size");
        List<JsonObject> results = items;
        if (size != null && size > 0) {
            if (number == null || number < 1) throw new HttpError(400, "Pages are numbered from 1");
            int from = Math.min(items.size(), (number - 1) * size);
            results = items.subList(from, Math.min(items.size(), from + size));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.add("results", gson.toJsonTree(results));
        return page;
    }

    /**
     * Sorted by comma-separated keys, each "-" prefixed for descending; a key missing on a row is
     * looked up in its "payload". Numbers (and numeric strings) compare as numbers; nulls go last.
     */
    private static List<JsonObject> sorted(List<JsonObject> rows, String orderBy) {
        List<JsonObject> result = new ArrayList<>(rows);
        if (orderBy == null || orderBy.isEmpty()) return result;
        Comparator<JsonObject> comparator = (a, b) -> 0;
        for (String field : orderBy.split(",")) {
            boolean descending = field.startsWith("-");
            String key = descending ? field.substring(1) : field;
            Comparator<JsonObject> byKey = (a, b) -> compare(value(a, key), value(b, key), descending);
            comparator = comparator.thenComparing(byKey);
        }
        result.sort(comparator);
        return result;
    }

    private static String value(JsonObject row, String key) {
        JsonElement value = row.has(key) ? row.get(key) : row.has("payload") ? row.getAsJsonObject("payload").get(key) : null;
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int compare(String a, String b, boolean descending) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        int result;
        try {
            result = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException notNumbers) {
            result = a.compareToIgnoreCase(b);
        }
        return descending ? -result : result;
    }

    /** Kilometres between two "latitude,longitude" points (haversine). */
    private static double distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[0].trim()));
        double lat2 = Math.toRadians(Double.parseDouble(b[0].trim()));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(b[1].trim()) - Double.parseDouble(a[1].trim()));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static boolean contains(JsonObject row, String key, String query) {
        String value = str(row, key);
        return value != null && value.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static JsonElement required(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) throw new HttpError(400, key + " is required");
        return value;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    private static double dbl(JsonObject row, String key) {
        return row.get(key).getAsDouble();
    }

    // HTTP -----------------------------------------------------------------------------------------

    private interface Action {
        Object run(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Action action;

        Route(String method, Pattern path, boolean open, Action action) {
            this.method = method;
            this.path = path;
            this.open = open;
            this.action = action;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route that needs a signed-in consumer. */
    private void on(String method, String path, Action action) {
        routes.add(new Route(method, Pattern.compile(path), false, action));
    }

    /** A route open without a token. */
    private void open(String method, String path, Action action) {
        routes.add(new Route(method, Pattern.compile(path), true, action));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (HttpError error) {
            status = error.status;
            answer = wrap("detail", new JsonPrimitive(error.getMessage()));
        } catch (RuntimeException error) {
            status = 500;
            answer = wrap("detail", new JsonPrimitive(String.valueOf(error)));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Call call = new Call(exchange, matcher);
            if (!route.open) call.consumer();
            return route.action.run(call);
        }
        throw new HttpError(pathKnown ? 405 : 404, "No route for " + exchange.getRequestMethod() + " " + path);
    }

    /** One request: its path match, query, JSON body and the consumer its token names. */
    private final class Call {
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final String authorization;
        final JsonObject body;

        Call(HttpExchange exchange, Matcher path) throws IOException {
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
                }
            }
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            JsonElement json = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        JsonObject body() {
            return body;
        }

        int id() {
            return Integer.parseInt(path.group(1));
        }

        String query(String name) {
            return query.get(name);
        }

        Integer num(String name) {
            String value = query.get(name);
            return value == null ? null : Integer.valueOf(value);
        }

        String token() {
            return authorization != null && authorization.startsWith("Token ") ? authorization.substring(6) : null;
        }

        JsonObject consumer() {
            Integer id = tokens.get(token());
            if (id == null) throw new HttpError(401, "Sign in first");
            return find("consumers", id);
        }

        private String decode(String text) throws IOException {
            return URLDecoder.decode(text, "UTF-8");
        }
    }
}
