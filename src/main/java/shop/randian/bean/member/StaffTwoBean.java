package shop.randian.bean.member;

import shop.randian.bean.CommonBean;

/**
 * The staff grouped by job (staff/job_staff_list).
 */
public class StaffTwoBean extends CommonBean<StaffListBean> {
}
