/*
 * Stand-in for the cloud-phone backend, which signs users in and commands cloud phones and is not rebuilt.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the paths the app calls, in the
 * envelopes its observers parse: "/client-api/..." in {code, msg, data, ts}; the older "/hsz/...",
 * "/fingerauth/..." and "/upload/..." paths in {resultCode, code, resultInfo}; the statistics collector in {code}.
 * It keeps what it is sent (users, tokens, pads, groups, orders, messages, uploaded files, statistics) in memory,
 * so every answer follows from the requests before it. No payment channel reaches it: an order stays unpaid.
 * get-bos-config names its object store, which keeps the files the BCE SDK appends (see storeHost), and
 * file-upload-mode names the upload engine (uploadMode).
 * Start it from a test with start(0) (a free port), or from the command line with main(port).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendStandIn {
    // the login-ending codes the app's observers know
    public static final int NOT_LOGGED_IN = 11100001, TOKEN_INVALID = 11100016, TOKEN_REFRESH = 11100018;
    public static final int FAILED = 10000001;
    static final long DAY = 24L * 3600 * 1000;
    /** The ROM versions a pad can be replaced with here. */
    static final List<String> ROMS = java.util.Arrays.asList("Android 10", "Android 12");

    private final HttpServer server;
    private final Random random = new Random();
    private final Gson gson = new Gson();
    /** How long an access token lasts before requests answer TOKEN_REFRESH. */
    public long tokenLifetimeMillis = DAY;

    public final Map<String, JsonObject> users = new LinkedHashMap<>();        // phone -> user
    public final Map<String, JsonObject> sessions = new LinkedHashMap<>();     // access token -> session
    public final Map<String, String> verifyCodes = new HashMap<>();            // phone -> code "sent" by SMS
    public final Map<String, JsonObject> activationCodes = new HashMap<>();    // code -> {gradeName, days}
    public final Map<String, JsonObject> pads = new LinkedHashMap<>();         // instanceCode -> pad
    public final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    public final List<JsonObject> activationLog = new ArrayList<>();          // newest first
    public final List<JsonObject> messages = new ArrayList<>();
    public final Map<String, JsonObject> files = new LinkedHashMap<>();        // fileTrack -> {md5, fileName, data}
    public final Map<String, ByteArrayOutputStream> fileData = new HashMap<>();  // uploads in progress
    public final Map<String, byte[]> stored = new HashMap<>();                  // fileTrack -> whole file
    public final Map<Long, JsonObject> uploadTasks = new LinkedHashMap<>();    // taskId -> task to a pad
    public final List<Map<String, String>> statistics = new ArrayList<>();
    private long nextId = 1000;

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
    }

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/client-api/user/file/", ex -> serve(ex, this::uploads));
        server.createContext("/client-api/system/get-bos-config", ex -> serve(ex, this::uploads));
        server.createContext("/client-api/user/", ex -> serve(ex, this::account));
        server.createContext("/client-api/resource/", ex -> serve(ex, this::resources));
        server.createContext("/client-api/order/", ex -> serve(ex, this::orders));
        server.createContext("/client-api/", ex -> serve(ex, this::config));
        server.createContext("/hsz/", ex -> serve(ex, this::old));
        server.createContext("/fingerauth/", ex -> serve(ex, this::old));
        server.createContext("/upload/", ex -> serve(ex, this::oldUpload));
        server.createContext("/bd-collector/", ex -> serve(ex, this::collect));
        server.createContext("/files/", this::storedFile);
        server.createContext("/h5/", this::webPage);
        for (String path : SMART_PATHS) server.createContext(path, ex -> serve(ex, this::smart));
        server.createContext("/client-api/resource/instance-grant-users", ex -> serve(ex, this::grantUsers));
        server.createContext("/client-api/resource/instance-grant-mode", ex -> serve(ex, this::grantUsers));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (store != null) store.stop(0);
    }

    /** A merchant hands out activation codes; binding one gives the user a pad of that grade. */
    public synchronized String issueActivationCode(String gradeName, int days) {
        String code = "AC" + (nextId++);
        JsonObject grant = new JsonObject();
        grant.addProperty("gradeName", gradeName);
        grant.addProperty("days", days);
        activationCodes.put(code, grant);
        return code;
    }

    // ---- the request --------------------------------------------------------------------------------------

    interface Handler {
        String answer(Req req) throws Exception;
    }

    /** One request: path, query, and the body as JSON, form fields or multipart parts (all read by p()). */
    class Req {
        final String path;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        JsonElement json;
        JsonObject session;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            readForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                readParts(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
            } else {
                readForm(text);
            }
            String token = ex.getRequestHeaders().getFirst("MCI-ACCESS-TOKEN");
            if (token != null && token.startsWith("Bearer ")) session = sessions.get(token.substring(7));
            if (session == null && fields.containsKey("sessionId")) {
                for (JsonObject s : sessions.values()) {
                    if (s.get("sessionId").getAsString().equals(fields.get("sessionId"))) session = s;
                }
            }
        }

        /** The same request, handed on to another path's handler. */
        Req(Req from, String path) {
            this.path = path;
            fields.putAll(from.fields);
            parts.putAll(from.parts);
            json = from.json;
            session = from.session;
        }

        private void readForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                // a repeated name (a list in the query) keeps all its values, joined by commas for list()
                if (eq > 0) fields.merge(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)), (a, b) -> a + "," + b);
            }
        }

        private void readParts(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, part.length() - 2);
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) parts.put(key, bytes);
                else fields.put(key, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String p(String name) {
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return fields.get(name);
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
            } else if (p(name) != null && !p(name).isEmpty()) {
                for (String item : p(name).split(",")) out.add(item.trim());
            }
            return out;
        }

        String user() {
            return session == null ? null : session.get("userId").getAsString();
        }

        boolean expired() {
            return session != null && System.currentTimeMillis() - session.get("issued").getAsLong() > tokenLifetimeMillis;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex, Handler handler) throws IOException {
        String answer;
        try {
            Req req = new Req(ex);
            synchronized (this) {
                answer = handler.answer(req);
            }
        } catch (Exception e) {
            answer = fail(FAILED, String.valueOf(e));
        }
        byte[] out = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- envelopes ----------------------------------------------------------------------------------------

    String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", gson.toJsonTree(data));
        o.addProperty("ts", System.currentTimeMillis());
        return o.toString();
    }

    static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o.toString();
    }

    String oldOk(Object info) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 0);
        o.addProperty("code", 0);
        o.add("resultInfo", gson.toJsonTree(info));
        return o.toString();
    }

    static String oldFail(int resultCode, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", resultCode);
        o.addProperty("resultInfo", info);
        return o.toString();
    }

    /** null when the request carries a live session, else the envelope that ends or refreshes the login. */
    private String loginCheck(Req req) {
        if (req.session == null) return fail(req.p("sessionId") == null ? NOT_LOGGED_IN : TOKEN_INVALID, "请重新登录");
        return req.expired() ? fail(TOKEN_REFRESH, "token expired") : null;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keyValues[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    // ---- /client-api/user/: accounts and tokens -----------------------------------------------------------

    private String account(Req req) {
        String path = req.path.substring("/client-api/user/".length());
        String phone = req.p("phone");
        switch (path) {
            case "register-verify-code":
            case "login-verify-code":
            case "reset-password/verify-code":
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(phone, code);
                // Unlike the real backend, which sends this code by SMS, this stub only prints it
                // to standard output and keeps it in verifyCodes, where a test can read it before
                // calling a register or login path.
                System.out.println("backend stand-in: SMS code for " + phone + ": " + code);
                return ok(null);
            case "register-account":
                if (users.containsKey(phone)) return fail(FAILED, "账号已注册");
                if (!takeCode(phone, req.p("verifyCode"))) return fail(FAILED, "验证码错误");
                userOf(phone).addProperty("password", req.p("password"));
                users.get(phone).addProperty("merchantId", req.p("merchantId"));
                return ok(null);
            case "account-login":
                if (req.p("password") == null) return ok(newSession(userOf(phone), req, "phone"));  // the app's one-screen login
                JsonObject user = users.get(phone);
                if (user == null || !user.has("password") || !user.get("password").getAsString().equals(req.p("password"))) {
                    return fail(FAILED, "账号或密码错误");
                }
                if (isNewDevice(user, req)) return fail(NEW_DEVICE, "新设备登录，请验证手机号");
                return ok(newSession(user, req, "passwd"));
            case "verify-code-login":
                if (!takeCode(phone, req.p("verifyCode"))) return fail(FAILED, "验证码错误");
                return ok(newSession(userOf(phone), req, "sms"));
            case "reset-passwd":
                if (!users.containsKey(phone) || !takeCode(phone, req.p("verifyCode"))) return fail(FAILED, "验证码错误");
                users.get(phone).addProperty("password", req.p("password"));
                return ok(null);
            case "refresh-token":
                JsonObject old = sessions.remove(req.p("accessToken"));
                if (old == null) return fail(TOKEN_INVALID, "请重新登录");
                return ok(newSession(userById(old.get("userId").getAsString()), req, old.get("loginMethod").getAsString()));
        }
        String check = loginCheck(req);
        if (check != null) return check;
        JsonObject me = userById(req.user());
        switch (path) {
            case "v2/login-user":
            case "person-info":
                JsonObject info = me.deepCopy();
                info.remove("password");
                info.addProperty("userID", Long.parseLong(req.user()));  // the user bean's name for the id
                return ok(info);
            case "update":
            case "person-info-update":
                for (String key : new String[]{"avatarUrl", "nickName", "email", "sex", "birthday", "qualifications", "profession",
                        "province", "city", "region", "provinceName", "cityName", "regionName"}) {
                    if (req.p(key) != null) me.addProperty(key.equals("email") ? "userEmail" : key, req.p(key));
                }
                return ok(null);
            case "reset-password":
                if (!me.get("password").getAsString().equals(req.p("password"))) return fail(FAILED, "原密码错误");
                me.addProperty("password", req.p("newPassword"));
                return ok(null);
            case "upload-img-new":
                byte[] img = req.parts.get("file");
                if (img == null) return fail(FAILED, "no file");
                String track = storeFile(img, "avatar.png");
                me.addProperty("avatarUrl", url() + "/files/" + track);
                return ok(me.get("avatarUrl").getAsString());
            case "account-logout":
                sessions.values().remove(req.session);
                return ok(null);
            case "get-delete-account-verify-code":
                Req send = new Req(req, "/client-api/user/login-verify-code");
                send.fields.put("phone", me.get("phone").getAsString());
                return account(send);
            case "delete-account":
                if (!takeCode(me.get("phone").getAsString(), req.p("verifyCode"))) return fail(FAILED, "验证码错误");
                // This stub only sets these fields. Nothing removes the user or its sessions once
                // deleteFinishTime has passed, so the account can still sign in here after the
                // cooling-off period.
                me.addProperty("deleteRequested", true);
                // the account goes after a 7-day cooling-off period, which cancel-delete-account ends
                me.addProperty("deleteTime", String.valueOf(System.currentTimeMillis()));
                me.addProperty("deleteFinishTime", String.valueOf(System.currentTimeMillis() + 7 * DAY));
                return ok(null);
            case "cancel-delete-account":
                me.remove("deleteRequested");
                me.remove("deleteTime");
                me.remove("deleteFinishTime");
                return ok(null);
            case "login-device-list":
                JsonArray devices = new JsonArray();
                for (JsonObject s : sessions.values()) {
                    if (s.get("userId").getAsString().equals(req.user())) devices.add(s);
                }
                return ok(devices);
            case "remove-login-device":
                sessions.values().removeIf(s -> s.get("loginDeviceRecordId").getAsString().equals(req.p("loginDeviceRecordId")));
                return ok(null);
        }
        return null;
    }

    private boolean takeCode(String phone, String code) {
        return code != null && verifyCodes.remove(phone, code);
    }

    /** The number's user; a number that signs in without registering (SMS code, the app's one-screen login) gets one. */
    private JsonObject userOf(String phone) {
        if (!users.containsKey(phone)) {
            long userID = nextId++;
            users.put(phone, obj("userId", String.valueOf(userID), "userID", userID, "phone", phone, "nickName", phone));
        }
        return users.get(phone);
    }

    private JsonObject userById(String userId) {
        for (JsonObject u : users.values()) {
            if (u.get("userId").getAsString().equals(userId)) return u;
        }
        return null;
    }

    private JsonObject newSession(JsonObject user, Req req, String loginMethod) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(nextId++);
        JsonObject s = obj("accessToken", token, "sessionId", "S" + token, "userId", user.get("userId").getAsString(),
                "phone", user.get("phone").getAsString(),
                "unionLogin", false, "issued", System.currentTimeMillis(), "loginDeviceRecordId", String.valueOf(nextId++),
                "deviceName", req.p("deviceName"), "deviceIdentification", req.p("deviceIdentification"),
                "loginMethod", loginMethod, "loginTime", String.valueOf(System.currentTimeMillis()));
        sessions.put(token, s);
        if (req.p("deviceIdentification") != null) {
            knownDevices.computeIfAbsent(s.get("userId").getAsString(), id -> new java.util.HashSet<>()).add(req.p("deviceIdentification"));
        }
        JsonObject answer = s.deepCopy();
        answer.remove("issued");
        return answer;
    }

    /** The answer to a password login from a device new to an account that has signed in elsewhere. */
    public static final int NEW_DEVICE = 11100030;
    /** userId -> the devices its account has signed in on (by password once known, or by an SMS code). */
    public final Map<String, java.util.Set<String>> knownDevices = new HashMap<>();

    /** A password login from a device the account has never signed in on, while it has on others, needs an SMS code first. */
    private boolean isNewDevice(JsonObject user, Req req) {
        java.util.Set<String> known = knownDevices.get(user.get("userId").getAsString());
        return known != null && !known.contains(req.p("deviceIdentification"));
    }

    // ---- /client-api/resource/: pads, groups, activation, authorization, screenshots ----------------------

    private String resources(Req req) {
        String check = loginCheck(req);
        if (check != null) return check;
        String path = req.path.substring("/client-api/resource/".length());
        String me = req.user();
        switch (path) {
            case "activation-code-bind":
                JsonArray bound = new JsonArray();
                for (String code : req.list("activationCodes")) {
                    JsonObject grant = activationCodes.remove(code);
                    if (grant == null) return fail(FAILED, "激活码无效: " + code);
                    JsonObject added = newPad(me, grant.get("gradeName").getAsString(), grant.get("days").getAsInt());
                    bound.add(added);
                    logActivation(me, code, "ADD", added.get("instanceCode").getAsString());
                }
                return ok(bound);
            case "activation-code-renew":
                JsonObject grant = activationCodes.remove(req.p("activationCode"));
                JsonObject pad = myPad(me, req.p("instanceCode"));
                if (grant == null || pad == null) return fail(FAILED, "激活码无效");
                logActivation(me, req.p("activationCode"), "RENEW", pad.get("instanceCode").getAsString());
                pad.addProperty("expireTimeLong", Math.max(pad.get("expireTimeLong").getAsLong(), System.currentTimeMillis())
                        + grant.get("days").getAsInt() * DAY);
                // the renew-by-code page shows the first success's message, which it reads beside the data
                JsonObject renewAnswer = JsonParser.parseString(ok(pad)).getAsJsonObject();
                JsonArray renewMsgs = new JsonArray();
                renewMsgs.add(obj("instanceCode", pad.get("instanceCode").getAsString(), "activationMsg",
                        "续费成功，已延长" + grant.get("days").getAsInt() + "天"));
                renewAnswer.add("activateSuccess", renewMsgs);
                return renewAnswer.toString();
            case "activation-record-page":
                JsonArray myLog = new JsonArray();
                for (JsonObject entry : activationLog) {
                    if (entry.get("userId").getAsString().equals(me)) myLog.add(entry);
                }
                return ok(rows(myLog, req));
            case "check-free-trial":
                return ok(obj("canFreeTrial", !userById(me).has("freeTrialUsed")));
            case "bind-free-trial":
                if (userById(me).has("freeTrialUsed")) return fail(FAILED, "已领取过试用");
                userById(me).addProperty("freeTrialUsed", true);
                JsonObject trial = newPad(me, "VIP", 1);
                trial.addProperty("trial", 1);
                return ok(trial);
            case "instance-list":
                // no groupId: every group; 0 is the default group, of the pads in no group of the user's
                long groupId = req.p("groupId") == null ? -1 : Long.parseLong(req.p("groupId"));
                List<String> codes = req.list("instanceCodes");
                String vague = req.p("vagueValue"), grade = req.p("gradeName");
                JsonArray list = new JsonArray();
                for (JsonObject p : myPads(me)) {
                    if (groupId >= 0 && p.get("groupId").getAsLong() != groupId) continue;
                    if (!codes.isEmpty() && !codes.contains(p.get("instanceCode").getAsString())) continue;
                    if (grade != null && !grade.isEmpty() && !grade.equals(p.get("gradeName").getAsString())) continue;
                    if (vague != null && !vague.isEmpty() && !(p.get("instanceCode").getAsString() + p.get("userInstanceName").getAsString()).contains(vague)) continue;
                    list.add(p);
                }
                return ok(list);
            case "group-list":
                // the default group first: it holds the pads in no group and can be neither renamed nor removed
                JsonArray gl = new JsonArray();
                gl.add(obj("groupId", 0, "groupName", "默认分组", "userId", me, "unionType", 2,
                        "padCount", myPads(me).stream().filter(p -> p.get("groupId").getAsLong() == 0).count()));
                for (JsonObject g : groups.values()) {
                    if (!g.get("userId").getAsString().equals(me)) continue;
                    long count = myPads(me).stream().filter(p -> p.get("groupId").getAsLong() == g.get("groupId").getAsLong()).count();
                    JsonObject out = g.deepCopy();
                    out.addProperty("padCount", count);
                    gl.add(out);
                }
                return ok(gl);
            case "group-add":
                long id = nextId++;
                groups.put(id, obj("groupId", id, "groupName", req.p("groupName"), "userId", me, "unionType", 2));
                return ok(groups.get(id));
            case "group-update":
            case "group-remove":
                JsonObject g = groups.get(Long.parseLong(req.p("groupId")));
                if (g == null || !g.get("userId").getAsString().equals(me)) return fail(FAILED, "分组不存在");
                if (path.equals("group-update")) {
                    g.addProperty("groupName", req.p("groupName"));
                } else {
                    groups.remove(g.get("groupId").getAsLong());
                    for (JsonObject p : myPads(me)) {
                        if (p.get("groupId").getAsLong() == g.get("groupId").getAsLong()) p.addProperty("groupId", 0);
                    }
                }
                return ok(null);
            case "group-move":
                long target = Long.parseLong(req.p("newGroupId"));
                if (target != 0 && !groups.containsKey(target)) return fail(FAILED, "分组不存在");
                for (String code : req.list("instanceCodes")) {
                    JsonObject p = myPad(me, code);
                    if (p != null) p.addProperty("groupId", target);
                }
                return ok(null);
            case "session-connect-info":
                // a pad's control info for the player: two control nodes (lines), both reaching this machine
                JsonObject connect = myPad(me, req.p("instanceCode"));
                if (connect == null) return fail(FAILED, "云手机不存在");
                JsonObject session = connect.deepCopy();
                JsonArray nodes = new JsonArray();
                for (String line : new String[]{"line-1", "line-2"}) {
                    JsonArray infos = new JsonArray();
                    // Both control lines point at this HTTP server's own address and port, which
                    // answers only the paths registered in the constructor. A player that connects
                    // there therefore reaches no pad, as it would through real control nodes.
                    infos.add(obj("controlIp", "127.0.0.1", "controlPort", server.getAddress().getPort()));
                    nodes.add(obj("controlCode", line, "controlInfoList", infos));
                }
                session.add("controlBean", obj("padCode", connect.get("instanceCode").getAsString(),
                        "sessionId", "S" + (nextId++), "userId", me, "controlList", nodes));
                return ok(session);
            case "instance-count-statistics":
                return ok(statistics(me, req.p("groupId")));
            case "instance-grade-to-count":
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject p : myPads(me)) counts.merge(p.get("gradeName").getAsString(), 1, Integer::sum);
                JsonArray gc = new JsonArray();
                counts.forEach((k, v) -> gc.add(obj("gradeName", k, "count", v)));
                return ok(gc);
            case "user-instance-rename":
                JsonObject renamed = myPad(me, req.p("instanceCode"));
                if (renamed == null) return fail(FAILED, "云手机不存在");
                renamed.addProperty("userInstanceName", req.p("instanceName"));
                return ok(null);
            case "instance-authorize-by-code":
            case "instance-authorize-by-account":
                JsonObject shared = myPad(me, req.p("instanceCode"));
                if (shared == null) return fail(FAILED, "云手机不存在");
                String authCode = "AU" + (nextId++);
                long authId = nextId++;
                long authEnd = System.currentTimeMillis() + Long.parseLong(req.p("time")) * 1000;
                JsonObject auth = obj("instanceAuthorizationId", authId, "authorizationCode", authCode, "instanceCode",
                        req.p("instanceCode"), "grantControl", req.p("grantControl"), "owner", me, "phone", req.p("phone"),
                        "expireTime", authEnd, "authorizationCodeExpireTime", authEnd, "authorizeExpireTime", authEnd,
                        "authorizeMode", path.endsWith("by-code") ? "authorization_code" : "specify_account",
                        "authorizationStatus", 0, "authorizedPhone", req.p("phone"),
                        "userInstanceName", shared.get("userInstanceName").getAsString());
                shared.add("authorization", auth);
                if (req.p("phone") != null && users.containsKey(req.p("phone"))) {
                    auth.addProperty("grantee", users.get(req.p("phone")).get("userId").getAsString());
                }
                return ok(auth);
            case "instance-authorization-code-bind":
                for (JsonObject p : pads.values()) {
                    JsonObject a = p.getAsJsonObject("authorization");
                    if (a != null && a.get("authorizationCode").getAsString().equals(req.p("authorizationCode")) && !a.has("grantee")) {
                        a.addProperty("grantee", me);
                        a.addProperty("authorizationStatus", 1);
                        a.addProperty("authorizedPhone", userById(me).get("phone").getAsString());
                        return ok(a);
                    }
                }
                return fail(FAILED, "授权码无效");
            case "instance-authorization-cancel":
                for (JsonObject p : pads.values()) {
                    JsonObject a = p.getAsJsonObject("authorization");
                    if (a != null && a.get("instanceAuthorizationId").getAsString().equals(req.p("instanceAuthorizationId"))) {
                        p.remove("authorization");
                        return ok(null);
                    }
                }
                return fail(FAILED, "授权不存在");
            case "instance-authorization-list":
            case "instance-authorization-info":
                // list type 0: the grants the user made, 1: the grants made to the user
                String type = req.p("type");
                JsonArray auths = new JsonArray();
                for (JsonObject p : pads.values()) {
                    JsonObject a = p.getAsJsonObject("authorization");
                    if (a == null || (req.p("instanceCode") != null && !req.p("instanceCode").equals(p.get("instanceCode").getAsString()))) continue;
                    boolean mine = me.equals(a.get("owner").getAsString()), toMe = a.has("grantee") && me.equals(a.get("grantee").getAsString());
                    if (type == null ? mine || toMe : type.equals("0") ? mine : toMe) auths.add(a);
                }
                if (path.endsWith("list")) return ok(auths);
                // the info of a pad without a grant: the pad alone
                JsonObject infoPad = myPad(me, req.p("instanceCode"));
                return ok(auths.size() > 0 ? auths.get(0) : infoPad == null ? null : obj("instanceCode", req.p("instanceCode"),
                        "userInstanceName", infoPad.get("userInstanceName").getAsString(), "expireTime", infoPad.get("expireTimeLong").getAsLong()));
            case "instance-new":
                // new device identifiers: each chosen one is made anew on every chosen pad
                List<JsonObject> renewed = new ArrayList<>();
                for (String code : req.list("instanceCodes")) {
                    JsonObject p = myPad(me, code);
                    if (p == null) return fail(FAILED, "云手机不存在: " + code);
                    renewed.add(p);
                }
                for (JsonObject p : renewed) {
                    for (String info : req.list("infoCodes")) {
                        p.addProperty(info, info.equals("model") ? req.p("brandName") + " " + req.p("modelName")
                                : Long.toHexString(random.nextLong()));
                    }
                }
                return ok(null);
            case "get-replaceable-instance-config":
                // what the chosen pads may become here: this server's ROMs and zones, a pad with a day left at least
                long leftHours = Long.MAX_VALUE;
                for (String code : req.list("instanceCodes")) {
                    JsonObject p = myPad(me, code);
                    if (p == null) return fail(FAILED, "云手机不存在: " + code);
                    leftHours = Math.min(leftHours, (p.get("expireTimeLong").getAsLong() - System.currentTimeMillis()) / 3600000);
                }
                if (leftHours < 24) return fail(FAILED, "云手机剩余时长不足，无法更换");
                JsonArray zones = new JsonArray();
                zones.add(obj("zoneId", 1, "zoneName", "华东", "availableRomVersions", gson.toJsonTree(ROMS)));
                zones.add(obj("zoneId", 2, "zoneName", "华南", "availableRomVersions", gson.toJsonTree(ROMS.subList(1, 2))));
                return ok(obj("remainHours", 24, "dayLimitPerDevice", 3, "allRomVersions", gson.toJsonTree(ROMS), "allZones", zones));
            case "normal-instance-replace":
                // each pad is replaced by a new one of the same grade, time, name and group, on the first chosen ROM
                JsonArray replaced = new JsonArray();
                for (String code : req.list("instanceCodes")) {
                    JsonObject old = ownPad(me, code);
                    if (old == null) {
                        replaced.add(obj("succeed", false, "oldInstanceCode", code, "message", "云手机不存在"));
                        continue;
                    }
                    JsonObject fresh = old.deepCopy();
                    String newCode = "VM" + (nextId++);
                    fresh.addProperty("instanceCode", newCode);
                    fresh.addProperty("padId", String.valueOf(nextId++));
                    fresh.addProperty("romVersion", req.list("romVersions").get(0));
                    if (old.get("userInstanceName").getAsString().equals(code)) fresh.addProperty("userInstanceName", newCode);
                    pads.remove(code);
                    pads.put(newCode, fresh);
                    replaced.add(obj("succeed", true, "oldInstanceCode", code, "newInstanceCode", newCode));
                }
                return ok(replaced);
            case "screenshot":
                JsonArray shots = new JsonArray();
                for (String code : req.list("instanceCodes")) {
                    if (myPad(me, code) != null) shots.add(obj("padCode", code, "taskId", nextId++, "retryNum", 0));
                }
                return ok(shots);
            case "screenshot-result":
                // no pad has a screen here: every task ends without a picture
                JsonArray results = new JsonArray();
                for (String task : req.list("taskIds")) results.add(obj("taskId", Long.parseLong(task), "taskStatus", 3, "url", ""));
                return ok(results);
            case "screenshot-token":
                JsonArray success = new JsonArray();
                for (String code : req.list("instanceCodes")) {
                    if (myPad(me, code) != null) success.add(obj("instanceCode", code, "screenshotToken", "T" + (nextId++), "screenshotUrl", ""));
                }
                return ok(obj("successList", success, "failList", new JsonArray(), "expireTime", System.currentTimeMillis() + DAY));
        }
        // the commands to pads (reboot, reset, replace, new device info, connect): the user's own pads only
        List<String> codes = req.list("instanceCodes");
        if (req.p("instanceCode") != null) codes.add(req.p("instanceCode"));
        for (String code : codes) {
            if (myPad(me, code) == null) return fail(FAILED, "云手机不存在: " + code);
        }
        // Unlike the real backend, a command changes no pad here. The stub only records the path
        // in lastCommand, so a reboot or reset leaves the pad's data and status as they were.
        for (String code : codes) myPad(me, code).addProperty("lastCommand", path);
        return ok(codes.size() == 1 ? myPad(me, codes.get(0)) : null);
    }

    private JsonObject newPad(String userId, String gradeName, int days) {
        String code = "VM" + (nextId++);
        JsonObject pad = obj("instanceCode", code, "userInstanceName", code, "padId", String.valueOf(nextId++), "userPadId",
                String.valueOf(nextId++), "gradeName", gradeName, "groupId", 0, "userId", userId, "padStatus", 1,
                "bindTime", System.currentTimeMillis(), "expireTimeLong", System.currentTimeMillis() + days * DAY,
                "uploadServer", url(), "unionType", 2);
        pads.put(code, pad);
        messages.add(obj("noticeId", nextId++, "userId", userId, "readStatus", 0, "title", "云手机已开通", "content", code,
                "createTime", System.currentTimeMillis()));
        return pad;
    }

    private void logActivation(String userId, String code, String type, String instanceCode) {
        activationLog.add(0, obj("userId", userId, "activationCode", code, "activationType", type, "instanceCode", instanceCode,
                "activateTime", System.currentTimeMillis()));
    }

    private List<JsonObject> myPads(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pads.values()) {
            JsonObject a = p.getAsJsonObject("authorization");
            if (p.get("userId").getAsString().equals(userId) || (a != null && a.has("grantee") && a.get("grantee").getAsString().equals(userId))) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonObject myPad(String userId, String code) {
        for (JsonObject p : myPads(userId)) {
            if (p.get("instanceCode").getAsString().equals(code) || p.get("padId").getAsString().equals(code)) return p;
        }
        return null;
    }

    private JsonObject statistics(String userId, String groupId) {
        JsonArray total = new JsonArray(), expired = new JsonArray(), fresh = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject p : myPads(userId)) {
            // as instance-list: no groupId is every group, 0 the default group of the pads in no group
            if (groupId != null && !groupId.isEmpty() && !groupId.equals(p.get("groupId").getAsString())) continue;
            String code = p.get("instanceCode").getAsString();
            total.add(code);
            if (p.get("expireTimeLong").getAsLong() < now) expired.add(code);
            if (now - p.get("bindTime").getAsLong() < DAY) fresh.add(code);
        }
        return obj("totalInstances", total, "expireInstances", expired, "newInstances", fresh,
                "faultInstances", new JsonArray(), "maintInstances", new JsonArray(), "disablePadList", new JsonArray());
    }

    // ---- /client-api/order/: orders, never paid here ----------------------------------------------------

    private String orders(Req req) {
        String check = loginCheck(req);
        if (check != null) return check;
        String path = req.path.substring("/client-api/order/".length());
        switch (path) {
            case "pay/gateway":
                String orderId = req.p("orderId") != null ? req.p("orderId") : String.valueOf(nextId++);
                JsonObject goods = goodsById(req.p("goodsId"));
                if (goods == null) return fail(FAILED, "商品不存在");
                int count = Integer.parseInt(req.p("goodsNum"));
                JsonArray items = new JsonArray();
                for (String code : req.list("instanceCodes")) {
                    if (myPad(req.user(), code) == null) return fail(FAILED, "云手机不存在: " + code);
                    items.add(obj("instanceCode", code, "bizStatus", "WAIT_EXECUTION"));
                }
                JsonObject order = orders.computeIfAbsent(orderId, k -> obj("orderId", k, "userId", req.user(),
                        "goodsId", req.p("goodsId"), "goodsName", goods.get("goodsName").getAsString(), "itemCount", count,
                        "orderPrice", goods.get("price").getAsLong() * count, "orderBizType", req.p("bizType"), "itemVoList", items,
                        "createTime", System.currentTimeMillis(), "orderStatus", "NON_PAYMENT"));
                if (!order.get("userId").getAsString().equals(req.user())) return fail(FAILED, "订单不存在");
                order.addProperty("payMode", req.p("payMode"));
                order.addProperty("romVersion", req.p("romVersion"));
                // what the pay SDK is handed: Alipay's order string, WeChat's prepay fields; nothing here ever pays it
                JsonElement payInfo = "WECHAT_PAY".equals(req.p("payMode"))
                        ? obj("partnerid", "merchant", "prepayid", "wx" + orderId, "noncestr", "n" + orderId,
                                "timestamp", System.currentTimeMillis() / 1000, "package", "Sign=WXPay", "sign", "unsigned")
                        : new com.google.gson.JsonPrimitive("out_trade_no=" + orderId + "&total_fee=" + order.get("orderPrice").getAsLong());
                // The WeChat fields carry a fixed partnerid and the literal sign "unsigned", and
                // the Alipay string holds only the order id and price. WeChat Pay and Alipay
                // instead expect parameters signed with the merchant's keys, so the pay SDKs get
                // nothing they can complete, and the order stays NON_PAYMENT.
                return ok(obj("orderId", orderId, "payMode", req.p("payMode"), "payInfo", payInfo));
            case "list":
                JsonArray list = new JsonArray();
                for (JsonObject o : orders.values()) {
                    if (o.get("userId").getAsString().equals(req.user())) list.add(o);
                }
                return ok(rows(list, req));
            case "status":
                JsonObject o = orders.get(req.p("orderId"));
                if (o == null || !o.get("userId").getAsString().equals(req.user())) return fail(FAILED, "订单不存在");
                return ok(obj("orderId", o.get("orderId").getAsString(), "orderBizType", o.get("orderBizType").getAsString(),
                        "orderStatus", o.get("orderStatus").getAsString(),
                        "paymentResult", o.has("paymentResult") ? o.get("paymentResult").getAsString() : "PAYMENT_ING"));
            case "delete-record":
                List<String> ids = req.list("orderIds");
                orders.values().removeIf(x -> x.get("userId").getAsString().equals(req.user())
                        && ("1".equals(req.p("allOrder")) || ids.contains(x.get("orderId").getAsString())));
                return ok(null);
        }
        return null;
    }

    // ---- /client-api/user/file/ and get-bos-config: uploads to a pad ----------------------------------------

    private String uploads(Req req) throws Exception {
        String check = loginCheck(req);
        if (check != null) return check;
        String path = req.path.substring(req.path.lastIndexOf('/') + 1);
        switch (path) {
            case "check-upload":
            case "check-bos":
                JsonObject known = fileByMd5(req.p("md5"));
                return ok(obj("fileTrack", known == null ? "" : known.get("fileTrack").getAsString(),
                        "bosFilePath", known == null ? "" : known.get("fileTrack").getAsString()));
            case "slice-upload":
                String track = req.p("fileTrack");
                if (track == null || track.isEmpty() || !fileData.containsKey(track)) {
                    track = "FT" + (nextId++);
                    fileData.put(track, new ByteArrayOutputStream());
                }
                fileData.get(track).write(Base64.getDecoder().decode(req.p("fileData").replaceAll("\\s", "")));
                if ("1".equals(req.p("finish"))) {
                    byte[] whole = fileData.remove(track).toByteArray();
                    if (!md5(whole).equalsIgnoreCase(req.p("md5"))) return fail(FAILED, "文件校验失败");
                    track = storeFile(whole, req.p("fileName"));
                }
                return ok(obj("fileTrack", track));
            case "get-bos-config":
            case "get-all-permission-bos-config":
                String bosPath = req.p("bosFilePath") != null ? req.p("bosFilePath") : "bos/" + (nextId++) + "/" + req.p("fileName");
                // The keys and session token are strings built from the user id, not temporary
                // credentials issued by BOS. The object store below never checks the request
                // signature that the BCE SDK computes from them.
                return ok(obj("accessKey", "ak" + req.user(), "secretAccessKey", "sk" + req.user(), "sessionToken",
                        "st" + req.user(), "endpoint", "http://" + storeHost(), "bucketName", "127", "bosFilePath", bosPath));
            case "upload-to-pad":
            case "bos-upload":
                String fileTrack = path.equals("bos-upload") ? req.p("bosFilePath") : req.p("fileTrack");
                if (!files.containsKey(fileTrack)) return fail(FAILED, "文件不存在");
                JsonArray tasks = new JsonArray();
                for (String code : req.list("padCodeList")) {
                    if (myPad(req.user(), code) == null) return fail(FAILED, "云手机不存在: " + code);
                    long taskId = nextId++;
                    uploadTasks.put(taskId, obj("taskId", taskId, "padCode", code, "fileName", req.p("fileName"),
                            "fileTrack", fileTrack, "autoInstall", req.p("autoInstall"), "status", 4));
                    tasks.add(uploadTasks.get(taskId));
                }
                return ok(tasks);
            case "query-upload":
                JsonArray out = new JsonArray();
                for (String id : req.list("taskIdList")) {
                    if (uploadTasks.containsKey(Long.parseLong(id))) out.add(uploadTasks.get(Long.parseLong(id)));
                }
                return ok(out);
        }
        return null;
    }

    private JsonObject fileByMd5(String md5) {
        for (JsonObject f : files.values()) {
            if (f.get("md5").getAsString().equalsIgnoreCase(String.valueOf(md5))) return f;
        }
        return null;
    }

    private String storeFile(byte[] data, String name) {
        String track = "FT" + (nextId++);
        files.put(track, obj("fileTrack", track, "md5", md5(data), "fileName", name, "size", data.length));
        stored.put(track, data);
        return track;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the rest of /client-api/: merchant, client and statement settings, messages, goods ----------------

    /** The merchant's settings that the config paths answer; a caller may change them. */
    public final JsonObject merchantConfig = obj("payEnableConfig", 1, "clientInstanceReplaceEnabled", 1,
            "instanceAuthorizeEnabled", 1, "sppMsgPushConfig", null);
    /** The cloud-phone permissions the merchant offers: {funcName, funcDesc, funcSwitch (1 available)}. */
    public final JsonArray padPermissions = new JsonArray();
    /** The customer-service contact: {contactText, contactImageUrl, externalUrl}. */
    public final JsonObject customerConfig = new JsonObject();
    /** The grades on sale, each with its meals (prices in fen). */
    public final JsonArray goodsTypes = JsonParser.parseString("[{gradeName:'VIP',typeName:'VIP',defaultChoice:1,"
            + "privilegeDesc:'VIP特权',allRomVersions:['Android 10','Android 12'],goodsList:[{goodsId:'G1',goodsName:'月卡',"
            + "price:'3000',showPrice:'30.00'},{goodsId:'G2',goodsName:'季卡',price:'8000',showPrice:'80.00'}]}]").getAsJsonArray();
    /** The merchant's pay channels; "SELECED" marks the preselected one. */
    public final JsonArray payModes = JsonParser.parseString("[{payMode:'ALIPAY',payModeName:'支付宝',chooseStatus:'SELECED'},"
            + "{payMode:'WECHAT_PAY',payModeName:'微信'}]").getAsJsonArray();

    JsonObject goodsById(String goodsId) {
        for (JsonElement type : goodsTypes) {
            for (JsonElement goods : type.getAsJsonObject().getAsJsonArray("goodsList")) {
                if (goods.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return goods.getAsJsonObject();
            }
        }
        return null;
    }
    /** A newer client on offer ({versionName, downloadUrl, content, updateLevel}), or null for none. */
    public JsonObject latestVersion;

    /** Whether version a is newer than b, number by number ("3.10" is newer than "3.9"); no b is older than any. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int number(String part) {
        return Integer.parseInt("0" + part.replaceAll("\\D", ""));
    }
    /** The area tree for the location picker: province > city > district, each {code, name, children}. */
    public final JsonArray areas = JsonParser.parseString("[{code:11,name:'北京市',children:[{code:1101,name:'北京市',"
            + "children:[{code:110101,name:'东城区'},{code:110102,name:'西城区'}]}]},{code:44,name:'广东省',children:["
            + "{code:4401,name:'广州市',children:[{code:440106,name:'天河区'}]},{code:4403,name:'深圳市',children:["
            + "{code:440305,name:'南山区'}]}]}]").getAsJsonArray();
    /** The merchant's banners on the purchase page: {bannerUrl, redirectUri, orderNum, type (0 a web page, 1 a new pad)}. */
    public final JsonArray banners = new JsonArray();
    /** statementCode -> {statementCode, configType, content, version}. */
    public final Map<String, JsonObject> statements = new LinkedHashMap<>();

    private String config(Req req) {
        String path = req.path.substring("/client-api/".length());
        switch (path) {
            case "merchant/merchant-configs":
            case "merchant/pay-enable-config":
                return ok(merchantConfig);
            case "merchant/get-customer-config":
                return ok(customerConfig);
            case "system/phone-permission-config":
                return ok(padPermissions);
            case "merchant/screenshot-configs":
                // the pad grid asks for pictures every 2 s and polls every second
                return ok(obj("interval", 2000, "pollInterval", 1000, "scale", 0, "fullQuality", 10));
            case "merchant/merchant-grayscale-configs":
                return ok(new JsonObject());
            case "system/file-upload-mode":
                return ok(obj("uploadMode", uploadMode));
            case "version/check":
                // an update only for a client older than the version on offer
                boolean older = latestVersion != null && newer(latestVersion.get("versionName").getAsString(), req.p("clientVersion"));
                return ok(older ? latestVersion : null);
            case "statement/get-config":
                JsonArray found = new JsonArray();
                for (String code : req.list("statementCodes")) {
                    if (statements.containsKey(code)) found.add(statements.get(code));
                }
                return ok(found);
            case "statement/check":
                JsonArray checked = new JsonArray();
                JsonElement sent = req.json == null ? null : req.json.getAsJsonObject().get("statementConfigs");
                for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
                    JsonObject have = statements.get(e.getAsJsonObject().get("statementCode").getAsString());
                    JsonElement md5 = e.getAsJsonObject().get("contentMd5");
                    boolean hasNew = have != null && (md5 == null || !md5(have.get("content").getAsString()
                            .getBytes(StandardCharsets.UTF_8)).equalsIgnoreCase(md5.getAsString()));
                    checked.add(obj("statementCode", e.getAsJsonObject().get("statementCode").getAsString(), "hasNew", hasNew ? 1 : 0));
                }
                return ok(checked);
            case "goods/type-info-list":
                JsonArray types = new JsonArray();
                for (JsonElement type : goodsTypes) {
                    String grade = req.p("gradeName");
                    if (grade == null || grade.isEmpty() || grade.equals(type.getAsJsonObject().get("gradeName").getAsString())) types.add(type);
                }
                return ok(types);
            case "banner-info/list":
                return ok(banners);
            case "system/instance-model-list":
                return ok(new JsonArray());
            case "pay/pay-mode":
                return ok(payModes);
            case "area/allAreas.html":
                return ok(areas);
        }
        String check = loginCheck(req);
        if (check != null) return check;
        switch (path) {
            case "message/page":
                JsonArray mine = new JsonArray();
                for (JsonObject m : messages) {
                    if (!m.get("userId").getAsString().equals(req.user())) continue;
                    if (req.p("readStatus") != null && !req.p("readStatus").equals(m.get("readStatus").getAsString())) continue;
                    mine.add(m);
                }
                return ok(rows(mine, req));
            case "message/batch-read":
                List<String> ids = req.list("noticeIds");
                for (JsonObject m : messages) {
                    if (m.get("userId").getAsString().equals(req.user()) && (ids.isEmpty() || ids.contains(m.get("noticeId").getAsString()))) {
                        m.addProperty("readStatus", 1);
                    }
                }
                return ok(null);
        }
        return null;
    }

    // ---- /hsz/ and /fingerauth/: the older pads' paths, in the old envelope ---------------------------------

    private String old(Req req) {
        if (req.session == null) return oldFail(3030, "请重新登录");
        String me = req.user();
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        switch (name) {
            case "allPadList":
            case "findSimplePadList":
            case "findAllSimplePadList":
            case "getGroupDetail":
                String groupId = req.p("groupId");
                JsonArray list = new JsonArray();
                for (JsonObject p : myPads(me)) {
                    if (groupId == null || Long.parseLong(groupId) <= 0 || groupId.equals(p.get("groupId").getAsString())) list.add(p);
                }
                return oldOk(list);
            case "findGroupList":
                return oldOk(gson.fromJson(resources(new Req(req, "/client-api/resource/group-list")), JsonObject.class).get("data"));
            case "findPadStatisticInfo":
                // keyed by the older server's group (groupSjId), which no group here has (0): a union
                // group's older half then holds no pads, and its pads are counted once, by the new path
                return oldOk(statistics(Long.parseLong(req.p("groupId")) > 0 ? me : "", req.p("groupId")));
            case "addGroup":
            case "updateGroupName":
            case "delGroup":
            case "addPad2Group":
                String to = name.equals("addGroup") ? "group-add" : name.equals("updateGroupName") ? "group-update"
                        : name.equals("delGroup") ? "group-remove" : "group-move";
                Req r = new Req(req, "/client-api/resource/" + to);
                r.fields.put("newGroupId", String.valueOf(req.p("groupId")));
                r.fields.put("instanceCodes", String.valueOf(req.p("userPadIds")));
                JsonObject answer = gson.fromJson(resources(r), JsonObject.class);
                return answer.get("code").getAsInt() == 0 ? oldOk(answer.get("data")) : oldFail(FAILED, answer.get("msg").getAsString());
            case "screenshot":
                // the pad grid's pictures of the older pads: asked for is kept on the pad; no pad has a
                // screen here, so each answer comes without a picture; its caller reads the newer envelope (ListObserver)
                JsonArray shots = new JsonArray();
                for (String code : req.list("padCodes")) {
                    JsonObject shot = myPad(me, code);
                    if (shot == null) return fail(FAILED, "云手机不存在: " + code);
                    shot.addProperty("screenshotAsked", true);
                    shots.add(obj("padCode", code, "taskStatus", 3, "url", "", "screenFrequency", 2000));
                }
                return ok(shots);
            case "upPadName.html":
                JsonObject pad = myPad(me, req.p("padCode"));
                if (pad == null) return oldFail(FAILED, "云手机不存在");
                pad.addProperty("userInstanceName", req.p("padName"));
                return oldOk(null);
        }
        // commands to the user's pads (reboot, reset, renew info, mount status ...)
        for (String key : new String[]{"padIds", "padId", "userPadId", "padCode"}) {
            for (String id : req.list(key)) {
                if (myPad(me, id) == null) return oldFail(FAILED, "云手机不存在: " + id);
            }
        }
        return oldOk(null);
    }

    // ---- /upload/: the older pads' upload server ----------------------------------------------------------

    public final Map<String, Integer> monthlyUploads = new HashMap<>();    // padCode -> files this month

    private String oldUpload(Req req) {
        if (req.session == null) return oldFail(3030, "请重新登录");
        String pad = req.p("padCode");
        switch (req.path) {
            case "/upload/selectCount.html":
                return oldOk(String.valueOf(monthlyUploads.getOrDefault(pad, 0)));
            case "/upload/speedUpload.html":
                if (fileByMd5(req.p("md5")) == null) return oldFail(-1, "需要上传");
                return oldDone(pad, req.p("fileName"), fileByMd5(req.p("md5")).get("fileTrack").getAsString());
            case "/upload/resumeUpload.html":
                if (monthlyUploads.getOrDefault(pad, 0) >= 30) return oldFail(FAILED, "每月最多上传30个文件");
                String key = pad + "/" + req.p("md5");
                ByteArrayOutputStream data = fileData.computeIfAbsent(key, k -> new ByteArrayOutputStream());
                if (Long.parseLong(req.p("start")) != data.size()) return oldFail(FAILED, "分块位置错误");
                byte[] block = req.parts.containsKey("fileData") ? req.parts.get("fileData") : req.p("fileData").getBytes(StandardCharsets.UTF_8);
                data.writeBytes(Base64.getDecoder().decode(new String(block, StandardCharsets.UTF_8).replaceAll("\\s", "")));
                if (!"1".equals(req.p("finish"))) return obj("resultCode", "2", "resultInfo", "next").toString();
                byte[] whole = fileData.remove(key).toByteArray();
                if (!md5(whole).equalsIgnoreCase(req.p("md5"))) return oldFail(FAILED, "文件校验失败");
                return oldDone(pad, req.p("fileName"), storeFile(whole, req.p("fileName")));
            case "/upload/cancelUpload.html":
            case "/upload/uploadStatus.html":
                return oldOk(null);
        }
        return null;
    }

    private String oldDone(String pad, String fileName, String track) {
        monthlyUploads.merge(pad, 1, Integer::sum);
        long taskId = nextId++;
        uploadTasks.put(taskId, obj("taskId", taskId, "padCode", pad, "fileName", fileName, "fileTrack", track, "status", 4));
        JsonObject o = obj("resultCode", "0", "code", 0, "resultInfo", "上传成功", "uploadId", String.valueOf(taskId));
        return o.toString();
    }

    // ---- the object store that get-bos-config names (BosUpLoadUtil appends a file to it through the BCE SDK) ----

    /** The upload engine that file-upload-mode names: 0 the sliced upload, 1 the object store. */
    public int uploadMode;
    private HttpServer store;

    /**
     * The store's host. The SDK sends a bucket's calls to the endpoint's host without its port, to the host itself
     * when it begins with the bucket's name and has four labels (else to bucket.host): so the store listens at
     * port 80 on a loopback address of its own (127.a.b.c, which needs the right to bind that port), and its
     * bucket is "127".
     */
    private String storeHost() throws IOException {
        if (store == null) {
            for (int tries = 5; store == null; tries--) {
                String host = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
                try {
                    store = HttpServer.create(new InetSocketAddress(host, 80), 0);
                } catch (java.net.BindException e) {
                    if (tries == 1) throw e;
                }
            }
            store.createContext("/v1/", this::object);
            store.start();
        }
        return store.getAddress().getHostString();
    }

    /**
     * POST /v1/<key>?append[&offset=n] adds the body at n, which must be the object's length; HEAD /v1/<key>
     * tells that length (x-bce-next-append-offset), from which a stopped upload goes on. The object is a file
     * the server holds under its key, as bos-upload and check-bos find it.
     */
    private void object(HttpExchange ex) throws IOException {
        // The store only tells POST apart from everything else. Any other method, GET included,
        // gets the length header and an empty body, whereas BOS's GetObject returns the object's
        // bytes. No Authorization header is checked.
        String key = decode(ex.getRequestURI().getRawPath().substring("/v1/".length()));
        byte[] body = ex.getRequestBody().readAllBytes();
        String query = String.valueOf(ex.getRequestURI().getQuery());
        int status = 200;
        synchronized (this) {
            byte[] have = stored.getOrDefault(key, new byte[0]);
            if (ex.getRequestMethod().equals("POST")) {
                long offset = query.matches(".*offset=\\d+.*") ? Long.parseLong(query.replaceAll(".*offset=(\\d+).*", "$1")) : 0;
                if (offset == have.length) {
                    have = java.util.Arrays.copyOf(have, have.length + body.length);
                    System.arraycopy(body, 0, have, have.length - body.length, body.length);
                    stored.put(key, have);
                    files.put(key, obj("fileTrack", key, "md5", md5(have), "fileName", key.substring(key.lastIndexOf('/') + 1), "size", have.length));
                } else {
                    status = 409;  // OffsetIncorrect
                }
            } else if (!stored.containsKey(key)) {
                status = 404;
            }
            ex.getResponseHeaders().set("x-bce-next-append-offset", String.valueOf(have.length));
        }
        ex.getResponseHeaders().set("x-bce-object-type", "Appendable");
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }

    // ---- /files/<track>: the stored files (an uploaded avatar is shown from here) ----------------------------

    private void storedFile(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (this) {
            data = stored.get(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        // a Range ("bytes=from-", as a resumed download asks) is answered with that part, as a file server does
        String range = data == null ? null : ex.getRequestHeaders().getFirst("Range");
        // Only the range's start is read. For example, "bytes=10-19" gets every byte from 10 to
        // the end, whereas an HTTP server that follows the Range standard sends just bytes 10 to
        // 19.
        int from = range == null ? 0 : Math.min(data.length, Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")));
        if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        send(ex, data, from, range != null ? 206 : 200);
    }

    private static void send(HttpExchange ex, byte[] data, int from, int status) throws IOException {
        ex.sendResponseHeaders(data == null ? 404 : status, data == null || data.length == from ? -1 : data.length - from);
        try (OutputStream os = ex.getResponseBody()) {
            if (data != null) os.write(data, from, data.length - from);
        }
    }

    // ---- /h5/: the web pages the app opens (config/WebConfig), a title and a line of text each ---------------

    static final Map<String, String[]> WEB_PAGES = Map.of(
            "service.html", new String[]{"Service", "Questions about your cloud phones, orders or account? We are here to help."},
            "privacy.html", new String[]{"Privacy policy", "What we collect to run your cloud phones, and how we keep it."},
            "agreement.html", new String[]{"Service agreement", "The terms under which you use the cloud-phone service."},
            "activation-code.html", new String[]{"Activation code", "Enter an activation code to add or renew a cloud phone."});

    private void webPage(HttpExchange ex) throws IOException {
        String[] page = WEB_PAGES.get(ex.getRequestURI().getPath().substring("/h5/".length()));
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        send(ex, page == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8), 0, 200);
    }

    // ---- /bd-collector/: the statistics collector -----------------------------------------------------------

    private String collect(Req req) {
        if (req.p("body") == null || req.p("merchantId") == null) return fail(FAILED, "bad report");
        Map<String, String> report = new HashMap<>(req.fields);
        if (req.parts.containsKey("file")) report.put("file", new String(req.parts.get("file"), StandardCharsets.UTF_8));
        statistics.add(report);
        return obj("code", 0).toString();
    }

    // ---- the other version's screens (com/smart): their own paths, over the same users, pads, groups and orders ---

    static final String[] SMART_PATHS = {"/client-api/resource/instance-page-list", "/client-api/resource/instance-search",
            "/client-api/resource/instance-status", "/client-api/resource/instance-screenshot",
            "/client-api/resource/group-simple-list", "/client-api/resource/instance-rename",
            "/client-api/resource/instance-reboot", "/client-api/resource/instance-reset",
            "/client-api/resource/instance-root", "/client-api/resource/security-token",
            "/client-api/order/record-list", "/client-api/order/record-delete", "/client-api/resource/grade-list",
            "/client-api/resource/grant-detail", "/client-api/resource/transfer-check", "/client-api/system/banner-list",
            "/client-api/system/client-function-list", "/client-api/system/config-list", "/client-api/product/"};

    /** The adverts of the smart screens: {position ("device" above the list, "device_preview" in it), picUrl, viewDuration, linkUrl}. */
    public final JsonArray adverts = new JsonArray();
    /** The client functions the merchant switches: {key, enable (0 off), action {url, type}}. */
    public final JsonArray clientFunctions = new JsonArray();
    /** The games a phone model can come customized for: {id, gameName, iconFileUrl}. */
    public final JsonArray gameChannels = JsonParser.parseString("[{id:1,gameName:'Chess',iconFileUrl:''},"
            + "{id:2,gameName:'Racing',iconFileUrl:''},{id:3,gameName:'Puzzle',iconFileUrl:''}]").getAsJsonArray();
    /** The phone models on sale (spus) by grade id (goodsTypes' order, from 1); property 7 is a sku's customized game. */
    public final JsonArray products = JsonParser.parseString("[{id:1,phoneGradeId:1,properties:[{propertyId:7,"
            + "propertyValues:[{valueId:1},{valueId:2}]}],skus:[{id:11,properties:[{propertyId:7,valueId:1}]},"
            + "{id:12,properties:[{propertyId:7,valueId:2}]}]}]").getAsJsonArray();

    private String smart(Req req) {
        // the cloud part's reboot and reset share these paths, by instanceCodes
        if (!req.list("instanceCodes").isEmpty()) return resources(req);
        String path = req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonArray out = new JsonArray();
        switch (path) {  // the merchant's grades, adverts, switches and products, for anyone
            case "grade-list":
                // the grades on sale, with the icon of each that has one
                for (int i = 0; i < goodsTypes.size(); i++) {
                    JsonObject type = goodsTypes.get(i).getAsJsonObject();
                    out.add(obj("id", i + 1, "gradeName", type.get("gradeName"), "iconUrl", type.get("iconUrl")));
                }
                return ok(out);
            case "banner-list":
                for (JsonElement b : adverts) {
                    if (b.getAsJsonObject().get("position").getAsString().equals(req.p("position"))) out.add(b);
                }
                return ok(out);
            case "client-function-list":
                return ok(clientFunctions);
            case "config-list":
                // the exchange switch is the merchant's replace setting; other keys are not set here
                for (String key : req.list("keys")) {
                    if (key.equals("device.phone.replace.switch")) {
                        out.add(obj("configKey", key, "value", merchantConfig.get("clientInstanceReplaceEnabled")));
                    }
                }
                return ok(out);
            case "game-channel-list":
                for (JsonElement game : gameChannels) {
                    if (req.list("ids").contains(game.getAsJsonObject().get("id").getAsString())) out.add(game);
                }
                return ok(out);
            case "spu-list":
                // the products whose fields match the query's (phoneGradeId=1: the grade's products)
                for (JsonElement spu : products) {
                    JsonObject o = spu.getAsJsonObject();
                    if (req.fields.entrySet().stream().allMatch(f -> !o.has(f.getKey()) || o.get(f.getKey()).getAsString().equals(f.getValue()))) {
                        out.add(spu);
                    }
                }
                return ok(out);
            case "grade-phone-list":
                // the models that can be ordered in the asked grades: each sku of their products
                for (JsonElement e : products) {
                    JsonObject spu = e.getAsJsonObject();
                    if (!req.list("phoneGradeIds").contains(spu.get("phoneGradeId").getAsString())) continue;
                    for (JsonElement sku : spu.getAsJsonArray("skus")) {
                        out.add(obj("phoneGradeId", spu.get("phoneGradeId"), "productSpuId", spu.get("id"), "productSkuId",
                                sku.getAsJsonObject().get("id"), "properties", sku.getAsJsonObject().get("properties")));
                    }
                }
                return ok(out);
        }
        String check = loginCheck(req);
        if (check != null) return check;
        String me = req.user();
        switch (path) {
            case "instance-page-list":
            case "instance-search":
                long groupId = req.p("groupId") == null ? -1 : Long.parseLong(req.p("groupId"));
                List<String> keywords = req.list("keywords");
                for (JsonObject p : myPads(me)) {
                    String code = p.get("instanceCode").getAsString(), name = p.get("userInstanceName").getAsString();
                    if (groupId >= 0 && p.get("groupId").getAsLong() != groupId) continue;
                    if (path.equals("instance-search") && keywords.stream().noneMatch(k -> (code + name).contains(k))) continue;
                    // ownership 1: granted to this user; grantStatus 1: granted by this user
                    JsonObject grant = p.getAsJsonObject("authorization");
                    out.add(obj("userPhoneId", p.get("padId").getAsLong(), "instanceNo", code, "phoneNo", code, "phoneName", name,
                            "phoneGradeBadge", p.get("gradeName"), "phoneGradeId", gradeId(p), "expireTime", p.get("expireTimeLong"),
                            "groupId", p.get("groupId"), "trial", p.get("trial"), "ownership", p.get("userId").getAsString().equals(me) ? 0 : 1,
                            "grantStatus", grant != null && grant.get("owner").getAsString().equals(me) ? 1 : 0));
                }
                return ok(page(out, req));
            case "group-simple-list":
                String all = resources(new Req(req, "/client-api/resource/group-list"));
                for (JsonElement g : gson.fromJson(all, JsonObject.class).getAsJsonArray("data")) {
                    out.add(obj("id", g.getAsJsonObject().get("groupId"), "groupName", g.getAsJsonObject().get("groupName"),
                            "phoneCnt", g.getAsJsonObject().get("padCount")));
                }
                return ok(out);
            case "record-list":
                int wanted = req.p("status") == null ? -1 : Integer.parseInt(req.p("status"));
                for (JsonObject o : orders.values()) {
                    int status = "NON_PAYMENT".equals(o.get("orderStatus").getAsString()) ? 0 : 10;  // unpaid, allocated
                    if (!o.get("userId").getAsString().equals(me) || (wanted >= 0 && wanted != status)) continue;
                    JsonArray items = new JsonArray();
                    items.add(obj("spuName", o.get("goodsName"), "count", o.get("itemCount"), "phoneCount", o.get("itemCount")));
                    out.add(obj("id", o.get("orderId"), "payOrderId", o.get("orderId"), "status", status, "createTime",
                            new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(o.get("createTime").getAsLong()), "items", items));
                }
                return ok(page(out, req));
            case "record-delete":
                orders.values().removeIf(o -> o.get("userId").getAsString().equals(me)
                        && o.get("orderId").getAsString().equals(req.p("id")));
                return ok(null);
            case "grant-detail":
                // the grant made on the user's own phone (a code, or an account), or no data when there is none
                JsonObject granted = ownPad(me, req.p("userPhoneId"));
                if (granted == null) return fail(FAILED, "云手机不存在");
                if (!granted.has("authorization")) return ok(null);
                JsonObject detail = granted.getAsJsonObject("authorization").deepCopy();
                detail.addProperty("grantType", detail.get("authorizeMode").getAsString().equals("authorization_code") ? "code" : "account");
                return ok(detail);
            case "transfer-check":
                // only the owner moves a phone to another account
                for (String id : req.list("userPhoneIds")) {
                    if (ownPad(me, id) == null) return fail(FAILED, "云手机不存在: " + id);
                }
                return ok(true);
        }
        // the commands to the user's phones, by userPhoneId(s): rename, reboot, reset, root, status, screenshot, enter
        List<String> ids = req.list("userPhoneIds");
        if (req.p("userPhoneId") != null) ids.add(req.p("userPhoneId"));
        for (String id : ids) {
            JsonObject pad = myPad(me, id);
            if (pad == null) return fail(FAILED, "云手机不存在: " + id);
            if (path.equals("instance-rename")) pad.addProperty("userInstanceName", req.p("phoneName"));
            if (path.equals("instance-root")) pad.addProperty("rootStatus", Integer.parseInt(req.p("rootStatus")));
            // As in resources, reboot and reset only record the path in lastCommand; this stub
            // restarts or wipes no phone.
            if (path.equals("instance-reboot") || path.equals("instance-reset")) pad.addProperty("lastCommand", path);
            if (path.equals("security-token")) return ok(obj("uid", me, "phoneId", Long.parseLong(id)));
            // no pad has a screen here: a screenshot comes back without a picture; onlineStatus 1 is a faulty pad (padStatus 0)
            out.add(obj("userPhoneId", Long.parseLong(id), "onlineStatus", pad.has("padStatus") && pad.get("padStatus").getAsInt() == 0 ? 1 : 0,
                    "rootStatus", pad.has("rootStatus") ? pad.get("rootStatus").getAsInt() : 0, "maintainStatus", 0, "screenShotUrl", ""));
        }
        return ok(path.equals("instance-status") || path.equals("instance-screenshot") ? out : null);
    }

    private JsonObject ownPad(String userId, String id) {
        JsonObject pad = myPad(userId, id);
        return pad != null && pad.get("userId").getAsString().equals(userId) ? pad : null;
    }

    /** A pad's grade as the smart screens number it: its place in goodsTypes, from 1 (0 for none). */
    private int gradeId(JsonObject pad) {
        for (int i = 0; i < goodsTypes.size(); i++) {
            if (goodsTypes.get(i).getAsJsonObject().get("gradeName").equals(pad.get("gradeName"))) return i + 1;
        }
        return 0;
    }

    /** One page of a list, as the /client-api/ paths ask for it: page counts from 1, rows per page (the whole list without them). */
    private static JsonArray rows(JsonArray all, Req req) {
        int rows = req.p("rows") == null ? all.size() : Integer.parseInt(req.p("rows"));
        int from = req.p("page") == null ? 0 : (Integer.parseInt(req.p("page")) - 1) * rows;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + rows, all.size()); i++) page.add(all.get(i));
        return page;
    }

    /** One page of a list, as the smart screens ask for it: {list, pageNo, pageSize, total}. */
    private JsonObject page(JsonArray all, Req req) {
        int pageNo = req.p("pageNo") == null ? 1 : Integer.parseInt(req.p("pageNo"));
        int size = req.p("pageSize") == null ? all.size() : Integer.parseInt(req.p("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) list.add(all.get(i));
        return obj("list", list, "pageNo", pageNo, "pageSize", size, "total", all.size());
    }

    /**
     * The streaming SDK's grant list of a phone in a session: its owner (the grantor) and the user it is granted to;
     * phoneMode 0 is who controls (the grantee, unless the grant is to watch only), mediaStatus 1 the user asking.
     * On grant-mode, the grant's mode as the owner sets it.
     */
    private String grantUsers(Req req) {
        String check = loginCheck(req);
        if (check != null) return check;
        JsonObject pad = myPad(req.user(), req.p("userPhoneId"));
        if (pad == null) return fail(FAILED, "云手机不存在");
        JsonObject grant = pad.getAsJsonObject("authorization");
        boolean granted = grant != null && grant.has("grantee");
        if (req.path.endsWith("grant-mode")) {  // the owner lets the grantee control (mode 0) or only watch
            if (!granted || !pad.get("userId").getAsString().equals(req.user())) return fail(FAILED, "授权不存在");
            grant.addProperty("grantControl", "0".equals(req.p("mode")) ? "CONTROL" : "WATCH");
            return ok(null);
        }
        boolean guestControls = granted && !"\"WATCH\"".equals(String.valueOf(grant.get("grantControl")));
        String owner = pad.get("userId").getAsString();
        List<String> users = new ArrayList<>(List.of(owner));
        if (granted) users.add(grant.get("grantee").getAsString());
        JsonArray out = new JsonArray();
        for (String user : users) {
            out.add(obj("userNo", user, "mediaStatus", user.equals(req.user()) ? 1 : 0, "phoneMode",
                    user.equals(owner) == guestControls ? 1 : 0, "userPhoneId", pad.get("padId").getAsLong(), "grantor", user.equals(owner)));
        }
        return ok(out);
    }
}
