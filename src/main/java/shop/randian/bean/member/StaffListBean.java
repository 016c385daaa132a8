package shop.randian.bean.member;

/**
 * One job with its staff, as the staff picker lists it.
 */
public class StaffListBean extends MemberGSListBean {
}
