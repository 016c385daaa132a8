/*
 * Carries one bill record: scalar fields for ids, customer, staff, amounts, status codes and
 * times, plus nested lists of goods, services, card items and card detail beans and one coupon
 * bean. Every accessor reads or writes its field directly with no checks, so the object holds
 * whatever values and references a caller supplies. Lists are kept by reference: a setter stores
 * the caller's list and a getter hands back that same list, so changes made on either side are
 * seen by both. Coded fields and their _cn text partners are set separately, and nothing here
 * keeps them consistent.
 */
package shop.randian.bean.member;

import java.util.List;

public class MemberBillListBean {

    /**
     * Despite the _list suffix this holds a single MemberBillCouponBean, not a collection, and it
     * is null until set.
     */
    private MemberBillCouponBean bill_coupon_list;//优惠券
    /**
     * All the list fields start as null, not as empty lists, so callers must null-check before
     * iterating.
     */
    private List<MemberBillGoodsBean> bill_goods;//商品
    private List<MemberBillServiceBean> bill_service; //服务
    private List<MemberBillCardsBean> bill_cards_service;//项目或商品
    private List<MemberRechargeCardsBean> bill_vip_cards_serviceinfo;//会员卡信息服务详情
    /**
     * The two sums are Integer while the bill amount fields below are String, so combining them
     * needs a parse or conversion. Like every boxed field, they are null until set.
     */
    private Integer bill_service_sum;//服务总金额
    private Integer bill_goods_sum;//商品总金额
    private Integer bill_id;
    private Integer bill_shop_id;
    private Integer bill_vip_id;
    private String bill_vip_name;
    private String bill_vip_mobile;
    private Integer bill_vip_cards_id;
    private String bill_vip_cards_service;
    private String bill_vip_cards_name;
    /**
     * Usage times is an Integer but remaining times is a String, so one cannot be subtracted from
     * the other without conversion.
     */
    private Integer bill_vip_cards_usage_times;
    private String bill_vip_cards_remaining_times;//次卡时为剩余次数，如果为余额卡，就是剩余消费金额
    /**
     * The bonus staff id is a String while bill_staff_id_add is an Integer, so the two ids are not
     * of one type and can't be compared without conversion.
     */
    private String bill_staff_id_bonus;
    private String bill_staff_name_bonus;
    private Integer bill_staff_id_add;
    private String bill_staff_name_add;
    /**
     * The original, should-pay and real amounts, funds and give amount are all Strings. No
     * relation between them is enforced or computed here, so any total must be worked out by the
     * caller.
     */
    private String bill_amount_original;
    private String bill_amount_should;
    private String bill_amount_real;
    private String bill_funds;
    private String bill_give_amount;
    /**
     * bill_coupon is an Integer distinct from the bill_coupon_list object, and setting one does
     * not change the other.
     */
    private Integer bill_points;
    private Integer bill_coupon;
    /**
     * bill_type, bill_status and bill_pay_type are raw integer codes. Their _cn companions below
     * are independent Strings that must be set alongside them.
     */
    private Integer bill_type;
    private Integer bill_status;
    private Integer bill_pay_type;
    private String bill_note;
    private Integer bill_group_id;
    private String bill_staff_bonus_money;
    private String bill_staff_bonus;
    /**
     * All four time fields are plain Strings, so ordering or arithmetic on them needs parsing
     * first.
     */
    private String bill_time;
    private String bill_addtime;
    private String bill_settlementtime;
    private String bill_type_cn;
    private String bill_pay_type_cn;
    private Integer bill_cards_times;
    /**
     * fla is a boxed Boolean, so an unset value is null. Using it directly in a condition unboxes
     * it and throws NullPointerException.
     */
    private Boolean fla;
    private String bill_staff_sales_name;//实际销售
    private String bill_staff_sales;//换绑的业绩
    /**
     * The accessors below are not in field order; each pair only reads or writes the field it
     * names.
     */
    public Integer getBill_cards_times() {
        return bill_cards_times;
    }

    public void setBill_cards_times(Integer bill_cards_times) {
        this.bill_cards_times = bill_cards_times;
    }

    /**
     * bill_staff_sales is stored exactly as given; the setter applies no format check.
     */
    public String getBill_staff_sales() {
        return bill_staff_sales;
    }

    public void setBill_staff_sales(String bill_staff_sales) {
        this.bill_staff_sales = bill_staff_sales;
    }

    public Boolean getFla() {
        return fla;
    }

