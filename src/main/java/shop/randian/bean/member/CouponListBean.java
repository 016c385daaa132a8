/*
 * Holds one coupon entry as a mutable value object. Each private field has a getter that returns
 * it as stored and a setter that replaces it, with no checks, conversion or shared state, so
 * callers may set fields in any order.
 */
package shop.randian.bean.member;

public class CouponListBean {

    /**
     * Numeric fields are boxed Integer, so each stays null until its setter runs. Reading one into
     * an int before then throws NullPointerException.
     */
    private Integer coupon_amount;
    private Integer coupon_surplus;
    private Integer coupon_type;
    private Integer coupon_id;
    private String coupon_name;
    private String coupon_expire;
    /**
     * coupon_type_cn is stored apart from coupon_type, and nothing here keeps the two in step.
     */
    private String coupon_type_cn;
    private Integer coupon_group_id;
    /**
     * coupon_addtime is an Integer while coupon_expire is a String, so the two times cannot be
     * compared directly.
     */
    private Integer coupon_addtime;
    /**
     * The minimum and the value are kept as Strings, not numbers, so comparing or adding them
     * needs parsing first. coupon_minimum and coupon_minimum_cn are separate fields, and setting
     * one never updates the other.
     */
    private String coupon_minimum;
    private String coupon_val;
    private String coupon_minimum_cn;

    public String getCoupon_minimum_cn() {
        return coupon_minimum_cn;
    }

    public void setCoupon_minimum_cn(String coupon_minimum_cn) {
        this.coupon_minimum_cn = coupon_minimum_cn;
    }

    public Integer getCoupon_addtime() {
        return coupon_addtime;
    }

    public void setCoupon_addtime(Integer coupon_addtime) {
        this.coupon_addtime = coupon_addtime;
    }

    public String getCoupon_expire() {
        return coupon_expire;
    }

    public void setCoupon_expire(String coupon_expire) {
        this.coupon_expire = coupon_expire;
    }

    public Integer getCoupon_group_id() {
        return coupon_group_id;
    }

    public void setCoupon_group_id(Integer coupon_group_id) {
        this.coupon_group_id = coupon_group_id;
    }

    public String getCoupon_type_cn() {
        return coupon_type_cn;
    }

    public void setCoupon_type_cn(String coupon_type_cn) {
        this.coupon_type_cn = coupon_type_cn;
    }

    public Integer getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(Integer coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public Integer getCoupon_surplus() {
        return coupon_surplus;
    }

    public void setCoupon_surplus(Integer coupon_surplus) {
        this.coupon_surplus = coupon_surplus;
    }

    public Integer getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(Integer coupon_type) {
        this.coupon_type = coupon_type;
    }

    public Integer getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_minimum() {
        return coupon_minimum;
    }

    public void setCoupon_minimum(String coupon_minimum) {
        this.coupon_minimum = coupon_minimum;
    }

    public String getCoupon_val() {
        return coupon_val;
    }

    public void setCoupon_val(String coupon_val) {
        this.coupon_val = coupon_val;
    }
}
