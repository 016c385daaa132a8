package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * Page of members (vip/getlist).
 */
public class MemberBean extends CommonBean<MemberListBean> {
}
