package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * Page of bills (bill/getlist).
 */
public class MemberBillBean extends CommonBean<MemberBillListBean> {
}
