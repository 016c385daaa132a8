// Replacement backend for the shop app's HTTP API: the in-memory model of one shop (staff, members, goods, cards, coupons, bills, ledgers) and the operations that change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Shop {
    public static final long DAY = 24L * 3600 * 1000;

    /** A business error: the server answers it as {code, msg, data:null}. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
        public Fail(String msg) { this(100, msg); }
    }

    public static class Job { public int id; public String name; }
    public static class Staff {
        public int id, jobId, founder;
        public String name = "", mobile = "", password = "", subAccount = "", subPassword = "";
        public Shop shop;
    }
    public static class PayType { public int id; public String name, alias; }
    public static class Rank { public int id; public String name, color, discountService = "0.0", discountCommodity = "0.0"; }
    public static class Item { public int id; public String name, category; public double price; public boolean service; }
    public static class CardTpl { public int id, days, num; public String name, note = ""; public double price; }
    public static class StoredTpl { public int id, days; public String name, note = "", discountService = "0.0", discountCommodity = "0.0"; public double price; }
    /** type 1 whole bill, 2 service items only, 3 goods only. */
    public static class CouponTpl { public int id, type, amount, surplus; public String name; public double val, minimum; public long expire, addTime; }
    public static class BonusPreset { public int id, type; public String amount; }
    public static class Member {
        public int id, gender, rankId, staffId, addStaffId, points;
        public String name, mobile, birthday = "", note = "";
        public double funds, fundsSum;
        public long addTime, lastPay, lastConsume;
        public boolean deleted;
    }
    /** A member's count card; deadline 0 = no limit; status 0 normal, 1 refunded. */
    public static class Card { public int id, vipId, total, remaining, status; public String name; public double price; public long deadline, addTime; }
    /** A member's stored-value card; amount is its balance. */
    public static class StoredCard {
        public int id, vipId, status;
        public String name, discountService, discountCommodity;
        public double price, amount;
        public long deadline, addTime;
    }
    public static class Coupon { public int id, vipId; public CouponTpl tpl; public boolean used; public long obtained, usedAt, deadline; }
    public static class Line { public Item item; public int qty; }
    public static class Commission { public int staffId, type; public String staffName, bonus; public double amount; }
    /**
     * One table for consumption bills (type 1 walk-in, 2 account, 6 count card, 8 stored-value card) and
     * top-up records (3 开户, 4 充值, 5 开卡, 7 储值卡开卡). status 0 held, 1 settled, 2 refunded.
     */
    public static class Bill {
        public int id, type, status, vipId, payType, couponId, cardId, cardTimes, points, staffAddId, salesStaffId;
        public List<Line> lines = new ArrayList<Line>();
        public double original, should, real, funds, give;
        public String realText = "", bonusJson = "", salesJson = "", salesName = "", note = "", cardAfter = "";
        public List<Commission> bonuses = new ArrayList<Commission>();
        public long addTime;
    }
    public static class PointLog { public int vipId, mark, points, remainder; public String note; public long time; }
    /** account 1 balance, 2 count card, 3 stored-value card. */
    public static class Refund { public int id, vipId, account, staffId; public double amount; public String cardName = "", note = ""; public long time; }
    public static class Exchange { public int vipId, points; public String goods, state; public long time; }
    /** kind 1 SMS package (number = messages), 3 shop VIP package (month = duration). */
    public static class Setmeal { public int id, kind, number, month; public String name, note = "", tips = ""; public double price, retail; }
    public static class Order { public String no; public int type, payType; public Setmeal setmeal; public boolean paid; public long time; }

    public int id;
    public String name = "", contact = "", levelCn = "免费版", isEditBillPrice = "1";
    public String serviceMobile = "400-000-0000", serviceWeixin = "shop-service";
    public int smsBalance = 200, smsRemind = 1;
    /** When on, each member operation texts the member and takes one SMS from the balance (105 when none is left). */
    public boolean smsNotify = true;
    public long vipDeadline;
    public final List<Job> jobs = new ArrayList<Job>();
    public final List<Staff> staff = new ArrayList<Staff>();
    public final List<PayType> payTypes = new ArrayList<PayType>();
    public final List<Rank> ranks = new ArrayList<Rank>();
    public final List<Item> items = new ArrayList<Item>();
    public final List<CardTpl> cardTpls = new ArrayList<CardTpl>();
    public final List<StoredTpl> storedTpls = new ArrayList<StoredTpl>();
    public final List<CouponTpl> couponTpls = new ArrayList<CouponTpl>();
    public final List<BonusPreset> bonusPresets = new ArrayList<BonusPreset>();
    public final List<Member> members = new ArrayList<Member>();
    public final List<Card> cards = new ArrayList<Card>();
    public final List<StoredCard> storedCards = new ArrayList<StoredCard>();
    public final List<Coupon> coupons = new ArrayList<Coupon>();
    public final List<Bill> bills = new ArrayList<Bill>();
    public final List<PointLog> pointLogs = new ArrayList<PointLog>();
    public final List<Refund> refunds = new ArrayList<Refund>();
    public final List<Exchange> exchanges = new ArrayList<Exchange>();
    public final List<Setmeal> setmeals = new ArrayList<Setmeal>();
    public final List<Order> orders = new ArrayList<Order>();
    private int seq;

    /** Ids count on from (id - 1) * 100000, so no two shops share a staff or member id. */
    public Shop(int id) {
        this.id = id;
        seq = (id - 1) * 100000;
    }

    public int next() { return ++seq; }

    // ---- small helpers shared with the server ----
    public static long now() { return System.currentTimeMillis(); }
    public static double round2(double d) { return Math.round(d * 100) / 100.0; }
    public static String money(double d) { return String.format(Locale.ROOT, "%.2f", round2(d)); }
    /** 10.0 -> "10", 8.5 -> "8.5". */
    public static String plain(double d) { return new java.math.BigDecimal(String.valueOf(round2(d))).stripTrailingZeros().toPlainString(); }
    public static String time(long t, String pattern) { return t == 0 ? "" : new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(t)); }
    public static String datetime(long t) { return time(t, "yyyy-MM-dd HH:mm:ss"); }
    public static String date(long t) { return time(t, "yyyy-MM-dd"); }
    /** Parses money text; fails with msg when it is not a number >= 0. */
    public static double amount(String text, String msg) {
        try {
            double d = Double.parseDouble(text.trim());
            if (d >= 0 && !Double.isInfinite(d)) return round2(d);
        } catch (NumberFormatException ignored) { }
        throw new Fail(msg);
    }
    /** "8.5" -> 0.85; "0", "0.0", "" or 10 and more -> 1 (no discount). */
    public static double factor(String discount) {
        try {
            double d = Double.parseDouble(discount);
            return d > 0 && d < 10 ? d / 10 : 1;
        } catch (RuntimeException e) { return 1; }
    }
    static <T> T find(List<T> list, int id) {
        for (T t : list) if (idOf(t) == id) return t;
        return null;
    }
    private static int idOf(Object o) {
        try { return o.getClass().getField("id").getInt(o); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    // ---- lookups ----
    public Member member(int id) {
        Member m = find(members, id);
        if (m == null || m.deleted) throw new Fail("会员不存在");
        return m;
    }
    public Member memberByMobile(String mobile) {
        for (Member m : members) if (!m.deleted && m.mobile.equals(mobile)) return m;
        return null;
    }
    public Staff staffById(int id) { return find(staff, id); }
    public String staffName(int id) { Staff s = find(staff, id); return s == null ? "" : s.name; }
    public Rank rank(Member m) { Rank r = find(ranks, m.rankId); return r != null ? r : ranks.get(0); }
    public String payName(int id) {
        if (id == 1) return "账户扣除";
        if (id == 7) return "次卡扣除";
        if (id == 8) return "储值卡扣除";
        PayType p = find(payTypes, id);
        return p == null ? "" : p.name;
    }
    public int payType(int id) {
        if (find(payTypes, id) == null) throw new Fail("请选择收款方式");
        return id;
    }
    public boolean usable(Card c) { return c.status == 0 && (c.deadline == 0 || c.deadline > now()); }
    public boolean usable(StoredCard c) { return c.status == 0 && (c.deadline == 0 || c.deadline > now()); }
    public boolean usable(Coupon c) { return !c.used && c.deadline > now(); }
    public Card card(Member m, int id) {
        Card c = find(cards, id);
        if (c == null || c.vipId != m.id) throw new Fail("次卡不存在");
        return c;
    }
    public StoredCard storedCard(Member m, int id) {
        StoredCard c = find(storedCards, id);
        if (c == null || c.vipId != m.id) throw new Fail("储值卡不存在");
        return c;
    }

    // ---- members, coupons and top-ups ----
    public Member addMember(String name, String mobile, int gender, String birthday, String note, int staffId, Staff op) {
        if (name.trim().isEmpty()) throw new Fail("请输入会员姓名");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (memberByMobile(mobile) != null) throw new Fail("该手机号已是会员");
        Member m = new Member();
        m.id = next();
        m.name = name.trim();
        m.mobile = mobile;
        m.gender = gender;
        m.birthday = birthday.matches("\\d{4}-\\d{2}-\\d{2}") ? birthday : "";
        m.note = note;
        m.rankId = ranks.get(0).id;
        m.staffId = staffById(staffId) != null ? staffId : op.id;
        m.addStaffId = op.id;
        m.addTime = now();
        members.add(m);
        return m;
    }

    /** Checks that the templates can all be given (ids may repeat), before anything changes. */
    public List<CouponTpl> couponTpls(List<Integer> ids) {
        List<CouponTpl> out = new ArrayList<CouponTpl>();
        Map<CouponTpl, Integer> wanted = new HashMap<CouponTpl, Integer>();
        for (int id : ids) {
            CouponTpl t = find(couponTpls, id);
            if (t == null) throw new Fail("优惠券不存在");
            if (t.expire <= now()) throw new Fail(t.name + "已过期");
            int n = wanted.containsKey(t) ? wanted.get(t) + 1 : 1;
            if (n > t.surplus) throw new Fail(t.name + "已发完");
            wanted.put(t, n);
            out.add(t);
        }
        return out;
    }
    public Coupon issue(Member m, CouponTpl t) {
        t.surplus--;
        Coupon c = new Coupon();
        c.id = next();
        c.vipId = m.id;
        c.tpl = t;
        c.obtained = now();
        c.deadline = t.expire;
        coupons.add(c);
        return c;
    }

    private Bill record(int type, Member m, int payType, double paid, Staff op, Commission bonus, String note) {
        Bill b = new Bill();
        b.id = next();
        b.type = type;
        b.status = 1;
        b.vipId = m.id;
        b.payType = payType;
        b.real = b.should = b.original = paid;
        b.note = note;
        b.staffAddId = op.id;
        b.addTime = now();
        if (bonus != null) {
            b.bonuses.add(bonus);
            JsonObject o = new JsonObject();
            o.addProperty("staff_id", bonus.staffId);
            o.addProperty("staff_name", bonus.staffName);
            o.addProperty("bonus", bonus.bonus);
            o.addProperty("type", bonus.type);
            JsonArray a = new JsonArray();
            a.add(o);
            b.bonusJson = a.toString();
        }
        bills.add(b);
        return b;
    }

    /** A commission for staffId: type 1 (or 3) is yuan, else percent of base; null when no staff is named. */
    public Commission commission(int staffId, String staffName, String bonus, int type, double base) {
        Staff s = staffById(staffId);
        if (staffId == 0 || (s == null && staffName == null)) return null;
        Commission c = new Commission();
        c.staffId = staffId;
        c.staffName = staffName != null && !staffName.isEmpty() ? staffName : s != null ? s.name : "";
        double v = bonus == null || bonus.trim().isEmpty() ? 0 : amount(bonus, "提成金额有误");
        c.bonus = plain(v);
        c.type = type;
        c.amount = round2(type == 1 || type == 3 ? v : base * v / 100);
        return c;
    }

    /** 开户 (type 3) or 充值 (type 4): money onto the member's account. */
    public Bill topUp(int type, Member m, double paid, double give, int payType, Staff op, Commission bonus, String note) {
        m.funds = round2(m.funds + paid + give);
        m.fundsSum = round2(m.fundsSum + paid);
        m.lastPay = now();
        Bill b = record(type, m, payType, paid, op, bonus, note);
        b.give = give;
        b.funds = m.funds;
        return b;
    }

    /** 储值卡充值 (type 9): money onto one of the member's stored-value cards, counted into the member's recharges. */
    public Bill topUpStored(Member m, StoredCard c, double paid, double give, int payType, Staff op, Commission bonus, String note) {
        if (!usable(c)) throw new Fail("储值卡已退款或已过期");
        c.amount = round2(c.amount + paid + give);
        m.fundsSum = round2(m.fundsSum + paid);
        m.lastPay = now();
        Bill b = record(9, m, payType, paid, op, bonus, note);
        b.cardId = c.id;
        b.give = give;
        b.funds = c.amount;
        b.cardAfter = money(c.amount);
        return b;
    }

    public Card openCard(Member m, CardTpl t, double paid, int payType, Staff op, Commission bonus, String note) {
        if (t.num <= 0) throw new Fail("次卡次数须大于0");
        Card c = new Card();
        c.id = next();
        c.vipId = m.id;
        c.name = t.name;
        c.price = t.price;
        c.total = c.remaining = t.num;
        c.addTime = now();
        c.deadline = t.days > 0 ? c.addTime + t.days * DAY : 0;
        cards.add(c);
        Bill b = record(5, m, payType, paid, op, bonus, note);
        b.cardId = c.id;
        b.cardTimes = t.num;
        b.cardAfter = String.valueOf(c.remaining);
        b.funds = m.funds;
        return c;
    }

    public StoredCard openStored(Member m, StoredTpl t, double paid, int payType, Staff op, Commission bonus, String note) {
        StoredCard c = new StoredCard();
        c.id = next();
        c.vipId = m.id;
        c.name = t.name;
        c.price = c.amount = t.price;
        c.discountService = t.discountService;
        c.discountCommodity = t.discountCommodity;
        c.addTime = now();
        c.deadline = t.days > 0 ? c.addTime + t.days * DAY : 0;
        storedCards.add(c);
        Bill b = record(7, m, payType, paid, op, bonus, note);
        b.cardId = c.id;
        b.funds = c.amount;
        b.cardAfter = money(c.amount);
        return c;
    }

    public void points(Member m, int mark, int points, String note) {
        if (points == 0) return;
        m.points = Math.max(0, m.points + (mark == 1 ? points : -points));
        PointLog l = new PointLog();
        l.vipId = m.id;
        l.mark = mark;
        l.points = points;
        l.remainder = m.points;
        l.note = note;
        l.time = now();
        pointLogs.add(l);
    }

    // ---- the cashier ----
    public static class Quote { public double original, should, receivable, serviceShould, goodsShould; public int count; public Coupon coupon; }

    /** Prices the lines: stored-value card discounts, else the member's rank discounts, then the coupon. */
    public Quote quote(Member m, StoredCard card, List<Line> lines, int couponId) {
        String ds = card != null ? card.discountService : m != null ? rank(m).discountService : "0";
        String dg = card != null ? card.discountCommodity : m != null ? rank(m).discountCommodity : "0";
        Quote q = new Quote();
        for (Line l : lines) {
            double sum = l.item.price * l.qty;
            q.original += sum;
            q.count += l.qty;
            if (l.item.service) q.serviceShould += sum * factor(ds);
            else q.goodsShould += sum * factor(dg);
        }
        q.original = round2(q.original);
        q.should = round2(q.serviceShould + q.goodsShould);
        q.receivable = q.should;
        if (couponId != 0) {
            Coupon c = find(coupons, couponId);
            if (c == null || m == null || c.vipId != m.id || !usable(c)) throw new Fail("优惠券不可用");
            double base = c.tpl.type == 2 ? q.serviceShould : c.tpl.type == 3 ? q.goodsShould : q.should;
            if (base <= 0 || base < c.tpl.minimum) throw new Fail("优惠券不满足使用条件");
            q.coupon = c;
            q.receivable = round2(Math.max(0, q.should - c.tpl.val));
        }
        return q;
    }

    public Bill held(int id) {
        Bill b = find(bills, id);
        if (b == null || b.status != 0) throw new Fail("挂单不存在或已结账");
        return b;
    }

    /** Settles (hold false) or holds (hold true) an ordinary bill drafted from the cashier's params. */
    public Bill settle(Bill b, Staff op, boolean hold) {
        Bill old = b.id != 0 ? held(b.id) : null;
        Member m = b.vipId != 0 ? member(b.vipId) : null;
        StoredCard card = null;
        if (m == null) {
            b.type = 1;
            b.payType = payType(b.payType);
        } else if (b.payType == 8) {
            b.type = 8;
            card = storedCard(m, b.cardId);
            if (!usable(card)) throw new Fail("储值卡已退款或已过期");
        } else if (b.payType == 1) {
            b.type = 2;
        } else {
            throw new Fail("会员请选择账户或储值卡结账");
        }
        if (b.type != 8) b.cardId = 0;
        Quote q;
        try {
            q = quote(m, card, b.lines, b.couponId);
        } catch (Fail f) {
            if (!hold) throw f;
            b.couponId = 0;
            q = quote(m, card, b.lines, 0);
        }
        if (!hold && b.lines.isEmpty() && b.realText.isEmpty()) throw new Fail("请选择消费项目或输入实收金额");
        b.real = b.realText.isEmpty() ? q.receivable : amount(b.realText, "实收金额有误");
        b.original = b.lines.isEmpty() ? b.real : q.original;
        b.should = b.lines.isEmpty() ? b.real : q.should;
        List<Commission> bonuses = bonuses(b.bonusJson, b.real);
        sales(b);
        if (!hold) {
            if (b.type == 2) {
                if (m.funds < b.real) throw new Fail("账户余额不足");
                m.funds = round2(m.funds - b.real);
                b.funds = m.funds;
            } else if (b.type == 8) {
                if (card.amount < b.real) throw new Fail("储值卡余额不足");
                card.amount = round2(card.amount - b.real);
                b.funds = card.amount;
                b.cardAfter = money(card.amount);
            }
            if (q.coupon != null) {
                q.coupon.used = true;
                q.coupon.usedAt = now();
            }
            if (m != null) {
                b.points = (int) Math.floor(b.real);
                points(m, 1, b.points, "消费获得积分");
                m.lastConsume = now();
            }
        }
        b.bonuses = bonuses;
        return store(b, old, op, hold);
    }

    /** Settles or holds a count-card bill: bill_vip_cards_times uses of one of the member's count cards. */
    public Bill swipe(Bill b, Staff op, boolean hold) {
        Bill old = b.id != 0 ? held(b.id) : null;
        if (b.vipId == 0) throw new Fail("请选择会员");
        Member m = member(b.vipId);
        b.type = 6;
        b.payType = 7;
        b.lines.clear();
        b.couponId = 0;
        b.real = b.original = b.should = 0;
        Card c = null;
        if (b.cardId != 0 || !hold) {
            if (b.cardId == 0) throw new Fail("请选择次卡");
            c = card(m, b.cardId);
            if (!usable(c)) throw new Fail("次卡已退款或已过期");
            if (b.cardTimes < 1) throw new Fail("请输入使用次数");
            if (!hold && c.remaining < b.cardTimes) throw new Fail("次卡剩余次数不足");
        }
        List<Commission> bonuses = bonuses(b.bonusJson, c == null || c.total == 0 ? 0 : c.price / c.total * b.cardTimes);
        sales(b);
        if (!hold) {
            c.remaining -= b.cardTimes;
            b.cardAfter = String.valueOf(c.remaining);
            m.lastConsume = now();
        }
        b.bonuses = bonuses;
        return store(b, old, op, hold);
    }

    private Bill store(Bill b, Bill old, Staff op, boolean hold) {
        b.status = hold ? 0 : 1;
        b.staffAddId = op.id;
        b.addTime = now();
        if (old != null) {
            b.id = old.id;
            bills.set(bills.indexOf(old), b);
        } else {
            b.id = next();
            bills.add(b);
        }
        return b;
    }

    /** The commission array the bonus page returns: [{staff_id, staff_name, bonus, type}]; "" for none. */
    private List<Commission> bonuses(String json, double base) {
        List<Commission> out = new ArrayList<Commission>();
        if (json.isEmpty()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Commission c = commission(o.get("staff_id").getAsInt(), str(o, "staff_name"), str(o, "bonus"),
                        o.has("type") ? o.get("type").getAsInt() : 2, base);
                if (c != null) out.add(c);
            }
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("员工提成数据有误");
        }
        return out;
    }

    /** The performance owner the bonus page returns: {staff_id, staff_name}; "" or "{}" for none. */
    private void sales(Bill b) {
        b.salesStaffId = 0;
        b.salesName = "";
        if (b.salesJson.isEmpty()) return;
        try {
            JsonObject o = JsonParser.parseString(b.salesJson).getAsJsonObject();
            b.salesStaffId = o.has("staff_id") ? o.get("staff_id").getAsInt() : 0;
            b.salesName = str(o, "staff_name");
        } catch (RuntimeException e) {
            throw new Fail("员工业绩数据有误");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Puts back what a settled consumption bill took (money, card uses, coupon, points); delete or mark refunded. */
    public void reverse(Bill b, boolean delete) {
        if (b.status != 1 || !(b.type == 1 || b.type == 2 || b.type == 6 || b.type == 8)) throw new Fail("只有已结账的账单可以退款");
        Member m = b.vipId != 0 ? find(members, b.vipId) : null;
        if (b.type == 2) m.funds = round2(m.funds + b.real);
        if (b.type == 8) { StoredCard c = find(storedCards, b.cardId); c.amount = round2(c.amount + b.real); }
        if (b.type == 6) find(cards, b.cardId).remaining += b.cardTimes;
        Coupon c = b.couponId != 0 ? find(coupons, b.couponId) : null;
        if (c != null) { c.used = false; c.usedAt = 0; }
        if (m != null) points(m, 2, b.points, delete ? "删除账单扣回积分" : "账单退款扣回积分");
        if (delete) bills.remove(b);
        else b.status = 2;
    }

    /** Before a member operation that texts the member: 105 when the SMS balance is used up. */
    public void checkSms() {
        if (smsNotify && smsBalance <= 0) throw new Fail(105, "短信余额不足，会员通知短信无法发送，请先充值短信");
    }

    /** What a paid order buys: SMS messages, or shop VIP months. */
    public void paid(Order o) {
        if (o.paid) return;
        o.paid = true;
        if (o.type == 1) smsBalance += o.setmeal.number;
        else {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(Math.max(vipDeadline, now()));
            c.add(java.util.Calendar.MONTH, o.setmeal.month);
            vipDeadline = c.getTimeInMillis();
            levelCn = o.setmeal.name;
        }
    }
}
