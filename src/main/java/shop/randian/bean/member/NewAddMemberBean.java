package shop.randian.bean.member;

/**
 * The member that vip/add has just made.
 */
public class NewAddMemberBean extends MemberDetailsBean {
}
