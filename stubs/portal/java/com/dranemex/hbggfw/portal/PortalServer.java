package com.dranemex.hbggfw.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the 湖北公共资源交易服务平台 portal's mobile API (not reachable here), as described in
 * shared/portal-api.md. It serves every call of that contract for real: lists (today's notices, transactions,
 * news, texts, downloads, guides, policies) come from the data file {@code stubs/portal/data/portal.json},
 * attachments from {@code stubs/portal/data/files/} (file id = file name without extension); accounts,
 * verification codes, tokens, collections and browsing history live in memory. Verification codes are "sent"
 * by printing them to System.out and can be read back with {@link #lastCode(String)}.
 * <p>
 * Every call is a form POST (query parameters are accepted too) matched on the path ending
 * ({@code .../mobile/login}, ...); {@code .../common/downloadFile?fileId=} is a GET. Answers are JSON with HTTP 200,
 * refusals carry a non-200 {@code code}/{@code status} and a Chinese {@code msg}/{@code message}.
 * Times: {@code publishTime} of the lists and {@code createTime} of admin/list are epoch milliseconds; transaction
 * {@code createTime} is "yyyy-MM-dd" of today minus the record's {@code ageDays}; notices are dated today.
 */
public class PortalServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter DATA_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer http;
    private final File filesDir;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();        // userName -> user
    private final Map<String, String> tokens = new HashMap<>();                 // token -> userName
    private final Map<String, String> sentCodes = new HashMap<>();              // mobile -> last code sent
    private final Map<String, String> openCodes = new HashMap<>();              // mobile -> code not used yet
    private final Map<String, List<Map<String, String>>> collections = new HashMap<>();
    private final Map<String, List<Map<String, String>>> histories = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Loads {@code portal.json} (a file, or a folder holding it and {@code files/}) and binds a free loopback port. */
    public PortalServer(File data) throws IOException {
        File json = data.isDirectory() ? new File(data, "portal.json") : data;
        this.filesDir = new File(json.getAbsoluteFile().getParentFile(), "files");
        try (Reader r = new InputStreamReader(Files.newInputStream(json.toPath()), StandardCharsets.UTF_8)) {
            this.data = GSON.fromJson(r, JsonObject.class);
        }
        for (JsonObject u : list("users")) {
            u.addProperty("createMs", ms(s(u, "createTime")));
            users.put(s(u, "userName"), u);
        }
        for (String k : Arrays.asList("news", "texts", "downloads", "guides", "policies"))
            for (JsonObject o : list(k)) o.addProperty("ms", ms(s(o, "publishTime")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts on {@code stubs/portal/data} (relative to the working directory) or the system property {@code portal.data}. */
    public static PortalServer start() throws IOException {
        return start(new File(System.getProperty("portal.data", "stubs/portal/data")));
    }

    public static PortalServer start(File data) throws IOException {
        PortalServer s = new PortalServer(data);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The verification code last sent to that mobile (stands in for the phone), or null. */
    public synchronized String lastCode(String mobile) { return sentCodes.get(mobile); }

    public synchronized boolean hasUser(String userName) { return users.containsKey(userName); }

    /** The user's collection records, newest first (keys guid, ggGuid, ggName, publishTime, type, detailUrl). */
    public synchronized List<Map<String, String>> collections(String userName) { return copy(collections.get(userName)); }

    /** The user's history records, newest first (keys guid, ggGuid, ggName, publishTime, detailUrl). */
    public synchronized List<Map<String, String>> history(String userName) { return copy(histories.get(userName)); }

    public static void main(String[] args) throws IOException {
        PortalServer s = start();
        System.out.println("Portal stand-in listening at " + s.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/common/downloadFile")) { download(ex, p.get("fileId")); return; }
            int i = path.lastIndexOf("/mobile/");
            Map<String, Object> answer;
            synchronized (this) { answer = i < 0 ? null : route(path.substring(i + 1), p); }
            if (answer == null) answer = refuse("code", 404, "msg", "接口不存在: " + path);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(refuse("code", 500, "msg", "服务器内部错误")).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Map<String, Object> route(String r, Map<String, String> p) {
        switch (r) {
            case "mobile/login": return login(p);
            case "mobile/duanxin": return sms(p.get("mobile"));
            case "mobile/register": return register(p);
            case "mobile/api/getJrjy": return notices(p);
            case "mobile/api/getJyxx": return transactions(p);
            case "mobile/api/getXwgg": return news(p);
            case "mobile/api/getJyzk": return jyzk(p);
            case "mobile/api/getXwggAndJyzk": return search(p);
        }
        if (!r.startsWith("mobile/a/")) return null;
        String user = tokens.get(n(p.get("token")));
        if (user == null) return refuse("code", 401, "msg", "登录已失效，请重新登录");
        switch (r) {
            case "mobile/a/collection/save": return save(collections, user, p, true);
            case "mobile/a/collection/list": return records(collections, user, p);
            case "mobile/a/collection/deleteMany": return delete(collections, user, p);
            case "mobile/a/history/save": return save(histories, user, p, false);
            case "mobile/a/history/list": return records(histories, user, p);
            case "mobile/a/history/deleteMany": return delete(histories, user, p);
            case "mobile/a/admin/list": return adminList(user, p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> login(Map<String, String> p) {
        JsonObject u = users.get(n(p.get("username")));
        if (u == null || !s(u, "password").equals(p.get("password"))) return refuse("code", 500, "msg", "用户名或密码错误");
        boolean admin = "admin".equals(s(u, "role"));
        if (admin && !"2".equals(p.get("loginType"))) return refuse("code", 500, "msg", "管理员账号请选择管理员登录");
        if (!admin && !"1".equals(p.get("loginType"))) return refuse("code", 500, "msg", "该账号不是管理员账号");
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "userName"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", s(u, "userName"));
        info.put("guid", s(u, "guid"));
        Map<String, Object> a = ok("code", "msg", "登录成功");
        a.put("token", token);
        a.put("userInfo", info);
        return a;
    }

    private Map<String, Object> sms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return refuse("code", 500, "msg", "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(mobile, code);
        openCodes.put(mobile, code);
        System.out.println("[portal] 短信验证码 " + code + " 已发送至 " + mobile);
        return ok("code", "msg", "验证码已发送");
    }

    private Map<String, Object> register(Map<String, String> p) {
        String name = n(p.get("userName")).trim(), mobile = n(p.get("userMobile"));
        if (name.isEmpty() || n(p.get("password")).isEmpty() || mobile.isEmpty())
            return refuse("code", 500, "msg", "请填写完整的注册信息");
        if (users.containsKey(name)) return refuse("code", 500, "msg", "用户名已存在");
        String code = openCodes.get(mobile);
        if (code == null || !code.equals(p.get("yanzheng"))) return refuse("code", 500, "msg", "验证码错误");
        openCodes.remove(mobile);
        JsonObject u = new JsonObject();
        u.addProperty("userName", name);
        u.addProperty("password", p.get("password"));
        u.addProperty("mobile", mobile);
        u.addProperty("role", "market");
        u.addProperty("guid", UUID.randomUUID().toString());
        u.addProperty("company", n(p.get("gongSiMingCheng")));
        u.addProperty("companyCode", n(p.get("companyCode")));
        u.addProperty("principal", n(p.get("zhuCeFuZeRen")));
        u.addProperty("createMs", System.currentTimeMillis());
        users.put(name, u);
        return ok("code", "msg", "注册成功");
    }

    private Map<String, Object> adminList(String user, Map<String, String> p) {
        if (!"admin".equals(s(users.get(user), "role"))) return refuse("code", 403, "msg", "无权限");
        String q = n(p.get("content")).trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if ("admin".equals(s(u, "role")) || !(s(u, "userName").contains(q) || s(u, "mobile").contains(q))) continue;
            rows.add(row(u, "userName", "mobile", "guid", "company"));
            rows.get(rows.size() - 1).put("createTime", u.get("createMs").getAsLong());
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("createTime")).reversed());
        Map<String, Object> a = ok("code", "msg", "查询成功");
        a.put("data", page(rows, p, a));
        return a;
    }

    // ---------------------------------------------------------------- collections and history

    private Map<String, Object> save(Map<String, List<Map<String, String>>> store, String user, Map<String, String> p, boolean collect) {
        String gg = n(p.get("ggGuid"));
        if (gg.isEmpty()) return refuse("code", 500, "msg", "参数错误：缺少ggGuid");
        List<Map<String, String>> list = store.computeIfAbsent(user, k -> new ArrayList<>());
        Map<String, String> old = null;
        for (Map<String, String> m : list) if (gg.equals(m.get("ggGuid"))) old = m;
        if (old != null && collect) return refuse("code", 500, "msg", "已收藏");
        list.remove(old);
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("guid", old != null ? old.get("guid") : UUID.randomUUID().toString().replace("-", ""));
        rec.put("ggGuid", gg);
        rec.put("ggName", n(p.get("ggName")));
        rec.put("publishTime", n(p.get("publishTime")));
        if (collect) rec.put("type", n(p.get("type")));
        rec.put("detailUrl", n(p.get("detailUrl")));
        list.add(0, rec);
        return ok("code", "msg", collect ? "收藏成功" : "保存成功");
    }

    private Map<String, Object> records(Map<String, List<Map<String, String>>> store, String user, Map<String, String> p) {
        Map<String, Object> a = ok("code", "msg", "查询成功");
        a.put("data", page(copy(store.get(user)), p, a));
        return a;
    }

    private Map<String, Object> delete(Map<String, List<Map<String, String>>> store, String user, Map<String, String> p) {
        Set<String> ids = new HashSet<>();
        for (String g : n(p.get("guids")).split(",")) if (!g.trim().isEmpty()) ids.add(g.trim());
        if (ids.isEmpty()) return refuse("code", 500, "msg", "请选择要删除的记录");
        List<Map<String, String>> list = store.get(user);
        if (list != null) list.removeIf(m -> ids.contains(m.get("guid")));
        return ok("code", "msg", "删除成功");
    }

    // ---------------------------------------------------------------- lists from the data file

    private Map<String, Object> notices(Map<String, String> p) {
        String today = LocalDate.now(ZONE).format(DateTimeFormatter.BASIC_ISO_DATE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : list("notices")) {
            Map<String, Object> m = row(o, "bulletinName", "type", "guid");
            m.put("bulletinIssuetime", today + s(o, "time"));
            rows.add(m);
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("bulletinIssuetime")).reversed());
        Map<String, Object> a = ok("status", "message", "查询成功");
        a.put("data", page(rows, p, a));
        return a;
    }

    private Map<String, Object> transactions(Map<String, String> p) {
        String yw = n(p.get("ywType")), xx = n(p.get("xxType")), area = n(p.get("area")), title = n(p.get("searchTitle")).trim();
        int maxAge;
        switch (n(p.get("publishTimeType"))) {
            case "1": maxAge = 1; break;
            case "2": maxAge = 3; break;
            case "5": maxAge = 7; break;
            case "3": maxAge = 30; break;
            default: maxAge = Integer.MAX_VALUE;
        }
        LocalDate today = LocalDate.now(ZONE);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : list("transactions")) {
            if (!yw.isEmpty() && !yw.equals(s(o, "ywType")) || !xx.isEmpty() && !xx.equals(s(o, "xxType"))) continue;
            if (!area.isEmpty() && !area.equals("000") && !area.equals(s(o, "area"))) continue;
            if (o.get("ageDays").getAsInt() >= maxAge || !s(o, "projectName").contains(title)) continue;
            hits.add(o);
        }
        hits.sort(Comparator.comparingInt(o -> o.get("ageDays").getAsInt()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : hits) {
            Map<String, Object> m = row(o, "guid", "projectName", "platformName", "projectType");
            m.put("createTime", today.minusDays(o.get("ageDays").getAsInt()).toString());
            rows.add(m);
        }
        Map<String, Object> a = ok("status", "message", "查询成功");
        a.put("data", page(rows, p, a));
        return a;
    }

    private Map<String, Object> news(Map<String, String> p) {
        String type = n(p.get("type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : sorted("news"))
            if (type.isEmpty() || type.equals(s(o, "type"))) rows.add(dated(o, "title", "pictureUrl", "guid"));
        Map<String, Object> a = ok("status", "message", "查询成功");
        a.put("data", page(rows, p, a));
        return a;
    }

    private Map<String, Object> jyzk(Map<String, String> p) {
        String type = n(p.get("type"));
        String trade = all(p.get("tradeType")), zcfg = all(p.get("zcfgType")), laws = all(p.get("lawsType"));
        List<Map<String, Object>> rows = new ArrayList<>();
        String key = "data";
        switch (type) {
            case "1":
                for (JsonObject o : sorted("texts"))
                    if (trade.isEmpty() || trade.equals(s(o, "tradeType"))) rows.add(dated(o, "title", "guid", "fuJianGuid", "fuJianName"));
                break;
            case "2":
                key = "list";
                for (JsonObject o : sorted("downloads")) rows.add(dated(o, "downloadTitle", "guid", "fuJianGuid", "fuJianName"));
                break;
            case "3":
                key = "list";
                for (JsonObject o : sorted("guides")) rows.add(dated(o, "title", "guid"));
                break;
            case "4":
                for (JsonObject o : sorted("policies"))
                    if ((zcfg.isEmpty() || zcfg.equals(s(o, "zcfgType"))) && (laws.isEmpty() || laws.equals(s(o, "lawsType"))))
                        rows.add(dated(o, "title", "guid"));
                break;
            default:
                return refuse("status", 500, "message", "参数错误：type应为1到4");
        }
        Map<String, Object> a = ok("status", "message", "查询成功");
        a.put(key, page(rows, p, a));
        return a;
    }

    private Map<String, Object> search(Map<String, String> p) {
        String[] words = n(p.get("title")).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        String[][] kinds = {{"news", "title"}, {"texts", "title"}, {"downloads", "downloadTitle"}, {"guides", "title"}, {"policies", "title"}};
        for (String[] kind : kinds)
            for (JsonObject o : list(kind[0])) {
                String t = s(o, kind[1]);
                boolean all = true;
                for (String w : words) all &= t.contains(w);
                if (!all) continue;
                JsonObject h = o.deepCopy();
                h.addProperty("title", t);
                h.addProperty("projectType", kind[0].equals("news") ? ("1".equals(s(o, "type")) ? "tpxw" : "zhxw")
                        : kind[0].equals("texts") ? "sfwb" : kind[0].equals("downloads") ? "xzzq" : kind[0].equals("guides") ? "syzn" : "zcfg");
                hits.add(h);
            }
        hits.sort(Comparator.comparingLong((JsonObject o) -> o.get("ms").getAsLong()).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : hits) rows.add(dated(o, "title", "projectType", "guid", "fuJianGuid", "fuJianName"));
        Map<String, Object> a = ok("status", "message", "查询成功");
        a.put("data", page(rows, p, a));
        return a;
    }

    private void download(HttpExchange ex, String id) throws IOException {
        File[] files = id != null && id.matches("[A-Za-z0-9_-]+") ? filesDir.listFiles() : null;
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName();
            if (!f.isFile() || !name.startsWith(id + ".") || name.indexOf('.') != id.length()) continue;
            String ext = name.substring(id.length() + 1);
            String type = ext.equals("pdf") ? "application/pdf" : ext.equals("doc") ? "application/msword"
                    : ext.equals("png") ? "image/png" : ext.equals("txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f.toPath()), name);
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", ("文件不存在: " + id).getBytes(StandardCharsets.UTF_8), null);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The records of that list, newest publishTime first. */
    private List<JsonObject> sorted(String key) {
        List<JsonObject> out = list(key);
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("ms").getAsLong()).reversed());
        return out;
    }

    private static Map<String, Object> row(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, s(o, k));
        return m;
    }

    private static Map<String, Object> dated(JsonObject o, String... keys) {
        Map<String, Object> m = row(o, keys);
        m.put("publishTime", o.get("ms").getAsLong());
        return m;
    }

    /** Cuts a page ({@code currentPage} from 1, {@code pageSize}) and puts totalPage/totalCount into the answer. */
    private static <T> List<T> page(List<T> all, Map<String, String> p, Map<String, Object> answer) {
        int size = Math.max(1, num(p.get("pageSize"), 12)), page = Math.max(1, num(p.get("currentPage"), 1));
        answer.put("totalPage", (all.size() + size - 1) / size);
        answer.put("totalCount", all.size());
        long from = Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList((int) from, (int) Math.min(from + size, all.size())));
    }

    private static Map<String, Object> ok(String codeKey, String msgKey, String msg) { return refuse(codeKey, 200, msgKey, msg); }

    private static Map<String, Object> refuse(String codeKey, int code, String msgKey, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(codeKey, code);
        m.put(msgKey, msg);
        return m;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        if (list != null) for (Map<String, String> m : list) out.add(new LinkedHashMap<>(m));
        return out;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String n(String v) { return v == null ? "" : v; }

    /** "" and "0" mean all. */
    private static String all(String v) { return v == null || v.trim().equals("0") ? "" : v.trim(); }

    private static int num(String v, int def) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return def; }
    }

    private static long ms(String dateTime) {
        return LocalDateTime.parse(dateTime, DATA_TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String ct = n(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (ct.isEmpty() || ct.contains("x-www-form-urlencoded")))
            parse(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String fileName) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (fileName != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
