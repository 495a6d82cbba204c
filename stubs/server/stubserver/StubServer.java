// Stand-in for the app's backend: answers POST /<method> from in-memory state and serves the placeholder pictures (NanoHTTPD + Gson).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import fi.iki.elonen.NanoHTTPD;

import static stubserver.State.fmt;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.str;
import static stubserver.State.time;
import static stubserver.State.uid;

public class StubServer extends NanoHTTPD {
    private static final int PAGE_SIZE = 10;
    /** The placeholder pictures that banners and news name as img/<name>.png. */
    private static final String IMG = "stubs/server/img";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final State s;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();

    /** A refused request: answered with code "400" and this message. */
    static class No extends RuntimeException {
        No(String message) {
            super(message, null, false, false);
        }
    }

    /** A success with its own message; a handler returning anything else gets the message "成功". */
    static class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Form fields (text) and uploaded file parts (bytes) of one request. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> f = new HashMap<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** An uploaded file; NanoHTTPD 2.3.1 appends a running count (1, 2, ...) to the names of the second and later files. */
        byte[] file(String key) {
            for (int n = 0; n < 10; n++) {
                byte[] bytes = f.get(n == 0 ? key : key + n);
                if (bytes != null) return bytes;
            }
            return null;
        }
    }

    public StubServer(int port) throws IOException {
        super("127.0.0.1", port);
        s = new State(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        routes();
    }

    /** The keys of the uploaded files kept so far, such as "receive/2/image_9". */
    public Set<String> uploads() {
        synchronized (s) {
            return new HashSet<>(s.uploads.keySet());
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("stub server listening on http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    @Override
    public Response serve(IHTTPSession session) {
        String name = session.getUri().replaceAll("^/+|/+$", "");
        Path img = name.matches("img/\\w+\\.png") ? Paths.get(IMG, name.substring(4)) : null;
        if (session.getMethod() == Method.GET && img != null && Files.exists(img)) {
            try {
                return newFixedLengthResponse(Response.Status.OK, "image/png", Files.newInputStream(img), Files.size(img));
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
            }
        }
        Function<Req, Object> handler = session.getMethod() == Method.POST ? api.get(name) : null;
        JsonObject out = new JsonObject();
        if (handler == null) {
            out.addProperty("code", "404");
            out.addProperty("message", "没有这个接口：" + name);
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json; charset=UTF-8", gson.toJson(out));
        }
        try {
            Req req = read(session);
            Object result;
            synchronized (s) {
                result = handler.apply(req);
            }
            Ok ok = result instanceof Ok ? (Ok) result : new Ok("成功", result);
            out.addProperty("code", "200");
            out.addProperty("message", ok.message);
            if (ok.data != null) out.add("data", gson.toJsonTree(ok.data));
        } catch (No e) {
            out.addProperty("code", "400");
            out.addProperty("message", e.getMessage());
        } catch (Exception e) {
            out.addProperty("code", "500");
            out.addProperty("message", "服务器错误：" + e);
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", gson.toJson(out));
    }

    /** Bodies without a charset are read as UTF-8. NanoHTTPD saves every multipart part that has a Content-Type to a temp
     *  file (none when empty); parts without a file name are text. */
    private static Req read(IHTTPSession session) throws IOException, ResponseException {
        Map<String, String> files = new HashMap<>();
        String type = session.getHeaders().get("content-type");
        if (type != null && !type.toLowerCase().contains("charset")) session.getHeaders().put("content-type", type + "; charset=UTF-8");
        session.parseBody(files);
        Req req = new Req();
        session.getParameters().forEach((k, v) -> req.p.put(k, v.isEmpty() ? null : v.get(0)));
        for (Map.Entry<String, String> e : files.entrySet()) {
            if (e.getKey().equals("postData")) continue;
            byte[] bytes = e.getValue().isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(e.getValue()));
            // A second or later file of one name is listed under the name itself.
            String fileName = req.p.containsKey(e.getKey()) ? req.p.get(e.getKey()) : req.p.get(e.getKey().replaceAll("\\d+$", ""));
            if (fileName == null || fileName.isEmpty()) req.p.put(e.getKey(), new String(bytes, StandardCharsets.UTF_8));
            else req.f.put(e.getKey(), bytes);
        }
        return req;
    }

    /** The caller's account; refused unless uid and open_id come from one login. */
    private JsonObject me(Req r) {
        Integer uid = s.tokens.get(r.get("open_id"));
        if (uid == null || !String.valueOf(uid).equals(r.get("uid"))) throw new No("请重新登录");
        return s.find("accounts", "uid", String.valueOf(uid));
    }

    private static long whole(String v, String message) {
        try {
            long n = Long.parseLong(v);
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new No(message);
    }

    private static Number grams(String v, String message) {
        try {
            double d = Double.parseDouble(v);
            if (d > 0 && !Double.isInfinite(d)) return number(d);
        } catch (NumberFormatException ignored) {
        }
        throw new No(message);
    }

    /** A whole number as a long (so it is written without ".0"), else the double. */
    private static Number number(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    /** One page (param "page", from 1, 10 a page) of the table's kept rows, newest first. */
    private List<JsonObject> page(Req r, String table, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> view) {
        long page = r.get("page").isEmpty() ? 1 : whole(r.get("page"), "页码错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.t(table)) if (keep.test(o)) rows.add(o);
        rows.sort((a, b) -> Long.compare(time(b), time(a)));
        List<JsonObject> out = new ArrayList<>();
        for (long i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) out.add(view.apply(rows.get((int) i)));
        return out;
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> keep, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.t(table)) if (keep.test(o)) out.add(pick(o, keys));
        return out;
    }

    /** Rows owned by the caller (refused unless signed in). */
    private Predicate<JsonObject> mine(Req r) {
        int uid = uid(me(r));
        return o -> uid(o) == uid;
    }

    private JsonObject newest(String table) {
        JsonObject best = null;
        for (JsonObject o : s.t(table)) if (best == null || time(o) > time(best)) best = o;
        return best;
    }

    /** Ticked categories (type_N not empty or "0") with their weights (weight_N, grams); at least one. */
    private Map<JsonObject, Number> ticked(Req r, String noneMessage) {
        Map<JsonObject, Number> out = new LinkedHashMap<>();
        for (JsonObject c : s.t("categories")) {
            String n = str(c, "id"), flag = r.get("type_" + n);
            if (flag.isEmpty() || flag.equals("0")) continue;
            out.put(c, grams(r.get("weight_" + n), "请输入正确的" + str(c, "name") + "重量"));
        }
        if (out.isEmpty()) throw new No(noneMessage);
        return out;
    }

    private JsonObject bin(String sysId) {
        JsonObject bin = s.find("bins", "sys_id", sysId);
        if (sysId.isEmpty() || bin == null) throw new No("垃圾桶不存在");
        return bin;
    }

    /** Deliveries named in a comma list, each at this bin and not yet inspected. */
    private List<JsonObject> deliveries(String ids, String sysId) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject d = s.find("deliveries", "id", id.trim());
            if (d == null || !str(d, "sys_id").equals(sysId) || !str(d, "result").isEmpty() || out.contains(d))
                throw new No("投放记录不存在或已巡检：" + id.trim());
            out.add(d);
        }
        return out;
    }

    private static String today() {
        return fmt(System.currentTimeMillis()).substring(0, 10);
    }

    private void routes() {
        // Account
        api.put("login", r -> {
            String name = r.get("username"), pwd = r.get("password");
            if (name.isEmpty() || pwd.isEmpty()) throw new No("请输入账号和密码");
            JsonObject a = s.find("accounts", "username", name);
            if (a == null || !str(a, "password").equals(pwd)) throw new No("账号或密码错误");
            String openId = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(openId, uid(a));
            JsonObject data = pick(a, "uid", "type", "username", "avatar");
            data.addProperty("open_id", openId);
            return new Ok("登录成功", data);
        });
        api.put("personal_info", r -> pick(me(r), "username", "avatar"));
        api.put("p_info", api.get("personal_info"));
        api.put("change_pwd", r -> {
            JsonObject a = me(r);
            if (!str(a, "password").equals(r.get("old_pwd"))) throw new No("原密码错误");
            if (r.get("new_pwd").isEmpty()) throw new No("新密码不能为空");
            a.addProperty("password", r.get("new_pwd"));
            return new Ok("密码修改成功", null);
        });
        api.put("change_pwd_s", api.get("change_pwd"));

        // Home: banners, headlines, news
        api.put("banner", r -> all("banners", o -> true, "type", "url", "new_id", "img"));
        api.put("fltt", r -> {
            JsonObject h = newest("headlines");
            return h == null ? "" : str(h, "title");
        });
        api.put("ttxq", r -> {
            JsonObject h = r.get("id").isEmpty() ? newest("headlines") : s.find("headlines", "id", r.get("id"));
            if (h == null) throw new No("头条不存在");
            return obj("title", str(h, "title"), "create_time", fmt(time(h)), "editorValue", str(h, "editorValue"));
        });
        api.put("news_info", r -> {
            JsonObject n = s.find("news", "id", r.get("id"));
            if (n == null) throw new No("资讯不存在");
            return obj("title", str(n, "title"), "create_time", time(n), "editorValue", str(n, "editorValue"), "img", "http://127.0.0.1:" + getListeningPort() + "/" + str(n, "img"));
        });

        // Orders
        String[] orderKeys = {"id", "type", "appointment", "city", "area", "address", "order_sn", "mobile", "remark"};
        api.put("orderList", r -> all("orders", o -> o.get("staff").getAsInt() == 0, orderKeys));
        api.put("robOrder", r -> {
            JsonObject me = me(r), o = s.find("orders", "id", r.get("order_id"));
            if (o == null) throw new No("订单不存在");
            if (o.get("staff").getAsInt() != 0) throw new No("订单已被抢");
            o.addProperty("staff", uid(me));
            return new Ok("抢单成功", null);
        });
        api.put("ownorder", r -> {
            int uid = uid(me(r));
            return all("orders", o -> o.get("staff").getAsInt() == uid && !o.get("collected").getAsBoolean(), orderKeys);
        });
        api.put("showcat", r -> all("categories", o -> true, "id", "name", "integral"));
        api.put("receive", r -> {
            JsonObject me = me(r), o = s.find("orders", "id", r.get("id"));
            if (o == null || o.get("staff").getAsInt() != uid(me) || o.get("collected").getAsBoolean())
                throw new No("订单不存在或不是你待回收的订单");
            if (!r.get("order_sn").isEmpty() && !r.get("order_sn").equals(str(o, "order_sn"))) throw new No("订单号不符");
            Map<JsonObject, Number> weights = ticked(r, "请选择回收类别");
            for (JsonObject c : weights.keySet())
                if (r.file("image_" + str(c, "id")) == null) throw new No("请上传" + str(c, "name") + "照片");
            JsonArray info = new JsonArray();
            long total = 0;
            for (Map.Entry<JsonObject, Number> e : weights.entrySet()) {
                String n = str(e.getKey(), "id");
                long points = (long) Math.floor(e.getValue().doubleValue() * e.getKey().get("integral").getAsInt() / 1000);
                total += points;
                info.add(obj("type", Integer.parseInt(n), "weight", e.getValue(), "points", points));
                s.uploads.put("receive/" + str(o, "id") + "/image_" + n, r.file("image_" + n));
            }
            for (int n = 0; n < 10; n++) {
                String name = n == 0 ? "image[]" : "image[]" + n;
                if (r.f.containsKey(name)) s.uploads.put("receive/" + str(o, "id") + "/" + name, r.f.get(name));
            }
            String mobile = str(o, "mobile");
            JsonObject card = mobile.isEmpty() ? null : s.find("cards", "mobile", mobile);
            if (card != null) card.addProperty("points", card.get("points").getAsLong() + total);
            o.addProperty("collected", true);
            s.add("done", obj("uid", uid(me), "order_id", o.get("id"), "address", str(o, "city") + str(o, "area") + str(o, "address"),
                    "user_card", card == null ? "" : str(card, "user_card"), "appointment", str(o, "appointment"),
                    "order_info", info, "remark", r.get("remark")));
            return new Ok(card == null ? "回收成功，共" + total + "积分；该手机号未绑定居民卡，积分未发放"
                    : "回收成功，卡号" + str(card, "user_card") + "获得" + total + "积分", null);
        });
        api.put("bind_card", r -> {
            me(r);
            String card = r.get("user_card"), mobile = r.get("mobile");
            if (card.isEmpty()) throw new No("请先扫描居民卡");
            if (!mobile.matches("1\\d{10}")) throw new No("手机号格式不正确");
            JsonObject c = s.find("cards", "user_card", card);
            if (c != null && !str(c, "mobile").isEmpty()) throw new No("该卡已绑定手机号");
            if (s.find("cards", "mobile", mobile) != null) throw new No("该手机号已绑定其他卡");
            if (c == null) s.t("cards").add(c = obj("user_card", card, "points", 0));
            c.addProperty("mobile", mobile);
            return new Ok("绑定成功", null);
        });

        // Records of the staff member: recycling, inspection, clearance
        api.put("done", r -> page(r, "done", mine(r), o -> pick(o, "address", "user_card", "appointment", "order_info")));
        api.put("done_xj", r -> page(r, "inspections", mine(r),
                o -> obj("create_time", String.valueOf(time(o)), "device_name", str(o, "device_name"), "state", str(o, "state"))));
        api.put("clear_history", r -> page(r, "clearances", mine(r), o -> {
            JsonObject v = pick(o, "company", "person", "weight", "address", "type");
            v.addProperty("create_time", String.valueOf(time(o)));
            return v;
        }));

        // Inspection
        api.put("xj_area", r -> {
            me(r);
            return all("areas", o -> true, "id", "company");
        });
        api.put("sign", r -> {
            JsonObject me = me(r), bin = bin(r.get("sys_id"));
            if (r.get("lat").isEmpty() || r.get("lng").isEmpty()) throw new No("定位失败，无法签到");
            s.add("signs", obj("uid", uid(me), "sys_id", str(bin, "sys_id"), "lat", r.get("lat"), "lng", r.get("lng")));
            return new Ok("签到成功", null);
        });
        api.put("is_sign", r -> {
            int uid = uid(me(r));
            for (JsonObject o : s.t("signs"))
                if (uid(o) == uid && fmt(time(o)).startsWith(today())) return new Ok("今日已签到", null);
            throw new No("请先签到");
        });
        api.put("xj_list", r -> {
            me(r);
            String sysId = str(bin(r.get("sys_id")), "sys_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.t("deliveries"))
                if (str(d, "sys_id").equals(sysId) && str(d, "result").isEmpty()) {
                    JsonObject v = pick(d, "id", "house_holder_name", "fl_name", "weight");
                    v.addProperty("deliver_time", fmt(time(d)));
                    out.add(v);
                }
            return out;
        });
        api.put("xj_action", r -> {
            JsonObject me = me(r), bin = bin(r.get("sys_id"));
            List<JsonObject> passed = deliveries(r.get("id"), str(bin, "sys_id")), rejected = deliveries(r.get("re_id"), str(bin, "sys_id"));
            if (!Collections.disjoint(passed, rejected)) throw new No("同一条投放记录不能既合格又不合格");
            for (JsonObject d : passed) d.addProperty("result", "合格");
            for (JsonObject d : rejected) d.addProperty("result", "不合格");
            String state = rejected.isEmpty() ? "合格" : "不合格 " + rejected.size() + " 条";
            s.add("inspections", obj("uid", uid(me), "sys_id", str(bin, "sys_id"), "device_name", str(bin, "device_name"), "state", state));
            return new Ok("巡检已提交：" + state, null);
        });

        // Clearance
        api.put("clear_unit", r -> {
            me(r);
            return all("units", o -> true, "unit_id", "unit_name");
        });
        api.put("clear_equ", r -> {
            me(r);
            String unitId = r.get("unit_id");
            if (s.find("units", "unit_id", unitId) == null) throw new No("小区不存在");
            return all("bins", o -> str(o, "unit_id").equals(unitId), "sys_id", "device_name");
        });
        api.put("clear_action", r -> {
            JsonObject me = me(r), unit = s.find("units", "unit_id", r.get("unit_id"));
            if (r.get("unit_id").isEmpty() || unit == null) throw new No("请选择小区");
            JsonObject bin = s.find("bins", "sys_id", r.get("sys_id"));
            if (r.get("sys_id").isEmpty() || bin == null || !str(bin, "unit_id").equals(str(unit, "unit_id")))
                throw new No("请选择该小区的垃圾桶");
            Map<JsonObject, Number> weights = ticked(r, "请选择垃圾类别");
            List<String> types = new ArrayList<>();
            JsonObject detail = new JsonObject();
            double total = 0;
            for (Map.Entry<JsonObject, Number> e : weights.entrySet()) {
                types.add(str(e.getKey(), "id"));
                detail.addProperty(str(e.getKey(), "id"), e.getValue());
                total += e.getValue().doubleValue();
            }
            s.add("clearances", obj("uid", uid(me), "unit_id", unit.get("unit_id"), "sys_id", str(bin, "sys_id"),
                    "company", str(unit, "unit_name"), "person", str(me, "username"), "weight", number(total),
                    "address", str(unit, "address") + " " + str(bin, "device_name"), "type", String.join(",", types), "weights", detail));
            return new Ok("清运已提交", null);
        });

        // Merchant: points
        api.put("jf_scan", r -> {
            JsonObject me = me(r), card = s.find("cards", "user_card", r.get("user_card"));
            if (r.get("user_card").isEmpty() || card == null) throw new No("卡号不存在");
            if (r.get("goods").isEmpty()) throw new No("请输入商品名称");
            long cut = whole(r.get("cut_integral"), "应扣积分须为正整数");
            if (card.get("points").getAsLong() < cut) throw new No("卡内积分不足，剩余" + str(card, "points") + "分");
            card.addProperty("points", card.get("points").getAsLong() - cut);
            me.addProperty("points", me.get("points").getAsLong() + cut);
            s.add("exchanges", obj("uid", uid(me), "user_card", str(card, "user_card"), "points", cut, "goods_name", r.get("goods")));
            return new Ok("扣除" + cut + "积分成功", null);
        });
        api.put("jfdh", r -> {
            JsonObject me = me(r);
            return obj("username", str(me, "username"), "points", str(me, "points"), "avatar", str(me, "avatar"));
        });
        api.put("cash", r -> {
            JsonObject me = me(r);
            for (String k : new String[]{"account", "true_name", "money", "type"})
                if (r.get(k).isEmpty()) throw new No("请填写完整的提现信息");
            long money = whole(r.get("money"), "提现积分须为正整数");
            if (money > me.get("points").getAsLong()) throw new No("积分余额不足");
            me.addProperty("points", me.get("points").getAsLong() - money);
            s.add("withdrawals", obj("uid", uid(me), "points", money, "account", r.get("account"), "true_name", r.get("true_name"), "type", r.get("type")));
            return new Ok("提现申请已提交", null);
        });
        api.put("exchange_h", r -> page(r, "exchanges", mine(r), o -> obj("user_card", str(o, "user_card"),
                "points", str(o, "points"), "goods_name", str(o, "goods_name"), "create_time", fmt(time(o)))));
        api.put("withdraw_h", r -> page(r, "withdrawals", mine(r), o -> obj("points", str(o, "points"), "create_time", fmt(time(o)))));

        // Merchant: notices, community news, repair, complaint
        api.put("company_notice", r -> {
            me(r);
            return page(r, "notices", o -> true, o -> obj("id", o.get("id"), "title", str(o, "title"), "create_time", String.valueOf(time(o)),
                    "editorValue", str(o, "editorValue"), "update_time", o.has("update_time") ? o.get("update_time") : o.get("time")));
        });
        api.put("xqxw", r -> {
            me(r);
            return page(r, "news", o -> o.get("community").getAsBoolean(),
                    o -> obj("id", o.get("id"), "title", str(o, "title"), "update_time", time(o)));
        });
        api.put("fix", r -> {
            JsonObject me = me(r);
            byte[] img = r.file("img");
            if (img == null) throw new No("请上传图片");
            int id = s.nextId("fixes");
            s.uploads.put("fix/" + id + "/img", img);
            s.add("fixes", obj("id", id, "uid", uid(me), "content", r.get("content")));
            return new Ok("报修成功", null);
        });
        api.put("feedback", r -> {
            JsonObject me = me(r);
            if (r.get("content").isEmpty()) throw new No("请输入投诉内容");
            s.add("feedbacks", obj("id", s.nextId("feedbacks"), "uid", uid(me), "content", r.get("content")));
            return new Ok("投诉已提交", null);
        });

        // Messages
        api.put("message", r -> page(r, "messages", mine(r),
                o -> obj("id", o.get("id"), "title", str(o, "title"), "content", str(o, "content"), "create_time", fmt(time(o)))));
        api.put("del_message", r -> {
            int uid = uid(me(r));
            Set<String> ids = new HashSet<>();
            for (String id : r.get("ids").split(",")) ids.add(id.trim());
            s.t("messages").removeIf(o -> uid(o) == uid && ids.contains(str(o, "id")));
            return new Ok("删除成功", null);
        });
        api.put("sys_list", r -> {
            me(r);
            return page(r, "sysnotices", o -> true, o -> obj("id", o.get("id"), "title", str(o, "title"), "create_time", fmt(time(o))));
        });
        api.put("sys_info", r -> {
            me(r);
            JsonObject o = s.find("sysnotices", "id", r.get("id"));
            if (o == null) throw new No("通知不存在");
            return obj("title", str(o, "title"), "create_time", fmt(time(o)), "editorValue", str(o, "editorValue"));
        });
    }
}
