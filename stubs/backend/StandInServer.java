/*
 * Stand-in for the app's backend, the HTTP server at the fixed address in app/di/NetworkModule (the real one can't be
 * had). It runs in-process on 127.0.0.1 and the app's Retrofit base URL is pointed at it with the system property
 * ringtone.baseUrl. It serves every endpoint of the app's API interfaces as the callers read them, from data.json
 * (categories, artists, songs, subscription and payment lists), tone.wav (served for every SongUrl) and thumb.png.
 * The OTP SMS gateway (the code is printed to stdout), the operator number lookup (getmsisdn answers "WiFi") and
 * billing (payment pages of this server; a number counts as paid only after markPaid) are plain stand-ins.
 * The bKash screen shows only pages at the bKash gateway's address (and its result addresses), so the pages handed to
 * it sit under a path named after the gateway (GATEWAY): GenericSub's page leads to the QPapp result, by whether the
 * number is paid; on demand's to api/callback/ (CheckPayment); the operator page (PaymentOperator) to the Subscription
 * check. RobiActivity's operator page (SubOperator) leads to the QPapp result.
 * Profiles, library entries, tokens and logs are kept in memory.
 * A test can make the next call to a path fail with HTTP 500 (failNext; called twice, the next two), as a failing
 * server would.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    private static final String GATEWAY = "gateway.subscription.pay.bka.sh/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject data;
    private final byte[] tone;
    private final byte[] thumb;
    private HttpServer server;
    private ExecutorService executor;

    // profile id -> {MSISDN, Name, Email}
    private final Map<Integer, String[]> profiles = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    // transaction id -> number
    private final Map<String, String> transactions = new HashMap<>();
    private final Set<String> genericSubs = new HashSet<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final List<Map<String, Object>> tokens = new ArrayList<>();
    private final List<String[]> library = new ArrayList<>();
    // paths whose next calls fail, once per failNext (a test's own call)
    private final List<String> failing = new ArrayList<>();
    private String operatorNumber;
    private String lastLang;
    private int nextProfileId = 1001;
    private int nextTransaction = 5001;

    private StandInServer() throws IOException {
        data = gson.fromJson(new InputStreamReader(resource("data.json"), StandardCharsets.UTF_8), JsonObject.class);
        tone = resource("tone.wav").readAllBytes();
        thumb = resource("thumb.png").readAllBytes();
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            s.executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            });
            s.server.setExecutor(s.executor);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String otpFor(String msisdn) {
        return otps.get(msisdn);
    }

    public synchronized void setOperatorNumber(String msisdn) {
        operatorNumber = msisdn;
    }

    public synchronized void markPaid(String msisdn) {
        paid.add(msisdn);
    }

    /** The next call to this path (e.g. "/serviceapi/api/ringtone/GetRingtoneGategories") answers HTTP 500. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    public synchronized List<Map<String, Object>> logs() {
        return new ArrayList<>(logs);
    }

    /** The lang query of the last request that carried one. */
    public synchronized String lastLang() {
        return lastLang;
    }

    public synchronized List<Map<String, Object>> tokens() {
        return new ArrayList<>(tokens);
    }

    /** Each entry is {id, songId} as the Library call sent them. */
    public synchronized List<String[]> library() {
        return new ArrayList<>(library);
    }

    public static void main(String[] args) {
        StandInServer s = start();
        System.out.println("Stand-in backend at " + s.baseUrl());
    }

    private static InputStream resource(String name) {
        return StandInServer.class.getResourceAsStream("/backend/" + name);
    }

    private static class Reply {
        int code;
        String type;
        byte[] bytes;

        Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) query.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
                    else query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Reply reply;
            synchronized (this) {
                if (query.containsKey("lang")) lastLang = query.get("lang");
                reply = answer(ex.getRequestURI().getPath(), query, body, contentType, base);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(reply.code, head || reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (!head) ex.getResponseBody().write(reply.bytes);
        } finally {
            ex.close();
        }
    }

    private Reply answer(String path, Map<String, String> q, byte[] body, String contentType, String base) {
        if (failing.remove(path)) return new Reply(500, "text/plain; charset=utf-8", "Failed".getBytes(StandardCharsets.UTF_8));
        switch (path) {
            case "/serviceapi/api/ringtone/GetRingtoneGategories":
                return json(map("ringcategory", data.get("categories")));
            case "/serviceapi/api/ringtone/FindSongsByArtiestId": {
                int id = intOf(q.get("id"));
                List<Object> result = new ArrayList<>();
                if (designOf(id).equals("singer")) {
                    for (JsonElement a : data.getAsJsonArray("artists")) {
                        JsonObject artist = a.getAsJsonObject();
                        int artistId = artist.get("Id").getAsInt();
                        String name = artist.get("Name").getAsString();
                        result.add(map("Id", artistId, "SongName", name, "SongUrl", base + "media/tone.wav?id=" + artistId,
                                "SongThumb", base + "media/thumb.png", "ArtiestName", name,
                                "ArtiestThumb", base + "media/thumb.png", "IsPurchase", false));
                    }
                } else {
                    for (JsonElement s : data.getAsJsonArray("songs")) {
                        for (JsonElement c : s.getAsJsonObject().getAsJsonArray("Categories")) {
                            if (c.getAsInt() == id) result.add(song(s.getAsJsonObject(), base));
                        }
                    }
                }
                return json(map("result", result));
            }
            case "/serviceapi/api/ringtone/FindSongs": {
                int id = intOf(q.get("id"));
                List<Object> result = new ArrayList<>();
                for (JsonElement s : data.getAsJsonArray("songs")) {
                    if (s.getAsJsonObject().get("ArtistId").getAsInt() == id) result.add(song(s.getAsJsonObject(), base));
                }
                return json(map("result", result));
            }
            case "/serviceapi/api/ringtone/search": {
                String text = q.getOrDefault("q", "").toLowerCase();
                List<Object> result = new ArrayList<>();
                for (JsonElement s : data.getAsJsonArray("songs")) {
                    JsonObject o = s.getAsJsonObject();
                    String artist = artistName(o.get("ArtistId").getAsInt());
                    if (o.get("SongName").getAsString().toLowerCase().contains(text) || artist.toLowerCase().contains(text)) {
                        result.add(song(o, base));
                    }
                }
                return json(map("result", result));
            }
            case "/serviceapi/api/ringtone/FindProfile": {
                int id = intOf(q.get("id"));
                String[] p = profiles.get(id);
                if (p == null) return json(map("Id", -100));
                return json(map("Id", id, "MSISDN", p[0]));
            }
            case "/serviceapi/api/ringtone/UpdateProfile": {
                Map<String, String> f = formFields(contentType, body);
                String msisdn = f.get("MSISDN");
                Integer id = null;
                if ("0".equals(f.get("Id"))) {
                    id = profileByNumber(msisdn);
                    if (id == null) {
                        id = nextProfileId++;
                        profiles.put(id, new String[]{msisdn, "", ""});
                    }
                } else if (profiles.containsKey(intOf(f.get("Id")))) {
                    id = intOf(f.get("Id"));
                }
                if (id == null) return json(map("id", -100));
                String[] p = profiles.get(id);
                if (msisdn != null && !msisdn.isEmpty()) p[0] = msisdn;
                p[1] = f.getOrDefault("Name", p[1]);
                p[2] = f.getOrDefault("Email", p[2]);
                return json(map("id", id));
            }
            case "/serviceapi/api/ringtone/SendOtp": {
                String msisdn = String.valueOf(bodyMap(body).get("MSISDN"));
                String code = String.valueOf(1000 + random.nextInt(9000));
                otps.put(msisdn, code);
                System.out.println("[stand-in SMS] OTP for " + msisdn + ": " + code);
                return result("Success");
            }
            case "/serviceapi/api/ringtone/VerifyOTP": {
                String msisdn = q.get("msisdn");
                String code = otps.get(msisdn);
                if (code == null || !code.equals(q.get("otp"))) return result("Failed");
                Integer id = profileByNumber(msisdn);
                return result(id == null ? "Success" : String.valueOf(id));
            }
            case "/serviceapi/api/ringtone/CheckSubscription":
                return json(map("result", paid.contains(q.get("msisdn"))));
            case "/serviceapi/api/ringtone/SubTypeList":
            case "/serviceapi/api/ringtone/SubscriptionList":
            case "/serviceapi/api/ringtone/SubscriptionListOperator":
            case "/serviceapi/api/ringtone/ListOfPayment":
                return json(map("result", data.get(path.substring(path.lastIndexOf('/') + 1))));
            case "/serviceapi/api/Ringtone/Library":
                library.add(new String[]{q.get("id"), q.get("songId")});
                return result("Success");
            case "/serviceapi/api/ringtone/Unsub":
                paid.remove(q.get("msisdn"));
                return result("success");
            case "/serviceapi/api/Ringtone/TokenSave":
                tokens.add(bodyMap(body));
                return result("Success");
            case "/serviceapi/api/bdtube/getmsisdn":
                return json(map("results", operatorNumber != null ? operatorNumber : "WiFi"));
            case "/VUMate/api/log/ActivityLog":
            case "/bdnewapi/DataOther/Log": {
                Map<String, Object> log = bodyMap(body);
                log.put("path", path.substring(1));
                logs.add(log);
                return result("Success");
            }
            case "/serviceapi/api/ringtone/PaymentOperator":
                return result(base + GATEWAY + "operator?msisdn=" + encode(q.get("msisdn")));
            case "/serviceapi/api/ringtone/SubOperator": {
                Map<String, Object> b = bodyMap(body);
                return json(map("robiPaymentUrl", base + "pay/operator?msisdn=" + encode(String.valueOf(b.get("reference")))
                        + "&cycle=" + encode(String.valueOf(b.get("cycle")))));
            }
            case "/serviceapi/api/ringtone/buy":
                return json(map("value", 0));
            case "/serviceapi/api/ringtone/Subscription":
                return result(paid.contains(q.get("msisdn")) ? "success" : "Failed");
            case "/apibkash/api/GenericSub/buy":
            case "/bkashapi/api/Ringtone/BuyOnDemand": {
                Map<String, Object> b = bodyMap(body);
                String msisdn;
                if (b.containsKey("reference")) {
                    msisdn = String.valueOf(b.get("reference"));
                } else {
                    String[] p = profiles.get(intOf(b.get("userId")));
                    msisdn = p == null ? null : p[0];
                }
                String trx = "TRX" + nextTransaction++;
                transactions.put(trx, msisdn);
                if (path.startsWith("/apibkash/")) genericSubs.add(trx);
                return json(map("bkashPaymentUrl", base + GATEWAY + "checkout?trx=" + trx));
            }
            case "/bkashapi/api/CheckPayment/Get": {
                String msisdn = transactions.get(q.get("spTransID"));
                return json(map("status", msisdn != null && paid.contains(msisdn) ? "Success" : "Failed"));
            }
            case "/" + GATEWAY + "checkout": {
                String trx = q.getOrDefault("trx", "");
                String next = !genericSubs.contains(trx) ? base + "api/callback/?status=success&trxId=" + encode(trx)
                        : base + "QPapp?result=" + (paid.contains(transactions.get(trx)) ? "success" : "failed");
                return page("<html><body><h3>bKash payment (stand-in)</h3><p>Transaction " + trx + "</p>"
                        + "<a href=\"" + next + "\">Pay</a></body></html>");
            }
            case "/" + GATEWAY + "operator":
                return page("<html><body><h3>Operator payment (stand-in)</h3><p>Number " + q.getOrDefault("msisdn", "") + "</p>"
                        + "<a href=\"" + base + "serviceapi/api/ringtone/Subscription?msisdn=" + encode(q.get("msisdn"))
                        + "&type=1\">Confirm</a> <a href=\"" + base + "QPapp?result=failed\">Cancel</a></body></html>");
            case "/pay/operator":
                return page("<html><body><h3>Operator payment (stand-in)</h3><p>Number " + q.getOrDefault("msisdn", "") + "</p>"
                        + "<a href=\"" + base + "QPapp?result=success\">Confirm</a> "
                        + "<a href=\"" + base + "QPapp?result=failed\">Cancel</a></body></html>");
            case "/api/callback/":
                return text("Payment " + q.getOrDefault("status", "") + ", transaction " + q.getOrDefault("trxId", ""));
            case "/QPapp":
                return text("Payment result: " + q.getOrDefault("result", ""));
            case "/media/tone.wav":
                return new Reply(200, "audio/wav", tone);
            case "/media/thumb.png":
                return new Reply(200, "image/png", thumb);
            default:
                return new Reply(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> song(JsonObject s, String base) {
        int id = s.get("Id").getAsInt();
        return map("Id", id, "SongName", s.get("SongName").getAsString(), "SongUrl", base + "media/tone.wav?id=" + id,
                "SongThumb", base + "media/thumb.png", "ArtiestName", artistName(s.get("ArtistId").getAsInt()),
                "ArtiestThumb", base + "media/thumb.png", "IsPurchase", s.get("IsPurchase").getAsBoolean());
    }

    private String artistName(int id) {
        for (JsonElement a : data.getAsJsonArray("artists")) {
            if (a.getAsJsonObject().get("Id").getAsInt() == id) return a.getAsJsonObject().get("Name").getAsString();
        }
        return "";
    }

    private String designOf(int categoryId) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("Id").getAsInt() == categoryId) return c.getAsJsonObject().get("Design").getAsString();
        }
        return "";
    }

    private Integer profileByNumber(String msisdn) {
        for (Map.Entry<Integer, String[]> e : profiles.entrySet()) {
            if (e.getValue()[0] != null && e.getValue()[0].equals(msisdn)) return e.getKey();
        }
        return null;
    }

    /** Minimal multipart/form-data reading: text fields only. */
    private static Map<String, String> formFields(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return fields;
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.UTF_8).split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (headEnd < 0 || n < 0 || n > headEnd) continue;
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(part.substring(n + 6, part.indexOf('"', n + 6)), value);
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> bodyMap(byte[] body) {
        Map<String, Object> m = gson.fromJson(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
        return m == null ? new LinkedHashMap<>() : m;
    }

    private static int intOf(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply result(String value) {
        return json(map("result", value));
    }

    private static Reply text(String s) {
        return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
