// Stand-in for the app's content server: its catalogue (catalogue.json) and the state it keeps while it runs.
package server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Users, tokens, favourites, likes, comments, purchases and pay records, answering each API path. */
class Store {
    static class Type { int id, pid; String name; }
    static class Topic { int id; String name; }
    static class Pkg { int day, rmb, cion; }
    static class Zu { String name, ext; List<String> ji; }
    static class Vod {
        int id, cid, cion, hits, tid, dhits, rhits, zhits, yhits;
        String name, type, diqu, year, daoyan, zhuyan, text, state, info, pf, vip, addtime;
        int[] zt;
        List<Zu> zu;
    }
    static class Cat {
        List<Type> types; Map<String, List<String>> filters; List<Topic> topics; Map<String, String> ads;
        String ver; List<Pkg> vip; int cionPerRmb; List<Vod> vods;
    }
    static class User {
        String uid, name, pass, email, token, nichen = "", qq = "", tel = "", logoType;
        int sex, cion, logoVer;
        long vipEnd;
        byte[] logo;
        Set<String> fav = new LinkedHashSet<>(), zan = new LinkedHashSet<>(), buy = new LinkedHashSet<>();
    }
    static class Pl { int id, fid, ding; String vid, uid, text, addtime; Set<String> zanBy = new HashSet<>(); }
    static class Order { String dingdan, uid, zt = UNPAID; int cid, rmb, day; String addtime; }

    static final String UNPAID = "未完成", PAID = "已完成";
    static final int REFUSED = 1, BAD_TOKEN = 2;

    final Cat cat;
    final String origin;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Pl> pls = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int seq, plSeq;

