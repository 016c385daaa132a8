/*
 * Holds one member's profile and account summary: contact, rank and discounts, balance and points,
 * card and coupon counts, staff links and key times. It is a plain mutable value object. Its
 * getters return fields as stored and its setters overwrite them without checks, so nothing here
 * computes or cross-checks any value.
 */
package shop.randian.bean.member;

public class MemberDetailsBean {
    /**
     * Money amounts and discount rates are Strings, so arithmetic or comparison needs parsing
     * first.
     */
    private String vip_funds_sum;//累计充值的金额
    private String vip_last_pay_time;//最近一次充值时间
    private String vip_mobile;//联系方式
    private Integer vip_points;//会员积分
    /**
     * The birthday is held twice, as this Integer stamp and as the vip_birthday String, and
     * nothing keeps them in step.
     */
    private Integer vip_birthday_stamp;//会员生日时间戳
    private String vip_funds;//会员余额
    private String viprank_discount_commodity;//商品折扣率
    /**
     * vip_coupon, cards_count and vip_cards are separate boxed counts, and none is derived from
     * another here.
     */
    private Integer vip_coupon;//优惠券数量
    private Integer cards_count;//会员卡数量
    /**
     * vip_rank is a raw code. vip_rank_cn and vip_rank_color carry its name and color and must be
     * set along with it.
     */
    private Integer vip_rank;//等级
    /**
     * vip_staff_id and vip_add_staff_id are distinct Integer ids, each with its own name field.
     */
    private Integer vip_staff_id;//员工id
    private String vip_addtime;
    private String viprank_discount_service;
    private Integer vip_cards;
    private String vip_birthday;
    private Integer vip_add_staff_id;
    private String vip_rank_cn;//会员等级名称
    /**
     * The _cn text and the raw consumption time are set separately; setting one leaves the other
     * as it was.
     */
    private String vip_last_consumption_time_cn;//自从会员最后一次消费
    private String vip_last_consumption_time;//会员最后一次消费
    /**
     * vip_gender is a primitive int, unlike the boxed fields around it. It reads 0 rather than
     * null when never set, so it cannot mark a missing value.
     */
    private int vip_gender;//会员性别
    private String vip_staff_name;//员工姓名
    private Integer vip_id;//会员id
    private String vip_add_staff_name;//添加员工
    private String vip_note;//备注
    private String vip_name;//会员姓名
    private String vip_rank_color;//会员等级的颜色

    /**
     * The accessors are not in field order; each pair only reads or writes the field it names.
     */
    public String getVip_last_consumption_time() {
        return vip_last_consumption_time;
    }

    public String getVip_last_consumption_time_cn() {
        return vip_last_consumption_time_cn;
    }

    public void setVip_last_consumption_time(String vip_last_consumption_time) {
        this.vip_last_consumption_time = vip_last_consumption_time;
    }

    public void setVip_last_consumption_time_cn(String vip_last_consumption_time_cn) {
        this.vip_last_consumption_time_cn = vip_last_consumption_time_cn;
    }

    /**
     * Returns 0 for a member whose gender was never set, since the field is a primitive.
     */
    public int getVip_gender() {
        return vip_gender;
    }

    public void setVip_gender(int vip_gender) {
        this.vip_gender = vip_gender;
    }

    public String getVip_rank_cn() {
        return vip_rank_cn;
    }

    public void setVip_rank_cn(String vip_rank_cn) {
        this.vip_rank_cn = vip_rank_cn;
    }

    public Integer getVip_cards() {
        return vip_cards;
    }

    public void setVip_cards(Integer vip_cards) {
        this.vip_cards = vip_cards;
    }

    public String getVip_birthday() {
        return vip_birthday;
    }

    public void setVip_birthday(String vip_birthday) {
        this.vip_birthday = vip_birthday;
    }

    public Integer getVip_add_staff_id() {
        return vip_add_staff_id;
    }

    public void setVip_add_staff_id(Integer vip_add_staff_id) {
        this.vip_add_staff_id = vip_add_staff_id;
    }

    public String getViprank_discount_commodity() {
        return viprank_discount_commodity;
    }

    public void setViprank_discount_commodity(String viprank_discount_commodity) {
        this.viprank_discount_commodity = viprank_discount_commodity;
    }

    public String getViprank_discount_service() {
        return viprank_discount_service;
    }

    public void setViprank_discount_service(String viprank_discount_service) {
        this.viprank_discount_service = viprank_discount_service;
    }

    public String getVip_addtime() {
        return vip_addtime;
    }

    public void setVip_addtime(String vip_addtime) {
        this.vip_addtime = vip_addtime;
    }

    public Integer getVip_staff_id() {
        return vip_staff_id;
    }

    public void setVip_staff_id(Integer vip_staff_id) {
        this.vip_staff_id = vip_staff_id;
    }

    /**
     * May return null, so compare with equals or null-check before unboxing.
     */
    public Integer getVip_rank() {
        return vip_rank;
    }

    public void setVip_rank(Integer vip_rank) {
        this.vip_rank = vip_rank;
    }

    public Integer getCards_count() {
        return cards_count;
    }

    public void setCards_count(Integer cards_count) {
        this.cards_count = cards_count;
    }

    public Integer getVip_coupon() {
        return vip_coupon;
    }

    public void setVip_coupon(Integer vip_coupon) {
        this.vip_coupon = vip_coupon;
    }

    public String getVip_funds() {
        return vip_funds;
    }

    public void setVip_funds(String vip_funds) {
        this.vip_funds = vip_funds;
    }

    /**
     * Stored as a boxed Integer, so a timestamp beyond Integer.MAX_VALUE cannot be held. The value
     * is null when unset.
     */
    public Integer getVip_birthday_stamp() {
        return vip_birthday_stamp;
    }

    public void setVip_birthday_stamp(Integer vip_birthday_stamp) {
        this.vip_birthday_stamp = vip_birthday_stamp;
    }

    public Integer getVip_points() {
        return vip_points;
    }

    public void setVip_points(Integer vip_points) {
        this.vip_points = vip_points;
    }

    public String getVip_last_pay_time() {
        return vip_last_pay_time;
    }

    public void setVip_last_pay_time(String vip_last_pay_time) {
        this.vip_last_pay_time = vip_last_pay_time;
    }

    /**
     * Returned as the raw String; null means it was never set.
     */
    public String getVip_funds_sum() {
        return vip_funds_sum;
    }

    public void setVip_funds_sum(String vip_funds_sum) {
        this.vip_funds_sum = vip_funds_sum;
    }

    /**
     * vip_id is boxed and null until set, so it cannot be used as an int key before the setter
     * runs.
     */
    public Integer getVip_id() {
        return vip_id;
    }

    public void setVip_id(Integer vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_add_staff_name() {
        return vip_add_staff_name;
    }

    public void setVip_add_staff_name(String vip_add_staff_name) {
        this.vip_add_staff_name = vip_add_staff_name;
    }

    public String getVip_note() {
        return vip_note;
    }

    public void setVip_note(String vip_note) {
        this.vip_note = vip_note;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_staff_name() {
        return vip_staff_name;
    }

    public void setVip_staff_name(String vip_staff_name) {
        this.vip_staff_name = vip_staff_name;
    }

    public String getVip_mobile() {
        return vip_mobile;
    }

    public void setVip_mobile(String vip_mobile) {
        this.vip_mobile = vip_mobile;
    }

    /**
     * The color is kept as the text given, and no format is checked.
     */
    public String getVip_rank_color() {
        return vip_rank_color;
    }

    public void setVip_rank_color(String vip_rank_color) {
        this.vip_rank_color = vip_rank_color;
    }
}
