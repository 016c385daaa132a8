package shop.randian.bean;

import shop.randian.bean.member.MemberPointListBean;

/**
 * Page of a member's points log (vip/points_list).
 */
public class PointBean extends CommonBean<MemberPointListBean> {
}
