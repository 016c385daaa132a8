/*
 * Holds one bill as the bill info and settle requests return it: member fields, card use, service
 * and goods lines, a coupon, staff shares and totals, each behind a plain getter and setter.
 * Service and goods lines share CategoryGoodsBean, the item type the goods picker also uses, so
 * one item type flows from selection into the saved bill. Staff bonus and sales stay raw JSON text
 * that callers parse themselves. Boxed Integer fields stay null when a value is absent.
 */
package shop.randian.bean.settele;

import java.util.List;
import shop.randian.bean.member.CouponListBean;

/**
 * A bill as bill/info and the settle requests return it. A walk-in bill has bill_vip_id 0 and the
 * name "散客"; bill_staff_bonus holds JSON array text and bill_staff_sales JSON object text.
 */
public class BillDetailsBean {

    /**
     * Comparing it with 0 to spot a walk-in bill unboxes it, which throws if it is null, so check
     * null first.
     */
    private Integer bill_vip_id;
    private String bill_vip_name;
    private String bill_vip_mobile;
    private String bill_funds;
    /**
     * Shares its name with the MemberListBean field that shows a saved bill's card or account
     * balance.
     */
    private String bill_real_funds;
    /**
     * Type and pay type are ready display text; no codes for them are kept here.
     */
    private String bill_type_cn;
    private String bill_pay_type_cn;
    private Integer bill_points;
    private Integer bill_vip_cards_id;
    private String bill_vip_cards_name;
    private Integer bill_vip_cards_usage_times;
    /**
     * Remaining times is text while usage times is an Integer, so combining them needs a parse,
     * e.g. "8" and 2 give 6.
     */
    private String bill_vip_cards_remaining_times;
    /**
     * Null until set, so iterate it only after a null check; the getter returns the list as held,
     * not a copy.
     */
    private List<CategoryGoodsBean> bill_service;
    private List<CategoryGoodsBean> bill_goods;
    /**
     * Null until set; read its fields only after a check.
     */
    private CouponListBean bill_coupon;
    /**
     * Kept apart from bill_funds; nothing here recomputes it from the lines.
     */
    private String bill_amount_real;
    /**
     * Raw JSON array text, not a parsed list; parse before reading entries, and set text of the
     * same array shape.
     */
    private String bill_staff_bonus;
    /**
     * Raw JSON object text; keep it an object, not an array, when setting it.
     */
    private String bill_staff_sales;
    private String bill_note;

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

    public String getBill_funds() {
        return bill_funds;
    }

    public void setBill_funds(String bill_funds) {
        this.bill_funds = bill_funds;
    }

    public String getBill_real_funds() {
        return bill_real_funds;
    }

    public void setBill_real_funds(String bill_real_funds) {
        this.bill_real_funds = bill_real_funds;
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

    public Integer getBill_points() {
        return bill_points;
    }

    public void setBill_points(Integer bill_points) {
        this.bill_points = bill_points;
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

    public List<CategoryGoodsBean> getBill_service() {
        return bill_service;
    }

    public void setBill_service(List<CategoryGoodsBean> bill_service) {
        this.bill_service = bill_service;
    }

    public List<CategoryGoodsBean> getBill_goods() {
        return bill_goods;
    }

    public void setBill_goods(List<CategoryGoodsBean> bill_goods) {
        this.bill_goods = bill_goods;
    }

    public CouponListBean getBill_coupon() {
        return bill_coupon;
    }

    public void setBill_coupon(CouponListBean bill_coupon) {
        this.bill_coupon = bill_coupon;
    }

    public String getBill_amount_real() {
        return bill_amount_real;
    }

    public void setBill_amount_real(String bill_amount_real) {
        this.bill_amount_real = bill_amount_real;
    }

    public String getBill_staff_bonus() {
        return bill_staff_bonus;
    }

    public void setBill_staff_bonus(String bill_staff_bonus) {
        this.bill_staff_bonus = bill_staff_bonus;
    }

    public String getBill_staff_sales() {
        return bill_staff_sales;
    }

    public void setBill_staff_sales(String bill_staff_sales) {
        this.bill_staff_sales = bill_staff_sales;
    }

    public String getBill_note() {
        return bill_note;
    }

    public void setBill_note(String bill_note) {
        this.bill_note = bill_note;
    }

}
