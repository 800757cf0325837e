// Stand-in for the company backend (the server behind NetUrl and the OtherNetUrl upload servlets): a small
// localhost HTTP server with a generic store keyed by path, a plain sign-in and the photo uploads. It holds
// no data of its own: runs and tests put everything in through the server (insert paths, POST /__put).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is HTTP 200 with {"status":{"code","msg"},"result"}, except uploads ({success,url,urlSmall,result})
 * and /files/NAME (the bytes kept there). The table is the path less its last segment, the verb is the last segment.
 */
public class BackendServer {

    private static final String OK = "操作成功";
    private static final List<String> PAGING = Arrays.asList("pageNo", "pageSize", "nextPage", "token", "userid");
    /** Verbs without "list" in their name that read a table's records as a list (leaves). */
    private static final List<String> LIST_READS = Arrays.asList("get_currentuserleave", "get_leave_check");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    private final Map<String, JSONObject> answers = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();
    /** The user last signed in for each company code: the app names its company, not its user, in each request. */
    private final Map<String, JSONObject> signedIn = new HashMap<>();
    private final Map<String, JSONObject> requests = new HashMap<>();
    private final Map<String, JSONObject> defaults = new HashMap<>();
    /** The company's contract approval workflow: off unless turned on (a test, or -Dbackend.workflow=true). */
    private boolean workflow = Boolean.getBoolean("backend.workflow");
    /**
     * Tables that the app posts flat but reads in another shape: {id keys it posts, object keys (a stored scalar
     * answers as {id}, or {id, key} from "obj=nameKey"; "obj<idKey" answers idKey as a new obj; "obj*" answers
     * comma-separated ids as a list of them; an id that names a dictionary entry or a place also answers its key or
     * name), group "obj:key,key" nesting posted keys}. The first id key is also answered.
     */
    private static final Map<String, String[]> SHAPES = new HashMap<>();
    /** One table of houses: a shared house and the rooms it is split into are its rows (see houses()). */
    private static final String HOUSES = "/v2/house/house";
    /** What a house's address is made of: its places, community, building, unit, door and map position. */
    private static final List<String> ADDRESS = Arrays.asList("quyuAId", "quyuBId", "quyuCName", "louNo", "men", "fangNo",
            "lat", "lng");
    /** Tables, or whole paths, that serve another's records: the same rows under another name. */
    private static final Map<String, String> ALIASES = Map.of("/v2/house/part_house", HOUSES,
            "/v2/lockmanage/lock_util/selAllHouseid", HOUSES + "/get_list_by_parent_id");

    static {
        SHAPES.put("/v2/meet/guest_source_pools", new String[]{"guId gfGuestSourceId",
                "guSourceTypeId guImportanceTypeId=guImportanceTypeName guXuqiuZuqi", "guHouseUserId:nickname,age,phone,gender,weiXin"});
        SHAPES.put("/v2/owner/owner_resource_pool", new String[]{"id", "cityId quId shangquanId sourceType houseSourceId "
                + "houseLeaseTypeId houseZuqiId houseDecorationDegree houseRenterTypeId=houseRenterTypeName", ""});
        SHAPES.put("/v2/meet/renter_info", new String[]{"id", "custSource urgent", ""});
        SHAPES.put(HOUSES, new String[]{"id", "label huxing<huxingId=huxing chaoxiang<chaoxiangId=chaoxiang tese* chengzu<chengZuId", ""});
        SHAPES.put("/v2/house/full_house", new String[]{"id", "label", ""});
        SHAPES.put("/v2/decoration/house_decoration", new String[]{"id", "houseId", "worker:workerId"});
        SHAPES.put("/v2/storage/house_pei_zhi", new String[]{"id",
                "zhongLeiId=zhongLeiName peiZhiId=peiZhiKey brandId=brandName workerId=workerName house<houseId=fangJianName", ""});
    }

    /** The tables that hold contracts: a tenant's (chengzu) and an owner's (qian_yue). */
    private static final List<String> CONTRACTS = Arrays.asList("/v2/compact/chengzu", "/v2/compact/qian_yue");
    /** The tables that hold houses. */
    private static final String HOUSE_TABLES = HOUSES + ",/v2/house/full_house,/v2/house/focus_house";
    /**
     * Tables whose records the app reads with what the backend joins to them: "readKey=postedKey" answers a posted
     * value under the name the app reads, "obj<idKey@table,table" answers a stored id as the record of those tables
     * (as its own table answers it), or as {id} when none holds it, and "childreStatus~start~end" answers where a
     * lease stands today (1 moves in, 3 overdue, else 0) with the days to the move-in, since the end or to the end;
     * "addr^obj" answers the address of the house joined as obj, "obj:key,key" the posted keys (those it holds) nested as
     * obj. A joined table takes no SHAPES entry.
     */
    private static final Map<String, String> JOINS = new HashMap<>();

    static {
        JOINS.put("/v2/compact/chengzu", "zukeName=nickname zukePhone=phone house<houseId@" + HOUSE_TABLES
                + " chengjiaorenBumenId<chengjiaorenBumenId@/v2/sys/department childreStatus~startTime~endTime"
                + " houseUser:nickname,phone,gender,certificateType,sfzNo realPhone=phone realShenfenzheng=sfzNo"
                + " heZuRenList=cotenantList zhifuType<zhifuTypeId@/v2/sys/zi_dian chengjiaoType<chengjiaoTypeId@/v2/sys/zi_dian");
        JOINS.put("/v2/compact/qian_yue", "fangZhuName=nickname fangZhuPhone=phone house<houseId@" + HOUSE_TABLES
                + " houseId<houseId@" + HOUSE_TABLES + " houseAddr^houseId buMenId<buMenId@/v2/sys/department"
                + " childreStatus~qizuTime~daoQiTime houseUser:nickname,phone,gender,certificateType,sfzNo realPhone=phone"
                + " realShenfenzheng=sfzNo zhifuType<zhifuTypeId@/v2/sys/zi_dian fangZhu<fangZhuTypeId@/v2/sys/zi_dian");
        String order = "house<houseId@" + HOUSE_TABLES + " workerId<workerId@/v2/decoration/table_worker"
                + " personsInvolved<personsInvolvedId@/v2/sys/table_jjr_user personsInvolvedId<personsInvolvedId@/v2/sys/table_jjr_user";
        for (String table : new String[]{"table_web_repair", "table_clean", "network", "complaint_letter"}) {
            JOINS.put("/v2/rentservice/" + table, order);
        }
        JOINS.put("/v2/balance/table_balance_sheet", "typeId<typeId@/v2/sys/zi_dian");
    }

    private HttpServer server;
    private Path files;
    private String base;
    private long nextId = 1;