    Store(String json, String origin) {
        this.cat = new Gson().fromJson(json, Cat.class);
        this.origin = origin;
        for (Vod v : cat.vods) {
            v.rhits = v.hits / 100; v.zhits = v.hits / 10; v.yhits = v.hits / 3;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> r = m("code", 0, "msg", msg);
        if (data != null) r.put("data", data);
        return r;
    }

    static Map<String, Object> err(int code, String msg) { return m("code", code, "msg", msg); }

    static int num(String s, int def) {
        try { return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    String pic(String name) { return origin + "/pic/" + name + ".png"; }

    Vod vod(String id) {
        for (Vod v : cat.vods) if (String.valueOf(v.id).equals(id)) return v;
        return null;
    }

    Type type(int id) {
        for (Type t : cat.types) if (t.id == id) return t;
        return null;
    }

    private boolean inType(Vod v, int tid) {
        for (Type t = type(v.cid); t != null; t = t.pid == 0 ? null : type(t.pid)) if (t.id == tid) return true;
        return false;
    }

    private static boolean has(int[] a, int x) {
        for (int i : a) if (i == x) return true;
        return false;
    }

    private boolean vipOf(User u) { return u.vipEnd > System.currentTimeMillis(); }

    private Map<String, Object> item(Vod v) {
        return m("id", "" + v.id, "name", v.name, "pic", pic("vod" + v.id), "pic2", pic("vod" + v.id + "_w"),
                "info", v.info, "hits", "" + v.hits, "pf", v.pf, "state", v.state, "vip", v.vip, "ad", "0", "url", "");
    }

    private Map<String, Object> lite(Vod v) {
        return m("id", "" + v.id, "name", v.name, "pic", pic("vod" + v.id), "info", v.info, "hits", "" + v.hits);
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** p: query fields of vod/index (and the ones of a params JSON). */
    private List<Vod> find(Map<String, String> p, String defDesc) {
        int cid = num(p.get("cid"), 0) != 0 ? num(p.get("cid"), 0) : num(p.get("id"), 0);
        int zid = num(p.get("zid"), 0), ztid = num(p.get("ztid"), 0), tid = num(p.get("tid"), 0);
        List<Vod> r = new ArrayList<>();
        for (Vod v : cat.vods) {
            if (cid != 0 && !inType(v, cid) || zid != 0 && !has(v.zt, zid) || ztid != 0 && !has(v.zt, ztid)
                    || tid != 0 && v.tid != tid || !like(v.type, p.get("type")) || !like(v.diqu, p.get("diqu"))
                    || !like(v.year, p.get("year")) || !like(v.zhuyan, p.get("zhuyan"))) continue;
            String key = p.get("key");
            if (key != null && !key.isEmpty() && !(v.name + v.zhuyan + v.daoyan).contains(key)) continue;
            r.add(v);
        }
        String desc = p.get("desc") == null || p.get("desc").isEmpty() ? defDesc : p.get("desc");
        Comparator<Vod> c;
        switch (desc) {
            case "addtime": c = Comparator.comparing(v -> v.addtime); break;
            case "dhits": c = Comparator.comparingInt(v -> v.dhits); break;
            case "rhits": c = Comparator.comparingInt(v -> v.rhits); break;
            case "zhits": c = Comparator.comparingInt(v -> v.zhits); break;
            case "yhits": c = Comparator.comparingInt(v -> v.yhits); break;
            case "id": c = Comparator.comparingInt(v -> v.id); break;
            default: c = Comparator.comparingInt(v -> v.hits);
        }
        r.sort(c.reversed());
        return r;
    }

    private static boolean like(String have, String want) { return want == null || want.isEmpty() || have.contains(want); }

    // ---- catalogue paths
    synchronized Map<String, Object> vodIndex(Map<String, String> q) {
        Map<String, String> p = new HashMap<>(q);
        if (q.get("params") != null) {
            Map<?, ?> j = new Gson().fromJson(q.get("params"), Map.class);
            for (Map.Entry<?, ?> e : j.entrySet()) {
                Object v = e.getValue();
                if (v != null) p.put((String) e.getKey(), v instanceof Double ? "" + ((Double) v).intValue() : v.toString());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Vod v : page(find(p, "hits"), num(p.get("page"), 1), num(p.get("size"), 10))) out.add(item(v));
        return ok("ok", out);
    }

    private List<Map<String, Object>> lites(Map<String, String> p, int n) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Vod v : page(find(p, "hits"), 1, n)) r.add(lite(v));
        return r;
    }

    synchronized Map<String, Object> typeIndex(Map<String, String> q) {
        int id = num(q.get("id"), 0), vsize = num(q.get("vsize"), 6);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Type t : cat.types) {
            if (t.pid != id) continue;
            out.add(m("id", "" + t.id, "name", t.name, "ad", "0", "url", "", "pic", "",
                    "vod", lites(m2("cid", "" + t.id), vsize)));
        }
        return ok("ok", page(out, 1, num(q.get("size"), 10)));
    }

    synchronized Map<String, Object> topicIndex(Map<String, String> q) {
        int vsize = num(q.get("vsize"), 6);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Topic t : page(cat.topics, num(q.get("page"), 1), num(q.get("size"), 10)))
            out.add(m("id", "" + t.id, "name", t.name, "ad", "0", "url", "", "pic", "", "vod", lites(m2("ztid", "" + t.id), vsize)));
        return ok("ok", out);
    }

    private static Map<String, String> m2(String k, String v) {
        Map<String, String> r = new HashMap<>();
        r.put(k, v);
        return r;
    }

    synchronized Map<String, Object> typeLists(Map<String, String> q) {
        Type t = type(num(q.get("id"), 0));
        List<Map<String, Object>> list = new ArrayList<>();
        if (t != null) {
            int top = t.pid == 0 ? t.id : t.pid;
            for (Type c : cat.types) if (c.pid == top) list.add(m("id", "" + c.id, "name", c.name));
        }
        Map<String, Object> d = new LinkedHashMap<>(cat.filters);
        d.put("list", list);
        return ok("ok", d);
    }

    synchronized Map<String, Object> vodShow(Map<String, String> q) {
        Vod v = vod(q.get("id"));
        if (v == null) return err(REFUSED, "影片不存在");
        User u = q.get("uid") == null ? null : user(q);
        List<Map<String, Object>> zus = new ArrayList<>();
        for (int z = 0; z < v.zu.size(); z++) {
            Zu zu = v.zu.get(z);
            List<Map<String, Object>> jis = new ArrayList<>();
            for (int j = 0; j < zu.ji.size(); j++)
                jis.add(m("name", zu.ji.get(j), "purl", "mp4".equals(zu.ext)
                        ? origin + "/mp4/" + v.id + "/" + z + "/" + j + ".mp4"
                        : origin + "/m3u8/" + v.id + "/" + z + "/" + j + "/index.m3u8"));
            zus.add(m("name", zu.name, "ji", jis));
        }
        return ok("ok", m("id", "" + v.id, "name", v.name, "pic", pic("vod" + v.id), "type", v.type, "diqu", v.diqu,
                "year", v.year, "daoyan", v.daoyan, "zhuyan", v.zhuyan, "text", v.text, "hits", "" + v.hits,
                "state", v.state, "vip", v.vip, "cion", v.cion, "pf", v.pf, "addtime", v.addtime, "tid", "" + v.tid, "buy", u != null && u.buy.contains("" + v.id) ? "1" : "0", "zu", zus));
    }

    synchronized Map<String, Object> vodHits(Map<String, String> q) {
        Vod v = vod(q.get("id"));
        if (v == null) return err(REFUSED, "影片不存在");
        v.hits++; v.rhits++; v.zhits++; v.yhits++;
        return ok("ok", null);
    }

    synchronized Map<String, Object> vodSkAdd(Map<String, String> q) {
        return vod(q.get("id")) == null ? err(REFUSED, "影片不存在") : ok("ok", null);
    }

    Map<String, Object> ads() {
        return ok("ok", m("pic", pic(cat.ads.get("pic")), "url", origin + "/" + cat.ads.get("url")));
    }

    Map<String, Object> ver() {
        return ok("ok", m("ver", cat.ver, "upurl", origin + "/page/app.html"));
    }

    // ---- users
    private User user(Map<String, String> q) {
        User u = users.get(q.get("uid"));
        return u != null && u.token != null && u.token.equals(q.get("token")) ? u : null;
    }

    private static Map<String, Object> badToken() { return err(BAD_TOKEN, "登录已失效，请重新登录"); }

    synchronized Map<String, Object> reg(Map<String, String> q) {
        String name = q.get("name"), pass = q.get("pass");
        if (name == null || name.trim().isEmpty() || pass == null || pass.isEmpty()) return err(REFUSED, "用户名和密码不能为空");
        for (User u : users.values()) if (u.name.equals(name)) return err(REFUSED, "用户名已被注册");
        User u = new User();
        u.uid = "" + (users.size() + 1);
        u.name = name; u.pass = pass; u.email = q.get("email") == null ? "" : q.get("email");
        users.put(u.uid, u);
        return ok("注册成功", null);
    }

    synchronized Map<String, Object> log(Map<String, String> q) {
        for (User u : users.values())
            if (u.name.equals(q.get("name")) && u.pass.equals(q.get("pass"))) {
                if (u.token == null) u.token = UUID.randomUUID().toString().replace("-", "");
                return ok("登录成功", m("uid", u.uid, "token", u.token));
            }
        return err(REFUSED, "用户名或密码错误");
    }

    synchronized Map<String, Object> userIndex(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        String pic = u.logo == null ? pic("avatar") : origin + "/logo/" + u.uid + "?v=" + u.logoVer;
        return ok("ok", m("user", m("name", u.name, "nichen", u.nichen.isEmpty() ? u.name : u.nichen, "pic", pic,
                "sex", u.sex == 1 ? "男" : u.sex == 2 ? "女" : "保密", "email", u.email, "qq", u.qq, "tel", u.tel,
                "vip", vipOf(u) ? "1" : "0", "cion", u.cion)));
    }

    synchronized Map<String, Object> userEdit(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        if (q.get("nichen") != null) u.nichen = q.get("nichen");
        if (q.get("email") != null) u.email = q.get("email");
        if (q.get("qq") != null) u.qq = q.get("qq");
        if (q.get("tel") != null) u.tel = q.get("tel");
        u.sex = num(q.get("sex"), u.sex);
        return ok("修改成功", null);
    }

    synchronized Map<String, Object> userPass(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        if (q.get("pass") == null || q.get("pass").isEmpty()) return err(REFUSED, "密码不能为空");
        u.pass = q.get("pass");
        u.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> r = ok("密码修改成功", null);
        r.put("token", u.token);
        return r;
    }

    synchronized Map<String, Object> userLogo(Map<String, String> q, byte[] file, String type) {
        User u = user(q);
        if (u == null) return badToken();
        if (file == null || file.length == 0) return err(REFUSED, "请选择图片");
        u.logo = file; u.logoType = type; u.logoVer++;
        return ok("上传成功", null);
    }

    synchronized User logoOf(String uid) {
        User u = users.get(uid);
        return u == null || u.logo == null ? null : u;
    }

    // ---- favourites and likes (toggle), purchases
    synchronized Map<String, Object> toggle(Map<String, String> q, boolean fav) {
        User u = user(q);
        if (u == null) return badToken();
        Vod v = vod(q.get("id"));
        if (v == null) return err(REFUSED, "影片不存在");
        Set<String> s = fav ? u.fav : u.zan;
        boolean removed = s.remove("" + v.id);
        if (!removed) s.add("" + v.id);
        if (!fav) v.dhits += removed ? -1 : 1;
        return ok(fav ? (removed ? "已取消收藏" : "收藏成功") : (removed ? "已取消点赞" : "点赞成功"), null);
    }

    synchronized Map<String, Object> is(Map<String, String> q, boolean fav) {
        User u = user(q);
        if (u == null) return badToken();
        return ok("ok", (fav ? u.fav : u.zan).contains(q.get("id")) ? 1 : 0);
    }

    synchronized Map<String, Object> favIndex(Map<String, String> q, boolean fav) {
        User u = user(q);
        if (u == null) return badToken();
        List<String> ids = new ArrayList<>(fav ? u.fav : u.zan);
        Collections.reverse(ids);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : page(ids, num(q.get("page"), 1), num(q.get("size"), 10))) {
            Vod v = vod(id);
            out.add(m("id", id, "name", v.name, "pic", pic("vod" + id), "zhuyan", v.zhuyan, "type", v.type));
        }
        return ok("ok", out);
    }

