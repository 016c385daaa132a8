package shop.randian.bean.member;

/**
 * The coupon used on a bill; the same fields as any coupon.
 */
public class MemberBillCouponBean extends CouponListBean {
}
