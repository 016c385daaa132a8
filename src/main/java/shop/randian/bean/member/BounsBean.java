package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The preset commission amounts (bonus/bonus_list).
 */
public class BounsBean extends CommonBean<BounsListBean> {
}
