// Replacement backend for the shop app's HTTP API: seed data, made fresh on each start (every new shop's defaults, and the demo shop with its founder login).
package backend;

final class Seed {
    static final String FOUNDER_MOBILE = "13800000000", PASSWORD = "123456";
    static final String STAFF_MOBILE = "13800000001", SUB_ACCOUNT = "qiantai";

    private Seed() { }

    /** A shop as registration makes it: pay types, ranks, jobs, commission presets and the packages on sale. */
    static Shop newShop(int id) {
        Shop s = new Shop(id);
        String[][] pays = {{"2", "微信", "weixin"}, {"3", "支付宝", "alipay"}, {"4", "现金", "cash"}, {"5", "银行卡", "bankCard"}, {"6", "其他", "other"}};
        for (String[] p : pays) {
            Shop.PayType t = new Shop.PayType();
            t.id = Integer.parseInt(p[0]);
            t.name = p[1];
            t.alias = p[2];
            s.payTypes.add(t);
        }
        rank(s, "普通会员", "#999999", "0.0", "0.0");
        rank(s, "银卡会员", "#1E90FF", "9.5", "9.8");
        rank(s, "金卡会员", "#FF9800", "8.8", "9.5");
        for (String name : new String[]{"店长", "技师", "前台"}) {
            Shop.Job j = new Shop.Job();
            j.id = s.next();
            j.name = name;
            s.jobs.add(j);
        }
        bonus(s, "10", 1);
        bonus(s, "5", 2);
        setmeal(s, 1, "500条", 500, 0, 25, "<font color='#FF6600'>短信永久有效，可用于会员消费、充值通知</font>");
        setmeal(s, 1, "1000条", 1000, 0, 45, "<font color='#FF6600'>短信永久有效，可用于会员消费、充值通知</font>");
        setmeal(s, 1, "5000条", 5000, 0, 200, "<font color='#FF6600'>短信永久有效，可用于会员消费、充值通知</font>");
        setmeal(s, 3, "月度VIP", 0, 1, 39, "VIP门店1个月");
        setmeal(s, 3, "年度VIP", 0, 12, 399, "VIP门店12个月");
        return s;
    }

    static Shop.Staff staff(Shop s, int job, String name, String mobile, String password, int founder) {
        Shop.Staff t = new Shop.Staff();
        t.id = s.next();
        t.jobId = s.jobs.get(job).id;
        t.name = name;
        t.mobile = mobile;
        t.password = password;
        t.founder = founder;
        t.shop = s;
        s.staff.add(t);
        return t;
    }

    /** The demo shop: founder 13800000000 / 123456, staff, goods, card and coupon templates, a few members. */
    static Shop demo(int id) {
        Shop s = newShop(id);
        s.name = "演示门店";
        s.contact = "王店长";
        Shop.Staff boss = staff(s, 0, "王店长", FOUNDER_MOBILE, PASSWORD, 1);
        Shop.Staff tech = staff(s, 1, "李技师", STAFF_MOBILE, PASSWORD, 0);
        Shop.Staff desk = staff(s, 2, "张前台", "13800000002", PASSWORD, 0);
        desk.subAccount = SUB_ACCOUNT;
        desk.subPassword = PASSWORD;
        item(s, "洗车", "普通洗车", 30, true);
        item(s, "洗车", "精致洗车", 60, true);
        item(s, "美容", "打蜡", 120, true);
        item(s, "美容", "内饰清洗", 150, true);
        item(s, "用品", "玻璃水", 15, false);
        item(s, "用品", "车载香薰", 68, false);
        Shop.CardTpl wash = cardTpl(s, "洗车10次卡", 260, 365, 10);
        cardTpl(s, "精洗5次卡", 270, 0, 5);
        Shop.StoredTpl five = storedTpl(s, "500元储值卡", 500, 365, "8.5", "9.5");
        storedTpl(s, "1000元储值卡", 1000, 0, "8.0", "9.0");
        Shop.CouponTpl full = couponTpl(s, "满100减10", 1, 10, 100, 100);
        couponTpl(s, "无门槛5元券", 1, 5, 0, 50);
        couponTpl(s, "服务满50减15", 2, 15, 50, 30);

        Shop.Member zhao = s.addMember("赵一", "13900000001", 1, "1990-05-01", "常客", tech.id, boss);
        zhao.rankId = s.ranks.get(1).id;
        s.topUp(3, zhao, 500, 50, 4, boss, s.commission(tech.id, null, "5", 2, 500), "");
        s.addMember("钱二", "13900000002", 2, "", "", boss.id, desk);
        Shop.Member sun = s.addMember("孙三", "13900000003", 1, "", "", tech.id, boss);
        s.openCard(sun, wash, 260, 2, boss, s.commission(tech.id, null, "10", 1, 260), "");
        s.openStored(sun, five, 500, 3, boss, null, "");
        s.issue(sun, full);
        Shop.Exchange e = new Shop.Exchange();
        e.vipId = zhao.id;
        e.goods = "普通洗车券";
        e.state = "未使用";
        e.points = 100;
        e.time = Shop.now();
        s.exchanges.add(e);
        return s;
    }

    private static void rank(Shop s, String name, String color, String service, String commodity) {
        Shop.Rank r = new Shop.Rank();
        r.id = s.ranks.size() + 1;
        r.name = name;
        r.color = color;
        r.discountService = service;
        r.discountCommodity = commodity;
        s.ranks.add(r);
    }

    private static void bonus(Shop s, String amount, int type) {
        Shop.BonusPreset b = new Shop.BonusPreset();
        b.id = s.bonusPresets.size() + 1;
        b.amount = amount;
        b.type = type;
        s.bonusPresets.add(b);
    }

    private static void setmeal(Shop s, int kind, String name, int number, int month, double price, String tips) {
        Shop.Setmeal m = new Shop.Setmeal();
        m.id = s.setmeals.size() + 1;
        m.kind = kind;
        m.name = name;
        m.number = number;
        m.month = month;
        m.price = price;
        m.retail = Math.round(price * 1.5);
        m.tips = kind == 1 ? tips : "";
        m.note = kind == 3 ? tips : "";
        s.setmeals.add(m);
    }

    private static void item(Shop s, String category, String name, double price, boolean service) {
        Shop.Item i = new Shop.Item();
        i.id = s.next();
        i.category = category;
        i.name = name;
        i.price = price;
        i.service = service;
        s.items.add(i);
    }

    static Shop.CardTpl cardTpl(Shop s, String name, double price, int days, int num) {
        Shop.CardTpl t = new Shop.CardTpl();
        t.id = s.next();
        t.name = name;
        t.price = price;
        t.days = days;
        t.num = num;
        s.cardTpls.add(t);
        return t;
    }

    static Shop.StoredTpl storedTpl(Shop s, String name, double price, int days, String service, String commodity) {
        Shop.StoredTpl t = new Shop.StoredTpl();
        t.id = s.next();
        t.name = name;
        t.price = price;
        t.days = days;
        t.discountService = service;
        t.discountCommodity = commodity;
        s.storedTpls.add(t);
        return t;
    }

    private static Shop.CouponTpl couponTpl(Shop s, String name, int type, double val, double minimum, int amount) {
        Shop.CouponTpl t = new Shop.CouponTpl();
        t.id = s.next();
        t.name = name;
        t.type = type;
        t.val = val;
        t.minimum = minimum;
        t.amount = t.surplus = amount;
        t.addTime = Shop.now();
        t.expire = t.addTime + 180 * Shop.DAY;
        s.couponTpls.add(t);
        return t;
    }
}
