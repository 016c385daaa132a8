package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The member ranks (viprank/enum_list).
 */
public class MemberTypebean extends CommonBean<MemberTypeListBean> {
}
