/*
 * Holds one points-mall exchange of a member as four string fields with plain getters and setters;
 * nothing is parsed, so the values are shown or compared as text.
 */
package shop.randian.bean.member;

/**
 * A points-mall exchange of a member (vip/exchange_list).
 */
public class MemberExchangeListBean {

    private String exchange_goods_name;
    /**
     * Ready-made display text, not a flag; no numeric form of this state is kept here.
     */
    private String coupon_isuse_cn;
    private String exchange_addtime;
    /**
     * Points are text; summing several exchanges needs each one parsed to a number first.
     */
    private String exchange_points;

    public String getExchange_goods_name() {
        return exchange_goods_name;
    }

    public void setExchange_goods_name(String exchange_goods_name) {
        this.exchange_goods_name = exchange_goods_name;
    }

    public String getCoupon_isuse_cn() {
        return coupon_isuse_cn;
    }

    public void setCoupon_isuse_cn(String coupon_isuse_cn) {
        this.coupon_isuse_cn = coupon_isuse_cn;
    }

    public String getExchange_addtime() {
        return exchange_addtime;
    }

    public void setExchange_addtime(String exchange_addtime) {
        this.exchange_addtime = exchange_addtime;
    }

    public String getExchange_points() {
        return exchange_points;
    }

    public void setExchange_points(String exchange_points) {
        this.exchange_points = exchange_points;
    }

}
