package shop.randian.bean.member;

/**
 * The staff member a bill's sales count for, parsed from the bill's bill_staff_sales text.
 */
public class AchievementBean {

    private String staff_name;

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

}
