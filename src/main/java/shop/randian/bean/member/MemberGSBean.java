package shop.randian.bean.member;

/**
 * The staff grouped by job, under the name the member filter reads it with.
 */
public class MemberGSBean extends StaffTwoBean {
}
