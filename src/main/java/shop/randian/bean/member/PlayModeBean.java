package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The shop's payment methods (vip/pay_type).
 */
public class PlayModeBean extends CommonBean<PlayModeListBean> {
}
