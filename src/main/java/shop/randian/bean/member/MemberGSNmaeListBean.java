package shop.randian.bean.member;

/**
 * A staff member inside a job group.
 */
public class MemberGSNmaeListBean extends StaffListItemBean {
}