    synchronized Map<String, Object> buyIndex(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        List<String> ids = new ArrayList<>(u.buy);
        Collections.reverse(ids);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : page(ids, num(q.get("page"), 1), num(q.get("size"), 10))) out.add(item(vod(id)));
        return ok("ok", out);
    }

    synchronized Map<String, Object> buyAdd(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        Vod v = vod(q.get("id"));
        if (v == null) return err(REFUSED, "影片不存在");
        if ("0".equals(v.vip)) return err(REFUSED, "本片免费观看，无需购买");
        if ("3".equals(v.vip)) return err(REFUSED, "本片为VIP会员专享影片，请开通VIP");
        if (u.buy.contains("" + v.id)) return err(REFUSED, "您已购买过本片");
        int price = "2".equals(v.vip) && vipOf(u) ? v.cion / 2 : v.cion;
        if (u.cion < price) return err(REFUSED, "金币不足，请先充值");
        u.cion -= price;
        u.buy.add("" + v.id);
        return ok("购买成功", null);
    }

    // ---- comments
    private Pl pl(int id) {
        for (Pl p : pls) if (p.id == id) return p;
        return null;
    }

    private String upic(User u) { return u.logo == null ? pic("avatar") : origin + "/logo/" + u.uid + "?v=" + u.logoVer; }

    private String unichen(User u) { return u.nichen.isEmpty() ? u.name : u.nichen; }

    synchronized Map<String, Object> plIndex(Map<String, String> q) {
        if (vod(q.get("id")) == null) return err(REFUSED, "影片不存在");
        List<Pl> top = new ArrayList<>();
        for (Pl p : pls) if (p.fid == 0 && p.vid.equals(q.get("id"))) top.add(0, p);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Pl p : page(top, num(q.get("page"), 1), num(q.get("size"), 10))) {
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Pl r : pls) if (r.fid == p.id) {
                User ru = users.get(r.uid);
                reply.add(m("upic", upic(ru), "unichen", unichen(ru), "addtime", r.addtime, "text", r.text));
            }
            User pu = users.get(p.uid);
            out.add(m("id", p.id, "uid", p.uid, "upic", upic(pu), "unichen", unichen(pu), "addtime", p.addtime,
                    "text", p.text, "ding", "" + p.ding, "reply", reply));
        }
        return ok("ok", out);
    }

    synchronized Map<String, Object> plMy(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        List<Pl> mine = new ArrayList<>();
        for (Pl p : pls) if (p.uid.equals(u.uid)) mine.add(0, p);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Pl p : page(mine, num(q.get("page"), 1), num(q.get("size"), 10)))
            out.add(m("id", p.id, "did", p.vid, "name", vod(p.vid).name, "text", p.text, "addtime", p.addtime, "ding", "" + p.ding));
        return ok("ok", out);
    }

    synchronized Map<String, Object> plAdd(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        Vod v = vod(q.get("id"));
        if (v == null) return err(REFUSED, "影片不存在");
        String text = q.get("text") == null ? "" : q.get("text").trim();
        if (text.isEmpty()) return err(REFUSED, "请输入评论内容");
        int fid = num(q.get("fid"), 0);
        Pl f = fid == 0 ? null : pl(fid);
        if (fid != 0 && (f == null || !f.vid.equals("" + v.id))) return err(REFUSED, "回复的评论不存在");
        Pl p = new Pl();
        p.id = ++plSeq; p.vid = "" + v.id; p.uid = u.uid; p.text = text; p.addtime = now();
        p.fid = f == null ? 0 : f.fid == 0 ? f.id : f.fid;
        pls.add(p);
        return ok(fid == 0 ? "评论成功" : "回复成功", null);
    }

    synchronized Map<String, Object> plDel(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        Pl p = pl(num(q.get("id"), 0));
        if (p == null) return err(REFUSED, "评论不存在");
        if (!p.uid.equals(u.uid)) return err(REFUSED, "只能删除自己的评论");
        pls.removeIf(x -> x == p || x.fid == p.id);
        return ok("删除成功", null);
    }

    synchronized Map<String, Object> plZan(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        Pl p = pl(num(q.get("id"), 0));
        if (p == null) return err(REFUSED, "评论不存在");
        if (!p.zanBy.add(u.uid)) return err(REFUSED, "您已经赞过了");
        p.ding++;
        return ok("点赞成功", null);
    }

    // ---- billing: online orders stay unpaid, cards are refused, coins pay only what the table says
    synchronized Map<String, Object> payInit(Map<String, String> q) {
        if (user(q) == null) return badToken();
        List<String> cion = new ArrayList<>(), vip = new ArrayList<>();
        for (Pkg p : cat.vip) { cion.add("" + p.cion); vip.add("" + p.rmb); }
        Map<String, Object> r = ok("ok", null);
        r.put("cion", cion); r.put("vip", vip);
        r.put("type", Arrays.asList("alipay", "wxpay", "cionpay"));
        r.put("cardlink", origin + "/page/card.html");
        return r;
    }

    synchronized Map<String, Object> payAdd(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        String pay = q.get("pay");
        boolean vip = !"cion".equals(q.get("type"));
        Pkg pkg = null;
        for (Pkg p : cat.vip) if (p.day == num(q.get("day"), 0)) pkg = p;
        if (vip && pkg == null) return err(REFUSED, "请选择要升级的vip套餐");
        if ("cionpay".equals(pay)) {
            if (!vip) return err(REFUSED, "金币不能用金币购买");
            if (u.cion < pkg.cion) return err(REFUSED, "金币不足，请先充值");
            u.cion -= pkg.cion;
            u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + pkg.day * 86400000L;
            order(u, 2, 0, pkg.day).zt = PAID;
            return ok("升级VIP成功", null);
        }
        if (!"alipay".equals(pay) && !"wxpay".equals(pay)) return err(REFUSED, "不支持的支付方式");
        int rmb = vip ? pkg.rmb : num(q.get("rmb"), 0);
        if (rmb < 1) return err(REFUSED, "请输入充值金额");
        Order o = order(u, vip ? 2 : 1, rmb, vip ? pkg.day : 0);
        return ok("订单已创建", m("payurl", origin + "/page/pay/" + o.dingdan + ".html"));
    }

    private Order order(User u, int cid, int rmb, int day) {
        Order o = new Order();
        o.dingdan = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + ++seq);
        o.uid = u.uid; o.cid = cid; o.rmb = rmb; o.day = day; o.addtime = now();
        orders.put(o.dingdan, o);
        return o;
    }

    synchronized Order orderOf(String dingdan) { return orders.get(dingdan); }

    synchronized Map<String, Object> payCard(Map<String, String> q) {
        if (user(q) == null) return badToken();
        return err(REFUSED, "卡号或密码错误");
    }

    synchronized Map<String, Object> payIndex(Map<String, String> q) {
        User u = user(q);
        if (u == null) return badToken();
        int cid = num(q.get("cid"), 0);
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.uid.equals(u.uid) && (cid == 0 || o.cid == cid)) mine.add(0, o);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : page(mine, num(q.get("page"), 1), num(q.get("size"), 10)))
            out.add(m("dingdan", o.dingdan, "cid", "" + o.cid, "rmb", "" + o.rmb, "day", "" + o.day, "zt", o.zt, "addtime", o.addtime));
        return ok("ok", out);
    }

    /** Test-only: the payment provider's confirmation of an online order. */
    synchronized boolean markPaid(String dingdan) {
        Order o = orders.get(dingdan);
        if (o == null || PAID.equals(o.zt)) return false;
        o.zt = PAID;
        User u = users.get(o.uid);
        if (o.cid == 2) u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + o.day * 86400000L;
        else u.cion += o.rmb * cat.cionPerRmb;
        return true;
    }
}