    /** Starts a server on 127.0.0.1 (port from the first argument, else a free one), prints its base URL. */
    public static void main(String[] args) throws Exception {
        System.out.println(new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    public String start() throws IOException {
        return start(0);
    }

    /** Returns the base URL "http://127.0.0.1:PORT", the value to hand to NetUrl.modifyUrl. */
    public synchronized String start(int port) throws IOException {
        files = Files.createTempDirectory("backend-files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() { // not synchronized: a request in flight holds the lock while stop() waits for its thread
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (files != null) {
            try (java.util.stream.Stream<Path> kept = Files.list(files)) {
                kept.forEach(file -> file.toFile().delete());
                Files.deleteIfExists(files);
            } catch (IOException e) {
                // the uploads stay in the temp folder
            }
        }
    }

    /** Same as POST /__put {path, result}: that exact path (or full URL) answers code 200 with result. */
    public synchronized void put(String path, Object result) {
        putAnswer(path, "200", OK, result);
    }

    /** That exact path answers from the records again, as before a put. */
    public synchronized void forget(String path) {
        answers.remove(normalize(path));
    }

    /** Values that exact path takes as posted when a request lacks them (what the path itself means, e.g. isFinish 1). */
    public synchronized void defaults(String path, Object params) {
        defaults.put(normalize(path), (JSONObject) JSON.toJSON(params));
    }

    /** Turns the company's contract approval workflow on or off. */
    public synchronized void workflow(boolean on) {
        workflow = on;
    }

    /** The params of the last request to that exact path, null if none came. */
    public synchronized JSONObject last(String path) {
        return requests.get(normalize(path));
    }

    /** Same as POST /__put {path, code, msg}: that exact path answers another code, e.g. "1000" or "1201". */
    public synchronized void put(String path, String code, String msg) {
        putAnswer(path, code, msg, null);
    }

    /** Outside web APIs pointed here (OtherNetUrl.BAIDU_MAP_API): that exact path answers the text as given. */
    public synchronized void putText(String path, String text) {
        texts.put(normalize(path), text);
    }

    private void putAnswer(String path, String code, String msg, Object result) {
        answers.put(normalize(path), envelope(code, msg, result));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            String raw = ex.getRequestURI().toString().split("\\?")[0];
            String path = normalize(URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8));
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String text;
            synchronized (this) {
                text = texts.get(path);
            }
            if (text != null) {
                send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                Path file = files.resolve(name);
                if (name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String guessed = URLConnection.guessContentTypeFromName(name);
                send(ex, 200, guessed == null ? "application/octet-stream" : guessed, Files.readAllBytes(file));
                return;
            }
            synchronized (this) {
                if (contentType != null && contentType.startsWith("multipart/")) {
                    reply = upload(contentType, body);
                } else {
                    reply = answer(path, params(ex.getRequestURI().getRawQuery(), body),
                            ex.getRequestHeaders().getFirst("gcid"));
                }
            }
        } catch (Exception e) {
            reply = envelope("500", "stand-in error: " + e, null);
        }
        // a value joined under two names is written out twice, not as {"$ref"}
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String normalize(String path) {
        if (path.contains("://")) {
            path = URI.create(path).getPath();
        }
        path = path.replaceAll("/{2,}", "/");
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** P = data.params + the rest of data (less token/userid) + other form fields + query string; a raw JSON body too. */
    private static JSONObject params(String query, byte[] body) {
        JSONObject p = new JSONObject(true);
        Map<String, String> form = new LinkedHashMap<>(decodeForm(query));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JSONObject data = null;
        if (text.startsWith("{")) {
            data = JSON.parseObject(text);
        } else if (!text.isEmpty()) {
            form.putAll(decodeForm(text));
            String d = form.remove("data");
            data = d == null || d.isEmpty() ? null : JSON.parseObject(d);
        }
        p.putAll(form);
        if (data != null) {
            JSONObject inner = data.containsKey("params") ? data.getJSONObject("params") : null;
            if (data.containsKey("params")) {
                data.remove("params");
                data.remove("token");
                data.remove("userid");
            }
            p.putAll(data);
            if (inner != null) {
                p.putAll(inner);
            }
        }
        return p;
    }

    private static Map<String, String> decodeForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private JSONObject answer(String path, JSONObject p, String gcidHeader) {
        if (path.equals("/__put")) {
            String code = p.getString("code");
            putAnswer(p.getString("path"), empty(code) ? "200" : code, empty(p.getString("msg")) ? OK : p.getString("msg"),
                    p.get("result"));
            return envelope("200", OK, null);
        }
        if (defaults.containsKey(path)) {
            defaults.get(path).forEach(p::putIfAbsent);
        }
        requests.put(path, p);
        JSONObject put = answers.get(path);
        if (put != null) {
            return put;
        }
        if (path.startsWith("/api/v3/entity/") || path.equals("/api/v3/track/gettrack")) {
            return trace(path, p);
        }
        String served = ALIASES.getOrDefault(path, path);
        int cut = served.lastIndexOf('/');
        String verb = served.substring(cut + 1).toLowerCase();
        String name = ALIASES.getOrDefault(served.substring(0, cut), served.substring(0, cut));
        Map<String, JSONObject> table = tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        if (name.equals(HOUSES)) {
            table = houses(table, verb, p);
        }
        JSONObject done = rule(name, verb, table, p, gcidHeader);
        if (done != null || JOINS.containsKey(name)) {
            return withWorkflow(name, join(JOINS.get(name), done != null ? done : answer(verb, table, p, gcidHeader)));
        }
        String[] shape = SHAPES.get(name);
        if (shape != null) {
            for (String key : shape[0].split(" ")) {
                if (table.containsKey(p.getString(key))) {
                    p.put("id", p.getString(key));
                }
            }
            return withSignedIn(name, p, gcidHeader, dress(shape, table, answer(verb, table, p, gcidHeader)));
        }
        return withSignedIn(name, p, gcidHeader, answer(verb, table, p, gcidHeader));
    }

    /**
     * The house table as a verb sees it. A house entered with no parent is its own parent (its rooms name it); reads
     * see each room with what it lacks taken from its house, splitCount counting the house's rooms, bumenName
     * naming its department, quyuAName and quyuBName its places (an empty id an empty name) and label its tag (an
     * empty one when none was chosen); by_parent reads list rooms only; get_boot_list lists the houses that hold a
     * reservation, with it as houseShouding. A room that holds a reservation reads as reserved (see reserved()). A
     * house entered anew is vacant (status 20); a list read by state (houseStatus, e.g. 成租 40) lists those in it; the
     * lock list (get_bind_science_lock_house_list) those bound to a lock.
     */
    private Map<String, JSONObject> houses(Map<String, JSONObject> table, String verb, JSONObject p) {
        if (verb.equals("insert") && empty(p.getString("parentId"))) {
            String id = p.getString("id");
            while (empty(id) || table.containsKey(id)) {
                id = String.valueOf(nextId++);
            }
            p.put("id", id);
            p.put("parentId", id);
            p.putIfAbsent("status", "20");
        }
        if (!verb.contains("list") && !verb.startsWith("get")) {
            return table;
        }
        Map<String, JSONObject> view = new LinkedHashMap<>();
        for (JSONObject row : table.values()) {
            JSONObject room = new JSONObject(new LinkedHashMap<>(row));
            String parent = String.valueOf(row.get("parentId"));
            if (table.containsKey(parent) && !parent.equals(row.getString("id"))) {
                table.get(parent).forEach(room::putIfAbsent);
            }
            room.putIfAbsent("splitCount", String.valueOf(table.values().stream()
                    .filter(r -> parent.equals(r.getString("parentId")) && !parent.equals(r.getString("id"))).count()));
            if (room.get("bumenName") == null) {
                room.put("bumenName", department(room.getString("bumenId")));
            }
            for (String place : new String[]{"quyuA", "quyuB"}) {
                room.putIfAbsent(place + "Name",
                        named(java.util.Objects.toString(room.get(place + "Id"), "")).getOrDefault("name", ""));
            }
            room.putIfAbsent("label", "");
            room.putIfAbsent("shoudingStatus", "0");
            view.put(room.getString("id"), room);
        }
        reserved(view);
        if (verb.contains("list") && !empty(p.getString("houseStatus"))) { // the posted state is the house's status
            String state = String.valueOf(p.remove("houseStatus"));
            view.values().removeIf(r -> !state.equals(r.getString("status")));
        }
        if (verb.equals("get_bind_science_lock_house_list")) { // the houses bound to a lock (their own lockid)
            view.values().removeIf(r -> empty(table.get(r.getString("id")).getString("lockid")));
        }
        if (verb.contains("by_parent")) {
            view.values().removeIf(r -> r.getString("id").equals(r.getString("parentId"))
                    || p.get("ids") instanceof JSONArray && !p.getJSONArray("ids").contains(r.getString("parentId")));
        }
        if (verb.equals("get_boot_list")) {
            Map<String, JSONObject> booked = new LinkedHashMap<>();
            for (JSONObject booking : tables.getOrDefault("/v2/house/house_shouding", new HashMap<>()).values()) {
                JSONObject house = view.get(booking.getString("houseId"));
                if (house != null) {
                    JSONObject row = new JSONObject(new LinkedHashMap<>(house));
                    row.put("houseShouding", booking);
                    booked.put(booking.getString("id"), row);
                }
            }
            return booked;
        }
        return view;
    }

    /**
     * A house or room that a reservation names (house_shouding's houseId) and that is not let (status 40) reads as
     * reserved (status 30, shoudingStatus 1 where others read 0), with the reservation as houseShouding; once a
     * refund ends it, it reads as before.
     */
    private void reserved(Map<String, JSONObject> view) {
        for (JSONObject booking : tables.getOrDefault("/v2/house/house_shouding", Map.of()).values()) {
            JSONObject room = view.get(booking.getString("houseId"));
            if (room != null && !"40".equals(room.getString("status"))) {
                room.put("status", "30");
                room.put("shoudingStatus", "1");
                room.put("houseShouding", booking);
            }
        }
    }

    /** The name of the department with that id: a row of the department table, or a signed-in user's own. */
    private String department(String id) {
        JSONObject row = tables.getOrDefault("/v2/sys/department", new HashMap<>()).get(id);
        if (row != null) {
            return row.getString("name");
        }
        for (JSONObject user : signedIn.values()) {
            if (user.getJSONObject("dptm").getString("id").equals(id)) {
                return user.getJSONObject("dptm").getString("name");
            }
        }
        return null;
    }

    /** The signed-in user who makes a record, as {id, nickName}. */
    private JSONObject maker(JSONObject p, String gcidHeader) {
        JSONObject user = java.util.Objects.requireNonNullElse(caller(p, gcidHeader), new JSONObject());
        JSONObject maker = new JSONObject(new LinkedHashMap<>());
        maker.put("id", user.get("id"));
        maker.put("nickName", user.get("nickName"));
        return maker;
    }

    /** The user signed in last for the company a request names (posted gcid, else the gcid header), null if none. */
    private JSONObject caller(JSONObject p, String gcidHeader) {
        return signedIn.get(empty(p.getString("gcid")) ? String.valueOf(gcidHeader).trim() : p.getString("gcid"));
    }

    /**
     * The department list answers beside its rows the root of the company's departments (the one with no parent;
     * none while no departments are set up) and the signed-in user.
     */
    private JSONObject withSignedIn(String table, JSONObject p, String gcidHeader, JSONObject reply) {
        JSONObject user = caller(p, gcidHeader);
        if (table.equals("/v2/sys/department") && user != null && reply.get("result") instanceof JSONObject) {
            JSONObject page = reply.getJSONObject("result");
            page.put("rootDept", "");
            page.put("rootDeptName", "");
            for (JSONObject department : tables.get(table).values()) {
                if (empty(department.getString("parent")) && empty(page.getString("rootDept"))) {
                    page.put("rootDept", department.getString("id"));
                    page.put("rootDeptName", department.getString("name"));
                }
            }
            page.put("loginId", user.getString("id"));
            page.put("loginName", user.getString("nickName"));
        }
        return reply;
    }

    /**
     * The map vendor's trace web API (OtherNetUrl.BAIDU_YINGYAN pointed here), in its own shape, from the points kept
     * through /api/v3/track/addpoint {entity_name, latitude, longitude, loc_time (seconds)}: entity/search answers each
     * entity's latest point since active_time, track/gettrack an entity's points from start_time to end_time, by page.
     */
    private JSONObject trace(String path, JSONObject p) {
        List<JSONObject> points = new ArrayList<>(tables.getOrDefault("/api/v3/track", new HashMap<>()).values());
        points.sort(Comparator.comparingLong(point -> point.getLongValue("loc_time")));
        JSONObject reply = JSON.parseObject("{\"status\":0,\"message\":\"成功\"}");
        List<JSONObject> rows = new ArrayList<>();
        if (path.equals("/api/v3/track/gettrack")) {
            for (JSONObject point : points) {
                long time = point.getLongValue("loc_time");
                if (point.getString("entity_name").equals(p.getString("entity_name"))
                        && time >= p.getLongValue("start_time") && time <= p.getLongValue("end_time")) {
                    rows.add(point);
                }
            }
            int size = number(p.get("page_size"), 100);
            int from = Math.min((number(p.get("page_index"), 1) - 1) * size, rows.size());
            reply.put("total", rows.size());
            reply.put("points", rows.subList(from, Math.min(from + size, rows.size())));
        } else {
            Map<String, JSONObject> latest = new LinkedHashMap<>();
            for (JSONObject point : points) {
                if (point.getLongValue("loc_time") >= p.getLongValue("active_time")) {
                    latest.put(point.getString("entity_name"), point);
                }
            }
            for (JSONObject point : latest.values()) {
                JSONObject entity = new JSONObject(new LinkedHashMap<>());
                entity.put("entity_name", point.getString("entity_name"));
                entity.put("latest_location", point);
                rows.add(entity);
            }
            reply.put("total", rows.size());
            reply.put("entities", rows);
        }
        return reply;
    }

    /** The punches the signed-in user made on that day (userId, applyDate). */
    private List<JSONObject> punches(Map<String, JSONObject> table, java.time.LocalDate day, JSONObject p, String gcidHeader) {
        String me = String.valueOf(maker(p, gcidHeader).get("id"));
        return table.values().stream().filter(punch -> me.equals(punch.getString("userId"))
                && String.valueOf(punch.get("applyDate")).startsWith(day.toString())).toList();
    }

    /** The working day (start, end) of the attendance rules that getcurrentuserconfigure answers; 00:00 where unset. */
    private java.time.LocalTime[] workingDay() {
        JSONObject put = answers.get("/v2/oa/oa_configure/getcurrentuserconfigure");
        JSONObject rules = put == null || put.getJSONObject("result") == null ? new JSONObject() : put.getJSONObject("result");
        return new java.time.LocalTime[]{java.time.LocalTime.parse(rules.getOrDefault("startTime", "00:00").toString()),
                java.time.LocalTime.parse(rules.getOrDefault("endTime", "00:00").toString())};
    }

    /** A contract list carries the company's approval switch beside its rows (isWorkflowOpened 1 on, 0 off). */
    private JSONObject withWorkflow(String name, JSONObject reply) {
        if (CONTRACTS.contains(name) && reply.get("result") instanceof JSONObject
                && reply.getJSONObject("result").containsKey("list")) {
            reply.getJSONObject("result").put("isWorkflowOpened", workflow ? "1" : "0");
        }
        return reply;
    }

    /**
     * The counters of the tiles, by path: "field=list{posted}" a tile each, the list (under /v2/) that it opens and what
     * that list posts (@me the signed-in user).
     */
    private static final Map<String, String> TILES = Map.of(
            "/v2/compact/chengzu/get_new_app_count", "notAudited=compact/chengzu/get_list{statusType:7,signingStatus:1}"
                    + " audited=compact/chengzu/get_list{statusType:7,signingStatus:2}"
                    + " zai_zu=compact/chengzu/get_list{statusType:2} out_rencently=compact/chengzu/get_list{statusType:3}"
                    + " inner_rencently=compact/chengzu/get_list{statusType:1}"
                    + " ready_audit=compact/chengzu/new_get_audit_list{auditStatus:0}"
                    + " rejected=compact/chengzu/get_list{contractAuditStatus:3}",
            "/v2/compact/qian_yue/get_new_app_count", "stay_rent=compact/qian_yue/get_list{statusType:1}"
                    + " jiang_dao_qi=compact/qian_yue/get_list{statusType:4}"
                    + " ready_audit=compact/qian_yue/new_get_audit_list{auditStatus:0}"
                    + " rejected=compact/qian_yue/get_list{contractAuditStatus:3}",
            "/v2/compact/chengzu/app_status_count", "myChengzu=compact/chengzu/get_my_list{statusType:11}"
                    + " myQianyue=compact/qian_yue/get_my_list{statusType:0} pending=compact/chengzu/get_list{statusType:6}"
                    + " ZKBAuditStatus=compact/chengzu/get_list{contractAuditStatus:3}"
                    + " YZBAuditStatus=compact/qian_yue/get_list{contractAuditStatus:3}"
                    + " jiJiangBanChuCount=compact/chengzu/get_list{statusType:7,signingStatus:1}"
                    + " due=compact/qian_yue/get_list{statusType:1}"
                    + " ZKAuditStatus=compact/chengzu/new_get_audit_list{auditStatus:0}"
                    + " YZAuditStatus=compact/qian_yue/new_get_audit_list{auditStatus:0}"
                    + " countOverDue=balance/table_balance_sheet/get_collection_list{thinkType:0}",
            "/v2/rentservice/complaint_letter/app_status_count", "repairPending=rentservice/table_web_repair/get_list{status:1}"
                    + " cleanPending=rentservice/table_clean/get_list{status:1}"
                    + " complaintPending=rentservice/complaint_letter/get_list{status:1}"
                    + " networkPending=rentservice/network/get_list{status:1}"
                    + " noHandleCount=compact/chengzuChange/get_list{changeType:1,changeStatus:1}"
                    + " decorationPending=decoration/house_decoration/house_decoations{decorationStatus:9}",
            "/v2/balance/table_balance_sheet/get_overdue_count_app", // 全部, 欠款逾期, 预到期（30天）, 已催缴
            "total=balance/table_balance_sheet/get_collection_list{thinkType:0}"
                    + " yuqi=balance/table_balance_sheet/get_collection_list{thinkType:1}"
                    + " thirty=balance/table_balance_sheet/get_collection_list{thinkType:2}"
                    + " yicui=balance/table_balance_sheet/get_collection_list{thinkType:3}",
            "/v2/meet/renter_info/get_count_app", "countReserve=meet/renter_info/get_list{processState:0,followPersonId:@me}"
                    + " countBookApp=house/house/get_boot_list{}",
            "/v2/house/house/house_status_count", // 工作台's 我的预定 and 电子门锁
            "bookListCount=house/house/get_boot_list{} hasLockHouseCount=house/house/get_bind_science_lock_house_list{}");

    /** A counter's answer: for each of its tiles, the rows that the tile's list answers when asked as the app asks it. */
    private JSONObject counts(String tiles, JSONObject p, String gcidHeader) {
        JSONObject counts = new JSONObject(new LinkedHashMap<>());
        for (String tile : tiles.split(" ")) {
            String[] part = tile.replace("=", "=/v2/").split("[={]", 3);
            JSONObject asked = requests.get(part[1]);
            Object shown = answer(part[1], JSON.parseObject("{" + part[2].replace("@me",
                    JSON.toJSONString(maker(p, gcidHeader).get("id")))), gcidHeader).get("result");
            requests.put(part[1], asked); // the app did not ask it
            JSONArray rows = shown instanceof JSONObject ? ((JSONObject) shown).getJSONArray("list") : null;
            counts.put(part[0], rows == null ? 0 : rows.size());
        }
        return counts;
    }

    /** Answers a shaped table's records (result, result.list) in the shape the app reads. */
    private JSONObject dress(String[] shape, Map<String, JSONObject> table, JSONObject reply) {
        Object result = reply.get("result");
        List<Object> rows = new ArrayList<>();
        if (result instanceof JSONObject && ((JSONObject) result).get("list") instanceof List) {
            rows.addAll((List<?>) ((JSONObject) result).get("list"));
        } else if (result instanceof JSONObject && table.containsValue(result)) {
            rows.add(result);
        } else {
            return reply;
        }
        List<JSONObject> dressed = new ArrayList<>();
        for (Object o : rows) {
            JSONObject row = new JSONObject(new LinkedHashMap<>((JSONObject) o));
            row.put(shape[0].split(" ")[0], row.get("id"));
            for (String key : shape[1].split(" ")) {
                String[] named = key.split("=");
                String[] from = named[0].split("<");
                boolean many = from[0].endsWith("*");
                Object v = row.get(from[from.length - 1].replace("*", ""));
                if (v != null && !(v instanceof JSONObject) && !(v instanceof List)) {
                    JSONArray objs = new JSONArray();
                    for (String id : many ? v.toString().split(",") : new String[]{v.toString()}) {
                        JSONObject obj = named(id);
                        obj.put("id", id);
                        Object name = named.length > 1 ? row.get(named[1]) : null;
                        obj.put("key", name == null || name instanceof JSONObject ? obj.get("key") : name);
                        if (!many || !id.isEmpty()) {
                            objs.add(obj);
                        }
                    }
                    row.put(from[0].replace("*", ""), many ? objs : objs.get(0));
                }
            }
            for (String group : shape[2].isEmpty() ? new String[0] : shape[2].split(" ")) {
                JSONObject obj = new JSONObject();
                for (String key : group.split(":")[1].split(",")) {
                    obj.put(key, row.get(key));
                }
                row.put(group.split(":")[0], obj);
            }
            dressed.add(row);
        }
        JSONObject out = envelope(reply.getJSONObject("status").getString("code"), reply.getJSONObject("status").getString("msg"), null);
        if (result instanceof JSONObject && ((JSONObject) result).get("list") instanceof List) {
            JSONObject page = new JSONObject(new LinkedHashMap<>((JSONObject) result));
            page.put("list", dressed);
            out.put("result", page);
        } else {
            out.put("result", dressed.get(0));
        }
        return out;
    }

    /** What the stored tables call an id: a dictionary entry's key, a place's name (a town, a district, a town's city). */
    private JSONObject named(String id) {
        JSONObject names = new JSONObject(new LinkedHashMap<>());
        JSONObject entry = tables.getOrDefault("/v2/sys/zi_dian", new HashMap<>()).get(id);
        if (entry != null) {
            names.put("key", entry.get("key"));
        }
        for (String places : new String[]{"/v2/location/town", "/v2/location/district"}) {
            for (JSONObject place : tables.getOrDefault(places, new HashMap<>()).values()) {
                if (id.equals(place.getString("id"))) {
                    names.put("name", place.get("name"));
                } else if (id.equals(place.getString("cityId"))) {
                    names.put("name", place.get("cityName"));
                }
            }
        }
        return names;
    }

    private JSONObject answer(String verb, Map<String, JSONObject> table, JSONObject p, String gcidHeader) {
        if (verb.startsWith("app_login") || verb.equals("app_scan_code_login")) {
            return login(p, gcidHeader);
        }
        if (verb.startsWith("insert") || verb.startsWith("save") || verb.startsWith("add")
                || verb.endsWith("_insert") || verb.endsWith("_save")
                || verb.equals("sign_contract") || verb.equals("renew")) { // contracts signed anew
            boolean upsert = verb.startsWith("save") || verb.endsWith("_save");
            // *_list and batch* saves, a lone list of records, and the *_balance_sheet saves (their balanceSheetList)
            // keep each line as a record
            JSONArray rows = verb.endsWith("_list") || verb.startsWith("batch") || p.size() == 1 ? firstArray(p)
                    : verb.endsWith("_sheet") ? p.getJSONArray("balanceSheetList") : null;
            if (rows == null) {
                return envelope("200", OK, store(table, p, upsert));
            }
            JSONObject common = new JSONObject(new LinkedHashMap<>(p));
            common.values().removeIf(v -> v instanceof JSONArray || v instanceof JSONObject);
            common.remove("id");
            for (Object row : rows) {
                JSONObject record = new JSONObject(new LinkedHashMap<>(common));
                record.putAll((JSONObject) row);
                if (verb.endsWith("_sheet") && record.get("typeId") instanceof String && record.containsKey("typeName")) {
                    // a line's fee type comes back as the dictionary entry {id, key}, as the lists read it
                    record.put("typeId", new JSONObject(new LinkedHashMap<>(Map.of("id", record.get("typeId"),
                            "key", String.valueOf(record.get("typeName"))))));
                }
                ledger(verb, record);
                store(table, record, upsert);
            }
            return envelope("200", OK, null);
        }
        if (verb.startsWith("up") || verb.startsWith("edit") || verb.startsWith("modify")) {
            JSONObject changes = new JSONObject(new LinkedHashMap<>(p));
            changes.remove("ids");
            changes.keySet().removeAll(PAGING);
            JSONObject last = null;
            for (String id : ids(p)) {
                last = table.get(id);
                if (last != null) {
                    last.putAll(changes);
                    last.put("id", id);
                    if ("1".equals(String.valueOf(changes.get("isDelete")))) {
                        table.remove(id); // flagged deleted by an update (isDelete 1); new records may carry isDelete 1 live
                    }
                }
            }
            return envelope("200", OK, last);
        }
        if (verb.startsWith("del") || verb.contains("delete")) {
            for (String id : ids(p)) {
                table.remove(id);
            }
            return envelope("200", OK, null);
        }
        if (verb.contains("list") || LIST_READS.contains(verb)) {
            return envelope("200", OK, page(filter(table, p), p));
        }
        if (verb.startsWith("get")) {
            JSONObject one = table.get(p.getString("id"));
            if (one == null && (verb.equals("get") || verb.contains("by_") || verb.contains("info") || verb.contains("detail"))) {
                List<JSONObject> found = filter(table, p);
                one = found.isEmpty() ? null : found.get(0);
            }
            return envelope("200", OK, one);
        }
        JSONObject named = table.get(p.getString("id"));
        if (named != null) {
            // other verbs (assign, set_status, turn_to_*) keep what they post on the record they name
            named.putAll(p);
            named.keySet().removeAll(PAGING);
        }
        return envelope("200", OK, null);
    }

    /** What the backend does beyond keeping what is posted, on the paths that need it; null where nothing more. */
    private JSONObject rule(String name, String verb, Map<String, JSONObject> table, JSONObject p, String gcidHeader) {
        if (CONTRACTS.contains(name) && Arrays.asList("insert", "sign_contract", "renew").contains(verb)) {
            // a tenant or owner contract signed anew runs (status 0); with the company's workflow on (isWorkflowOpened 1)
            // it awaits approval (contractAuditStatus 0) under a task of its own (taskId); a tenant contract is confirmed
            // (isAudited 1) and signed on paper (signingStatus 2), or waits for the tenant to sign it electronically
            // (isElectron 1: status 20, signingStatus 1)
            JSONObject signed = new JSONObject(new LinkedHashMap<>(p));
            signed.putIfAbsent("isWorkflowOpened", workflow ? "1" : "0");
            signed.putIfAbsent("isCanEdit", "1"); // the staff, who hold every permission, may edit it
            signed.putIfAbsent("creatMan", maker(p, gcidHeader)); // whom an approver sees as its submitter
            if (name.equals("/v2/compact/chengzu")) {
                boolean electronic = "1".equals(signed.getString("isElectron"));
                signed.putIfAbsent("isAudited", "1");
                signed.putIfAbsent("signingStatus", electronic ? "1" : "2");
                signed.putIfAbsent("status", electronic ? "20" : "0");
            }
            signed.putIfAbsent("status", "0");
            JSONObject room = tables.getOrDefault(HOUSES, new HashMap<>()).get(p.getString("houseId"));
            if (name.equals("/v2/compact/qian_yue") && room != null && !empty(room.getString("parentId"))) {
                signed.put("houseId", room.getString("parentId")); // an owner lets the whole flat: the contract is its house's
            }
            signed = store(table, signed, false);
            signed.putIfAbsent("contractAuditStatus", workflow ? "0" : ""); // without the workflow none to approve or rework
            if (workflow) {
                signed.putIfAbsent("taskId", "t" + signed.getString("id"));
            }
            JSONObject replaced = "1".equals(p.getString("isInvalid")) ? table.get(p.getString("invalidId")) : null;
            if (replaced != null) {
                // the rejected contract signed again is voided (21) and leaves the approval states (驳回处理)
                replaced.put("status", "21");
                replaced.put("contractAuditStatus", "");
            }
            // the house signed holds its contract: a tenant's as chengZuId on the room, which reads let (see let()), an
            // owner's as hetongNo on the flat
            JSONObject house = house(signed.getString("houseId"));
            if (house != null) {
                house.put(name.equals("/v2/compact/chengzu") ? "chengZuId" : "hetongNo", signed.getString("id"));
            }
            let(name, signed, true);
            return envelope("200", OK, signed);
        }
        JSONObject lease = CONTRACTS.contains(name)
                ? table.get(p.getString(verb.equals("cancel_quit_rent") ? "chengzuId" : "id")) : null;
        if (lease != null && verb.equals("quit_rent")) {
            // a move-out keeps what it posts and ends the lease, checked out (16) or broken off (13, tuizuType 1),
            // until it is cancelled (quitRentButton 1); a tenant's room reads vacant again (see let())
            let(name, lease, false);
            lease.putIfAbsent("statusBeforeQuit", lease.get("status"));
            lease.putAll(p);
            lease.keySet().removeAll(PAGING);
            lease.put("status", "1".equals(p.getString("tuizuType")) ? "13" : "16");
            lease.put("quitRentButton", "1");
            return envelope("200", OK, null);
        }
        if (lease != null && verb.equals("cancel_quit_rent") && lease.containsKey("statusBeforeQuit")) {
            // a cancelled move-out leaves the lease as it was before, a tenant's room let again (see let())
            let(name, lease, true);
            lease.put("status", lease.remove("statusBeforeQuit"));
            lease.put("quitRentButton", "0");
            return envelope("200", OK, null);
        }
        if (CONTRACTS.contains(name) && verb.matches("get_(my_)?list") && !empty(p.getString("statusType"))) {
            // a contract list asked by lease state (statusType) answers the contracts in that state (inState())
            List<JSONObject> rows = filter(table, p);
            rows.removeIf(contract -> !inState(name, p.getString("statusType"), contract));
            return envelope("200", OK, page(rows, p));
        }
        if (verb.equals("modify_contract") || verb.equals("reset_and_sign")) {
            // a rejected contract modified (a tenant's) or signed again (an owner's) keeps what the wizard posts and
            // awaits approval again
            p.put("id", p.getString("bizId"));
            p.put("contractAuditStatus", "0");
            return verb.equals("reset_and_sign") ? answer("modify", table, p, gcidHeader) : null;
        }
        if (name.equals("/v2/compact/chengzu") && verb.equals("anticipated_revenue")) {
            // the bills a lease will make, listed for checking before it is signed: the deposit once, the rent for each
            // pay period of its pay mode's months (月付 1, 季付 3, 半年付 6, 年付 12) less the discounts chosen (dids, see
            // discount()), due the prepayment days before
            // the period (prepaymentDaysType 0) or on that day of its first month (1), each other cost in its own
            // periods (FuKuanType: months, 0 once, -1 with the rent), income or expense (inOut 2)
            JSONObject terms = p.getJSONArray("heTongList").getJSONObject(0);
            java.time.LocalDate begin = java.time.LocalDate.parse(terms.getString("beginDate").substring(0, 10));
            java.time.LocalDate end = java.time.LocalDate.parse(terms.getString("endDate").substring(0, 10));
            int days = number(terms.get("prepaymentDays"), 0);
            java.util.function.UnaryOperator<java.time.LocalDate> due = "1".equals(terms.getString("prepaymentDaysType"))
                    ? from -> from.withDayOfMonth(Math.max(1, Math.min(days, from.lengthOfMonth())))
                    : from -> from.minusDays(days);
            String mode = String.valueOf(named(String.valueOf(terms.get("payTypeId"))).get("key"));
            int months = mode.contains("季") ? 3 : mode.contains("半年") ? 6 : mode.contains("年") ? 12 : 1;
            List<JSONObject> lines = new ArrayList<>();
            bills(lines, "押金", "1", terms.getString("yaJin"), 0, begin, end, from -> begin);
            int rent = lines.size();
            bills(lines, "房租", "1", terms.getString("monthMoney"), months, begin, end, due);
            discount(lines.subList(rent, lines.size()), p.getJSONArray("dids"), terms.getString("monthMoney"), months);
            for (Object o : p.getJSONArray("qitaList") == null ? new JSONArray() : p.getJSONArray("qitaList")) {
                JSONObject cost = (JSONObject) o;
                int every = "-1".equals(cost.getString("fuKuanType")) ? months : number(cost.get("fuKuanType"), 0);
                bills(lines, cost.getString("t_fy_type"), "2".equals(cost.getString("inOut")) ? "2" : "1",
                        cost.getString("feiYongMoney"), every, begin, end, every == 0 ? from -> begin : due);
            }
            return envelope("200", OK, page(lines, new JSONObject()));
        }
        if (name.equals("/v2/id/id_card") && verb.equals("validate")) {
            // an ID card number is legal when it is 17 digits and their check character (GB 11643: the digits weighted
            // 2^(17-i), summed mod 11, pick from "10X98765432")
            String number = String.valueOf(p.get("idCard")).toUpperCase();
            boolean shaped = number.matches("\\d{17}[\\dX]");
            int sum = 0;
            for (int i = 0; i < 17 && shaped; i++) {
                sum += (number.charAt(i) - '0') * (1 << (17 - i)) % 11;
            }
            JSONObject check = new JSONObject(new LinkedHashMap<>());
            check.put("isLegal", shaped && "10X98765432".charAt(sum % 11) == number.charAt(17));
            return envelope("200", OK, check);
        }
        if (name.equals("/v2/lockmanage/lock_util") && verb.equals("app_send_lock_key_")) {
            // a plain stand-in for the lock server: the room's lock takes a new six-digit password (code 200)
            return envelope("200", OK, new JSONObject(new LinkedHashMap<>(Map.of("code", "200",
                    "password", String.format("%06d", new java.util.Random().nextInt(1000000))))));
        }
        if (name.equals("/v2/contract/electronic_contract") && verb.equals("generate_econtract_link")) {
            // a plain stand-in for the e-signing service: a tenant contract signed electronically (isElectron 1) has its
            // page to sign (eContractLink) and a QR code of that page for the tenant to scan (qrCodeLink); others none
            JSONObject contract = tables.getOrDefault("/v2/compact/chengzu", Map.of()).get(p.getString("id"));
            if (contract == null || !"1".equals(contract.getString("isElectron"))) {
                return envelope("200", OK, null);
            }
            String file = "econtract_" + contract.getString("id").replaceAll("[^A-Za-z0-9._-]", "_");
            String page = serve(file + ".html", ("<!DOCTYPE html><meta charset=\"utf-8\"><title>电子合同</title><p>电子合同 "
                    + contract.getString("id")).getBytes(StandardCharsets.UTF_8));
            return envelope("200", OK, new JSONObject(new LinkedHashMap<>(Map.of("eContractLink", page,
                    "qrCodeLink", serve(file + ".png", qrCode(page))))));
        }
        if (name.equals("/v2/compact/chengzu") && verb.equals("preview_contract")) {
            // a plain stand-in for the document renderer: the contract the wizard holds previews as a blank one-page PDF
            return envelope("200", OK, new JSONObject(new LinkedHashMap<>(Map.of("path", serve("preview.pdf",
                    ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                    .getBytes(StandardCharsets.US_ASCII))))));
        }
        if (name.equals("/v2/sys/decision") && verb.equals("get")
                && table.values().stream().noneMatch(d -> String.valueOf(p.get("mark")).equals(d.getString("mark")))) {
            // a company decision (a switch, by its mark) never set is off
            return envelope("200", OK, new JSONObject(new LinkedHashMap<>(Map.of("mark", String.valueOf(p.get("mark")),
                    "onOff", "0"))));
        }
        if (name.equals(HOUSES) && verb.equals("update") && table.containsKey(p.getString("id"))) {
            // an address posted for a room is its flat's: the flat keeps it, the room and its other rooms read it there
            JSONObject room = table.get(p.getString("id"));
            JSONObject flat = table.get(room.getString("parentId"));
            for (String key : flat == null || flat == room ? List.<String>of() : ADDRESS) {
                if (p.containsKey(key)) {
                    flat.put(key, p.remove(key));
                    room.remove(key);
                }
            }
        }
        if (name.startsWith("/v2/rentservice/") && verb.equals("send_orders") && table.containsKey(p.getString("id"))) {
            // an order handed to a worker (processType 1) or to staff (2) is under way (status 2)
            table.get(p.getString("id")).put("status", "2");
            table.get(p.getString("id")).put("processType", p.containsKey("workerId") ? "1" : "2");
        }
        if (name.startsWith("/v2/rentservice/") && verb.equals("add_pay_money")) {
            // an order's expense is a balance-sheet line of that order, made now by the signed-in user
            JSONObject line = new JSONObject(new LinkedHashMap<>(p));
            line.put("repairId", line.remove("id"));
            line.put("ct", now());
            line.put("ctId", maker(p, gcidHeader));
            return envelope("200", OK, store(tables.computeIfAbsent("/v2/balance/table_balance_sheet", k -> new LinkedHashMap<>()), line, false));
        }
        if (name.equals("/v2/balance/table_balance_sheet") && verb.equals("get_collection_list")) {
            // the rent reminders of the state thinkType asks for (collections()), a page of them and the sum of all (totalMoney)
            List<JSONObject> rows = collections(p);
            JSONObject page = page(rows, p);
            page.put("totalMoney", rows.stream().map(row -> new java.math.BigDecimal(row.getString("money")))
                    .reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add).stripTrailingZeros().toPlainString());
            return envelope("200", OK, page);
        }
        if (name.equals("/v2/balance/table_balance_sheet") && verb.equals("get_app_by_id") && table.containsKey(p.getString("id"))) {
            // a reminder's line (催缴收支详情) reads with its payer and house, as the reminders list it
            return envelope("200", OK, reminded(table.get(p.getString("id"))));
        }
        if (name.equals("/v2/balance/table_balance_sheet") && verb.equals("get_zuke_tbs_by_chengzu_id")) {
            // a lease's cost details (费用明细): the lines entered for it (chengzuId), as a list
            List<JSONObject> lines = new ArrayList<>(table.values());
            lines.removeIf(line -> !String.valueOf(p.get("chengzuId")).equals(line.getString("chengzuId")));
            return envelope("200", OK, page(lines, p));
        }
        if (name.equals("/v2/house/house_shouding") && verb.equals("get_echo")) {
            // the edit form reads a house's reservation with its keys beside it and its receivers as users
            JSONObject echo = null;
            for (JSONObject booking : filter(table, p)) {
                echo = new JSONObject(new LinkedHashMap<>(booking));
                echo.put("houseShouding", booking);
                JSONArray receivers = new JSONArray();
                JSONArray posted = booking.getJSONArray("fuZeRenList");
                for (Object o : posted == null ? new JSONArray() : posted) {
                    JSONObject receiver = new JSONObject(new LinkedHashMap<>((JSONObject) o));
                    JSONObject user = new JSONObject(new LinkedHashMap<>());
                    user.put("id", receiver.get("userid"));
                    user.put("nickName", receiver.get("t_fzr_name"));
                    receiver.put("shoudingfzr", user);
                    receivers.add(receiver);
                }
                echo.put("houseShoudingFzrList", receivers);
            }
            return envelope("200", OK, echo);
        }
        if (name.equals("/v2/house/house_shouding") && verb.startsWith("return_reservation")) {
            // a refund ends the reservation: it leaves my reservations and its house reads as before (reserved())
            table.remove(p.getString("id"));
            return envelope("200", OK, null);
        }
        if (name.equals("/v2/arena/arena_pk_vote") && verb.equals("vote")
                && tables.getOrDefault("/v2/arena/arena_pk", Map.of()).containsKey(p.getString("pkId"))) {
            // a vote is kept as the signed-in user's, now, under the side's user (dUserid, as the vote details ask), and
            // answers its arena with the voter's side (votesHolder 1 blue, 2 red), that side's votes and the total one higher
            JSONObject arena = tables.get("/v2/arena/arena_pk").get(p.getString("pkId"));
            String[] by = p.containsKey("userId") ? new String[]{"userId", "blueUserId"}
                    : new String[]{"departmentId", "blueDepartmentId"};
            String side = String.valueOf(p.get(by[0])).equals(arena.getString(by[1])) ? "blue" : "red";
            p.put("dUserid", p.get("userId"));
            JSONObject voter = maker(p, gcidHeader);
            p.put("voteUserId", voter.get("id"));
            p.put("voteUserName", voter.get("nickName"));
            p.put("votesHolder", side.equals("blue") ? "1" : "2");
            p.put("ct", now());
            store(table, p, false);
            arena.put(side + "Votes", String.valueOf(number(arena.get(side + "Votes"), 0) + 1));
            arena.put("votes", String.valueOf(number(arena.get("blueVotes"), 0) + number(arena.get("redVotes"), 0)));
            return envelope("200", OK, voted(arena, p, gcidHeader));
        }
        if (name.equals("/v2/arena/arena_pk") && verb.equals("get_detail_list")) {
            // each arena listed with the signed-in user's own side (voted())
            JSONObject reply = answer(verb, table, p, gcidHeader);
            reply.getJSONObject("result").getJSONArray("list").replaceAll(arena -> voted((JSONObject) arena, p, gcidHeader));
            return reply;
        }
        if (name.equals("/v2/owner/owner_floow") && verb.equals("insert")) {
            // an owner lead counts its follow-up records (floowCount, the lead list's 已跟进N次)
            JSONObject log = store(table, p, false);
            JSONObject lead = tables.getOrDefault("/v2/owner/owner_resource_pool", Map.of())
                    .get(log.getString("resourcePoolId"));
            if (lead != null) {
                lead.put("floowCount", String.valueOf(table.values().stream()
                        .filter(r -> lead.getString("id").equals(r.getString("resourcePoolId"))).count()));
            }
            return envelope("200", OK, log);
        }
        if (name.equals("/v2/compact/chengzuChange") && table.containsKey(p.getString("id")) && Arrays.asList("quitrent_approvet",
                "turnrent_approvet", "exchange_approve", "xuzu_approve", "reject_orders").contains(verb)) {
            // a decision on a lease-change request passes it (changeStatus 2) or rejects it (reject_orders: 3); it is kept
            // as the request's log (operateType the new state, the reason typed, the signed-in user as handler with the
            // phone of their staff record, now)
            int state = verb.equals("reject_orders") ? 3 : 2;
            table.get(p.getString("id")).put("changeStatus", state);
            JSONObject handler = maker(p, gcidHeader);
            JSONObject log = new JSONObject(new LinkedHashMap<>());
            log.put("chengzuChangeId", p.getString("id"));
            log.put("operateType", String.valueOf(state));
            log.put("handleReason", p.get("handleReason"));
            log.put("handleName", handler.get("nickName"));
            log.put("handlePhone", tables.getOrDefault("/v2/sys/table_jjr_user", Map.of())
                    .getOrDefault(String.valueOf(handler.get("id")), new JSONObject()).get("phone"));
            log.put("ct", now());
            store(tables.computeIfAbsent("/v2/compact/chengzuChangeLog", k -> new LinkedHashMap<>()), log, false);
            return envelope("200", OK, null);
        }
        if (name.equals("/v2/compact/chengzuChangeLog") && verb.equals("get_list")) {
            // a lease-change request's details: the request ({id}) as chengzuChange and its latest decision as
            // chengzuChangeLog (an empty one while it has none)
            JSONObject request = tables.getOrDefault("/v2/compact/chengzuChange", Map.of()).get(p.getString("id"));
            if (request == null) {
                return envelope("200", OK, null);
            }
            JSONObject details = new JSONObject(new LinkedHashMap<>());
            details.put("chengzuChange", request);
            details.put("chengzuChangeLog", table.values().stream().filter(log -> request.getString("id")
                    .equals(log.getString("chengzuChangeId"))).reduce((first, last) -> last).orElse(new JSONObject()));
            return envelope("200", OK, details);
        }
        if (TILES.containsKey(name + "/" + verb)) {
            // the home's and workbench's tile counts: for each tile, how many records the list it opens shows (TILES)
            return envelope("200", OK, counts(TILES.get(name + "/" + verb), p, gcidHeader));
        }
        if (name.equals("/v2/company/company_notice") && verb.equals("get_latest_item")) {
            // the newest notice (the latest et, of equals the one stored last), also as company beside the first unfinished
            // to-do reminding from remindTimeBegin to remindTimeEnd as time: the workbench reads the notice, the home both
            JSONObject latest = null;
            for (JSONObject notice : table.values()) {
                String et = java.util.Objects.toString(notice.get("et"), "");
                latest = latest != null && java.util.Objects.toString(latest.get("et"), "").compareTo(et) > 0 ? latest : notice;
            }
            JSONObject reply = new JSONObject(new LinkedHashMap<>(latest == null ? Map.of() : latest));
            reply.put("company", latest);
            String from = p.getString("remindTimeBegin"), to = p.getString("remindTimeEnd") + "~";
            for (JSONObject todo : tables.getOrDefault("/v2/employee/time_manager", Map.of()).values()) {
                String at = java.util.Objects.toString(todo.get("remindTime"), "");
                if (from != null && !"1".equals(todo.getString("isFinish")) && at.compareTo(from) >= 0 && at.compareTo(to) < 0
                        && (!reply.containsKey("time") || at.compareTo(reply.getJSONObject("time").getString("remindTime")) < 0)) {
                    reply.put("time", todo);
                }
            }
            return envelope("200", OK, reply);
        }
        if (name.equals("/v2/oa/oa_leave_apply") && verb.equals("insert")) {
            // a leave applied for awaits approval: 待审批 (status 1) to its applicant, 待我审批 (checkStatus 1) to approvers
            p.putIfAbsent("status", "1");
            p.putIfAbsent("checkStatus", "1");
        }
        if (name.equals("/v2/oa/oa_leave_apply") && verb.equals("apply_cancel") && table.containsKey(p.getString("id"))) {
            // a leave its applicant revokes is 已撤销 (5) and leaves the approvers' lists (checkStatus empty)
            table.get(p.getString("id")).put("status", "5");
            table.get(p.getString("id")).put("checkStatus", "");
            return envelope("200", OK, null);
        }
        if (name.equals("/v2/oa/oa_work_attendance") && verb.equals("insert")) {
            // a punch is made now, marked against the working day of the attendance rules (currentTypeStatus): 3 late
            // (a start, status 1, after the day's start), 4 early (an end, status 2, before its end), else 1 on time
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            java.time.LocalTime[] day = workingDay();
            p.put("applyDate", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            p.put("currentTypeStatus", "1".equals(p.getString("status")) && now.toLocalTime().isAfter(day[0]) ? "3"
                    : "2".equals(p.getString("status")) && now.toLocalTime().isBefore(day[1]) ? "4" : "1");
        }
        if (name.equals("/v2/oa/oa_work_attendance") && verb.equals("get_currentuser_workedcalendar")) {
            // the attendance calendar lists each day of the month asked (year, month) with the punches the signed-in user
            // made on it
            List<JSONObject> days = new ArrayList<>();
            java.time.LocalDate first = java.time.LocalDate.of(p.getIntValue("year"), p.getIntValue("month"), 1);
            for (java.time.LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
                days.add(new JSONObject(new LinkedHashMap<>(Map.of("day", date.toString(), "list", punches(table, date, p, gcidHeader)))));
            }
            return envelope("200", OK, page(days, new JSONObject()));
        }
        if (name.equals("/v2/oa/oa_work_attendance") && verb.equals("getcurrentdayanduserworked")) {
            // today's records: the punches the signed-in user made today
            return envelope("200", OK, page(punches(table, java.time.LocalDate.now(), p, gcidHeader), p));
        }
        if (name.equals("/v2/oa/oa_leave_apply") && verb.equals("getleavedatedetail")) {
            // a leave's duration is its time from startDate to endDate within each day's working hours of the attendance
            // rules: day by day (list: the day, its weekday, the working hours, the leave's time in them, hour and minute)
            // and in total (totalhour, totalminute)
            java.time.LocalDateTime start = java.time.LocalDateTime.parse(p.getString("startDate").replace(' ', 'T'));
            java.time.LocalDateTime end = java.time.LocalDateTime.parse(p.getString("endDate").replace(' ', 'T'));
            java.time.LocalTime[] hours = workingDay();
            List<JSONObject> days = new ArrayList<>();
            long total = 0;
            for (java.time.LocalDate date = start.toLocalDate(); !date.isAfter(end.toLocalDate()); date = date.plusDays(1)) {
                java.time.LocalDateTime from = java.util.Collections.max(List.of(start, date.atTime(hours[0])));
                java.time.LocalDateTime to = java.util.Collections.min(List.of(end, date.atTime(hours[1])));
                long minutes = java.time.Duration.between(from, to).toMinutes();
                if (minutes > 0) {
                    total += minutes;
                    JSONObject day = new JSONObject(new LinkedHashMap<>());
                    day.put("day", date.toString());
                    day.put("week", "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
                    day.put("planstarttime", hours[0].toString());
                    day.put("planendtime", hours[1].toString());
                    day.put("realstarttime", from.toLocalTime().toString());
                    day.put("realendtime", to.toLocalTime().toString());
                    day.put("hour", String.valueOf(minutes / 60));
                    day.put("minute", String.valueOf(minutes % 60));
                    days.add(day);
                }
            }
            JSONObject leave = new JSONObject(new LinkedHashMap<>());
            leave.put("list", days);
            leave.put("totalhour", String.valueOf(total / 60));
            leave.put("totalminute", String.valueOf(total % 60));
            return envelope("200", OK, leave);
        }
        if (name.equals("/v2/approvalflow/core_approvalflow_task") && verb.equals("complete_task")) {
            // a decision on a leave moves it to passed (3) or refused (4), and the approver's view of it likewise
            JSONObject leave = tables.getOrDefault("/v2/oa/oa_leave_apply", Map.of()).get(p.getString("bizId"));
            if (leave != null) {
                leave.put("status", "1".equals(p.getString("status")) ? "3" : "4");
                leave.put("checkStatus", "1".equals(p.getString("status")) ? "2" : "3");
            }
            return envelope("200", OK, null);
        }
        if (name.equals("/v2/workflow/work_flow_def") && verb.equals("complete_task")) {
            // a decision on a contract passes it (contractAuditStatus 2) or rejects it (3); it stays as a record of the
            // contract's approval history (status 1 通过, 0 驳回, the remark, who decided and when)
            for (String contracts : CONTRACTS) {
                JSONObject contract = tables.getOrDefault(contracts, Map.of()).get(p.getString("bizId"));
                if (contract != null) {
                    contract.put("contractAuditStatus", "1".equals(p.getString("status")) ? "2" : "3");
                }
            }
            JSONObject record = new JSONObject(new LinkedHashMap<>());
            for (String key : new String[]{"bizId", "status", "remark"}) {
                record.put(key, p.get(key));
            }
            record.put("userName", maker(p, gcidHeader).get("nickName"));
            record.put("operateTime", now());
            store(table, record, false);
            return envelope("200", OK, null);
        }
        if (verb.equals("get_task_operations")) {
            // the decisions open on a task: those on the contract awaiting approval under it, none on any other
            JSONArray operations = new JSONArray();
            for (String contracts : CONTRACTS) {
                for (JSONObject contract : tables.getOrDefault(contracts, Map.of()).values()) {
                    if (p.getString("taskId") != null && p.getString("taskId").equals(contract.getString("taskId"))
                            && Arrays.asList("0", "1").contains(contract.getString("contractAuditStatus"))) {
                        operations.addAll(Arrays.asList("通过", "驳回"));
                    }
                }
            }
            return envelope("200", OK, operations);
        }
        if (verb.equals("get_audit_operations_record")) {
            // a contract's approval history: the decisions taken on it
            return envelope("200", OK, page(filter(tables.getOrDefault("/v2/workflow/work_flow_def", Map.of()), p), p));
        }
        if (verb.equals("new_get_audit_list")) {
            // the approval lists: 待审批 (auditStatus 0) the contracts awaiting approval (contractAuditStatus 0 or 1),
            // 已审批 (2) those decided (2 passed, 3 rejected), each with its state in words
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : filter(table, p)) {
                String state = String.valueOf(row.get("contractAuditStatus"));
                if (("0".equals(p.getString("auditStatus")) ? "01" : "23").contains(state) && state.length() == 1) {
                    JSONObject listed = new JSONObject(new LinkedHashMap<>(row));
                    listed.put("contractAuditStatusDesc", state.compareTo("2") < 0 ? "待审批" : "已审批");
                    rows.add(listed);
                }
            }
            return envelope("200", OK, page(rows, p));
        }
        return null;
    }

    /**
     * The room a tenant's contract names (houseId) reads let (status 40, as a tenant's: houseStatus 0) or vacant again
     * (status 20, and houseStatus 20: no longer a tenant's).
     */
    private void let(String name, JSONObject contract, boolean let) {
        JSONObject room = house(contract.getString("houseId"));
        if (room != null && name.equals("/v2/compact/chengzu")) {
            room.put("status", let ? "40" : "20");
            room.put("houseStatus", let ? "0" : "20");
        }
    }

    /** The stored house or room with that id, in the first of the house tables that holds it (as joins find it). */
    private JSONObject house(String id) {
        for (String houses : HOUSE_TABLES.split(",")) {
            JSONObject house = tables.getOrDefault(houses, Map.of()).get(id);
            if (house != null) {
                return house;
            }
        }
        return null;
    }

    /** The arena as the signed-in user sees it: the side of that user's vote (votesHolder 1 blue, 2 red), 0 before it. */
    private JSONObject voted(JSONObject arena, JSONObject p, String gcidHeader) {
        JSONObject seen = new JSONObject(new LinkedHashMap<>(arena));
        seen.put("votesHolder", tables.getOrDefault("/v2/arena/arena_pk_vote", Map.of()).values().stream()
                .filter(vote -> arena.getString("id").equals(vote.getString("pkId"))
                        && String.valueOf(maker(p, gcidHeader).get("id")).equals(vote.getString("voteUserId")))
                .map(vote -> vote.getString("votesHolder")).findFirst().orElse("0"));
        return seen;
    }

    /** A fee's bills from begin to end: a line for each period of that many months (0: one), due on due(its start). */
    private void bills(List<JSONObject> lines, String fee, String type, String money, int months,
                       java.time.LocalDate begin, java.time.LocalDate end,
                       java.util.function.UnaryOperator<java.time.LocalDate> due) {
        JSONObject feeType = tables.getOrDefault("/v2/sys/zi_dian", Map.of()).values().stream()
                .filter(entry -> fee != null && fee.equals(entry.getString("key"))).findFirst().orElse(new JSONObject());
        int count = 1;
        for (java.time.LocalDate from = begin; !from.isAfter(end); count++) {
            java.time.LocalDate next = months == 0 ? end.plusDays(1) : from.plusMonths(months);
            JSONObject line = new JSONObject(new LinkedHashMap<>());
            line.put("feiYongDesc", fee);
            line.put("feiYongTypeId", feeType.get("id"));
            line.put("type", type);
            line.put("bqCount", String.valueOf(count));
            line.put("bqBeginDate", from.toString());
            line.put("bqEndDate", (next.isAfter(end) ? end : next.minusDays(1)).toString());
            line.put("bqBackPayDate", due.apply(from).toString());
            line.put("bqMonthMoney", new java.math.BigDecimal(empty(money) ? "0" : money)
                    .multiply(java.math.BigDecimal.valueOf(Math.max(months, 1))).stripTrailingZeros().toPlainString());
            lines.add(line);
            from = next;
        }
    }

    /**
     * Takes the chosen discounts (ids of the campaigns served at getDiscount_kangqiaoExpend) off the rent lines, each
     * that many months at that monthly rent: 满减 (typeName 1) amountReduced off a month, 折扣 a month at its ratio
     * (9折, 90% or 0.9); type 1 off the first month only, else off every month.
     */
    private void discount(List<JSONObject> rent, JSONArray ids, String monthly, int months) {
        Object offered = com.alibaba.fastjson.JSONPath.eval(answers.get("/v2/compact/chengzu/getDiscount_kangqiaoExpend"),
                "$.result.list");
        for (Object o : offered instanceof List && ids != null ? (List<?>) offered : List.of()) {
            JSONObject campaign = (JSONObject) o;
            if (!ids.contains(campaign.getString("id"))) {
                continue;
            }
            String ratio = String.valueOf(campaign.get("ratioDes"));
            java.math.BigDecimal month = new java.math.BigDecimal(monthly);
            java.math.BigDecimal off = "1".equals(campaign.getString("typeName"))
                    ? new java.math.BigDecimal(campaign.getString("amountReduced"))
                    : month.subtract(month.multiply(new java.math.BigDecimal(ratio.replaceAll("[^0-9.]", "")))
                    .divide(java.math.BigDecimal.valueOf(ratio.contains("折") ? 10 : ratio.contains("%") ? 100 : 1)));
            boolean first = "1".equals(campaign.getString("type"));
            for (JSONObject line : first ? rent.subList(0, Math.min(1, rent.size())) : rent) {
                line.put("bqMonthMoney", new java.math.BigDecimal(line.getString("bqMonthMoney"))
                        .subtract(off.multiply(java.math.BigDecimal.valueOf(first ? 1 : months))).stripTrailingZeros().toPlainString());
            }
        }
    }

    /**
     * A house ledger's line carries whom it belongs to, its house and its date of payment (shouFuTime, as predictTime),
     * as the ledger and the reminders filter and label it.
     */
    private void ledger(String verb, JSONObject line) {
        String[] by = verb.equals("save_chengzu_balance_sheet") ? new String[]{"2", "chengzuId", "indentChengzuId", "chengZuId"}
                : verb.equals("save_yezhu_balance_sheet") ? new String[]{"1", "yezhuId", "indentId", "hetongNo"}
                : verb.equals("save_house_balance_sheet") ? new String[]{"3", "houseId", null, "id"} : null;
        if (by == null) {
            return;
        }
        line.put("identityType", by[0]);
        line.putIfAbsent("predictTime", line.get("shouFuTime"));
        if (by[2] != null) {
            line.put(by[2], line.get(by[1]));
        }
        for (String name : HOUSE_TABLES.split(",")) {
            for (JSONObject house : tables.getOrDefault(name, Map.of()).values()) {
                if (!empty(line.getString(by[1])) && line.getString(by[1]).equals(house.getString(by[3]))) {
                    line.putIfAbsent("parenthouseId", empty(house.getString("parentId")) ? house.get("id") : house.get("parentId"));
                }
            }
        }
    }

    /**
     * The rent reminders (催缴) of p's thinkType, searched by its likeName: the company's unpaid tenant lease lines (income
     * 预收: type 1, indentType 1), a row for each lease, due date (predictTime) and reminder (isToDo: on unless turned off,
     * isTodo 0) with the payer (payflag 1, a tenant), house and door, the days since the due date (less than 0: to it),
     * the sum and its lines (balanceList). thinkType 0 lists all, 1 the overdue (欠款逾期), 2 those due within 30 days
     * (预到期), 3 those whose reminder was turned off (已催缴).
     */
    private List<JSONObject> collections(JSONObject p) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject line : tables.getOrDefault("/v2/balance/table_balance_sheet", Map.of()).values()) {
            if (!"2".equals(line.getString("identityType")) || !"1".equals(line.getString("type"))
                    || !"1".equals(line.getString("indentType")) || empty(line.getString("predictTime"))) {
                continue;
            }
            JSONObject due = reminded(line);
            long days = java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(line.getString("predictTime").substring(0, 10)), java.time.LocalDate.now());
            String isToDo = "0".equals(line.getString("isTodo")) ? "0" : "1";
            String state = isToDo.equals("0") ? "3" : days > 0 ? "1" : days >= -30 ? "2" : "";
            if (!"0".equals(p.getString("thinkType")) && !state.equals(p.getString("thinkType"))) {
                continue;
            }
            JSONObject row = rows.computeIfAbsent(line.get("chengzuId") + " " + line.get("predictTime") + " " + isToDo, key -> {
                JSONObject house = due.get("house") instanceof JSONObject ? due.getJSONObject("house") : new JSONObject();
                JSONObject bill = new JSONObject(new LinkedHashMap<>());
                bill.put("payflag", "1");
                bill.put("payerName", due.get("payerName"));
                bill.put("payerPhone", due.get("payerPhone"));
                bill.put("address", java.util.stream.Stream.of("quyuCName", "louNo", "men").map(house::getString)
                        .filter(part -> !empty(part)).collect(java.util.stream.Collectors.joining(" ")));
                bill.put("fangNo", java.util.stream.Stream.of("fangNo", "fangjianName").map(house::getString)
                        .filter(part -> !empty(part)).collect(java.util.stream.Collectors.joining(" ")));
                bill.put("predictTime", line.get("predictTime"));
                bill.put("days", String.valueOf(days));
                bill.put("isToDo", isToDo);
                bill.put("money", "0");
                bill.put("balanceList", new JSONArray());
                return bill;
            });
            row.getJSONArray("balanceList").add(due);
            row.put("money", new java.math.BigDecimal(row.getString("money")).add(new java.math.BigDecimal(line.getString("money")))
                    .stripTrailingZeros().toPlainString());
        }
        return filter(rows, p);
    }

    /** A tenant lease line as the reminders read it: its lease's tenant as its payer, unless it names one, and its house. */
    private JSONObject reminded(JSONObject line) {
        JSONObject due = new JSONObject(new LinkedHashMap<>(line));
        JSONObject lease = tables.getOrDefault("/v2/compact/chengzu", Map.of()).get(line.getString("chengzuId"));
        if (lease != null) {
            lease = join(JOINS.get("/v2/compact/chengzu"), envelope("200", OK, lease)).getJSONObject("result");
            due.putIfAbsent("payerName", lease.get("zukeName"));
            due.putIfAbsent("payerPhone", lease.get("zukePhone"));
            due.putIfAbsent("house", lease.get("house"));
        }
        return due;
    }

    /** Answers the records of a reply (result, result.list) with what JOINS names beside them. */
    private JSONObject join(String spec, JSONObject reply) {
        if (spec == null || !(reply.get("result") instanceof JSONObject)) {
            return reply;
        }
        JSONObject result = new JSONObject(new LinkedHashMap<>(reply.getJSONObject("result")));
        boolean page = result.get("list") instanceof List;
        List<Object> rows = new ArrayList<>();
        for (Object o : page ? (List<?>) result.get("list") : List.of(result)) {
            JSONObject row = !(o instanceof JSONObject) ? null : page ? new JSONObject(new LinkedHashMap<>((JSONObject) o)) : result;
            for (String rule : row == null ? new String[0] : spec.split(" ")) {
                String[] part = rule.split("[=<@~^:]");
                Object v = row.get(part[1]);
                if (rule.contains(":")) {
                    JSONObject group = new JSONObject(new LinkedHashMap<>());
                    for (String key : part[1].split(",")) {
                        if (row.get(key) != null) {
                            group.put(key, row.get(key));
                        }
                    }
                    if (!group.isEmpty()) {
                        row.putIfAbsent(part[0], group);
                    }
                } else if (rule.contains("^")) {
                    List<String> address = new ArrayList<>();
                    for (String key : new String[]{"quyuCName", "louNo", "men", "fangNo", "fangjianName"}) {
                        if (v instanceof JSONObject && !empty(((JSONObject) v).getString(key))) {
                            address.add(((JSONObject) v).getString(key));
                        }
                    }
                    if (!address.isEmpty()) {
                        row.putIfAbsent(part[0], String.join(" ", address));
                    }
                } else if (rule.contains("=")) {
                    if (v != null) {
                        row.putIfAbsent(part[0], v);
                    }
                } else if (rule.contains("~")) {
                    if (empty(row.getString(part[1])) || empty(row.getString(part[2]))) {
                        continue;
                    }
                    java.time.LocalDate today = java.time.LocalDate.now();
                    java.time.LocalDate start = java.time.LocalDate.parse(row.getString(part[1]).substring(0, 10));
                    java.time.LocalDate end = java.time.LocalDate.parse(row.getString(part[2]).substring(0, 10));
                    row.putIfAbsent(part[0], start.isAfter(today) ? "1" : end.isBefore(today) ? "3" : "0");
                    row.putIfAbsent(part[0] + "DiffDays", String.valueOf(Math.abs(java.time.temporal.ChronoUnit.DAYS.between(today,
                            start.isAfter(today) ? start : end))));
                } else if (v != null && !(v instanceof JSONObject)) {
                    JSONObject bare = new JSONObject(new LinkedHashMap<>(Map.of("id", v.toString())));
                    String departmentName = part[2].equals("/v2/sys/department") ? department(v.toString()) : null;
                    if (departmentName != null) {
                        bare.put("name", departmentName); // one the table lacks: a signed-in user's own
                    }
                    Object found = bare;
                    for (String name : part[2].split(",")) {
                        Map<String, JSONObject> records = tables.getOrDefault(name, Map.of());
                        if (name.equals(HOUSES)) {
                            records = houses(records, "get", new JSONObject()); // a room as the house list answers it
                        }
                        JSONObject r = records.get(v.toString());
                        if (r != null) {
                            found = SHAPES.containsKey(name) ? dress(SHAPES.get(name), records,
                                    envelope("200", OK, r)).get("result") : r;
                            break;
                        }
                    }
                    row.put(part[0], found);
                }
            }
            rows.add(row == null ? o : row);
        }
        if (page) {
            result.put("list", rows);
        }
        return envelope(reply.getJSONObject("status").getString("code"), reply.getJSONObject("status").getString("msg"), result);
    }

    /**
     * Whether a contract is in the state its list's page asks (statusType), by its status and lease dates: a tenant's
     * 1 即将搬入 (starts later), 2 租期中, 3 即将搬出 (ends within 30 days), 4 已到期 (ended), 5 已退租 (13, 16),
     * 6 待确认 and 7 待生效 (20, isAudited 0 or not), 8 已作废 (21); an owner's 1 租期中, 4 即将到期 (within 90 days),
     * 2 已到期, 7 已退房 (16, 1), 8 已违约 (13, 2). Other values (我的签约's 11 and 0, 待分配 9) ask all.
     */
    private static boolean inState(String name, String type, JSONObject contract) {
        boolean tenant = name.equals("/v2/compact/chengzu");
        String status = String.valueOf(contract.get("status"));
        String from = contract.getString(tenant ? "startTime" : "qizuTime");
        String to = contract.getString(tenant ? "endTime" : "daoQiTime");
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate end = empty(to) ? today : java.time.LocalDate.parse(to.substring(0, 10));
        boolean running = tenant ? !List.of("20", "21", "13", "16").contains(status) : "0".equals(status);
        boolean started = empty(from) || !java.time.LocalDate.parse(from.substring(0, 10)).isAfter(today);
        boolean ended = end.isBefore(today);
        return switch ((tenant ? "t" : "o") + type) {
            case "t1" -> running && !started;
            case "t2", "o1" -> running && (started || !tenant) && !ended;
            case "t3", "o4" -> running && (started || !tenant) && !ended && end.isBefore(today.plusDays(tenant ? 31 : 91));
            case "t4", "o2" -> running && ended;
            case "t5" -> status.equals("13") || status.equals("16");
            case "t6", "t7" -> status.equals("20") && "0".equals(contract.getString("isAudited")) == type.equals("6");
            case "t8" -> status.equals("21");
            case "o7" -> status.equals("16") || status.equals("1");
            case "o8" -> status.equals("13") || status.equals("2");
            default -> true;
        };
    }

    /** Keeps the params as a record: a posted id that is new stays, else a new one; save* with a known id merges. */
    private JSONObject store(Map<String, JSONObject> table, JSONObject p, boolean upsert) {
        p = new JSONObject(new LinkedHashMap<>(p));
        p.keySet().removeAll(PAGING);
        String id = p.getString("id");
        if (upsert && !empty(id) && table.containsKey(id)) {
            table.get(id).putAll(p);
            return table.get(id);
        }
        while (empty(id) || table.containsKey(id)) {
            id = String.valueOf(nextId++);
        }
        p.put("id", id);
        table.put(id, p);
        return p;
    }

    private static JSONArray firstArray(JSONObject p) {
        for (Object v : p.values()) {
            if (v instanceof JSONArray && !((JSONArray) v).isEmpty()
                    && ((JSONArray) v).stream().allMatch(o -> o instanceof JSONObject)) {
                return (JSONArray) v;
            }
        }
        return null;
    }

    private static List<String> ids(JSONObject p) {
        List<String> ids = new ArrayList<>();
        Object many = p.get("ids");
        if (many instanceof JSONArray) {
            ((JSONArray) many).forEach(o -> ids.add(String.valueOf(o)));
        } else if (many != null) {
            ids.addAll(Arrays.asList(many.toString().split(",")));
        }
        if (!empty(p.getString("id"))) {
            ids.add(p.getString("id"));
        }
        return ids;
    }

    /** A posted scalar, non-empty, non-paging key filters only when some record of the table carries it. */
    private static List<JSONObject> filter(Map<String, JSONObject> table, JSONObject p) {
        List<JSONObject> rows = new ArrayList<>(table.values());
        for (Map.Entry<String, Object> e : p.entrySet()) {
            Object want = e.getValue();
            String key = e.getKey();
            if (PAGING.contains(key) || want == null || want instanceof JSONObject || want instanceof JSONArray
                    || want.toString().isEmpty()) {
                continue;
            }
            if (key.equals("likeName") || key.endsWith("LikeName")) { // a search: the term (the home search's "N:term&") in any value
                String term = want.toString().replaceFirst("^\\d+:(.*)&$", "$1");
                rows.removeIf(r -> !term.isEmpty() && !holds(r, term));
                continue;
            }
            if (table.values().stream().noneMatch(r -> r.containsKey(key))) {
                continue;
            }
            rows.removeIf(r -> !want.toString().equals(String.valueOf(r.get(key))));
        }
        return rows;
    }

    private static boolean holds(Object value, String term) {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).values().stream().anyMatch(v -> holds(v, term));
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().anyMatch(v -> holds(v, term));
        }
        return value != null && value.toString().contains(term);
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject p) {
        int total = rows.size();
        int size = number(p.get("pageSize"), Math.max(total, 1));
        int no = number(p.get("pageNo"), number(p.get("nextPage"), 1));
        int from = Math.min((no - 1) * size, total);
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(from + size, total))));
        page.put("pageNo", no);
        page.put("totalPage", (total + size - 1) / size);
        page.put("pageSize", size);
        page.put("totalRecord", total);
        return page;
    }

    private static int number(Object value, int fallback) {
        try {
            int n = Integer.parseInt(String.valueOf(value).trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Any company code and account: a User made from the posted fields, holding every permission mark. */
    private JSONObject login(JSONObject p, String gcidHeader) {
        String name = p.getString("accountName");
        if (empty(name) || empty(p.getString("accountPwd"))) {
            return envelope("400", "用户名或密码不能为空", null);
        }
        String gcid = empty(p.getString("gcid")) ? (gcidHeader == null ? "" : gcidHeader.trim()) : p.getString("gcid");
        JSONObject user = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"phone", "pic", "gender", "employeeNum", "instancyUserName", "instancyUserPhone",
                "companyName", "companyCityId", "companyCityName", "lat", "lng", "lon", "lastDepartment"}) {
            user.put(key, "");
        }
        user.putAll(p);
        user.remove("accountPwd");
        user.remove("appNo");
        user.remove("scanCode");
        user.put("id", userIds.computeIfAbsent(gcid + "/" + name, k -> String.valueOf(nextId++)));
        user.put("gcid", gcid);
        user.put("token", UUID.randomUUID().toString());
        user.put("nickName", name);
        user.put("dptm", JSON.parseObject("{\"id\":\"dptm-" + gcid + "\",\"name\":\"总部\"}"));
        user.put("role", JSON.parseObject("{\"id\":\"role-admin\",\"name\":\"管理员\"}"));
        JSONArray marks = new JSONArray();
        for (String mark : PermissionMarks.ALL) {
            JSONObject permission = new JSONObject();
            permission.put("mark", mark);
            permission.put("scope", "all");
            marks.add(permission);
        }
        user.put("systemResourcesList", marks);
        signedIn.put(gcid, user);
        return envelope("200", "登录成功", user);
    }

    /** Keeps each file part under files/, answers the ';'-joined URLs as url, urlSmall and result. */
    private JSONObject upload(String contentType, byte[] body) throws IOException {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            Matcher m = FILENAME.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) {
                String name = (nextId++) + "_" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                urls.add(serve(name, Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            }
            at = next;
        }
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        reply.put("success", !urls.isEmpty());
        reply.put("url", String.join(";", urls));
        reply.put("urlSmall", String.join(";", urls));
        reply.put("result", String.join(";", urls));
        return reply;
    }

    /** Keeps the bytes under files/ as that name; answers the URL that serves them. */
    private String serve(String name, byte[] bytes) {
        try {
            Files.write(files.resolve(name), bytes);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return base + "/files/" + name;
    }

    /** The text as a QR code (zxing), a PNG of black and white modules. */
    private static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(code.getWidth(), code.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JSONObject envelope(String code, String msg, Object result) {
        JSONObject status = new JSONObject(new LinkedHashMap<>());
        status.put("code", code);
        status.put("msg", msg);
        JSONObject envelope = new JSONObject(new LinkedHashMap<>());
        envelope.put("status", status);
        envelope.put("result", result);
        return envelope;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The time now, as the records carry it (yyyy-MM-dd HH:mm:ss). */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
