/*
 * Holds one staff member's id and name; MemberGSNmaeListBean reuses it unchanged for staff inside
 * a job group.
 */
package shop.randian.bean.member;

/**
 * A staff member.
 */
public class StaffListItemBean {

    /**
     * Integer, so a missing id stays null; unboxing it then throws.
     */
    private Integer staff_id;
    private String staff_name;

    public Integer getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(Integer staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

}
