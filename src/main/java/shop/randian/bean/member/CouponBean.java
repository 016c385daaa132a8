package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The coupons that can be given or used.
 */
public class CouponBean extends CommonBean<CouponListBean> {
}