    public void setFla(Boolean fla) {
        this.fla = fla;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bill's data.
     */
    public List<MemberRechargeCardsBean> getBill_vip_cards_serviceinfo() {
        return bill_vip_cards_serviceinfo;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show through
     * this bean.
     */
    public void setBill_vip_cards_serviceinfo(List<MemberRechargeCardsBean> bill_vip_cards_serviceinfo) {
        this.bill_vip_cards_serviceinfo = bill_vip_cards_serviceinfo;
    }

    public List<MemberBillCardsBean> getBill_cards_service() {
        return bill_cards_service;
    }

    public void setBill_cards_service(List<MemberBillCardsBean> bill_cards_service) {
        this.bill_cards_service = bill_cards_service;
    }

    /**
     * Returns null when no coupon bean was set.
     */
    public MemberBillCouponBean getBill_coupon_list() {
        return bill_coupon_list;
    }

    public void setBill_coupon_list(MemberBillCouponBean bill_coupon_list) {
        this.bill_coupon_list = bill_coupon_list;
    }

    /**
     * The same by-reference rule as the card lists applies: the returned list is the one held
     * here.
     */
    public List<MemberBillServiceBean> getBill_service() {
        return bill_service;
    }

    public void setBill_service(List<MemberBillServiceBean> bill_service) {
        this.bill_service = bill_service;
    }

    /**
     * Returns the held goods list itself, or null if none was set.
     */
    public List<MemberBillGoodsBean> getBill_goods() {
        return bill_goods;
    }

    public void setBill_goods(List<MemberBillGoodsBean> bill_goods) {
        this.bill_goods = bill_goods;
    }

    /**
     * bill_id, bill_shop_id and bill_vip_id are boxed and null until set, so a check such as == 0
     * made before setting would unbox and throw.
     */
    public Integer getBill_id() {
        return bill_id;
    }

    public void setBill_id(Integer bill_id) {
        this.bill_id = bill_id;
    }

    public Integer getBill_shop_id() {
        return bill_shop_id;
    }

    public void setBill_shop_id(Integer bill_shop_id) {
        this.bill_shop_id = bill_shop_id;
    }

    public Integer getBill_group_id() {
        return bill_group_id;
    }

    public void setBill_group_id(Integer bill_group_id) {
        this.bill_group_id = bill_group_id;
    }

    public Integer getBill_status() {
        return bill_status;
    }

    public void setBill_status(Integer bill_status) {
        this.bill_status = bill_status;
    }

    /**
     * Returns the raw code. The readable text is in getBill_type_cn, which is set separately.
     */
    public Integer getBill_type() {
        return bill_type;
    }

    public void setBill_type(Integer bill_type) {
        this.bill_type = bill_type;
    }

    public Integer getBill_vip_id() {
        return bill_vip_id;
    }

    public void setBill_vip_id(Integer bill_vip_id) {
        this.bill_vip_id = bill_vip_id;
    }

    public String getBill_vip_name() {
        return bill_vip_name;
    }

    public void setBill_vip_name(String bill_vip_name) {
        this.bill_vip_name = bill_vip_name;
    }

    public String getBill_vip_mobile() {
        return bill_vip_mobile;
    }

    public void setBill_vip_mobile(String bill_vip_mobile) {
        this.bill_vip_mobile = bill_vip_mobile;
    }

    public Integer getBill_service_sum() {
        return bill_service_sum;
    }

    public void setBill_service_sum(Integer bill_service_sum) {
        this.bill_service_sum = bill_service_sum;
    }

    public Integer getBill_goods_sum() {
        return bill_goods_sum;
    }

    public void setBill_goods_sum(Integer bill_goods_sum) {
        this.bill_goods_sum = bill_goods_sum;
    }

    /**
     * Returns the raw code only. getBill_pay_type_cn holds the text form and can disagree with it
     * if only one was set.
     */
    public Integer getBill_pay_type() {
        return bill_pay_type;
    }

    public void setBill_pay_type(Integer bill_pay_type) {
        this.bill_pay_type = bill_pay_type;
    }

    public Integer getBill_points() {
        return bill_points;
    }

    public void setBill_points(Integer bill_points) {
        this.bill_points = bill_points;
    }

    public Integer getBill_staff_id_add() {
        return bill_staff_id_add;
    }

    public void setBill_staff_id_add(Integer bill_staff_id_add) {
        this.bill_staff_id_add = bill_staff_id_add;
    }

    public String getBill_staff_id_bonus() {
        return bill_staff_id_bonus;
    }

    public void setBill_staff_id_bonus(String bill_staff_id_bonus) {
        this.bill_staff_id_bonus = bill_staff_id_bonus;
    }

    /**
     * Bonus money and bonus are separate Strings, and nothing links them to bill_staff_id_bonus or
     * bill_staff_name_bonus.
     */
    public String getBill_staff_bonus_money() {
        return bill_staff_bonus_money;
    }

    public void setBill_staff_bonus_money(String bill_staff_bonus_money) {
        this.bill_staff_bonus_money = bill_staff_bonus_money;
    }

    public String getBill_staff_bonus() {
        return bill_staff_bonus;
    }

    public void setBill_staff_bonus(String bill_staff_bonus) {
        this.bill_staff_bonus = bill_staff_bonus;
    }

    public String getBill_note() {
        return bill_note;
    }

    public void setBill_note(String bill_note) {
        this.bill_note = bill_note;
    }

    public Integer getBill_vip_cards_id() {
        return bill_vip_cards_id;
    }

    public void setBill_vip_cards_id(Integer bill_vip_cards_id) {
        this.bill_vip_cards_id = bill_vip_cards_id;
    }

    public String getBill_vip_cards_name() {
        return bill_vip_cards_name;
    }

    public void setBill_vip_cards_name(String bill_vip_cards_name) {
        this.bill_vip_cards_name = bill_vip_cards_name;
    }

    public Integer getBill_vip_cards_usage_times() {
        return bill_vip_cards_usage_times;
    }

    public void setBill_vip_cards_usage_times(Integer bill_vip_cards_usage_times) {
        this.bill_vip_cards_usage_times = bill_vip_cards_usage_times;
    }

    public String getBill_vip_cards_remaining_times() {
        return bill_vip_cards_remaining_times;
    }

    public void setBill_vip_cards_remaining_times(String bill_vip_cards_remaining_times) {
        this.bill_vip_cards_remaining_times = bill_vip_cards_remaining_times;
    }

    public String getBill_addtime() {
        return bill_addtime;
    }

    public void setBill_addtime(String bill_addtime) {
        this.bill_addtime = bill_addtime;
    }

    public String getBill_settlementtime() {
        return bill_settlementtime;
    }

    public void setBill_settlementtime(String bill_settlementtime) {
        this.bill_settlementtime = bill_settlementtime;
    }

    public String getBill_vip_cards_service() {
        return bill_vip_cards_service;
    }

    public void setBill_vip_cards_service(String bill_vip_cards_service) {
        this.bill_vip_cards_service = bill_vip_cards_service;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public String getBill_type_cn() {
        return bill_type_cn;
    }

    public void setBill_type_cn(String bill_type_cn) {
        this.bill_type_cn = bill_type_cn;
    }

    public String getBill_pay_type_cn() {
        return bill_pay_type_cn;
    }

    public void setBill_pay_type_cn(String bill_pay_type_cn) {
        this.bill_pay_type_cn = bill_pay_type_cn;
    }

    public Integer getBill_coupon() {
        return bill_coupon;
    }

    public void setBill_coupon(Integer bill_coupon) {
        this.bill_coupon = bill_coupon;
    }

    public String getBill_staff_name_bonus() {
        return bill_staff_name_bonus;
    }

    public void setBill_staff_name_bonus(String bill_staff_name_bonus) {
        this.bill_staff_name_bonus = bill_staff_name_bonus;
    }

    public String getBill_staff_name_add() {
        return bill_staff_name_add;
    }

    public void setBill_staff_name_add(String bill_staff_name_add) {
        this.bill_staff_name_add = bill_staff_name_add;
    }

    /**
     * Returned as text, so parse it before arithmetic. A null here means the value was never set,
     * not zero.
     */
    public String getBill_amount_original() {
        return bill_amount_original;
    }

    public void setBill_amount_original(String bill_amount_original) {
        this.bill_amount_original = bill_amount_original;
    }

    public String getBill_amount_should() {
        return bill_amount_should;
    }

    public void setBill_amount_should(String bill_amount_should) {
        this.bill_amount_should = bill_amount_should;
    }

    public String getBill_amount_real() {
        return bill_amount_real;
    }

    public void setBill_amount_real(String bill_amount_real) {
        this.bill_amount_real = bill_amount_real;
    }

    public String getBill_funds() {
        return bill_funds;
    }

    public void setBill_funds(String bill_funds) {
        this.bill_funds = bill_funds;
    }

    public String getBill_give_amount() {
        return bill_give_amount;
    }

    public void setBill_give_amount(String bill_give_amount) {
        this.bill_give_amount = bill_give_amount;
    }

    /**
     * The sales name and bill_staff_sales are independent Strings; setting one leaves the other
     * unchanged.
     */
    public String getBill_staff_sales_name() {
        return bill_staff_sales_name;
    }

    public void setBill_staff_sales_name(String bill_staff_sales_name) {
        this.bill_staff_sales_name = bill_staff_sales_name;
    }
}
