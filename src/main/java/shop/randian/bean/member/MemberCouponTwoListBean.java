/*
 * Holds one coupon entry for a member as a mutable value object. Each getter returns its field as
 * stored and each setter replaces it with no checks, so any field may be null until set.
 */
package shop.randian.bean.member;

public class MemberCouponTwoListBean {

    private Integer coupon_type;
    private Integer coupon_id;
    private String coupon_name;
    /**
     * Here the minimum is an Integer while the coupon value is a String, so comparing the two
     * needs converting one of them.
     */
    private Integer coupon_minimum;//最低消费金额
    private String coupon_val;//优惠金额
    /**
     * The deadline, obtain time and use time are Strings, so ordering them as dates needs parsing
     * first.
     */
    private String coupon_deadline;
    /**
     * A boxed Integer code. Its text form lives in coupon_isuse_cn, and the two are set
     * independently, so they can disagree.
     */
    private Integer coupon_isuse;//是否能使用
    /**
     * coupon_minimum_cn and coupon_type_cn are separate text fields and are not derived here from
     * coupon_minimum or coupon_type.
     */
    private String coupon_minimum_cn;
    private String coupon_type_cn;
    private String coupon_isuse_cn;
    private String coupon_obtaintime;//获得时间
    private String coupon_use_time;//使用时间
    public String getCoupon_minimum_cn() {
        return coupon_minimum_cn;
    }

    public void setCoupon_minimum_cn(String coupon_minimum_cn) {
        this.coupon_minimum_cn = coupon_minimum_cn;
    }

    public String getCoupon_obtaintime() {
        return coupon_obtaintime;
    }

    public void setCoupon_obtaintime(String coupon_obtaintime) {
        this.coupon_obtaintime = coupon_obtaintime;
    }

    public String getCoupon_type_cn() {
        return coupon_type_cn;
    }

    public void setCoupon_type_cn(String coupon_type_cn) {
        this.coupon_type_cn = coupon_type_cn;
    }

    public Integer getCoupon_isuse() {
        return coupon_isuse;
    }

    public void setCoupon_isuse(Integer coupon_isuse) {
        this.coupon_isuse = coupon_isuse;
    }

    public String getCoupon_deadline() {
        return coupon_deadline;
    }

    public void setCoupon_deadline(String coupon_deadline) {
        this.coupon_deadline = coupon_deadline;
    }

    /**
     * Returns null if never set, and unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getCoupon_minimum() {
        return coupon_minimum;
    }

    public void setCoupon_minimum(Integer coupon_minimum) {
        this.coupon_minimum = coupon_minimum;
    }

    public Integer getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(Integer coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_use_time() {
        return coupon_use_time;
    }

    public void setCoupon_use_time(String coupon_use_time) {
        this.coupon_use_time = coupon_use_time;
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

    public String getCoupon_isuse_cn() {
        return coupon_isuse_cn;
    }

    public void setCoupon_isuse_cn(String coupon_isuse_cn) {
        this.coupon_isuse_cn = coupon_isuse_cn;
    }

    /**
     * Returned as text, so parse it before using it as a number.
     */
    public String getCoupon_val() {
        return coupon_val;
    }

    public void setCoupon_val(String coupon_val) {
        this.coupon_val = coupon_val;
    }


}
