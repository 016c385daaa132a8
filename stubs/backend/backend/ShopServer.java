// Replacement backend for the shop app's HTTP API (the real server can't be had here): a JDK HttpServer that answers every /api path and html5 page from the in-memory shops.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Shop.Bill;
import static backend.Shop.Card;
import static backend.Shop.Commission;
import static backend.Shop.Coupon;
import static backend.Shop.CouponTpl;
import static backend.Shop.Fail;
import static backend.Shop.Member;
import static backend.Shop.Staff;
import static backend.Shop.StoredCard;
import static backend.Shop.amount;
import static backend.Shop.date;
import static backend.Shop.datetime;
import static backend.Shop.find;
import static backend.Shop.money;
import static backend.Shop.now;
import static backend.Shop.plain;

public class ShopServer {
    interface Route { Object handle(Req r); }

    /** A request: query and form params merged (keys may repeat), and the logged-in staff and shop. */
    static final class Req {
        final Map<String, List<String>> p = new HashMap<String, List<String>>();
        String path, base;
        Staff staff;
        Shop shop;

        boolean has(String k) { return p.containsKey(k); }
        String s(String k) { List<String> v = p.get(k); return v == null || v.isEmpty() ? "" : v.get(v.size() - 1).trim(); }
        int i(String k) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }
        /** Every value of k and k[], comma lists split. */
        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<Integer>();
            for (String key : new String[]{k, k + "[]"}) {
                if (!p.containsKey(key)) continue;
                for (String v : p.get(key)) for (String x : v.split(",")) {
                    try {
                        if (!x.trim().isEmpty()) out.add(Integer.parseInt(x.trim()));
                    } catch (NumberFormatException e) { throw new Fail("参数有误：" + k); }
                }
            }
            return out;
        }
    }

    /** A JSON answer with its own code and msg. */
    static final class Reply {
        final int code; final String msg; final Object data;
        Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
        Reply(String msg, Object data) { this(0, msg, data); }
    }

    /** A non-JSON answer (HTML page, image). */
    static final class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("/api/config/getconfig", "/api/account/verifycode",
            "/api/account/login", "/api/account/regist", "/docs/agreement", "/docs/secrecy", "/static/qrcode.png"));
    private static final String[] TYPE_CN = {"", "散客结账", "账户结账", "开户", "充值", "开卡", "次卡结账", "储值卡开卡", "储值卡结账", "储值卡充值"};
    private static final String QR_PNG = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAJ0lEQVR42u3NMQ0AAAwDoHqqf29VsWMJGCA9FoFAIBAIBAKBQPAlGCWRZB97uiK3AAAAAElFTkSuQmCC";
    private static final String WX_APP = "wx0000000000000000", WX_MCH = "1900000001", PAY_KEY = "local-pay-key";

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final List<Shop> shops = new ArrayList<Shop>();
    private final Map<String, Staff> tokens = new HashMap<String, Staff>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Long> codeExpiry = new HashMap<String, Long>();
    private final Map<String, String> regTokens = new HashMap<String, String>();
    private final List<String[]> smsLog = new ArrayList<String[]>();
    private final SecureRandom random = new SecureRandom();

    private ShopServer(int port) throws IOException {
        shops.add(Seed.demo(1));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with a fresh seed on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port) throws IOException { return new ShopServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }
    /** The seeded demo shop (founder 13800000000 / 123456). */
    public Shop shop() { return shops.get(0); }

    /** Every text "sent" to a mobile, oldest first. */
    public synchronized List<String> sms(String mobile) {
        List<String> out = new ArrayList<String>();
        for (String[] m : smsLog) if (m[0].equals(mobile)) out.add(m[1]);
        return out;
    }
    public synchronized String lastSms(String mobile) {
        List<String> all = sms(mobile);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** What the payment service would report for a paid order; nothing else marks an order paid. */
    public synchronized void markPaid(String orderNo) {
        for (Shop s : shops) for (Shop.Order o : s.orders) if (o.no.equals(orderNo)) s.paid(o);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop backend at " + s.baseUrl());
        System.out.println("Founder: mobile " + Seed.FOUNDER_MOBILE + " password " + Seed.PASSWORD + " (shop " + s.shop().name + ")");
        System.out.println("Staff: mobile " + Seed.STAFF_MOBILE + " password " + Seed.PASSWORD + "; sub-account " + Seed.SUB_ACCOUNT + " / " + Seed.PASSWORD);
        System.out.println("Texts the shop would send (login codes included) are printed as [sms] lines.");
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json";
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            parse(ex.getRequestURI().getRawQuery(), r.p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
            Object res;
            synchronized (this) { res = answer(r, !r.path.startsWith("/api/")); }
            if (res instanceof Raw) {
                out = ((Raw) res).body;
                type = ((Raw) res).type;
            } else {
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = GSON.toJson(envelope(100, "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private Object answer(Req r, boolean page) {
        try {
            Route route = routes.get(r.path);
            if (route == null) throw new Fail(page ? "页面不存在" : "接口不存在");
            if (!OPEN.contains(r.path)) {
                r.staff = auth(r);
                if (r.staff == null) {
                    return page ? html("登录已失效", "<script>location.href='/html5/user/logout.html?err=101'</script>")
                            : envelope(101, "登录已失效，请重新登录", null);
                }
                r.shop = r.staff.shop;
            }
            Object data = route.handle(r);
            if (data instanceof Raw) return data;
            if (data instanceof Reply) return envelope(((Reply) data).code, ((Reply) data).msg, ((Reply) data).data);
            return envelope(0, "操作成功", data);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            String msg = e instanceof Fail ? e.getMessage() : "服务器错误：" + e;
            return page ? html("提示", "<p>" + esc(msg) + "</p><a href='javascript:history.back()'>返回</a>")
                    : envelope(e instanceof Fail ? ((Fail) e).code : 100, msg, null);
        }
    }

    /** login_auth_token names the staff; a login_staff_id that is sent must be that staff's. */
    private Staff auth(Req r) {
        Staff s = tokens.get(r.s("login_auth_token"));
        return s == null || (r.i("login_staff_id") != 0 && r.i("login_staff_id") != s.id) ? null : s;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    private static void parse(String q, Map<String, List<String>> into) {
        if (q == null) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            if (!into.containsKey(k)) into.put(k, new ArrayList<String>());
            into.get(k).add(eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IllegalArgumentException | UnsupportedEncodingException e) { return s; }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Object> map(List<T> list, Function<T, Object> view) {
        List<Object> out = new ArrayList<Object>();
        for (T t : list) out.add(view.apply(t));
        return out;
    }

    /** The entries kept, in the order they were added. */
    static <T> List<T> where(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<T>();
        for (T t : list) if (keep.test(t)) out.add(t);
        return out;
    }

    /** The entries kept, newest (last added) first. */
    static <T> List<T> newest(List<T> list, Predicate<T> keep) {
        List<T> out = where(list, keep);
        Collections.reverse(out);
        return out;
    }

    /** {list: one page of the views} with page (1-based) and rows (default 10); all rows when no page is asked. */
    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> view) {
        int rows = r.i("rows") > 0 ? r.i("rows") : 10;
        int from = r.has("page") ? (Math.max(1, r.i("page")) - 1) * rows : 0;
        int to = r.has("page") ? Math.min(all.size(), from + rows) : all.size();
        return obj("list", map(from < to ? all.subList(from, to) : new ArrayList<T>(), view), "total", all.size());
    }

    /** Days from t's date to today (0 today, 1 yesterday ...). */
    private static long daysAgo(long t) {
        return ChronoUnit.DAYS.between(Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
    }

    /** Date filters: 0 any, 1 today, 2 yesterday, 3 the day before, 4 last 3 days, 5 this month, 6 last month. */
    private static boolean inWindow(long t, int window) {
        LocalDate d = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
        long ago = daysAgo(t);
        switch (window) {
            case 1: case 2: case 3: return ago == window - 1;
            case 4: return ago >= 0 && ago <= 2;
            case 5: return d.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1));
            case 6: return d.withDayOfMonth(1).equals(LocalDate.now().minusMonths(1).withDayOfMonth(1));
            default: return true;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private synchronized void sms(String mobile, String text) {
        smsLog.add(new String[]{mobile, text});
        System.out.println("[sms] to " + mobile + ": " + text);
    }

    /** Texts a member about an operation, taking one SMS from the shop's balance. */
    private void notify(Shop s, Member m, String text) {
        if (!s.smsNotify) return;
        s.smsBalance--;
        sms(m.mobile, "【" + s.name + "】尊敬的" + m.name + "，" + text);
    }

    // ---------------------------------------------------------------- views

    private static Map<String, Object> staffView(Staff s, String token) {
        return obj("staff_id", s.id, "staff_auth_token", token, "staff_name", s.name, "staff_mobile", s.mobile,
                "staff_isfounder", s.founder, "shop_name", s.shop.name, "group_name", s.shop.contact, "reg_token", "");
    }

    private static Map<String, Object> memberView(Shop s, Member m) {
        Shop.Rank rank = s.rank(m);
        int cards = 0, coupons = 0;
        for (Card c : s.cards) if (c.vipId == m.id && s.usable(c) && c.remaining > 0) cards++;
        for (StoredCard c : s.storedCards) if (c.vipId == m.id && s.usable(c)) cards++;
        for (Coupon c : s.coupons) if (c.vipId == m.id && s.usable(c)) coupons++;
        long ago = m.lastConsume == 0 ? -1 : daysAgo(m.lastConsume);
        return obj("vip_id", m.id, "vip_name", m.name, "vip_mobile", m.mobile, "vip_gender", m.gender, "vip_birthday", m.birthday,
                "vip_note", m.note, "vip_rank", rank.id, "vip_rank_cn", rank.name, "vip_rank_color", rank.color,
                "viprank_discount_service", rank.discountService, "viprank_discount_commodity", rank.discountCommodity,
                "vip_funds", money(m.funds), "vip_funds_sum", money(m.fundsSum), "vip_points", m.points, "vip_coupon", coupons,
                "cards_count", cards, "vip_cards", cards, "vip_staff_id", m.staffId, "vip_staff_name", s.staffName(m.staffId),
                "vip_add_staff_id", m.addStaffId, "vip_add_staff_name", s.staffName(m.addStaffId), "vip_addtime", date(m.addTime),
                "vip_last_pay_time", datetime(m.lastPay), "vip_last_consumption_time", datetime(m.lastConsume),
                "vip_last_consumption_time_cn", ago < 0 ? "暂无消费" : ago == 0 ? "今天" : ago == 1 ? "昨天" : ago + "天前");
    }

    private static String typeCn(int type) { return type == 1 ? "全部" : type == 2 ? "服务" : "商品"; }
    private static String minimumCn(double min) { return min > 0 ? "满" + plain(min) + "元可用" : "无门槛"; }

    /** A coupon template; given a member's coupon, that coupon's id and deadline. */
    private static Map<String, Object> couponView(Shop s, CouponTpl t, Coupon c) {
        return obj("coupon_id", c != null ? c.id : t.id, "coupon_name", t.name, "coupon_type", t.type, "coupon_type_cn", typeCn(t.type),
                "coupon_val", plain(t.val), "coupon_minimum", plain(t.minimum), "coupon_minimum_cn", minimumCn(t.minimum),
                "coupon_amount", t.amount, "coupon_surplus", t.surplus, "coupon_expire", date(c != null ? c.deadline : t.expire),
                "coupon_group_id", s.id, "coupon_addtime", (int) (t.addTime / 1000));
    }

    private static Map<String, Object> countCardView(Shop s, Card c) {
        return obj("id", c.id, "card_type", 1, "cardsname", c.name, "price", money(c.price), "times", c.total, "total_times", c.total,
                "remaining_times", String.valueOf(c.remaining), "usage_times", 0, "deadline", c.deadline == 0 ? "不限期" : date(c.deadline),
                "addtime", date(c.addTime), "status", c.status != 0 ? "1" : s.usable(c) ? "0" : "2",
                "amount", "0.00", "discount_service", "0.0", "discount_commodity", "0.0");
    }

    private static Map<String, Object> storedCardView(Shop s, StoredCard c) {
        String deadline = c.deadline == 0 ? "不限期" : date(c.deadline);
        return obj("id", c.id, "card_type", 2, "cardname", c.name, "cardsname", c.name, "price", money(c.price), "amount", money(c.amount),
                "discount_service", c.discountService, "discount_commodity", c.discountCommodity, "deadline", deadline, "deadline_cn", deadline,
                "times", 0, "remaining_times", "0", "status", c.status != 0 ? 1 : s.usable(c) ? 0 : 2);
    }

    private static Map<String, Object> lineView(Shop.Line l) {
        return obj("goods_id", l.item.id, "goods_name", l.item.name, "goods_price", money(l.item.price), "goods_sum", l.qty,
                "goods_amount", money(l.item.price * l.qty));
    }

    /** A bill row; details (bill/info, settle results) carry the coupon as an object, rows as the member-coupon id. */
    private static Map<String, Object> billView(Shop s, Bill b, boolean details) {
        Member m = b.vipId != 0 ? find(s.members, b.vipId) : null;
        List<Object> service = new ArrayList<Object>(), goods = new ArrayList<Object>();
        int serviceSum = 0, goodsSum = 0;
        for (Shop.Line l : b.lines) {
            if (l.item.service) { service.add(lineView(l)); serviceSum += l.qty; }
            else { goods.add(lineView(l)); goodsSum += l.qty; }
        }
        String cardName = "", after = b.cardAfter;
        double current = m != null ? m.funds : 0;
        if (b.type == 5 || b.type == 6) {
            Card c = find(s.cards, b.cardId);
            cardName = c != null ? c.name : "";
            if (b.status == 0) after = c != null ? String.valueOf(c.remaining) : "0";
        } else if (b.type == 7 || b.type == 8 || b.type == 9) {
            StoredCard c = find(s.storedCards, b.cardId);
            cardName = c != null ? c.name : "";
            current = c != null ? c.amount : 0;
            if (b.status == 0) after = money(current);
        }
        Coupon coupon = b.couponId != 0 ? find(s.coupons, b.couponId) : null;
        StringBuilder bonusText = new StringBuilder(), bonusNames = new StringBuilder();
        double bonusMoney = 0;
        for (Commission c : b.bonuses) {
            String sep = bonusText.length() > 0 ? "," : "";
            bonusText.append(sep).append(c.staffName).append('(').append(c.bonus).append(c.type == 1 || c.type == 3 ? "元" : "%").append(')');
            bonusNames.append(sep).append(c.staffName);
            bonusMoney += c.amount;
        }
        List<Object> cardService = new ArrayList<Object>(), cardInfo = new ArrayList<Object>();
        if (b.type == 6) cardService.add(obj("service_name", cardName, "service_times", b.cardTimes));
        if (b.type == 5) cardInfo.add(obj("service_name", cardName, "service_remaining_times", after));
        Object couponOut = details ? (coupon == null ? null : couponView(s, coupon.tpl, coupon)) : (Object) b.couponId;
        return obj("bill_id", b.id, "bill_shop_id", s.id, "bill_group_id", s.id, "bill_type", b.type, "bill_type_cn", TYPE_CN[b.type],
                "bill_status", b.status, "bill_vip_id", b.vipId, "bill_vip_name", m != null ? m.name : "散客",
                "bill_vip_mobile", m != null ? m.mobile : "", "bill_pay_type", b.payType, "bill_pay_type_cn", s.payName(b.payType),
                "bill_service", service, "bill_goods", goods, "bill_service_sum", serviceSum, "bill_goods_sum", goodsSum,
                "bill_cards_service", cardService, "bill_vip_cards_serviceinfo", cardInfo, "bill_vip_cards_id", b.cardId,
                "bill_vip_cards_name", cardName, "bill_vip_cards_service", cardName, "bill_vip_cards_usage_times", b.cardTimes,
                "bill_vip_cards_remaining_times", after, "bill_cards_times", b.cardTimes,
                "bill_amount_original", money(b.original), "bill_amount_should", money(b.should), "bill_amount_real", money(b.real),
                "bill_funds", money(b.status == 0 ? current : b.funds), "bill_real_funds", money(current), "bill_give_amount", money(b.give),
                "bill_points", b.points, "bill_coupon", couponOut,
                "bill_coupon_list", coupon == null ? null : obj("coupon_val", plain(coupon.tpl.val), "coupon_name", coupon.tpl.name,
                        "coupon_minimum", plain(coupon.tpl.minimum)),
                "bill_staff_id_bonus", bonusText.toString(), "bill_staff_name_bonus", bonusNames.toString(), "bill_staff_bonus", b.bonusJson,
                "bill_staff_bonus_money", money(bonusMoney), "bill_staff_sales", b.salesJson, "bill_staff_sales_name", b.salesName,
                "bill_staff_id_add", b.staffAddId, "bill_staff_name_add", s.staffName(b.staffAddId), "bill_note", b.note,
                "bill_addtime", datetime(b.addTime), "bill_time", Shop.time(b.addTime, "HH:mm"),
                "bill_settlementtime", b.status == 0 ? "" : datetime(b.addTime));
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Route r) { routes.put(path, r); }

    private void routes() {
        on("/api/config/getconfig", r -> obj("domain_name", r.base, "app_telephone", "400-000-0000",
                "secrecy_url", r.base + "/docs/secrecy", "agreement_url", r.base + "/docs/agreement"));
        on("/api/account/verifycode", this::verifyCode);
        on("/api/account/login", this::login);
        on("/api/account/regist", this::register);
        on("/api/account/editshop", this::editShop);
        // members
        on("/api/vip/getlist", this::members);
        on("/api/vip/info", r -> memberView(r.shop, r.shop.member(r.i("vip_id"))));
        on("/api/vip/add", this::addMember);
        on("/api/vip/edit", this::editMember);
        on("/api/vip/del_vip", r -> {
            r.shop.member(r.i("vip_id")).deleted = true;
            return new Reply("删除成功", null);
        });
        on("/api/vip/coupon", this::giveCoupons);
        on("/api/vip/coupon_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.coupons, c -> c.vipId == m.id), c -> {
                int use = c.used ? 1 : r.shop.usable(c) ? 0 : 2;
                return obj("coupon_id", c.id, "coupon_name", c.tpl.name, "coupon_type", c.tpl.type, "coupon_type_cn", typeCn(c.tpl.type),
                        "coupon_val", plain(c.tpl.val), "coupon_minimum", (int) c.tpl.minimum, "coupon_minimum_cn", minimumCn(c.tpl.minimum),
                        "coupon_deadline", date(c.deadline), "coupon_isuse", use, "coupon_isuse_cn", new String[]{"未使用", "已使用", "已过期"}[use],
                        "coupon_obtaintime", datetime(c.obtained), "coupon_use_time", datetime(c.usedAt));
            });
        });
        on("/api/vip/exchange_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.exchanges, e -> e.vipId == m.id), e -> obj("exchange_goods_name", e.goods,
                    "coupon_isuse_cn", e.state, "exchange_addtime", datetime(e.time), "exchange_points", e.points));
        });
        on("/api/vip/points_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.pointLogs, l -> l.vipId == m.id), l -> obj("log_mark", l.mark, "log_points", l.points,
                    "log_remainder_points", l.remainder, "log_note", l.note, "log_addtime", datetime(l.time)));
        });
        on("/api/refund/get_vip_refund", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.refunds, f -> f.vipId == m.id), f -> obj("refund_id", f.id, "refund_addtime", datetime(f.time),
                    "refund_amount", money(f.amount), "refund_operating_account", f.account,
                    "refund_vip_account", f.account == 1 ? money(f.amount) : "", "cardsname", f.cardName, "refund_bonus_staff_id", 0,
                    "refund_staff_name", r.shop.staffName(f.staffId), "refund_bonus_staff_name", "", "refund_sales_amount", "0.00",
                    "refund_bonus_amount", "0.00", "refund_note", f.note));
        });
        on("/api/vip/recharge_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            List<Integer> types = "balance".equals(r.s("scene")) ? Arrays.asList(2, 3, 4) : Arrays.asList(3, 4, 5, 7, 9);
            return page(r, newest(r.shop.bills, b -> b.vipId == m.id && b.status != 0 && types.contains(b.type)), b -> billView(r.shop, b, false));
        });
        on("/api/vip/bill_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.bills, b -> b.vipId == m.id && b.status != 0 && (b.type == 2 || b.type == 6 || b.type == 8)),
                    b -> billView(r.shop, b, false));
        });
        on("/api/vip/vip_cards_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return page(r, newest(r.shop.cards, c -> c.vipId == m.id), c -> countCardView(r.shop, c));
        });
        on("/api/vip/vip_rcard_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return map(newest(r.shop.storedCards, c -> c.vipId == m.id), c -> storedCardView(r.shop, c));
        });
        // reference data and templates
        on("/api/vip/pay_type", r -> obj("list", map(r.shop.payTypes, p -> obj("id", p.id, "name", p.name, "alias", p.alias))));
        on("/api/viprank/enum_list", r -> obj("list", map(r.shop.ranks, k -> obj("viprank_id", k.id, "viprank_name", k.name,
                "viprank_color", k.color, "viprank_discount_service", k.discountService, "viprank_discount_commodity", k.discountCommodity))));
        on("/api/staff/job_staff_list", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Shop.Job j : r.shop.jobs) {
                List<Object> staff = map(where(r.shop.staff, t -> t.jobId == j.id), t -> obj("staff_id", t.id, "staff_name", t.name));
                if (!staff.isEmpty()) out.add(obj("job_id", j.id, "job_name", j.name, "staff_list", staff));
            }
            return obj("list", out);
        });
        on("/api/coupon/get_ios_valid_list", r -> obj("list", map(where(r.shop.couponTpls, t -> t.surplus > 0 && t.expire > now()),
                t -> couponView(r.shop, t, null))));
        on("/api/bonus/bonus_list", r -> obj("list", map(r.shop.bonusPresets, b -> obj("bonus_id", b.id, "bonus_amount", b.amount, "bonus_type", b.type))));
        on("/api/cards/get_cards_list", r -> page(r, newest(r.shop.cardTpls, t -> true), t -> obj("id", t.id, "cardsname", t.name,
                "num", t.num, "price", money(t.price), "days", t.days, "note", t.note)));
        on("/api/cards/add", this::addCardTpl);
        on("/api/group_config/get_cards_count", r -> r.shop.cardTpls.size());
        on("/api/rechargecard/get_cards_list", r -> page(r, newest(r.shop.storedTpls, t -> true), t -> obj("id", t.id, "cardname", t.name,
                "price", money(t.price), "days", t.days, "discount_service", t.discountService, "discount_commodity", t.discountCommodity, "note", t.note)));
        on("/api/rechargecard/add", this::addStoredTpl);
        on("/api/bill/open_cards", this::openCard);
        on("/api/rechargecard/open", this::openStored);
        on("/api/vip/recharge", this::recharge);
        // cashier and bills
        on("/api/goods/bill_select_goods", this::goods);
        on("/api/bill/goods_status", r -> obj("is_edit_bill_price", r.shop.isEditBillPrice));
        on("/api/bill/get_amount", r -> {
            Member m = r.i("bill_vip_id") != 0 ? r.shop.member(r.i("bill_vip_id")) : null;
            Shop.Quote q = r.shop.quote(m, storedCard(r, m), lines(r), r.i("bill_coupon"));
            return obj("bill_total_sum", q.count, "bill_amount_original", money(q.original), "bill_amount_should", money(q.should),
                    "bill_amount_receivable", q.receivable);
        });
        on("/api/bill/coupon_list", r -> {
            if (r.i("vip_id") == 0) return obj("list", new ArrayList<Object>());
            Member m = r.shop.member(r.i("vip_id"));
            StoredCard card = storedCard(r, m);
            List<Shop.Line> lines = lines(r);
            return obj("list", map(newest(r.shop.coupons, c -> c.vipId == m.id && r.shop.usable(c) && fits(r.shop, m, card, lines, c)),
                    c -> couponView(r.shop, c.tpl, c)));
        });
        on("/api/bill/vip_cards_list", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            return map(newest(r.shop.cards, c -> c.vipId == m.id && r.shop.usable(c) && c.remaining > 0), c -> countCardView(r.shop, c));
        });
        on("/api/bills/settle_type", r -> {
            Member m = r.shop.member(r.i("vip_id"));
            List<Object> cards = map(newest(r.shop.cards, c -> c.vipId == m.id && r.shop.usable(c) && c.remaining > 0), c -> countCardView(r.shop, c));
            cards.addAll(map(newest(r.shop.storedCards, c -> c.vipId == m.id && r.shop.usable(c)), c -> storedCardView(r.shop, c)));
            return obj("funds", money(m.funds), "cards", cards);
        });
        on("/api/bill/settle", r -> settle(r, false));
        on("/api/bill/swipe_cards", r -> settle(r, true));
        on("/api/bill/entry", r -> new Reply("挂单成功", billView(r.shop, r.shop.settle(draft(r), r.staff, true), true)));
        on("/api/bill/entry_swipe_cards", r -> new Reply("挂单成功", billView(r.shop, r.shop.swipe(draft(r), r.staff, true), true)));
        on("/api/bill/info", r -> billView(r.shop, r.shop.held(r.i("bill_id")), true));
        on("/api/bill/getlist", this::bills);
        on("/api/bill/delete_bill", r -> {
            Bill b = bill(r);
            if (b.status == 1) throw new Fail("已结账的账单请先退款");
            r.shop.bills.remove(b);
            return new Reply("删除成功", null);
        });
        on("/api/bill/del_bills", r -> {
            Bill b = bill(r);
            if (b.status == 1) r.shop.reverse(b, true);
            else r.shop.bills.remove(b);
            return new Reply("删除成功", null);
        });
        on("/api/bill/refund_bills", r -> {
            r.shop.reverse(bill(r), false);
            return new Reply("退款成功", null);
        });
        on("/api/weixinconfig/creat_img", r -> obj("wx_img", r.base + "/static/qrcode.png", "shop_name", r.shop.name));
        // shop configuration, SMS and VIP purchases, "mine"
        on("/api/group_config/getinfo", r -> obj("config_sms_balance", r.shop.smsBalance, "config_sms_remind", r.shop.smsRemind,
                "is_edit_bill_price", r.shop.isEditBillPrice, "service", obj("service_QRcode", r.base + "/static/qrcode.png",
                        "service_mobile", r.shop.serviceMobile, "service_weixin", r.shop.serviceWeixin)));
        on("/api/group_config/get_group_info", r -> obj("group_level_cn", r.shop.levelCn,
                "group_vip_deadline", r.shop.vipDeadline == 0 ? "未开通" : date(r.shop.vipDeadline)));
        on("/api/set/setmeal_list", r -> {
            boolean vip = r.i("type") == 3;
            return map(where(r.shop.setmeals, m -> m.kind == (vip ? 3 : 1)), m -> vip
                    ? obj("id", m.id, "name", m.name, "price", plain(m.price), "retail", plain(m.retail), "month", String.valueOf(m.month),
                    "minutes", "0", "note", m.note)
                    : obj("id", m.id, "name", m.name, "number", String.valueOf(m.number), "price", plain(m.price), "status", "1",
                    "type", "1", "note", m.note, "tips", m.tips, "expire", "永久有效"));
        });
        on("/api/order/pay", this::pay);
        on("/api/user/index_founder", r -> {
            List<Object> menu = Arrays.<Object>asList(obj("title", "门店服务", "list", Arrays.asList(
                    obj("name", "短信充值", "icon", "", "url", r.base + "/html5/order/pay.html"),
                    obj("name", "购买VIP", "icon", "", "url", r.base + "/html5/set/setmeal_list"),
                    obj("name", "联系客服", "icon", "", "url", r.base + "/html5/user/set_top_message.html"))));
            return obj("shop_name", r.shop.name, "setting_url", r.base + "/html5/user/setting.html", "menu_hash", md5(GSON.toJson(menu)), "menu", menu);
        });
        on("/api/stat/members_revenue_stat", r -> {
            double[] v = revenue(r.shop);
            return obj("stat_all_today", money(v[0]), "stat_all_yesterday_now", money(v[1]), "stat_all_yesterday", money(v[2]));
        });
        on("/api/stat/members_performance", r -> {
            double[] v = performance(r.shop, r.has("stat_staff_id") ? r.i("stat_staff_id") : r.staff.id);
            return obj("stat_bonus_all_today", money(v[0]), "stat_bonus_all_yesterday", money(v[1]), "stat_bonus_all_before_yesterday", money(v[2]));
        });
        // pages
        on("/html5/user/index_founder.html", this::indexPage);
        on("/html5/user/index_staff.html", this::indexPage);
        on("/html5/user/setting.html", r -> html("设置", "<p>门店：" + esc(r.shop.name) + "</p><p>联系人：" + esc(r.shop.contact)
                + "</p><p>账号：" + esc(r.staff.mobile) + "</p><a href='tel:" + r.shop.serviceMobile + "'>客服电话 " + r.shop.serviceMobile
                + "</a><button onclick=\"window.native.downExcel(location.origin+'/api/vip/members.csv'+location.search)\">备份会员资料</button>"
                + "<a href='/html5/user/logout'>退出登录</a>"));
        // the members backup spreadsheet (CSV) that the settings page saves through window.native.downExcel
        on("/api/vip/members.csv", r -> {
            StringBuilder csv = new StringBuilder("\uFEFF姓名,手机号,余额,积分\n");
            for (Member m : r.shop.members) if (!m.deleted) csv.append(m.name).append(',').append(m.mobile).append(',').append(money(m.funds)).append(',').append(m.points).append('\n');
            return new Raw("text/csv", csv.toString().getBytes(StandardCharsets.UTF_8));
        });
        on("/html5/user/set_top_message.html", this::messagePage);
        // the "mine" menu's SMS and VIP entries: the shop's balance or level and the packages on sale
        on("/html5/order/pay.html", r -> html("短信充值", "<p>短信余额：" + r.shop.smsBalance + "条</p>" + setmeals(r.shop, 1)
                + "<a href='/html5/order/pay.html?buy=1'>购买短信</a>"));
        on("/html5/set/setmeal_list", r -> html("购买VIP", level(r.shop) + setmeals(r.shop, 3)));
        on("/html5/bill/setbonus.html", this::bonusPage);
        on("/html5/vip/refund_account.html", r -> refundPage(r, 1));
        on("/html5/vip/refund_card.html", r -> refundPage(r, 2));
        on("/html5/vip/refund_rechargecard.html", r -> refundPage(r, 3));
        on("/html5/vip/vip_cards_record.html", this::cardRecordPage);
        on("/html5/vip/vip_recharge_card.html", this::storedCardPage);
        on("/docs/agreement", r -> html("用户协议", "<p>本服务由门店系统提供。使用本应用即表示您同意按门店的规则管理会员、账单与营销短信。</p>"));
        on("/docs/secrecy", r -> html("隐私政策", "<p>我们只为门店经营保存员工与会员的姓名、手机号及消费记录，不向第三方提供。</p>"));
        on("/static/qrcode.png", r -> new Raw("image/png", Base64.getDecoder().decode(QR_PNG)));
    }

    // ---------------------------------------------------------------- account

    private Object verifyCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        codeExpiry.put(mobile, now() + 10 * 60 * 1000);
        sms(mobile, "您的验证码是" + code + "，10分钟内有效，请勿泄露。");
        return new Reply("验证码已发送", null);
    }

    private Staff staffBy(boolean sub, String key) {
        for (Shop s : shops) for (Staff t : s.staff) if (!key.isEmpty() && key.equals(sub ? t.subAccount : t.mobile)) return t;
        return null;
    }

    private Object login(Req r) {
        String type = r.s("type").isEmpty() ? "verifycode" : r.s("type");
        Staff staff;
        if (type.equals("verifycode")) {
            String mobile = r.s("mobile");
            Long expiry = codeExpiry.get(mobile);
            if (r.s("mobile_verify_code").isEmpty() || !r.s("mobile_verify_code").equals(codes.get(mobile)) || expiry < now()) {
                throw new Fail("验证码错误或已过期");
            }
            codes.remove(mobile);
            staff = staffBy(false, mobile);
            if (staff == null) {
                String reg = hex(16);
                regTokens.put(mobile, reg);
                Map<String, Object> data = obj("staff_id", 0, "staff_auth_token", "", "staff_name", "", "staff_mobile", mobile,
                        "staff_isfounder", 0, "shop_name", "", "group_name", "", "reg_token", reg);
                return new Reply(201, "手机号<font color='#FF6600'>" + mobile + "</font>尚未注册，是否立即注册新门店？", data);
            }
        } else if (type.equals("password")) {
            staff = staffBy(false, r.s("mobile"));
            if (staff == null || staff.password.isEmpty() || !staff.password.equals(r.s("password"))) throw new Fail("手机号或密码错误");
        } else if (type.equals("subacc")) {
            staff = staffBy(true, r.s("sub_account"));
            if (staff == null || !staff.subPassword.equals(r.s("sub_account_password"))) throw new Fail("子账号或密码错误");
        } else if (type.equals("onekey")) {
            throw new Fail("本机号码一键登录在此不可用，请使用验证码或密码登录");
        } else {
            throw new Fail("不支持的登录方式");
        }
        return new Reply("登录成功", staffView(staff, token(staff)));
    }

    /** A new token for the staff; earlier ones stay valid (there is no logout endpoint). */
    private String token(Staff staff) {
        String token = hex(16);
        tokens.put(token, staff);
        return token;
    }

    private Object register(Req r) {
        String mobile = r.s("mobile");
        if (r.s("reg_token").isEmpty() || !r.s("reg_token").equals(regTokens.get(mobile))) throw new Fail("注册信息已失效，请重新获取验证码登录");
        regTokens.remove(mobile);
        if (staffBy(false, mobile) != null) throw new Fail("该手机号已注册");
        Shop shop = Seed.newShop(shops.size() + 1);
        shops.add(shop);
        Staff founder = Seed.staff(shop, 0, "", mobile, "", 1);
        return new Reply("注册成功", staffView(founder, token(founder)));
    }

    private Object editShop(Req r) {
        if (r.s("shop_name").isEmpty() || r.s("shop_contact").isEmpty() || r.s("staff_pwd").isEmpty()) throw new Fail("请填写门店名称、联系人和登录密码");
        r.shop.name = r.s("shop_name");
        r.shop.contact = r.s("shop_contact");
        if (r.staff.name.isEmpty()) r.staff.name = r.s("shop_contact");
        r.staff.password = r.s("staff_pwd");
        return new Reply("保存成功", null);
    }

    // ---------------------------------------------------------------- members

    private Object members(Req r) {
        String key = r.s("vip_key");
        int window = r.i("vip_addtime"), rank = r.i("vip_rank"), staff = r.i("vip_staff_id");
        return page(r, newest(r.shop.members, m -> !m.deleted && inWindow(m.addTime, window) && (rank == 0 || m.rankId == rank)
                && (staff == 0 || m.staffId == staff) && (m.name.contains(key) || m.mobile.contains(key))), m -> memberView(r.shop, m));
    }

    private Object addMember(Req r) {
        Shop s = r.shop;
        List<CouponTpl> tpls = s.couponTpls(r.ints("vip_coupon_ids"));
        boolean card = r.has("cardsname") || r.has("bill_cards_id");
        Shop.CardTpl tpl = null;
        double paid = 0, amount = r.s("vip_amount").isEmpty() ? 0 : amount(r.s("vip_amount"), "充值金额有误");
        double give = r.s("vip_give_amount").isEmpty() ? 0 : amount(r.s("vip_give_amount"), "赠送金额有误");
        if (card) {
            tpl = find(s.cardTpls, r.i("bill_cards_id"));
            if (tpl == null) {
                if (r.s("cardsname").isEmpty()) throw new Fail("请选择或填写次卡");
                tpl = new Shop.CardTpl();
                tpl.name = r.s("cardsname");
                tpl.price = amount(r.s("price"), "请输入次卡价格");
                tpl.days = r.i("days");
                tpl.num = r.i("num");
                if (tpl.num <= 0) throw new Fail("次卡次数须大于0");
            }
            paid = r.s("bill_amount_real").isEmpty() ? tpl.price : amount(r.s("bill_amount_real"), "实收金额有误");
        }
        int pay = card || amount + give > 0 ? s.payType(r.i("vip_pay_type")) : 0;
        Commission bonus = s.commission(r.i("vip_staff_id"), null, r.s("vip_bonus"), r.i("vip_bonus_type"), card ? paid : amount);
        s.checkSms();
        Member m = s.addMember(r.s("vip_name"), r.s("vip_mobile"), r.i("vip_gender"), r.s("vip_birthday"), r.s("vip_note"), r.i("vip_staff_id"), r.staff);
        for (CouponTpl t : tpls) s.issue(m, t);
        String text = "欢迎成为" + s.name + "会员";
        if (amount + give > 0) {
            s.topUp(3, m, amount, give, pay, r.staff, card ? null : bonus, "");
            text += "，账户余额" + money(m.funds) + "元";
        }
        if (card) {
            s.openCard(m, tpl, paid, pay, r.staff, bonus, "");
            text += "，已开通" + tpl.name + "（" + tpl.num + "次）";
        }
        notify(s, m, text + "。");
        return new Reply("添加成功", memberView(s, m));
    }

    private Object editMember(Req r) {
        Shop s = r.shop;
        Member m = s.member(r.i("vip_id"));
        String mobile = r.s("vip_mobile");
        if (r.s("vip_name").isEmpty()) throw new Fail("请输入会员姓名");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Member other = s.memberByMobile(mobile);
        if (other != null && other != m) throw new Fail("该手机号已是会员");
        m.name = r.s("vip_name");
        m.mobile = mobile;
        m.note = r.s("vip_note");
        if (r.s("vip_birthday").matches("\\d{4}-\\d{2}-\\d{2}")) m.birthday = r.s("vip_birthday");
        if (r.i("vip_gender") != 0) m.gender = r.i("vip_gender");
        if (s.staffById(r.i("vip_staff_id")) != null) m.staffId = r.i("vip_staff_id");
        return new Reply("保存成功", memberView(s, m));
    }

    private Object giveCoupons(Req r) {
        Member m = r.shop.member(r.i("vip_id"));
        List<Integer> ids = r.ints("vip_coupon_ids");
        if (ids.isEmpty()) throw new Fail("请选择优惠券");
        for (CouponTpl t : r.shop.couponTpls(ids)) r.shop.issue(m, t);
        return new Reply("已成功为<font color='#FF6600'>" + m.name + "</font>发放" + ids.size() + "张优惠券", obj("count", ids.size()));
    }

    // ---------------------------------------------------------------- cards

    private Object addCardTpl(Req r) {
        if (r.s("cardsname").isEmpty()) throw new Fail("请输入次卡名称");
        double price = amount(r.s("price"), "请输入正确的价格");
        if (r.i("num") <= 0) throw new Fail("请输入次数");
        if (r.i("days") < 0) throw new Fail("有效天数有误");
        Shop.CardTpl t = Seed.cardTpl(r.shop, r.s("cardsname"), price, r.i("days"), r.i("num"));
        t.note = r.s("note");
        return new Reply("添加成功", obj("id", t.id, "cardsname", t.name, "num", t.num, "price", money(t.price), "days", t.days, "note", t.note));
    }

    private static String discount(String text) {
        double d = text.isEmpty() ? 0 : amount(text, "折扣有误");
        if (d >= 10) throw new Fail("折扣须小于10");
        return String.valueOf(d);
    }

    private Object addStoredTpl(Req r) {
        if (r.s("cardname").isEmpty()) throw new Fail("请输入储值卡名称");
        double price = amount(r.s("price"), "请输入正确的金额");
        if (r.i("days") < 0) throw new Fail("有效天数有误");
        Shop.StoredTpl t = Seed.storedTpl(r.shop, r.s("cardname"), price, r.i("days"), discount(r.s("discount_service")), discount(r.s("discount_commodity")));
        t.note = r.s("note");
        return new Reply("添加成功", obj("id", t.id, "cardname", t.name, "price", money(t.price), "days", t.days));
    }

    private Object openCard(Req r) {
        Shop s = r.shop;
        Member m = s.member(r.i("bill_vip_id"));
        Shop.CardTpl t = find(s.cardTpls, r.i("bill_cards_id"));
        if (t == null) throw new Fail("请选择次卡");
        double paid = r.s("bill_amount_real").isEmpty() ? t.price : amount(r.s("bill_amount_real"), "实收金额有误");
        int pay = s.payType(r.i("bill_pay_type"));
        Commission bonus = s.commission(r.i("bill_staff_id_bonus"), null, r.s("vip_bonus"), r.i("vip_bonus_type"), paid);
        s.checkSms();
        Card c = s.openCard(m, t, paid, pay, r.staff, bonus, r.s("bill_note"));
        notify(s, m, "您已开通" + c.name + "，共" + c.total + "次。");
        return new Reply("开卡成功", countCardView(s, c));
    }

    private Object openStored(Req r) {
        Shop s = r.shop;
        Member m = s.member(r.i("vip_id"));
        Shop.StoredTpl t = find(s.storedTpls, r.i("card_id"));
        if (t == null) throw new Fail("请选择储值卡");
        double paid = r.s("amount_real").isEmpty() ? t.price : amount(r.s("amount_real"), "实收金额有误");
        int pay = s.payType(r.i("pay_type"));
        Commission bonus = s.commission(r.i("bonus_staff_id"), null, r.s("bonus_amount"), r.i("bonus_amount_type"), paid);
        s.checkSms();
        StoredCard c = s.openStored(m, t, paid, pay, r.staff, bonus, r.s("note"));
        notify(s, m, "您已开通" + c.name + "，卡内余额" + money(c.amount) + "元。");
        return new Reply("开卡成功", storedCardView(s, c));
    }

    /** 充值: vip_cards_id 0 tops up the account balance, else that stored-value card; amount and gift go on, the amount counts as recharged. */
    private Object recharge(Req r) {
        Shop s = r.shop;
        Member m = s.member(r.i("vip_id"));
        StoredCard card = r.i("vip_cards_id") != 0 ? s.storedCard(m, r.i("vip_cards_id")) : null;
        double paid = amount(r.s("vip_amount"), "请输入正确的充值金额");
        double give = r.s("vip_give_amount").isEmpty() ? 0 : amount(r.s("vip_give_amount"), "赠送金额有误");
        if (paid + give <= 0) throw new Fail("请输入充值金额");
        int pay = s.payType(r.i("vip_pay_type"));
        Commission bonus = s.commission(r.i("vip_staff_id"), null, r.s("vip_bonus"), r.i("vip_bonus_type"), paid);
        s.checkSms();
        Bill b = card == null ? s.topUp(4, m, paid, give, pay, r.staff, bonus, r.s("vip_note"))
                : s.topUpStored(m, card, paid, give, pay, r.staff, bonus, r.s("vip_note"));
        String gift = give > 0 ? "，赠送" + money(give) + "元" : "";
        notify(s, m, card == null ? "您本次充值" + money(paid) + "元" + gift + "，账户余额" + money(m.funds) + "元。"
                : "您的" + card.name + "本次充值" + money(paid) + "元" + gift + "，卡内余额" + money(card.amount) + "元。");
        return new Reply("充值成功", billView(s, b, true));
    }

    // ---------------------------------------------------------------- cashier and bills

    private Object goods(Req r) {
        Map<String, List<Object>> byCategory = new LinkedHashMap<String, List<Object>>();
        for (Shop.Item i : r.shop.items) {
            if (!i.name.contains(r.s("goods_key"))) continue;
            if (!byCategory.containsKey(i.category)) byCategory.put(i.category, new ArrayList<Object>());
            byCategory.get(i.category).add(obj("goods_id", i.id, "goods_name", i.name, "goods_price", money(i.price)));
        }
        List<Object> out = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) out.add(obj("category_name", e.getKey(), "goods_list", e.getValue()));
        return out;
    }

    private static final Pattern GOODS_KEY = Pattern.compile("bill_goods_ids\\[(\\d+)]");

    /** The items of bill_goods_ids[<goods_id>]=<qty>. */
    private static List<Shop.Line> lines(Req r) {
        List<Shop.Line> out = new ArrayList<Shop.Line>();
        for (String k : r.p.keySet()) {
            Matcher x = GOODS_KEY.matcher(k);
            if (!x.matches() || r.i(k) <= 0) continue;
            Shop.Line l = new Shop.Line();
            l.item = find(r.shop.items, Integer.parseInt(x.group(1)));
            if (l.item == null) throw new Fail("消费项目不存在");
            l.qty = r.i(k);
            out.add(l);
        }
        out.sort((a, b) -> a.item.id - b.item.id);
        return out;
    }

    /** The stored-value card of bill_card_type=2 / bill_card_id, or null. */
    private static StoredCard storedCard(Req r, Member m) {
        return m != null && r.i("bill_card_type") == 2 ? r.shop.storedCard(m, r.i("bill_card_id")) : null;
    }

    private static boolean fits(Shop s, Member m, StoredCard card, List<Shop.Line> lines, Coupon c) {
        try {
            s.quote(m, card, lines, c.id);
            return true;
        } catch (Fail f) {
            return false;
        }
    }

    private static String orEmpty(String json) { return json.equals("null") ? "" : json; }

    /** A bill from the cashier's params (settle, entry, swipe_cards, entry_swipe_cards). */
    private static Bill draft(Req r) {
        Bill b = new Bill();
        b.id = r.i("bill_id");
        b.vipId = r.i("bill_vip_id");
        b.payType = r.i("bill_pay_type");
        b.cardId = r.i("bill_vip_cards_id");
        b.cardTimes = r.i("bill_vip_cards_times");
        b.couponId = r.i("bill_coupon");
        b.realText = r.s("bill_amount_real");
        b.bonusJson = orEmpty(r.s("bill_staff_id_bonus"));
        b.salesJson = orEmpty(r.s("bill_staff_id_sales"));
        b.note = r.s("bill_note");
        b.lines = lines(r);
        return b;
    }

    private Object settle(Req r, boolean countCard) {
        Shop s = r.shop;
        Bill d = draft(r);
        if (d.vipId != 0) s.checkSms();
        Bill b = countCard ? s.swipe(d, r.staff, false) : s.settle(d, r.staff, false);
        Map<String, Object> view = billView(s, b, true);
        if (b.vipId != 0) {
            String text = b.type == 6 ? "您的" + view.get("bill_vip_cards_name") + "本次使用" + b.cardTimes + "次，剩余" + b.cardAfter + "次。"
                    : b.type == 8 ? "您的" + view.get("bill_vip_cards_name") + "本次消费" + money(b.real) + "元，卡内余额" + money(b.funds) + "元。"
                    : "您本次消费" + money(b.real) + "元，账户余额" + money(b.funds) + "元。";
            notify(s, find(s.members, b.vipId), text);
        }
        return new Reply("结账成功", view);
    }

    private static Bill bill(Req r) {
        Bill b = find(r.shop.bills, r.i("bill_id"));
        if (b == null || !(b.type == 1 || b.type == 2 || b.type == 6 || b.type == 8)) throw new Fail("账单不存在");
        return b;
    }

    private Object bills(Req r) {
        Shop s = r.shop;
        int window = r.i("bill_addtime"), type = r.i("bill_type"), status = r.i("bill_status");
        int wanted = status == 1 ? 1 : status == 2 ? 0 : status == 3 ? 2 : -1;
        String key = r.s("bill_key");
        List<Bill> list = newest(s.bills, b -> (b.type == 1 || b.type == 2 || b.type == 6 || b.type == 8)
                && inWindow(b.addTime, window) && (type == 0 || b.type == type) && (wanted < 0 || b.status == wanted) && matches(s, b, key));
        list.sort((a, b) -> Long.compare(b.addTime, a.addTime) != 0 ? Long.compare(b.addTime, a.addTime) : b.id - a.id);
        return page(r, list, b -> billView(s, b, false));
    }

    private static boolean matches(Shop s, Bill b, String key) {
        if (key.isEmpty()) return true;
        Member m = b.vipId != 0 ? find(s.members, b.vipId) : null;
        String who = m != null ? m.name + " " + m.mobile : "散客";
        return who.contains(key) || b.note.contains(key) || String.valueOf(b.id).equals(key);
    }

    // ---------------------------------------------------------------- payment and stats

    private Object pay(Req r) {
        Shop s = r.shop;
        int payType = r.i("pay_type"), kind = r.i("order_type") == 1 ? 1 : r.i("order_type") == 5 ? 3 : 0;
        if (payType != 1 && payType != 2) throw new Fail("请选择支付方式");
        Shop.Setmeal meal = find(s.setmeals, r.i("setmeal_id"));
        if (meal == null || meal.kind != kind) throw new Fail("请选择套餐");
        Shop.Order o = new Shop.Order();
        o.no = Shop.time(now(), "yyyyMMddHHmmss") + s.id + s.next();
        o.type = r.i("order_type");
        o.payType = payType;
        o.setmeal = meal;
        o.time = now();
        s.orders.add(o);
        System.out.println("[pay] order " + o.no + " (" + meal.name + ", " + plain(meal.price) + " yuan) waits for payment");
        if (payType == 1) {
            String nonce = hex(16), ts = String.valueOf(now() / 1000), prepay = "wx" + o.no;
            String sign = md5("appid=" + WX_APP + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH + "&prepayid=" + prepay
                    + "&timestamp=" + ts + "&key=" + PAY_KEY).toUpperCase(Locale.ROOT);
            return obj("appId", WX_APP, "partnerId", WX_MCH, "prepayId", prepay, "nonceStr", nonce, "timestamp", ts,
                    "packageValue", "Sign=WXPay", "sign", sign);
        }
        String content = "app_id=2021000000000001&biz_content=" + GSON.toJson(obj("out_trade_no", o.no, "total_amount", money(meal.price),
                "subject", meal.name, "product_code", "QUICK_MSECURITY_PAY")) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + datetime(o.time) + "&version=1.0";
        StringBuilder q = new StringBuilder();
        for (String pair : content.split("&")) {
            int eq = pair.indexOf('=');
            q.append(q.length() > 0 ? "&" : "").append(pair, 0, eq + 1).append(enc(pair.substring(eq + 1)));
        }
        return new Reply("下单成功", q + "&sign=" + enc(md5(content + PAY_KEY)));
    }

    /** Money taken (settled bills and top-ups): today, yesterday up to this time of day, all of yesterday. */
    private static double[] revenue(Shop s) {
        double[] v = new double[3];
        int nowSecond = LocalDateTime.now().toLocalTime().toSecondOfDay();
        for (Bill b : s.bills) {
            if (b.status != 1) continue;
            long ago = daysAgo(b.addTime);
            if (ago == 0) v[0] += b.real;
            if (ago == 1) {
                v[2] += b.real;
                if (Instant.ofEpochMilli(b.addTime).atZone(ZoneId.systemDefault()).toLocalTime().toSecondOfDay() <= nowSecond) v[1] += b.real;
            }
        }
        return v;
    }

    /** A staff member's commissions: today, yesterday, the day before. */
    private static double[] performance(Shop s, int staffId) {
        double[] v = new double[3];
        for (Bill b : s.bills) {
            long ago = daysAgo(b.addTime);
            if (b.status != 1 || ago < 0 || ago > 2) continue;
            for (Commission c : b.bonuses) if (c.staffId == staffId) v[(int) ago] += c.amount;
        }
        return v;
    }

    // ---------------------------------------------------------------- pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}"
                + "a.b,button{display:block;margin:8px 0;padding:10px;background:#1E90FF;color:#fff;text-align:center;text-decoration:none;border:0;width:100%}"
                + "input,select,textarea{width:100%;padding:6px;margin:4px 0;box-sizing:border-box}td{padding:4px;border-bottom:1px solid #eee}</style>"
                + "</head><body><h3>" + esc(title) + "</h3>" + body.replace("<a href", "<a class='b' href") + "</body></html>";
        return new Raw("text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    private Raw indexPage(Req r) {
        Shop s = r.shop;
        String figures = r.staff.founder == 1 ? "<p>今日营业额：" + money(revenue(s)[0]) + "元</p>"
                : "<p>今日提成：" + money(performance(s, r.staff.id)[0]) + "元</p>";
        return html(s.name, "<p>" + esc(r.staff.name) + (r.staff.founder == 1 ? "（店长）" : "") + " " + esc(r.staff.mobile) + "</p>" + figures
                + "<p>短信余额：" + s.smsBalance + "条</p>" + level(s)
                + "<a href='/html5/order/pay.html'>短信充值</a><a href='/html5/set/setmeal_list'>购买VIP</a>"
                + "<a href='tel:" + s.serviceMobile + "'>联系客服</a><a href='/html5/user/logout'>退出登录</a>");
    }

    private static String level(Shop s) {
        return "<p>门店等级：" + esc(s.levelCn) + (s.vipDeadline == 0 ? "" : "，到期 " + date(s.vipDeadline)) + "</p>";
    }

    private static String setmeals(Shop s, int kind) {
        StringBuilder out = new StringBuilder();
        for (Shop.Setmeal m : where(s.setmeals, m -> m.kind == kind)) out.append("<p>").append(esc(m.name)).append("：").append(plain(m.price)).append("元</p>");
        return out.toString();
    }

    private Raw messagePage(Req r) {
        Shop s = r.shop;
        String done = "";
        if (!r.s("message").isEmpty()) {
            System.out.println("[message] from " + r.staff.name + " (" + r.staff.mobile + ", " + s.name + "): " + r.s("message"));
            done = "<p>留言已提交，客服会尽快联系您。</p>";
        }
        return html("联系客服", done + "<p>客服电话：" + s.serviceMobile + "</p><p>客服微信：" + esc(s.serviceWeixin) + "</p>"
                + "<form method='post'><textarea name='message' rows='4' placeholder='请输入留言'></textarea><button>提交留言</button></form>");
    }

    /** Pick commission staff and a performance owner; hands both back through window.native.bonus(bonusArray, salesObject). */
    private Raw bonusPage(Req r) {
        StringBuilder rows = new StringBuilder(), owners = new StringBuilder("<option value=''>无</option>");
        for (Staff t : r.shop.staff) {
            rows.append("<tr><td><label><input type='checkbox' value='").append(t.id).append("' data-name='").append(esc(t.name)).append("'>")
                    .append(esc(t.name)).append("</label></td><td><input id='b").append(t.id).append("' placeholder='提成'></td><td><select id='t")
                    .append(t.id).append("'><option value='1'>元</option><option value='2'>%</option></select></td></tr>");
            owners.append("<option value='").append(t.id).append("'>").append(esc(t.name)).append("</option>");
        }
        return html("选择业绩提成", "<table>" + rows + "</table><p>业绩归属</p><select id='sales'>" + owners + "</select>"
                + "<button onclick='done()'>确定</button><script>function done(){var b=[];"
                + "document.querySelectorAll('input[type=checkbox]:checked').forEach(function(c){b.push({staff_id:+c.value,"
                + "staff_name:c.getAttribute('data-name'),bonus:document.getElementById('b'+c.value).value||'0',"
                + "type:+document.getElementById('t'+c.value).value});});var s=document.getElementById('sales');"
                + "var o=s.value?{staff_id:+s.value,staff_name:s.options[s.selectedIndex].text}:{};"
                + "window.native.bonus(JSON.stringify(b),JSON.stringify(o));}</script>");
    }

    /** Refund part of the balance (1), a count card (2) or a stored-value card (3); ends with window.native.refundSuccess(). */
    private Raw refundPage(Req r, int account) {
        Shop s = r.shop;
        Member m = s.member(r.i("vip_id"));
        String title = new String[]{"", "余额退款", "次卡退款", "储值卡退款"}[account];
        if (r.has("amount")) {
            Shop.Refund f = new Shop.Refund();
            f.amount = amount(r.s("amount"), "请输入正确的退款金额");
            if (account == 1) {
                if (f.amount <= 0 || f.amount > m.funds) throw new Fail("退款金额须大于0且不超过账户余额");
                m.funds = Shop.round2(m.funds - f.amount);
            } else if (account == 2) {
                Card c = s.card(m, r.i("card_id"));
                if (c.status != 0) throw new Fail("该次卡已退款");
                c.status = 1;
                f.cardName = c.name;
            } else {
                StoredCard c = s.storedCard(m, r.i("card_id"));
                if (c.status != 0) throw new Fail("该储值卡已退款");
                c.status = 1;
                f.cardName = c.name;
            }
            f.id = s.next();
            f.vipId = m.id;
            f.account = account;
            f.staffId = r.staff.id;
            f.note = r.s("note");
            f.time = now();
            s.refunds.add(f);
            return html(title, "<p>已退款" + money(f.amount) + "元</p><script>window.native&&window.native.refundSuccess()</script>");
        }
        StringBuilder choose = new StringBuilder();
        if (account == 1) choose.append("<p>").append(esc(m.name)).append(" 账户余额：").append(money(m.funds)).append("元</p>");
        if (account == 2) for (Card c : s.cards) if (c.vipId == m.id && c.status == 0) {
            choose.append("<p><label><input type='radio' name='card_id' value='").append(c.id).append("' style='width:auto'>")
                    .append(esc(c.name)).append(" 剩余").append(c.remaining).append("次</label></p>");
        }
        if (account == 3) for (StoredCard c : s.storedCards) if (c.vipId == m.id && c.status == 0) {
            choose.append("<p><label><input type='radio' name='card_id' value='").append(c.id).append("' style='width:auto'>")
                    .append(esc(c.name)).append(" 余额").append(money(c.amount)).append("元</label></p>");
        }
        if (account != 1 && choose.length() == 0) choose.append("<p>暂无可退的卡</p>");
        return html(title, "<form method='post'>" + choose + "<input name='amount' placeholder='退款金额'>"
                + "<textarea name='note' placeholder='退款原因'></textarea><button>确认退款</button></form>");
    }

    private Raw cardRecordPage(Req r) {
        Card c = find(r.shop.cards, r.i("cards_id"));
        if (c == null) throw new Fail("次卡不存在");
        StringBuilder rows = new StringBuilder();
        for (Bill b : newest(r.shop.bills, b -> b.cardId == c.id && (b.type == 5 || b.type == 6) && b.status != 0)) {
            rows.append("<tr><td>").append(datetime(b.addTime)).append("</td><td>").append(TYPE_CN[b.type]).append(b.status == 2 ? "（已退款）" : "")
                    .append("</td><td>").append(b.type == 5 ? "+" : "-").append(b.cardTimes).append("次</td></tr>");
        }
        return html(c.name, "<p>共" + c.total + "次，剩余" + c.remaining + "次，有效期：" + (c.deadline == 0 ? "不限期" : date(c.deadline))
                + "</p><table>" + rows + "</table>");
    }

    private Raw storedCardPage(Req r) {
        StoredCard c = find(r.shop.storedCards, r.i("cards_id"));
        if (c == null) throw new Fail("储值卡不存在");
        StringBuilder rows = new StringBuilder();
        for (Bill b : newest(r.shop.bills, b -> b.cardId == c.id && b.type >= 7 && b.status != 0)) {
            rows.append("<tr><td>").append(datetime(b.addTime)).append("</td><td>").append(TYPE_CN[b.type]).append(b.status == 2 ? "（已退款）" : "")
                    .append("</td><td>").append(money(b.real)).append("元</td></tr>");
        }
        return html(c.name, "<p>余额" + money(c.amount) + "元，服务折扣" + c.discountService + "，商品折扣" + c.discountCommodity + "，有效期："
                + (c.deadline == 0 ? "不限期" : date(c.deadline)) + "</p><table>" + rows + "</table>");
    }
}
